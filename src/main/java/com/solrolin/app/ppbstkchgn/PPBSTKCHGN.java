/*
 * Sets up an editor for one purchase price book change. The editor has a PurpbchgMas head block
 * and a PurpbchgItem sub-block that loads through PPBSTKCHG's PurpbchgItemDBT. The constructor
 * links the blocks into a Document and gives it the home context and a DefaultSecurityControl. It
 * then builds the view from this application's config and installs the shortcut actions on the
 * head block. Once built, action passes open and add requests to the Document, and close tears
 * down the view. The head block depends on the home field being set first, because its defaults
 * applier is built during field initialisation.
 */
package com.solrolin.app.ppbstkchgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.PurpbchgItem;
import com.bririren.pst.entity.PurpbchgMas;
import com.solrolin.app.ppbstkchg.PurpbchgItemDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one purchase price book change, the one PPBSTKCHG's Copy from PPBSTK and
 * Edit open: the change head with its items, on PPBSTKCHG's beans and item DBT.
 */
public class PPBSTKCHGN extends AbstractApplication {

    /**
     * Used only in close, to record a cleanup that throws.
     */
    private static final Log LOG = LogFactory.getLog(PPBSTKCHGN.class);

    /**
     * Built from the values EpbSharedObjects returns when this application is constructed, with
     * the class's simple name as the first argument.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PPBSTKCHGN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Must stay declared after applicationHome. Java runs field initialisers in textual order, so
     * moving this line above it would hand PurpbchgMasDefaultsApplier a null home.
     */
    private final Block purpbchgMasBlock = createPurpbchgMasBlock();
    /**
     * Loads through the item DBT from the PPBSTKCHG package; it reaches the document only through
     * the sub-block link made in the constructor.
     */
    private final Block purpbchgItemBlock = new Block(PurpbchgItem.class, PurpbchgItemDBT.class);

    private final Document document;
    private final View documentView;

    public PPBSTKCHGN() {
        // The Document below is given only the head block, so this link is the only route from the
        // document to the items.
        purpbchgMasBlock.addSubBlock(purpbchgItemBlock);

        document = new Document(purpbchgMasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // Builds the view from the document and the loaded app config, then places the shortcut
        // function group's actions on the head block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, purpbchgMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{purpbchgMasBlock, purpbchgItemBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when view cleanup succeeds and 1 if it throws anything. The Throwable is
        // logged and swallowed, so close never propagates an error, and closeCondition is not
        // read.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the change selected in PPBSTKCHG's list or made by its copy, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Open requests use the source compound view when there is one and fall back to sample
        // beans only when it is null. If both are null nothing opens. In either case the source
        // position and edit flag are passed on unchanged.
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
            // Other kinds of value context are ignored, and the method returns null in every case.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * Gives the head block no DBT class and a defaults applier, so a new head gets the home's app
     * code, organisation, location and status 'A'.
     */
    private Block createPurpbchgMasBlock() {
        Block block = new Block(PurpbchgMas.class, null);
        block.setDefaultsApplier(new PurpbchgMasDefaultsApplier(applicationHome));
        return block;
    }
}
