/*
 * Single-row action: act takes the selected bean, reads its take plan id by property name, asks
 * the user to confirm with that id, then calls the server function with the site, organisation,
 * take id and user from applicationHome. Each failed or declined step ends act without a message
 * of its own, while the consumer shows the server's messages; the success message appears only
 * after a positive answer. The action's label and its texts come from the stktakediff bundle.
 */
package com.solrolin.app.stktakediff;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Asks for confirmation, then asks the application server to generate the stock adjustment of the
 * take plan of the selected difference row.
 */
public class GenerateAction extends SingleSelectAction {

    public GenerateAction(View compoundView, Block block, ApplicationHome applicationHome, Block generationBlock) {
        super(compoundView, block);
        this.applicationHome = applicationHome;
        // Field initialisers, including bundle, have already run when the constructor body starts,
        // so the label can be read here.
        postInit();
    }

    @Override
    public void act(Object bean) {
        // Nothing selected means nothing to do.
        if (bean == null) {
            return;
        }
        final String takeId;
        try {
            // getProperty returns the value as a String, converting non-string ids; a bean without
            // takeId throws, which is logged and ends the action.
            takeId = BeanUtils.getProperty(bean, PROPERTY_TAKE_ID);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        // A null id ends the action with no dialog at all.
        if (takeId == null) {
            return;
        }
        // The id follows the bundle text after one space; the title is the action's name set in
        // postInit.
        final int option = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GENERATE") + " " + takeId, (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Closing the dialog returns CLOSED_OPTION, which ends the action just as No does.
        if (JOptionPane.YES_OPTION != option) {
            return;
        }
        // Arguments in order: site, organisation, take id, user; the remaining slots are null.
        final ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHome.getCharset(), FUNCTION_NAME, EpbSharedObjects.getSiteNum(),
                applicationHome.getOrgId(), takeId, applicationHome.getUserId(), null, null, null, null, null, null, null, null, null, null, null, null);
        // The consumer has shown the server's message when there is no answer or a negative one.
        if (!EpbWebServiceConsumer.isResponsive(rvm) || !EpbWebServiceConsumer.isPositiveResponse(rvm)) {
            return;
        }
        // Reached only after a positive answer from the server.
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GENERATION_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE"));
    }
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private static final String PROPERTY_TAKE_ID = "takeId";
    private static final String FUNCTION_NAME = "stktakeDiffGenerate";
    /**
     * Loaded for each instance with the application's bundle control; a missing key throws
     * MissingResourceException when its text is read.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktakediff", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
}
