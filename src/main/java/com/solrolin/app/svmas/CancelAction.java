/*
 * Cancels the Svmas records selected in a block. act re-reads each selected record from the server
 * by SV_ID and ORG_ID. It refuses the whole batch if any fresh row is not in status A or B.
 * Otherwise it opens a CancelView to collect a date and a remark. It then stamps the fresh rows
 * with status E, that date, the current user and the remark, and pushes them all back in one
 * remote call.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

public class CancelAction extends MultiSelectAction {

    /**
     * The beans are treated as Svmas objects. A null list or a missing application home ends the
     * action silently, with no dialog.
     */
    public void act(java.util.List<Object> beans) {
        if (beans == null) {
            return;
        }

        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        // check if anything is selected
        if (beans.isEmpty()) {
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_REMIND_SELECTION"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Holds the freshly fetched rows rather than the selected beans, so the values saved start
        // from the server's current copy.
        List<Object> entities = new ArrayList<Object>();

        // pick up selected svid
        Iterator iterator = beans.iterator();
        while (iterator.hasNext()) {
            Svmas svmas = (Svmas) iterator.next();

            // Re-reads the record by its key pair so that the status check and the update both use
            // current data.
            List<Object> latestSvmas = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM SVMAS WHERE SV_ID = ? AND ORG_ID = ?",
                    new Object[] {svmas.getSvId(), svmas.getOrgId()},
                    Svmas.class);

            // A record the query no longer finds is skipped and takes no part in the update.
            if (latestSvmas.isEmpty()) {
                continue;
            }

            // check selection status flg
            for (Object object : latestSvmas) {
                // A flag equal to neither 'A' nor 'B' aborts the whole action before the dialog or
                // any save. A null flag also fails, since equals(null) is false. One bad row
                // therefore blocks every selection.
                if (!(ACTIVE.equals(((Svmas) object).getStatusFlg())) &&
                        !(ISSUED.equals(((Svmas) object).getStatusFlg()))) {
                    JOptionPane.showMessageDialog(
                            null,
                            bundle.getString("MESSAGE_INVALID_STATUS"),
                            (String) getValue(Action.NAME),
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            // cancellation
            iterator.remove();
            // Each accepted selection is removed from the beans list as it is processed, and its
            // fetched rows are queued for the update.
            entities.addAll(latestSvmas);
        }

        // clear selection
        beans.clear();

        // cancel view
        CancelView view = new CancelView(applicationHome);
        View.showDialog(view, (String) getValue(Action.NAME));

        // Dismissing the dialog without OK leaves every row untouched on the server.
        if (view.isCancelled()) {
            return;
        }

        // read cancel date and remark from the view
        Date cancelDate = view.getSvDate();
        String cancelRemark = view.getRemark();

        // Every fetched row gets the same date and remark plus the logged-in user id, and its flag
        // becomes CANCELLED, 'E'.
        for (Object object : entities) {
            ((Svmas) object).setStatusFlg(CANCELLED);
            ((Svmas) object).setCancelledDate(cancelDate);
            ((Svmas) object).setCancelledUserId(applicationHome.getUserId());
            ((Svmas) object).setRemark(cancelRemark);
        }

        // cancellation
        Properties responseProperties = EPBRemoteFunctionCall.customPushEntities(
                applicationHome.getCharset(),
                applicationHome.getAppCode(),
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getUserId(),
                entities,
                new String[] {
                    "SVMAS.xxxx"
                });
        entities.clear();

        // Success is reported only when the server both answered and answered positively. Any
        // other outcome ends without a message.
        if (EPBRemoteFunctionCall.isResponsive(responseProperties) &&
                EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_CANCEL_SUCCEEDED"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CANCEL2"));
    }

    public CancelAction(
            View compoundView,
            Block block) {
        // Passes null as the third argument to MultiSelectAction. postInit then sets the action
        // name that every dialog here uses as its title.
        super(compoundView, block, null);
        postInit();
    }
    /**
     * Instance initializers run before the constructor body, so the bundle is ready when postInit
     * reads it even though it is declared below.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "svmas",
            BundleControl.getAppBundleControl());
    /**
     * Flags are compared with equals, so the value matters and not the object. Only 'A' and 'B'
     * rows may be cancelled, and cancelled rows are set to 'E'.
     */
    private static final Character ACTIVE = new Character('A');
    private static final Character ISSUED = new Character('B');
    private static final Character CANCELLED = new Character('E');
}
