/*
 * A Swing action that opens a DocScanningView in a dialog titled with the action's own localized
 * name. The constructor stores the application home. postInit then sets that name from the
 * "doccontrol" bundle. Any exception from building or showing the view is logged and not rethrown.
 */
package com.solrolin.app.doccontrol;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocScanningAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            DocScanningView view = new DocScanningView(applicationHome);
            View.showDialog(view, (String) this.getValue(NAME));
            if (view.isCancelled()) {
//                do nothing
            }
        } catch (Exception ex) {
            // Failures are only logged, so the user sees no error dialog from this action.
            LOG.error("error scanninging", ex);
        }
    }

    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_DOC_SCAN"));
    }

    private static final Log LOG = LogFactory.getLog(DocScanningAction.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when postInit
     * reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("doccontrol", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final View compoundView;
    private final int blockViewIndex;

    public DocScanningAction(View compoundView, int blockViewIndex, ApplicationHome applicationHome) {

        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.blockViewIndex = blockViewIndex;
        postInit();
    }
}
