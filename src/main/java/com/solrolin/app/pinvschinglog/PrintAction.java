/*
 * Prints the source documents behind selected Gendocline rows. act collects the record keys of the
 * chosen lines and takes the reference app code from the first line that has one. It maps INVTRNN
 * or INVTRNIN to the app and master table used for printing, and other codes end without output.
 * It then builds a SELECT with one REC_KEY=? test per key, joined by OR, and pulls the matching
 * entities remotely. It shows them in an online report dialog under a new ApplicationHome for that
 * app.
 */
package com.solrolin.app.pinvschinglog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.pst.entity.Invtrnmas;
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
        if (beans == null) return;
        
        ApplicationHome applicationHome = super.getApplicationHome();
        
        if (applicationHome == null) return;
        
        // An empty selection shows a reminder instead of printing. A null list or a missing home
        // returns silently.
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        List<Gendocline> gendoclines = new ArrayList<Gendocline>();
        List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
        Gendocline gendocline;
        String refAppCode = null;
        
        // Each bean is removed from the caller's list as it is copied, draining beans. Every entry
        // is cast to Gendocline, so any other type throws ClassCastException.
        for (Iterator<Object> iterator = beans.iterator(); iterator.hasNext();) {
            gendocline = (Gendocline) iterator.next();
            recKeyList.add(gendocline.getRecKey());
            
            // Only the first non-null refAppCode is kept, so all selected keys are looked up in
            // that one app's table.
            if (refAppCode == null) {
                refAppCode = gendocline.getRefAppCode();
            }
            
            iterator.remove();
            gendoclines.add(gendocline);
        }
        
        beans.clear();
        
        if (gendoclines.isEmpty()) return;
        
        String refTableName = null;
        String useAppCode = null;
        if (refAppCode == null) {
            return;
        }
        // map the source document's app code to the printing app and its master table
        if ("INVTRNN".equals(refAppCode)) {
            useAppCode =  "INVTRN";
            refTableName = "INVTRNMAS";
        } else if ("INVTRNIN".equals(refAppCode)) {
            useAppCode =  "INVTRNI";
            refTableName = "INVTRNIMAS";
        } else {
            return;
        }
                
        // The report runs under the mapped app code but keeps the charset, location, org and user
        // of the current home.
        ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
        // Only INVTRNN and INVTRNIN reach this point, so any code other than INVTRNN selects
        // Invtrnimas.
        Class templeClass = "INVTRNN".equals(refAppCode) ? Invtrnmas.class : Invtrnimas.class;
                
        StringBuilder stringBuilder = new StringBuilder();
        
        stringBuilder.append(SELECT);
        stringBuilder.append(ASTERIST_MARK);
        stringBuilder.append(FROM);
        stringBuilder.append(refTableName);
        stringBuilder.append(WHERE);
        
        // For three keys on INVTRNN the text is SELECT * FROM INVTRNMAS WHERE REC_KEY=? OR
        // REC_KEY=? OR REC_KEY=?. recKeyList.toArray() binds the keys in the same order.
        for (int i = 0; i < recKeyList.size(); i++) {
            if (i != 0) stringBuilder.append(OR);
            stringBuilder.append(KEY);
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);
        }

        String sql = stringBuilder.toString();
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);
        
        OnlineReportView.showOnlineReportDialog((String) this.getValue(Action.NAME), potentialApplicationHome, templeClass, entities);
        gendoclines.clear();
        entities.clear();
    }
    
    /**
     * Runs from the constructor, after the bundle field initialiser has already executed, so the
     * label lookup can use it.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
    }


    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvschinglog", BundleControl.getAppBundleControl());    

    private static final String OR = " OR ";
    private static final String EQUALS = "=";
    private static final String QUESTION_MARK = "?";
    private static final String SELECT = "SELECT";
    private static final String ASTERIST_MARK = " * ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String KEY = "REC_KEY";

    public PrintAction(View compoundView, Block block) {
        // The third argument to the superclass is null. The action name is set afterwards by
        // postInit.
        super(compoundView, block, null);
        postInit();
    }
}
