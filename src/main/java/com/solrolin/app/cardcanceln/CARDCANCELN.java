/*
 * Builds a document window for one card cancellation master with its lines. The constructor nests
 * the line block, which reuses CardactlineDBT from the cardcancel package, under a master block
 * that has no DBT. It wraps the master in a Document that carries the application home and a
 * DefaultSecurityControl, then builds the view from the app config and installs the shortcut
 * actions. action() opens a document from another application's selection or adds a new one, and
 * close() tears the view down.
 */
package com.solrolin.app.cardcanceln;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Cardactline;
import com.bririren.pst.entity.Cardactmas;
import com.solrolin.app.cardcancel.CardactlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for card cancellation, the one CARDCANCEL's standard functions open, on
 * CARDCANCEL's beans and line DBTs.
 */
public class CARDCANCELN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CARDCANCELN.class);

    /**
     * Must stay above cardactmasBlock: initializers run in textual order, and
     * createCardactmasBlock passes this field to the defaults applier, which would otherwise
     * receive null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CARDCANCELN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block cardactmasBlock = createCardactmasBlock();
    private final Block cardactlineBlock = new Block(Cardactline.class, CardactlineDBT.class);

    private final Document document;
    private final View documentView;

    /**
     * The sub-block link is made before the Document is created on the master block.
     */
    public CARDCANCELN() {
        cardactmasBlock.addSubBlock(cardactlineBlock);

        document = new Document(cardactmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, cardactmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array is made on each call, with the master first and the lines second.
        return new Block[]{cardactmasBlock, cardactlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after a successful cleanup. Any Throwable is logged and 1 is returned, and
        // closeCondition is not read.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CARDCANCEL's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // The compound view is tried first, then the sample beans, and with both null nothing
        // opens. Other context types are ignored, and null is always returned.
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
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createCardactmasBlock() {
        // The master gets no DBT class. New masters are filled by CardactmasDefaultsApplier, and
        // the status flag gets the same Cardactmas status transform that CARDCANCEL uses.
        Block block = new Block(Cardactmas.class, null);
        block.setDefaultsApplier(new CardactmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Cardactmas_StatusFlg());
        return block;
    }
}
