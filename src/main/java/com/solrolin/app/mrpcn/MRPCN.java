/*
 * Builds a document over one MrpprepareMas master block with pool, exception and log sub-blocks,
 * reusing the mrpc package's DBT classes for those three. The master block has no DBT class and
 * gets a defaults applier bound to the same ApplicationHome that the document holds as its value
 * context. action is the entry point for requests from other applications: an open request loads
 * from a source view or from sample beans, and an add request starts a document from a source
 * view.
 */
package com.solrolin.app.mrpcn;

import com.bririren.beans.MrpmasLog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.MrpmasExcept;
import com.bririren.pst.entity.MrpmasPool;
import com.bririren.pst.entity.MrpprepareMas;
import com.solrolin.app.mrpc.MrpmasExceptDBT;
import com.solrolin.app.mrpc.MrpmasLogDBT;
import com.solrolin.app.mrpc.MrpmasPoolDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for MRP preparation, the one MRPC's standard functions open, on MRPC's beans
 * and line DBTs.
 */
public class MRPCN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MRPCN.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            MRPCN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * createMrpprepareMasBlock reads applicationHome, so that field must stay declared above this
     * one: instance initialisers run in text order, and it would still be null otherwise.
     */
    private final Block mrpprepareMasBlock = createMrpprepareMasBlock();
    private final Block mrpmasPoolBlock = new Block(MrpmasPool.class, MrpmasPoolDBT.class);
    private final Block mrpmasExceptBlock = new Block(MrpmasExcept.class, MrpmasExceptDBT.class);
    private final Block mrpmasLogBlock = new Block(MrpmasLog.class, MrpmasLogDBT.class);

    private final Document document;
    private final View documentView;

    public MRPCN() {
        mrpprepareMasBlock.addSubBlock(mrpmasPoolBlock);
        mrpprepareMasBlock.addSubBlock(mrpmasExceptBlock);
        mrpprepareMasBlock.addSubBlock(mrpmasLogBlock);

        // The sub-blocks are attached before the Document is built on the master block; getBlocks
        // returns these four blocks, master first.
        document = new Document(mrpprepareMasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // Only the master block receives the shortcut function group's actions.
        DocumentViewBuilder.installComponents(documentView, mrpprepareMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{mrpprepareMasBlock, mrpmasPoolBlock, mrpmasExceptBlock, mrpmasLogBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from the view's cleanup is logged and gives 1; 0 means the cleanup
        // finished.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of MRPC's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // The source compound view wins when both are set, and with neither set nothing opens;
            // the position and edit flag pass through unchanged.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // An add request passes only its source compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Any other context type falls through, and every path returns null.
        return null;
    }

    private Block createMrpprepareMasBlock() {
        // Unlike the three sub-blocks, the master block gets null where a DBT class goes, and its
        // defaults applier shares applicationHome with the document.
        Block block = new Block(MrpprepareMas.class, null);
        block.setDefaultsApplier(new MrpprepareMasDefaultsApplier(applicationHome));
        return block;
    }
}
