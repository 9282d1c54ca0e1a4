/*
 * Assembles the sample issue application: a Sampleimas header block with a Sampleiline sub-block
 * loaded by SampleilineDBT, an ApplicationHome taken from EpbSharedObjects, and a view built from
 * the app config. The view carries the shortcut actions on the header and a batch transfer action
 * on the line block. action routes open and add requests from other applications into the
 * document, and close tears down the view.
 */
package com.solrolin.app.samplein;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Sampleiline;
import com.bririren.pst.entity.Sampleimas;
import com.solrolin.app.samplei.SampleilineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The sample issue document that SAMPLEI's standard functions open: a header with the stock it
 * issues, filled by hand or, for a line, by transfer from the batches of its stock item.
 */
public class SAMPLEIN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLEIN.class);

    /**
     * Field initialisers run in textual order, so this must stay above sampleimasBlock;
     * createSampleimasBlock hands applicationHome to the defaults applier, and it would be null if
     * the order were swapped.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SAMPLEIN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block sampleimasBlock = createSampleimasBlock();
    private final Block sampleilineBlock = new Block(Sampleiline.class, SampleilineDBT.class);

    private final Document document;
    private final View documentView;

    public SAMPLEIN() {
        // Nests the line block under the header before the Document is created from the header
        // block.
        sampleimasBlock.addSubBlock(sampleilineBlock);

        document = new Document(sampleimasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // One config instance feeds both the view builder and the transfer action.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentViewBuilder.installComponents(documentView, sampleimasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, sampleilineBlock, new TransferFromInvqtyBatchAction(documentView, sampleilineBlock, appConfig));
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
        // Returns a new array on each call, with the header block first.
        return new Block[]{sampleimasBlock, sampleilineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when view cleanup succeeds and 1 when it throws anything, including errors,
        // after logging it.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the sample issues of SAMPLEI's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request uses the source compound view when one is present, otherwise the source
        // sample beans; if both are null, nothing is opened. Add requests use the source compound
        // view. Any other context is ignored, and the method always returns null.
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

    /**
     * The header block is given null as its loader class, a defaults applier bound to this
     * application's home, and transform support for the status flag.
     */
    private Block createSampleimasBlock() {
        Block block = new Block(Sampleimas.class, null);
        block.setDefaultsApplier(new SampleimasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Sampleimas_StatusFlg());
        return block;
    }
}
