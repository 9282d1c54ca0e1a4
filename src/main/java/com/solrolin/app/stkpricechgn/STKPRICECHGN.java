/*
 * Builds a document window for a stock price change: a Pricechgmas head block, with the
 * PricechgStkmasPrice lines as its sub-block. Opening or adding a document arrives through action
 * as a value context from another view. close frees the view. The head block uses no DBT of its
 * own, and the lines are loaded by PricechgStkmasPriceDBT.
 */
package com.solrolin.app.stkpricechgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.PricechgStkmasPrice;
import com.bririren.pst.entity.Pricechgmas;
import com.solrolin.app.plupricechgn.PricechgmasDefaultsApplier;
import com.solrolin.app.stkpricechg.PricechgStkmasPriceDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one stock price change, the one STKPRICECHG's standard functions open:
 * the head with its lines, on STKPRICECHG's beans and line DBTs.
 */
public class STKPRICECHGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(STKPRICECHGN.class);

    /**
     * Built from the shared session values when the instance is created. It must be declared
     * before pricechgmasBlock, whose initialiser passes it to the defaults applier; fields are set
     * in declaration order, so moving it below would pass null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            STKPRICECHGN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block pricechgmasBlock = createPricechgmasBlock();
    private final Block pricechgStkmasPriceBlock = new Block(PricechgStkmasPrice.class, PricechgStkmasPriceDBT.class);

    private final Document document;
    private final View documentView;

    public STKPRICECHGN() {
        // The lines block must be a sub-block before the Document is built on the head block.
        pricechgmasBlock.addSubBlock(pricechgStkmasPriceBlock);

        document = new Document(pricechgmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // The view must be built before its components and shortcut actions can be installed on
        // the head block.
        DocumentViewBuilder.installComponents(documentView, pricechgmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{pricechgmasBlock, pricechgStkmasPriceBlock};
    }

    /**
     * Returns 0 when the view is cleaned up and 1 when cleanup throws; the error is logged and not
     * rethrown. closeCondition is not read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of STKPRICECHG's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans. If neither is set,
            // nothing is opened. Any other kind of context is ignored, and action always returns
            // null.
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

    private Block createPricechgmasBlock() {
        Block block = new Block(Pricechgmas.class, null);
        block.setDefaultsApplier(new PricechgmasDefaultsApplier(applicationHome));
        // Adds the system constant display for Rfqmas StatusFlg to the head block.
        block.addTransformSupport(SystemConstantMarks.Rfqmas_StatusFlg());
        return block;
    }
}
