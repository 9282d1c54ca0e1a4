/*
 * Action on a single selected row that asks the user to confirm, lets them pick a plan quantity,
 * and sends the row's recKey, lineRecKey and that quantity to the consumeSotraceGenMps web
 * service. The flow stops silently on a null row or application home, an unreadable property, a No
 * answer, a cancelled quantity dialog, or a service that is unresponsive or answers negatively.
 * Only a positive response shows the success message.
 */
package com.solrolin.app.sotrace;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateAction extends SingleSelectAction {

    public GenerateAction(View compoundView, Block block) {
        super(compoundView, block);
        // Called after super(...) because the bundle field is only initialized once the superclass
        // constructor has returned.
        postInit();
    }

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        BigDecimal recKey, lineRecKey, stkQty;
        try {
            // BeanUtils returns each property as text; a null, blank or non-numeric value makes
            // the BigDecimal constructor throw, which is logged and ends the action.
            recKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_REC_KEY));
            lineRecKey = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_LINE_REC_KEY));
            stkQty = new BigDecimal(BeanUtils.getProperty(bean, PROPERTY_STK_QTY));
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        final int option = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_GENERATE_MPS"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != option) {
            return;
        }
        // The stock quantity seeds the spinner, truncated to an int: 12.7 becomes 12.
        PlanQtyView planQtyView = new PlanQtyView(stkQty == null ? 0 : stkQty.intValue());
        View.showDialog(planQtyView, (String) getValue(Action.NAME));
        // The view starts out cancelled, so closing it without OK also stops here.
        if (planQtyView.isCancelled()) {
            return;
        }
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable object is filled from the home's org, location, charset, user and app code
        // before getHomeEmpId is read for the service call.
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        final int genCompQty = planQtyView.getPlanQty();
        EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
        final ReturnValueManager rvm = epbWebServiceConsumer.consumeSotraceGenMps(applicationHome.getCharset(),
                EpbSharedObjects.getSiteNum(),
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getUserId(),
                applicationHomeVariable.getHomeEmpId(),
                recKey.toString(),
                lineRecKey.toString(),
                Integer.toString(genCompQty));

        // An unresponsive service and a negative answer both end the action here without any
        // dialog from this code.
        if (!EpbWebServiceConsumer.isResponsive(rvm)) {
            return;
        }

        if (!EpbWebServiceConsumer.isPositiveResponse(rvm)) {
            return;
        }

        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_GENERATION_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    private void postInit() {
        // This name is also the title of the confirm, quantity and success dialogs.
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_MPS"));
    }
    private static final Log LOG = LogFactory.getLog(GenerateAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private final ResourceBundle bundle = ResourceBundle.getBundle("sotrace", BundleControl.getAppBundleControl());
}
