/*
 * Prints, as an online report, the records that the selected Gendocline rows refer to. act
 * collects the recKeys of the selected rows and takes the first non-null refAppCode to pick the
 * target; only IN3PLN is handled, mapping to app code IN3PL and table IN3PLMAS. It then queries
 * that table for every collected key through EPBRemoteFunctionCall. The In3plmas entities are
 * shown in a dialog under an ApplicationHome that copies the caller's charset, location, org and
 * user with the new app code.
 */
package com.solrolin.app.pwhinlog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.In3plmas;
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

    /**
     * Null beans or a missing home return silently, and an empty selection shows the
     * MESSAGE_REMIND_SELECTION text titled with the action name.
     */
    public void act(List<Object> beans) {
        //-- check(s)
        if (beans == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"),
                    (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        //-- create multiple objects list
        final List<Gendocline> gendoclines = new ArrayList<Gendocline>();
        final List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
        String refAppCode = null;

        // Each bean is cast to Gendocline and removed from the caller's list, so beans is empty
        // afterwards; refAppCode stays at the first non-null value met.
        for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
            final Gendocline gendocline = (Gendocline) iterator.next();
            recKeyList.add(gendocline.getRecKey());
            if (refAppCode == null) {
                refAppCode = gendocline.getRefAppCode();
            }
            iterator.remove();
            gendoclines.add(gendocline);
        }
        beans.clear();
        if (gendoclines.isEmpty()) {
            return;
        }

        //-- decide which application to be called
        final Class templeClass;
        String refTableName = null;
        String useAppCode = null;

        // A null code, or any code other than IN3PLN, ends the action with no dialog.
        if (refAppCode == null) {
            return;
        } else if ("IN3PLN".equals(refAppCode)) {
            useAppCode = "IN3PL";
            refTableName = "IN3PLMAS";
        } else {
            return;
        }

        final ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode,
                applicationHome.getCharset(),
                applicationHome.getLocId(),
                applicationHome.getOrgId(),
                applicationHome.getUserId());

        //-- build sql
        templeClass = In3plmas.class;
        // For two keys this gives "SELECT *  FROM IN3PLMAS WHERE REC_KEY=? OR REC_KEY=?", with one
        // placeholder per key, bound in recKeyList order.
        final StringBuilder stringBuilder = new StringBuilder();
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
        final String sql = stringBuilder.toString();

        final List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);

        //-- display
        OnlineReportView.showOnlineReportDialog((String) this.getValue(Action.NAME),
                potentialApplicationHome, templeClass, entities);

        gendoclines.clear();
        entities.clear();
    }

    /**
     * Sets the action name from the pwhinlog bundle, and the same name titles the reminder and
     * report dialogs.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
    }

    /**
     * bundle is assigned by its field initializer after super returns and before postInit runs, so
     * postInit can read it.
     */
    public PrintAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }
    /**
    -  variables
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pwhinlog", BundleControl.getAppBundleControl());

    private static final String OR = " OR ";
    private static final String EQUALS = "=";
    private static final String QUESTION_MARK = "?";

    private static final String SELECT = "SELECT";
    private static final String ASTERIST_MARK = " * ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String KEY = "REC_KEY";
}
