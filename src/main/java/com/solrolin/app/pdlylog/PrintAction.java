/*
 * Prints selected document lines. act collects the recKey of each selected Gendocline, loads the
 * DOMAS rows whose REC_KEY matches any of them through a remote entity pull, and shows them in an
 * online report dialog under an ApplicationHome with app code DN. The action's display name comes
 * from the pdlylog resource bundle and also serves as the title of the report and of the reminder
 * dialog.
 */
package com.solrolin.app.pdlylog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Gendocline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class PrintAction extends MultiSelectAction {

    @Override
    public void act(List<Object> beans) {
        // A null list or a missing application home ends the action silently; only an empty
        // selection shows the reminder.
        if (beans == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_REMIND_SELECTION"),
                    (String) this.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        List<Gendocline> gendoclines = new ArrayList<Gendocline>();
        List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
        for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
            // Every bean must be a Gendocline, or the cast throws ClassCastException. Removing
            // through the iterator empties the caller's list as it goes.
            Gendocline gendocline = (Gendocline) iterator.next();
            recKeyList.add(gendocline.getRecKey());
            iterator.remove();
            gendoclines.add(gendocline);
        }
        beans.clear();
        if (gendoclines.isEmpty()) {
            return;
        }
        
        String refTableName = "DOMAS";
        String useAppCode = "DN";
        Class  templeClass = Domas.class;
        // Copies charset, location, org and user from the current home and changes only the app
        // code.
        ApplicationHome  potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
        
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(SELECT);
        stringBuilder.append(ASTERIST_MARK);
        stringBuilder.append(FROM);
        stringBuilder.append(refTableName);
        stringBuilder.append(WHERE); 
        // Adds one placeholder per key, joined by OR. For two keys the text is SELECT * FROM DOMAS
        // WHERE REC_KEY=? OR REC_KEY=?, and the keys are bound in list order.
        for (int i = 0; i < recKeyList.size(); i++) {
            if (i != 0) {
                stringBuilder.append(OR);
            }
            stringBuilder.append(KEY);
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);
        }
        String sql = stringBuilder.toString();
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);         
        OnlineReportView.showOnlineReportDialog((String)this.getValue(Action.NAME), potentialApplicationHome, templeClass, entities);

        gendoclines.clear();
        entities.clear();
    }    
    
    
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
    }    
    
    /**
     * This is initialized after the superclass constructor returns but before postInit runs in the
     * constructor body, so the name lookup in postInit can use it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pdlylog", BundleControl.getAppBundleControl());
    private static final String OR = " OR ";
    private static final String EQUALS = "=";
    private static final String QUESTION_MARK = "?";
    private static final String SELECT = "SELECT";
    private static final String ASTERIST_MARK = " * ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String KEY = "REC_KEY";    

    public PrintAction(View compoundView, Block block) {
        super(compoundView, block, null); 
        postInit();
    }
}
