/*
 * Prints the one selected bean through the shared document printing utility, using an
 * application-home wrapper whose app code is set to INVOUTN; the action's label comes from the
 * invout resource bundle.
 */
package com.solrolin.app.invout;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Prints the selected stock-out document through the report dialog of INVOUTN, where the
 * customized report is chosen (installed only when the PRN40CONT setting of INVOUTN is "Y").
 */
public class CustomizeReportAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        // With no selection or no application home there is nothing to print, so the action
        // returns and does nothing.
        if (bean == null) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("INVOUTN");
        // The printing utility takes a list, so the single selection is wrapped in a one-element
        // list.
        final List<Object> beans = new ArrayList<Object>();
        beans.add(bean);
        EpbApplicationUtility.printDocument(applicationHomeVariable, beans);
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_CUSTOMIZE_REPORT"));
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("invout", BundleControl.getAppBundleControl());

    /**
     * Field initializers run after super returns and before postInit, so bundle is already loaded
     * when the label is read, even though it is declared lower down.
     */
    public CustomizeReportAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
