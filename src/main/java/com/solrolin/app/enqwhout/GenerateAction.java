package com.solrolin.app.enqwhout;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Multi-row action that asks the application server to generate a pick list from the chosen
 * warehouse-out lines (their keys, separated by commas).
 */
public class GenerateAction extends MultiSelectAction {

    @Override
    public void act(List<Object> recKeys) {
        // A null list ends silently, while an empty one gets a reminder.
        if (recKeys == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // An empty selection gets a reminder message and nothing is sent.
        if (recKeys.isEmpty()) {
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME));
            return;
        }
        // Only an explicit Yes goes on; No or closing the dialog sends nothing.
        final int option = EpbSimpleMessenger.showSimpleConfirmation(null, bundle.getString("MESSAGE_CONFIRM_GENERATE"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION);
        if (JOptionPane.YES_OPTION != option) {
            return;
        }
        // The keys are joined with commas and no spaces, each through its toString; for example,
        // keys 12, 15 and 20 give "12,15,20".
        final StringBuilder keys = new StringBuilder();
        for (Object recKey : recKeys) {
            if (keys.length() != 0) {
                keys.append(',');
            }
            keys.append(recKey);
        }
        // The joined keys go in one call, tagged with ACTION_TYPE and ACTION_GENERATE_PICKLIST and
        // the home's charset, user, app code and location.
        final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), keys.toString(), null,
                applicationHome.getUserId(), applicationHome.getAppCode(), ACTION_TYPE, ACTION_GENERATE_PICKLIST, applicationHome.getLocId(), null, null);
        // A missing or negative response returns silently; only a positive one confirms.
        if (!EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
            return;
        }
        EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_GENERATE_DONE"), (String) getValue(Action.NAME));
    }

    private void postInit() {
        // The action's display name comes from the enqwhout bundle.
        putValue(NAME, bundle.getString("ACTION_GENERATE"));
    }
    private static final String ACTION_TYPE = "ACTION";
    private static final String ACTION_GENERATE_PICKLIST = "GENPICKLIST";
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqwhout", BundleControl.getAppBundleControl());

    public GenerateAction(View eView, Block eBlock) {
        // Only the keys of the chosen rows are handed to act.
        super(eView, eBlock, "recKey");
        postInit();
    }
}
