/*
 * Prints the source documents behind the selected Gendocline rows. act reads each selected line's
 * recKey, along with the first non-null refAppCode it finds, and empties the caller's list as it
 * goes. It maps that code to a target table and builds "SELECT * FROM <table> WHERE REC_KEY=? OR
 * ...", with one placeholder per line. It fetches the rows through EPBRemoteFunctionCall and shows
 * them in an online report dialog. Only INVTRNIN is mapped; any other code, or none, ends the
 * action without output.
 */
package com.solrolin.app.pinvbschinglog;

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

public class PrintAction extends MultiSelectAction {

    /**
     * postInit reads bundle, which is already initialized because field initializers run before
     * the constructor body.
     */
    public PrintAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    @Override
    public void act(List<Object> beans) {
        // A null list or a missing application home returns silently. An empty list instead shows
        // a reminder to select something.
        if (beans == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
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
        // Each bean must be a Gendocline, or the cast fails. refAppCode comes from the first line
        // whose code is non-null; codes on later lines are ignored.
        for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
            final Gendocline gendocline = (Gendocline) iterator.next();
            recKeyList.add(gendocline.getRecKey());
            if (refAppCode == null) {
                refAppCode = gendocline.getRefAppCode();
            }
            // Removing each element through the iterator leaves the caller's list empty once the
            // loop ends.
            iterator.remove();
            gendoclines.add(gendocline);
        }
        beans.clear();
        if (gendoclines.isEmpty()) {
            return;
        }
        String refTableName = null;
        String useAppCode = null;
        if (refAppCode == null) {
            return;
        }
        // Only INVTRNIN is mapped. Any other code ends the action.
        if ("INVTRNIN".equals(refAppCode)) {
            useAppCode = "INVTRNI";
            refTableName = "INVTRNIMAS";
        } else {
            return;
        }

        // The report runs under the mapped code INVTRNI, with the caller's charset, location, org
        // and user.
        final ApplicationHome potentialApplicationHome = new ApplicationHome(useAppCode, applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());

        Class templeClass = Invtrnimas.class;

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(SELECT);
        stringBuilder.append(ASTERIST_MARK);
        stringBuilder.append(FROM);
        stringBuilder.append(refTableName);
        stringBuilder.append(WHERE);

        // Example: keys [5, 9] give "SELECT * FROM INVTRNIMAS WHERE REC_KEY=? OR REC_KEY=?". The
        // keys themselves are bound separately.
        for (int i = 0; i < recKeyList.size(); i++) {
            if (i != 0) {
                stringBuilder.append(OR);
            }
            stringBuilder.append(KEY);
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);
        }
        String sql = stringBuilder.toString();

        //invoke the remote function to retrieve data
        final List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, recKeyList.toArray(), templeClass);

        // The dialog title reuses the action's name from the bundle.
        OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), potentialApplicationHome, templeClass, entities);

        gendoclines.clear();
        entities.clear();
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PRINT"));
    }
    /**
     * The pinvbschinglog bundle supplies the action name and the selection reminder text.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pinvbschinglog", BundleControl.getAppBundleControl());

    private static final String OR = " OR ";
    private static final String EQUALS = "=";
    private static final String QUESTION_MARK = "?";
    private static final String SELECT = "SELECT";
    private static final String ASTERIST_MARK = " * ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String KEY = "REC_KEY";
}
