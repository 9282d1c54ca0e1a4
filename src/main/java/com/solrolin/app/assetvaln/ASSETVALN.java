/*
 * Builds a head-and-lines document window for asset revaluations, with an Assetvalmas head block
 * that owns two sub-blocks: Assetvalline and Assetvalref, each read by its own buffering-thread
 * class. The constructor links the blocks, wraps them in a Document that carries the
 * ApplicationHome and a DefaultSecurityControl, then builds the view from the loaded app config
 * and installs the shortcut actions on the head block. Later, the host sends open and add requests
 * through action, and close releases the view.
 */
package com.solrolin.app.assetvaln;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Assetvalline;
import com.bririren.pst.entity.Assetvalmas;
import com.bririren.pst.entity.Assetvalref;
import com.solrolin.app.assetval.AssetvallineDBT;
import com.solrolin.app.assetval.AssetvalrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one asset revaluation, the one ASSETVAL's standard functions open:
 * the head with its lines, on ASSETVAL's beans and line DBTs.
 */
public class ASSETVALN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ASSETVALN.class);

    /**
     * Built once from the shared session values, then given both to the document as a value
     * context and to the head block's defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ASSETVALN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run top to bottom, so applicationHome is set before
     * createAssetvalmasBlock reads it. Placing this line above applicationHome would pass null to
     * the applier.
     */
    private final Block assetvalmasBlock = createAssetvalmasBlock();
    /**
     * AssetvallineDBT maps the head's recKey to a masRecKey equality, so these lines follow the
     * chosen head.
     */
    private final Block assetvallineBlock = new Block(Assetvalline.class, AssetvallineDBT.class);
    private final Block assetvalrefBlock = new Block(Assetvalref.class, AssetvalrefDBT.class);

    private final Document document;
    private final View documentView;

    public ASSETVALN() {
        // The children are added before the Document is built from the head block, so the tree it
        // takes in is already complete.
        assetvalmasBlock.addSubBlock(assetvallineBlock);
        assetvalmasBlock.addSubBlock(assetvalrefBlock);

        document = new Document(assetvalmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built after the document has its value context and security control.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, assetvalmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{assetvalmasBlock, assetvallineBlock, assetvalrefBlock};
    }

    /**
     * Gives 0 after a clean view cleanup. Any Throwable is logged and gives 1. closeCondition
     * plays no part.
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
     * Opens the documents of ASSETVAL's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // For an open request, the source compound view takes priority, and the sample beans are
        // used only when that view is null. With neither, nothing opens. Any other context type is
        // ignored, and null is always returned.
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
            // An add request creates a new document based on the source compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * The head block is given null where the child blocks name a buffering-thread class. It holds
     * the defaults applier for new heads and the status-flag transform from the system constant
     * marks.
     */
    private Block createAssetvalmasBlock() {
        Block block = new Block(Assetvalmas.class, null);
        block.setDefaultsApplier(new AssetvalmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Assetvalmas_StatusFlg());
        return block;
    }
}
