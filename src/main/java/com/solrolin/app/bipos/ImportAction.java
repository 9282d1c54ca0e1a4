/*
 * Provides a Swing action that opens an importer dialog for a block when triggered. The
 * constructor loads the "bipos" resource bundle, stores the block and client configuration, and
 * then sets the action's label, icon and descriptions. actionPerformed later passes the stored
 * block and configuration to ImporterViewBuilder, together with PushImportCommittingThread as the
 * thread class.
 */
package com.solrolin.app.bipos;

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
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class ImportAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    private final ResourceBundle bundle;
    private final Properties clientConfig;
    private final Block block;
    
    public ImportAction(View compoundView, Block block, Properties clientConfig) {
        this.bundle = ResourceBundle.getBundle("bipos", BundleControl.getLibBundleControl());
        this.clientConfig = clientConfig;
        this.block = block;
        // Must run after bundle is assigned, because postInit reads the ACTION_IMPORT label from
        // it.
        postInit();
    }
    
    @Override
    public void actionPerformed(ActionEvent event) {
        try {
            ImporterViewBuilder.showImporterDialog(block, PushImportCommittingThread.class, clientConfig);
        
        } catch (Throwable ex) {
            // Any failure, including Errors, is logged and swallowed, so it never propagates out
            // of the event handler.
            LOG.error("error acting", ex);
        }        
    }
    
    public void initialize(ValueContext[] valueContext) {
    }
    
    public void cleanup() {
    }
    
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_IMPORT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().
                getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        // Both descriptions reuse the localized name, so tooltips show the same text as the label.
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
    }
}
