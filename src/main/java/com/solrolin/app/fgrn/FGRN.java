/*
 * Assembles a document application for finished goods receipts: an Fgrmas head block with two
 * sub-blocks, Fgrline lines and Fgrref references. These are wrapped in a Document that carries
 * the home context and a default security control. The constructor links the blocks, builds the
 * view from the app config and installs shortcut actions on the head block. Open and add requests
 * arrive through action and are handed to the Document, and close releases the view.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrmas;
import com.bririren.pst.entity.Fgrref;
import com.solrolin.app.fgr.FgrlineDBT;
import com.solrolin.app.fgr.FgrrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one finished goods receipt, the one FGR's standard functions open: the
 * head with its lines, on FGR's beans and line DBTs.
 */
public class FGRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(FGRN.class);

    /**
     * Built from the shared session values; it serves both as the document's value context and as
     * the source of defaults for new heads.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            FGRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * This has to stay after applicationHome: field initialisers run in text order, so
     * createFgrmasBlock would otherwise pass a null home to the defaults applier.
     */
    private final Block fgrmasBlock = createFgrmasBlock();
    private final Block fgrlineBlock = new Block(Fgrline.class, FgrlineDBT.class);
    private final Block fgrrefBlock = new Block(Fgrref.class, FgrrefDBT.class);

    private final Document document;
    private final View documentView;

    public FGRN() {
        // Both sub-blocks are attached before the Document and the view are built on the head
        // block.
        fgrmasBlock.addSubBlock(fgrlineBlock);
        fgrmasBlock.addSubBlock(fgrrefBlock);

        document = new Document(fgrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built only after the document has its value context and security control.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, fgrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array on each call, with the head block first.
        return new Block[]{fgrmasBlock, fgrlineBlock, fgrrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Success returns 0; any Throwable during cleanup is logged and reported as 1.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of FGR's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes priority over sample beans; if neither is set, the
            // request is ignored.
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
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // No value context is returned for either request type.
        return null;
    }

    private Block createFgrmasBlock() {
        // The head block is given no loader class, unlike the two sub-blocks.
        Block block = new Block(Fgrmas.class, null);
        block.setDefaultsApplier(new FgrmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Fgrmas_StatusFlg());
        return block;
    }
}
