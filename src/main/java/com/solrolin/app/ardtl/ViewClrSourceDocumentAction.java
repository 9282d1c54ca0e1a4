package com.solrolin.app.ardtl;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ResourceBundle;

/**
 * Opens the clearing document of the selected clearing row, named by its clrSrcCode, clrRecKey
 * and clrLocId.
 */
public class ViewClrSourceDocumentAction extends ViewSourceAction {

    /**
     * The bundle is looked up once, when the class is loaded.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("ardtl", BundleControl.getAppBundleControl());

    public ViewClrSourceDocumentAction(View compoundView, Block block) {
        // getString throws MissingResourceException if ACTION_VIEW_CLR_SOURCE is absent, and then
        // construction fails.
        super(compoundView, block, SOURCE_TYPE_FIELDS, "clrSrcCode", "clrRecKey", "clrLocId", BUNDLE.getString("ACTION_VIEW_CLR_SOURCE"));
    }
}
