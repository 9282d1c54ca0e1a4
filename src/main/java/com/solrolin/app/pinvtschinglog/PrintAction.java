/*
 * Prints the source transactions behind the selected document lines. act drains the selected
 * beans, gathers each line's recKey, and reads the reference application code from the first line
 * only. Only the code INVTRNIN is mapped, to the INVTRNI application and the INVTRNIMAS table; any
 * other code ends the action. The records are fetched in one parameterised query with one REC_KEY
 * test per key joined by OR, then shown in a single online report under an ApplicationHome that
 * keeps the caller's charset, location, organisation and user.
 */
package com.solrolin.app.pinvtschinglog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * The action to print the source transactions of the selected document lines.
 * The source records are loaded by their keys and shown in one online report.
 *
 */
public class PrintAction extends MultiSelectAction {

    private void postInit() {
        // The action label is taken from the pinvtschinglog bundle.
        putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
    }

    @Override
    public void act(List<Object> beans) {
        if (beans == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        List<Gendocline> gendoclines = new ArrayList<Gendocline>();
        List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
        String refAppCode = null;
        
        // Each bean is removed from the caller's list as it is read, so the list passed in is
        // empty once the loop ends.
        for (Iterator it = beans.iterator(); it.hasNext();) {
            Gendocline gendocline = (Gendocline) it.next();
            recKeyList.add(gendocline.getRecKey());
            // Only the first line's refAppCode is kept, so lines with other codes have their keys
            // queried against the table chosen by that first line.
            if (refAppCode == null) {
                refAppCode = gendocline.getRefAppCode();
            }
            it.remove();
            gendoclines.add(gendocline);
        }
        beans.clear();
        
        // A guard only; the list here holds every bean from the non-empty selection.
        if (gendoclines.isEmpty()) {
            return;
        }
        
        String refTableName = null;
        String useAppCode = null;

        // Only INVTRNIN is mapped. Any other code ends the action.
        if (refAppCode == null) {
            return;
        }else if ("INVTRNIN".equals(refAppCode)) {
            useAppCode = "INVTRNI";
            refTableName = "INVTRNIMAS";
        } else {
            return;
        }

        ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
        Class templeClass = Invtrnimas.class;

        // With two keys the text is SELECT * FROM INVTRNIMAS WHERE REC_KEY=? OR REC_KEY=?, and
        // recKeyList supplies the values in the same order.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(SELECT);
        stringBuilder.append(ASTERIST_MARK);
        stringBuilder.append(FROM);
        stringBuilder.append(refTableName);
        stringBuilder.append(WHERE);
        for (int i = 0; i < recKeyList.size(); i++) {
            if (i != 0) {
                stringBuilder.append(OR);
            }

            stringBuilder.append(KEY);
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);

        }
        String sql = stringBuilder.toString();

        // Records come back mapped to Invtrnimas, the same class passed to the report dialog.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);
        

        OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), potentialApplicationHome, templeClass, entities);
        
        // Both lists are cleared once the dialog call returns.
        gendoclines.clear();
        entities.clear();

    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvtschinglog", BundleControl.getAppBundleControl());
    
    private static final String OR = " OR ";
    private static final String EQUALS = "=";
    private static final String QUESTION_MARK = "?";
    
    private static final String SELECT = "SELECT";
    private static final String ASTERIST_MARK = " * ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    
    private static final String KEY = "REC_KEY";

    

    /**
     * The constructor method.
     *
     * @param compoundView the view in which the objects are selected
     * @param block the block whose selected objects are printed
     */
    public PrintAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }
}
