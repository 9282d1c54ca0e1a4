/*
 * Builds a head-and-lines document window for asset relocations, with an Assetrelocmas head block
 * that owns two sub-blocks: Assetrelocline and Assetrelocref, each read by its own
 * buffering-thread class. The constructor links the blocks, wraps them in a Document that carries
 * the ApplicationHome and a DefaultSecurityControl, then builds the view from the loaded app
 * config and installs the shortcut actions on the head block. Later, the host sends open and add
 * requests through action, and close releases the view.
 */
package com.solrolin.app.assetrelocn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Assetrelocline;
import com.bririren.pst.entity.Assetrelocmas;
import com.bririren.pst.entity.Assetrelocref;
import com.solrolin.app.assetreloc.AssetreloclineDBT;
import com.solrolin.app.assetreloc.AssetrelocrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one asset relocation, the one ASSETRELOC's standard functions open:
 * the head with its lines, on ASSETRELOC's beans and line DBTs.
 */
public class ASSETRELOCN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ASSETRELOCN.class);

    /**
     * Built once per instance from the shared session values, then used twice: as the document's
     * value context and by the head block's defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ASSETRELOCN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run in textual order, so applicationHome already exists when
     * createAssetrelocmasBlock passes it to the defaults applier. Moving this line above
     * applicationHome would give the applier null.
     */
    private final Block assetrelocmasBlock = createAssetrelocmasBlock();
    /**
     * AssetreloclineDBT turns the head's recKey criterion into a masRecKey equality, so these rows
     * follow the selected head.
     */
    private final Block assetreloclineBlock = new Block(Assetrelocline.class, AssetreloclineDBT.class);
    private final Block assetrelocrefBlock = new Block(Assetrelocref.class, AssetrelocrefDBT.class);

    private final Document document;
    private final View documentView;

    public ASSETRELOCN() {
        // Both children are attached before the Document is created from the head block, so the
        // block tree it receives already holds them.
        assetrelocmasBlock.addSubBlock(assetreloclineBlock);
        assetrelocmasBlock.addSubBlock(assetrelocrefBlock);

        document = new Document(assetrelocmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built only after the document has its value context and security control.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, assetrelocmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{assetrelocmasBlock, assetreloclineBlock, assetrelocrefBlock};
    }

    /**
     * Returns 0 when the view cleans up and 1 after logging any Throwable it throws.
     * closeCondition is not read.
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
     * Opens the documents of ASSETRELOC's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request uses the source compound view when there is one and falls back to the
        // sample beans only when there is not. If both are null, nothing opens. Other context
        // types are ignored, and every path returns null.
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
            // An add request starts a new document from the source compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * Unlike the two child blocks, the head gets null for its buffering-thread class. It carries
     * the defaults applier for new heads and a transform support for its status flag.
     */
    private Block createAssetrelocmasBlock() {
        Block block = new Block(Assetrelocmas.class, null);
        block.setDefaultsApplier(new AssetrelocmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Assetrelocmas_StatusFlg());
        return block;
    }
}
