/*
 * Sends one selected tax invoice to another site through a web service call. The call runs only
 * after the operator confirms and then picks a target site number in SynTaxinvView. act reads the
 * bean's recKey and asks for confirmation. It then shows the site dialog and passes the charset,
 * site number and key to EpbWebServiceConsumer. A success message appears only for a responsive
 * and positive reply.
 */
package com.solrolin.app.oinvenq;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SynTaxinvAction extends SingleSelectAction {

    private final static Log LOG = LogFactory.getLog(SynTaxinvAction.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    /**
     * Supplies the action name and every message text, so these keys must exist in the oinvenq
     * bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("oinvenq", BundleControl.getAppBundleControl());

    public SynTaxinvAction(View compoundView, Block block) {
        super(compoundView, block);
        // Sets NAME, which act later reuses as the title of each dialog.
        postInit();
    }

    /**
     * Main action performed when the agent link to this action is actuated.
     *
     * @param bean the subject bean as link agent for performing this action
     */
    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        // Without an application home there is no charset for the web service call, so the action
        // stops without a message.
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        //Find out the subject bean's key
        final BigDecimal recKey;
        try {
            // Fails if the property is missing or is not a number, for example "abc". The failure
            // is logged and the action ends without telling the operator.
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY));
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        //Ask the operator to confirm
        if (0 != JOptionPane.showConfirmDialog(
                null,
                bundle.getString("MESSAGE_SYNC_TAXINV"),
                (String) getValue(NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE)) {
            return;
        }
        //Get site num
        final SynTaxinvView view = new SynTaxinvView(Integer.valueOf(EpbSharedObjects.getSiteNum()));
        View.showDialog(view, (String) getValue(NAME));
        // Closing the dialog without pressing OK also counts as cancelled, because the view starts
        // in the cancelled state.
        if (view.isCancelled()) {
            return;
        }
        final int siteNum = view.getSiteNum();
        //Core processing here
        final ReturnValueManager returnValueManager;
        // Both the site number and the key are passed as strings. For example, site 3 and key 123
        // are sent as "3" and "123".
        returnValueManager = new EpbWebServiceConsumer().consumeSynTaxInvToSite(applicationHome.getCharset(), String.valueOf(siteNum), recKey.toString());
        // A call that fails or is refused shows no message here.
        if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SYNC_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_SYNC_TAXINV"));
    }
}
