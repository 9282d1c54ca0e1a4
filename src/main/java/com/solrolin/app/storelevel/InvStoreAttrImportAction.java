/*
 * A Swing action that opens a CustomImportDialog centred on the screen each time it fires. Its
 * label comes from the storelevel resource bundle. Any error raised while building or showing the
 * dialog is logged and not rethrown.
 */
package com.solrolin.app.storelevel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvStoreAttrImportAction extends AbstractAction {

    @Override
    public void actionPerformed(final ActionEvent ae) {
        try {
            CustomImportDialog importDialog = new CustomImportDialog();
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
        } catch (final Throwable ex) {
            LOG.error("error importing", ex);
        }
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_IMPORT"));
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(InvStoreAttrImportAction.class);
    private final ApplicationHome applicationHome;
    private final View compoundView;

    public InvStoreAttrImportAction(final View compoundView, final Block block, final ApplicationHome applicationHome) {
        super();
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        // postInit reads bundle, which is ready here because field initialisers run right after
        // super() returns.
        postInit();
    }
}
