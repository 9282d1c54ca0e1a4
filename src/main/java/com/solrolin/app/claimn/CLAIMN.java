/*
 * Builds the editing screen for one Claimbh header with its Claimline, Claimother and Claimtax
 * children, read through the DBTs of the claim package. Field initialisers create the home and
 * four blocks. The constructor links the children under the header, wraps it in a Document and
 * builds the view from the application's configuration. action opens or starts a document in that
 * view and close disposes of it. Unlike the CLAIM enquiry, the header here has a null DBT class
 * and a ClaimbhDefaultsApplier, and no document trace block is attached.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimline;
import com.bririren.pst.entity.Claimother;
import com.bririren.pst.entity.Claimtax;
import com.solrolin.app.claim.ClaimlineDBT;
import com.solrolin.app.claim.ClaimotherDBT;
import com.solrolin.app.claim.ClaimtaxDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for claim, the one CLAIM's standard functions open, on CLAIM's beans and
 * line DBTs.
 */
public class CLAIMN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CLAIMN.class);

    /**
     * Must stay above claimbhBlock: field initialisers run in textual order, so createClaimbhBlock
     * sees this home already built instead of null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CLAIMN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block claimbhBlock = createClaimbhBlock();
    /**
     * The three child blocks reuse CLAIM's DBTs and get no defaults applier here.
     */
    private final Block claimlineBlock = new Block(Claimline.class, ClaimlineDBT.class);
    private final Block claimotherBlock = new Block(Claimother.class, ClaimotherDBT.class);
    private final Block claimtaxBlock = new Block(Claimtax.class, ClaimtaxDBT.class);

    private final Document document;
    private final View documentView;

    public CLAIMN() {
        // The children are attached before the Document is built, so the header block already
        // carries them when the document and its view are made.
        claimbhBlock.addSubBlock(claimlineBlock);
        claimbhBlock.addSubBlock(claimotherBlock);
        claimbhBlock.addSubBlock(claimtaxBlock);

        document = new Document(claimbhBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is laid out from the configuration loaded for this application; the shortcut
        // actions are then installed on the header block only, with false as the last flag.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, claimbhBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array on every call, header first and the children in the order they were
        // attached.
        return new Block[]{claimbhBlock, claimlineBlock, claimotherBlock, claimtaxBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from disposing of the view is logged and reported as 1; 0 means the
        // cleanup finished. The close condition is not consulted.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CLAIM's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; when both are null, or
            // the context is of neither type, nothing is opened, and null is returned in every
            // case.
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
        return null;
    }

    private Block createClaimbhBlock() {
        // The header gets a null DBT class and a ClaimbhDefaultsApplier sharing this application's
        // home; unlike the card heads, no status flag transform is added.
        Block block = new Block(Claimbh.class, null);
        block.setDefaultsApplier(new ClaimbhDefaultsApplier(applicationHome));
        return block;
    }
}
