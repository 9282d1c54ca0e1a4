/*
 * Swing action that opens the framework's importer dialog for one block, passing the client
 * configuration and PushImportCommittingThread as the class that carries out the import. The
 * constructor stores the block and configuration, then sets the label, icon and descriptions
 * through postInit.
 */
package com.solrolin.app.ppcard;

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

    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppcard", BundleControl.getLibBundleControl());
    private final Properties clientConfig;
    private final Block block;

    public ImportAction(View compoundView, Properties clientConfig, Block block) {
        this.clientConfig = clientConfig;
        this.block = block;
        
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            ImporterViewBuilder.showImporterDialog(block, PushImportCommittingThread.class, clientConfig);
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        
        // Both descriptions copy the NAME value already stored, so NAME must be put first or they
        // would be null.
        putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }
}
