/*
 * Prints the source documents of selected Gendocline rows. It collects their record keys, maps the
 * first non-null reference app code to an app code and master table, fetches the matching entities
 * by REC_KEY, and shows them in an online report dialog. That code selects both the table and the
 * entity class, and only two codes lead to a report.
 */
package com.solrolin.app.pinvaschinglog;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.pst.entity.Invtrnrmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class PrintAction extends MultiSelectAction {

    @Override
    public void act(List<Object> beans) {
        // A null list or a missing application home ends silently; an empty selection only shows a
        // reminder.
        if (beans == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            List<Gendocline> gendoclines = new ArrayList<Gendocline>();
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            String refAppCode = null;
            // Each bean is removed from the caller's list as it is moved, so the selection list
            // ends up empty. All keys are queried in the one table chosen by the first non-null
            // refAppCode, even if later rows carry other codes.
            for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                Gendocline gendocline = (Gendocline) iterator.next();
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

            String refTableName = null;
            String useAppCode = null;
            // A null reference code, or any code other than INVTRNIN or INVTRNRN, stops here.
            if (refAppCode == null) {
                return;
            } else if ("INVTRNIN".equals(refAppCode)) {
                //appCode
                useAppCode = "INVTRNI";
                //refTableName
                refTableName = "INVTRNIMAS";

            } else if ("INVTRNRN".equals(refAppCode)) {
                //appCode
                useAppCode = "INVTRNR";
                //refTableName
                refTableName = "INVTRNRMAS";
            } else {
                return;
            }

            // The report runs under a new home with the mapped app code but the current charset,
            // location, organisation and user.
            ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
            Class templeClass = ("INVTRNIN".equals(refAppCode) ? Invtrnimas.class : Invtrnrmas.class);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(SELECT);
            stringBuilder.append(ASTERIST_MARK);
            stringBuilder.append(FROM);
            stringBuilder.append(refTableName);
            stringBuilder.append(WHERE);
            //KEY
            for (int i = 0; i < recKeyList.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(OR);
                }
                stringBuilder.append(KEY);
                stringBuilder.append(EQUALS);
                stringBuilder.append(QUESTION_MARK);
            }

            String sql = stringBuilder.toString();
            // Key values are passed in the same order as the placeholders, and rows are built as
            // the chosen entity class.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);
            OnlineReportView.showOnlineReportDialog((String) getValue(NAME), potentialApplicationHome, templeClass, entities);
            gendoclines.clear();
            entities.clear();
        }
    }

    private void postInit() {
        // Runs from the constructor after the bundle field is initialised, so the action's name
        // comes from the ACTION_PRINT resource.
        putValue(NAME, bundle.getString("ACTION_PRINT"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvaschinglog", BundleControl.getAppBundleControl());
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
