/*
 * Opens the quantity adjustment dialog for the selected row's store, stock ID and five stock
 * attributes. If the bean or application home is missing, or any property read fails, no dialog
 * opens.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.app.stkqtyx.ui.STKQTYXQtyAdjDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens the quantity adjustment dialog for the store, stock and attributes of the selected row,
 * where reserved quantities are moved to back orders.
 */
public class CustomizeAdjustStockQtyAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        // A missing selection or application home ends the action without a message.
        if (bean == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final Map<String, Object> parameters = new HashMap<String, Object>();
        try {
            parameters.put("STORE_ID", BeanUtils.getProperty(bean, PROPERTY_STORE_ID));
            parameters.put("STK_ID", BeanUtils.getProperty(bean, PROPERTY_STK_ID));
            // Keys STKATTR1 to STKATTR5 are filled from bean properties stkattr1 to stkattr5. If
            // any one read throws, the error is logged and no dialog opens.
            for (int i = 1; i <= 5; i++) {
                parameters.put("STKATTR" + i, BeanUtils.getProperty(bean, "stkattr" + i));
            }
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }
        final STKQTYXQtyAdjDialog dialog = new STKQTYXQtyAdjDialog(new ApplicationHomeVariable(applicationHome), parameters);
        // A null relative component centres the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_ADJUST_STOCK_QTY"));
    }

    public CustomizeAdjustStockQtyAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    private static final Log LOG = LogFactory.getLog(CustomizeAdjustStockQtyAction.class);
    private static final String PROPERTY_STORE_ID = "storeId";
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Instance field, set before the constructor body calls postInit, which reads the action name
     * from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkqtyx", BundleControl.getAppBundleControl());
}
