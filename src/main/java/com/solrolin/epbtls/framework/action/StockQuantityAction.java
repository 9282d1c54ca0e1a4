/*
 * Single-row action that opens the STKQTYX application for the selected row. It is enabled only
 * while the row's stkId reads as a non-null string. Acting wraps the row in a
 * GotoEnquiryActionValueContext, keyed by the ValueContext class name in the parameter map, and
 * calls STKQTYX with a copy of the application home.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;

/**
 * Opens the stock quantity enquiry (STKQTYX) for the stock item of the selected row; the row is
 * handed over as the source object.
 */
public class StockQuantityAction extends SingleSelectAction {

    private static final String APP_CODE_STKQTYX = "STKQTYX"; // NOI18N
    private static final String PROPERTY_STK_ID = "stkId"; // NOI18N

    public StockQuantityAction(View compoundView, Block block) {
        super(compoundView, block);
        putValue(Action.NAME, ActionSupport.getString("ACTION_STOCK_QUANTITY", "Stock Quantity")); // NOI18N
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        return ActionSupport.getStringProperty(bean, PROPERTY_STK_ID) != null;
    }

    @Override
    public void act(Object bean) {
        ApplicationHome applicationHome = super.getApplicationHome();
        // A missing home or row ends the call and opens nothing.
        if (applicationHome == null || bean == null) {
            return;
        }
        Map<String, Object> parameters = new HashMap<String, Object>();
        // The map key is the fully qualified ValueContext class name, not a short name.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext(bean));
        EpbApplicationUtility.callEpbApplication(APP_CODE_STKQTYX, parameters, ActionSupport.copyApplicationHome(applicationHome, APP_CODE_STKQTYX, null));
    }
}
