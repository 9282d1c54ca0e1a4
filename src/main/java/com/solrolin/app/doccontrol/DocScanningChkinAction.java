/*
 * A Swing action that opens a DocScanningChkinView in a dialog whose title is the action's name.
 * The name comes from the ACTION_DOC_CHKIN key of the "doccontrol" bundle and is set during
 * construction. Exceptions from the view are logged only.
 */
package com.solrolin.app.doccontrol;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocScanningChkinAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            DocScanningChkinView view = new DocScanningChkinView(applicationHome);
            // The title is the NAME value that postInit stored.
            View.showDialog(view, (String) this.getValue(NAME));
        } catch (Exception ex) {
            LOG.error("error scanninging", ex);
        }
    }

    private void postInit() {
        this.putValue(NAME, bundle.getString("ACTION_DOC_CHKIN"));
    }

    private static final Log LOG = LogFactory.getLog(DocScanningChkinAction.class);
    /**
     * This is initialized before the constructor body runs postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("doccontrol", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;

    public DocScanningChkinAction(View compoundView, Block block, ApplicationHome applicationHome) {

        this.applicationHome = applicationHome;
        postInit();
    }
}
