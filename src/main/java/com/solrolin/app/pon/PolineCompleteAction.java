package com.solrolin.app.pon;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the selected purchase order line complete (completeFlg Y), so no more of it is expected.
 * Installed only for users with the COMPLETE privilege of the application.
 */
public class PolineCompleteAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(PolineCompleteAction.class);
    private static final String PROPERTY_COMPLETE_FLG = "completeFlg";
    /**
     * Loaded per instance as the field is set, before the constructor body runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // Only the bean copy given to this call is changed here.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_COMPLETE_FLG, new Character('Y'));
        } catch (Throwable throwable) {
            // On failure the copy keeps its old flag, and the error is only logged.
            LOG.error("error completing line", throwable);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COMPLETE"));
    }

    /**
     * postInit runs after super, so the name is set once the base action is set up. A missing
     * ACTION_COMPLETE key throws MissingResourceException here.
     */
    public PolineCompleteAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
