/*
 * Swing action that opens the framework's importer dialog for one block, handing it the client
 * configuration and PushImportCommittingThread as the class that commits imported rows. The
 * constructor stores the block and configuration before postInit sets the label, icon and
 * descriptions from the "svmas" bundle, so the action is fully labelled once it is built.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.PushImportCommittingThread;

import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportAction extends AbstractAction {
    
    public void actionPerformed(ActionEvent ae) {
        try {
            // Any Throwable from building or showing the dialog is logged and swallowed, so a
            // failed import never propagates out of the Swing event handler.
            ImporterViewBuilder.showImporterDialog(block, PushImportCommittingThread.class, clientConfig);
        } catch (Throwable t) {
            LOG.error("error acting", t);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        // Both descriptions reuse the localized name, so the tooltip and long text always match
        // the menu label.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }

    // <editor-fold defaultstate="collapsed" desc="Fields Declaration">
    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("svmas", BundleControl.getLibBundleControl());
    private final Properties clientConfig;
    private final Block block;
    // </editor-fold>

    public ImportAction(View compoundView, Properties clientConfig, Block block) {
        this.clientConfig=clientConfig;
        this.block=block;
        postInit();
    }    
}
