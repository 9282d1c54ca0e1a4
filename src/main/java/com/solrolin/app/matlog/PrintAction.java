/*
 * Prints the documents referenced by the selected line records. The selected lines' recKeys are
 * bound into a query on the referenced table, and the rows are fetched through a remote function
 * call. They are then shown in an online report dialog under an application identity for the
 * referenced app. Only WON and MATIRN references are handled; any other reference, or an empty or
 * unusable selection, ends without a report.
 */
package com.solrolin.app.matlog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Matirmas;
import com.bririren.pst.entity.Womas;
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

    public PrintAction(View compoundView, Block block) {
        super(compoundView, block, null);
        // Runs after field initializers, so the resource bundle is already loaded when the name is
        // set.
        postInit();
    }

    @Override
    public void act(List<Object> list) {
        // A null list or a missing application home returns silently, whereas an empty selection
        // shows a reminder dialog.
        if (list == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (list.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        List<Gendocline> gendoclines = new ArrayList<>();
        List<BigDecimal> recKeyList = new ArrayList<>();
        String refAppCode = null;
        // Each element is cast to Gendocline and removed from the caller's list, leaving that list
        // empty afterwards. The first non-null refAppCode decides the table for the whole
        // selection, and every line's recKey is queried against that table.
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            Gendocline gendocline = (Gendocline) iterator.next();
            recKeyList.add(gendocline.getRecKey());
            if (refAppCode == null) {
                refAppCode = gendocline.getRefAppCode();
            }
            iterator.remove();
            gendoclines.add(gendocline);
        }
        list.clear();
        if (gendoclines.isEmpty()) {
            return;
        }
        String refTableName = null;
        String useAppCode = null;
        if (refAppCode == null) {
            return;
        }
        // WON maps to app code WO and table WOMAS, and MATIRN maps to MATIR and MATIRMAS; the
        // entity class chosen below follows the same test.
        if ("WON".equals(refAppCode)) {
            useAppCode = "WO";
            refTableName = "WOMAS";
        } else if ("MATIRN".equals(refAppCode)) {
            useAppCode = "MATIR";
            refTableName = "MATIRMAS";
        } else {
            return;
        }
        // Copies charset, location, organisation and user from the current home but uses the
        // referenced app code.
        ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
        Class templeClass = "WON".equals(refAppCode) ? Womas.class : Matirmas.class;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(SELECT);
        stringBuilder.append(ASTERIST_MARK);
        stringBuilder.append(FROM);
        stringBuilder.append(refTableName);
        stringBuilder.append(WHERE);
        // Adds one placeholder per key; with two selected WON lines, the SQL becomes SELECT * FROM
        // WOMAS WHERE REC_KEY=? OR REC_KEY=?, and the keys are bound in selection order.
        for (int i = 0; i < recKeyList.size(); i++) {
            if (i != 0) {
                stringBuilder.append(OR);
            }
            stringBuilder.append(KEY);
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);
        }
        String sql = stringBuilder.toString();
        // The entities are fetched as templeClass and shown in a report dialog titled with this
        // action's name.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);
        OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), potentialApplicationHome, templeClass, entities);
        gendoclines.clear();
        entities.clear();
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("matlog", BundleControl.getAppBundleControl());
    private static final String OR = " OR ";
    private static final String EQUALS = "=";
    private static final String QUESTION_MARK = "?";
    private static final String SELECT = "SELECT";
    private static final String ASTERIST_MARK = " * ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String KEY = "REC_KEY";
}
