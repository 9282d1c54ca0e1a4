/*
 * Acts on one selected row. After checking the row, its application home and its recKey, it asks
 * for a code with the current custId filled in and sends the trimmed answer to the document logic
 * web service. It then shows the reply, or reselects the row when the reply is OK. The button
 * label comes from the same invn bundle and is set once, when the action is built.
 */
package com.solrolin.app.invn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Changes the customer of the invoice on screen: asks for the new customer code and has the
 * application server move the invoice to it ("CHANGECUSTID" action), then
 * reads the row again so that the document shows the new customer. Installed only for users with
 * the CUSTID privilege of INV.
 */
public class InvChangeCustIdAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(InvChangeCustIdAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Each instance loads the invn bundle. Both MESSAGE_NEW_CUST_ID and ACTION_CHANGE_CUST_ID must
     * be in it, because getString throws for a missing key and the constructor does not catch it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());

    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The key is read as a string; a row without one is left alone, since the server call
            // needs it to find the document.
            final String recKey = BeanUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null) {
                return;
            }
            // The current custId is the initial text, so pressing OK unchanged resubmits the same
            // customer.
            final String custId = JOptionPane.showInputDialog(null, bundle.getString("MESSAGE_NEW_CUST_ID"), BeanUtils.getProperty(bean, PROPERTY_CUST_ID));
            // A cancelled or empty answer changes nothing.
            if (custId == null || custId.trim().length() == 0) {
                return;
            }
            // The row key goes in the third place, then the user, the application code, the ACTION
            // type, the CHANGECUSTID name and the new code; the other arguments are passed as
            // null.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey, null,
                    applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "CHANGECUSTID", custId.trim(), null, null);
            // A null reply is treated as a failed call; any message id other than OK is shown to
            // the user formatted; only OK refreshes the row.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            } else {
                reselect();
            }
        } catch (Throwable throwable) {
            // Throwable is caught, so a failure in the dialog, the bean lookup or the call is only
            // logged and the user gets no message.
            LOG.error("error changing customer", throwable);
        }
    }

    /**
     * Called after super returns, when field initializers have run, so the bundle is ready here.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CHANGE_CUST_ID"));
    }

    public InvChangeCustIdAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
