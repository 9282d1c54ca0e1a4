/*
 * Sets up a document screen for one DataprepareMas with the same ten child blocks as DPROCUREPR,
 * reusing that package's child DBTs. The master block has no DBT, and its defaults applier is
 * built on this application's home, so new records take their organisation, location and user from
 * it. The constructor links the children, creates the Document with the home and a security
 * control, builds the view from the app config and installs the shortcut actions. action() then
 * routes open and add requests to that Document.
 */
package com.solrolin.app.dprocureprn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.DataprepareBrand;
import com.bririren.pst.entity.DataprepareCat1;
import com.bririren.pst.entity.DataprepareCat2;
import com.bririren.pst.entity.DataprepareCat3;
import com.bririren.pst.entity.DataprepareCat4;
import com.bririren.pst.entity.DataprepareCat5;
import com.bririren.pst.entity.DataprepareCat6;
import com.bririren.pst.entity.DataprepareCat7;
import com.bririren.pst.entity.DataprepareCat8;
import com.bririren.pst.entity.DataprepareMas;
import com.bririren.pst.entity.DataprepareShop;
import com.solrolin.app.dprocurepr.DataprepareBrandDBT;
import com.solrolin.app.dprocurepr.DataprepareCat1DBT;
import com.solrolin.app.dprocurepr.DataprepareCat2DBT;
import com.solrolin.app.dprocurepr.DataprepareCat3DBT;
import com.solrolin.app.dprocurepr.DataprepareCat4DBT;
import com.solrolin.app.dprocurepr.DataprepareCat5DBT;
import com.solrolin.app.dprocurepr.DataprepareCat6DBT;
import com.solrolin.app.dprocurepr.DataprepareCat7DBT;
import com.solrolin.app.dprocurepr.DataprepareCat8DBT;
import com.solrolin.app.dprocurepr.DataprepareShopDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for procurement data preparation, the one DPROCUREPR's standard functions
 * open, on DPROCUREPR's beans and line DBTs.
 */
public class DPROCUREPRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(DPROCUREPRN.class);

    /**
     * Must stay declared before dataprepareMasBlock. Field initializers run in textual order, and
     * createDataprepareMasBlock hands this home to the defaults applier, which would receive null
     * if the two were swapped.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            DPROCUREPRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block dataprepareMasBlock = createDataprepareMasBlock();
    /**
     * Child blocks reuse DPROCUREPR's DBTs; unlike DPROCUREPR, this application has no document
     * trace block.
     */
    private final Block dataprepareBrandBlock = new Block(DataprepareBrand.class, DataprepareBrandDBT.class);
    private final Block dataprepareCat1Block = new Block(DataprepareCat1.class, DataprepareCat1DBT.class);
    private final Block dataprepareCat2Block = new Block(DataprepareCat2.class, DataprepareCat2DBT.class);
    private final Block dataprepareCat3Block = new Block(DataprepareCat3.class, DataprepareCat3DBT.class);
    private final Block dataprepareCat4Block = new Block(DataprepareCat4.class, DataprepareCat4DBT.class);
    private final Block dataprepareCat5Block = new Block(DataprepareCat5.class, DataprepareCat5DBT.class);
    private final Block dataprepareCat6Block = new Block(DataprepareCat6.class, DataprepareCat6DBT.class);
    private final Block dataprepareCat7Block = new Block(DataprepareCat7.class, DataprepareCat7DBT.class);
    private final Block dataprepareCat8Block = new Block(DataprepareCat8.class, DataprepareCat8DBT.class);
    private final Block dataprepareShopBlock = new Block(DataprepareShop.class, DataprepareShopDBT.class);

    private final Document document;
    private final View documentView;

    /**
     * Sub-blocks attach before the Document is created over the master, and the Document gets its
     * home and security control before the view is built from it.
     */
    public DPROCUREPRN() {
        dataprepareMasBlock.addSubBlock(dataprepareBrandBlock);
        dataprepareMasBlock.addSubBlock(dataprepareCat1Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat2Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat3Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat4Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat5Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat6Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat7Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat8Block);
        dataprepareMasBlock.addSubBlock(dataprepareShopBlock);

        document = new Document(dataprepareMasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // Only the shortcut group's actions are installed, and only on the master block.
        DocumentViewBuilder.installComponents(documentView, dataprepareMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call with eleven blocks, master first, in the order the
        // constructor attaches them.
        return new Block[]{dataprepareMasBlock, dataprepareBrandBlock, dataprepareCat1Block, dataprepareCat2Block, dataprepareCat3Block, dataprepareCat4Block, dataprepareCat5Block, dataprepareCat6Block, dataprepareCat7Block, dataprepareCat8Block, dataprepareShopBlock};
    }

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
     * Opens the documents of DPROCUREPR's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request uses the source compound view when it is present, and falls back to the
        // sample beans only when the view is null. If both are null, nothing is opened. The source
        // position and edit flag are passed through unchanged.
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
            // An add request passes only its source compound view to the Document.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Always returns null, for every request type, including the types this method ignores.
        return null;
    }

    private Block createDataprepareMasBlock() {
        // No DBT is given for the master; its records reach it through the openDocument and
        // addDocument calls in action().
        Block block = new Block(DataprepareMas.class, null);
        // The applier captures applicationHome, which is already set when this helper runs from
        // its field initializer.
        block.setDefaultsApplier(new DataprepareMasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_StatusFlg());
        return block;
    }
}
