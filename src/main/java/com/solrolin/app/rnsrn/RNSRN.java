/*
 * Builds the document application for Rnsrmas headers with Rnsrline lines. The constructor nests
 * the blocks and creates the Document with this home and a default security control. It then
 * builds the view and installs the shortcut actions and a TransferFromGrAction on the head block.
 * action opens a document from an enquiry's view or from sample beans, or adds a new one, and
 * close releases the view.
 */
package com.solrolin.app.rnsrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Rnsrline;
import com.bririren.pst.entity.Rnsrmas;
import com.solrolin.app.rns.RnsrlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The supplier return request document: a header with the stock it asks to return, filled by hand
 * or by transfer from goods receipts.
 */
public class RNSRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RNSRN.class);

    private final ApplicationHome applicationHome = new ApplicationHome(
            RNSRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run in textual order, so createRnsrmasBlock already sees applicationHome.
     * Moving this field above it would hand the defaults applier null.
     */
    private final Block rnsrmasBlock = createRnsrmasBlock();
    /**
     * Unlike the head block, the line block is given a loader class.
     */
    private final Block rnsrlineBlock = new Block(Rnsrline.class, RnsrlineDBT.class);

    private final Document document;
    private final View documentView;

    public RNSRN() {
        rnsrmasBlock.addSubBlock(rnsrlineBlock);

        document = new Document(rnsrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The same configuration feeds both the view and the transfer action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentViewBuilder.installComponents(documentView, rnsrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, rnsrmasBlock, new TransferFromGrAction(documentView, appConfig), true);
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
        return new Block[]{rnsrmasBlock, rnsrlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success, or 1 after logging any throwable from cleanup.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of an enquiry's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source view takes priority over sample beans; if both are null, nothing opens.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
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
            // Any other context is ignored, and null is always returned.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createRnsrmasBlock() {
        // The head block is created with a null loader class.
        Block block = new Block(Rnsrmas.class, null);
        // The applier shares this application's home, so new headers take its organisation,
        // location and user.
        block.setDefaultsApplier(new RnsrmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
