/*
 * Builds the document screen for one asset disposal: a header block with two child blocks, one for
 * lines and one for references, each child loaded by its own buffering thread. The constructor
 * wires the blocks into a Document and gives it the application home and a security control. It
 * then builds the view from the application's config and installs its components with the shortcut
 * actions. After that, action opens or adds a document, and close tears the view down.
 */
package com.solrolin.app.assetdeln;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Assetdelline;
import com.bririren.pst.entity.Assetdelmas;
import com.bririren.pst.entity.Assetdelref;
import com.solrolin.app.assetdel.AssetdellineDBT;
import com.solrolin.app.assetdel.AssetdelrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one asset disposal, the one ASSETDEL's standard functions open:
 * the head with its lines, on ASSETDEL's beans and line DBTs.
 */
public class ASSETDELN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ASSETDELN.class);

    /**
     * Holds the session's charset, location, organisation and user under the name ASSETDELN. It
     * must stay declared above assetdelmasBlock, because field initialisers run in order and
     * createAssetdelmasBlock passes this field to the defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ASSETDELN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block assetdelmasBlock = createAssetdelmasBlock();
    /**
     * Child blocks get no defaults applier. AssetdellineDBT selects the lines whose masRecKey
     * equals the header's recKey.
     */
    private final Block assetdellineBlock = new Block(Assetdelline.class, AssetdellineDBT.class);
    private final Block assetdelrefBlock = new Block(Assetdelref.class, AssetdelrefDBT.class);

    private final Document document;
    private final View documentView;

    public ASSETDELN() {
        assetdelmasBlock.addSubBlock(assetdellineBlock);
        assetdelmasBlock.addSubBlock(assetdelrefBlock);

        document = new Document(assetdelmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built only once the document has its blocks, context and security. The
        // shortcut group needs that built view, so components are installed last, starting from
        // the header block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, assetdelmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array is returned on each call, with the header first, then lines, then
        // references.
        return new Block[]{assetdelmasBlock, assetdellineBlock, assetdelrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view cleans up and 1 after logging a failure; closeCondition is not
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
     * Opens the documents of ASSETDEL's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A compound view from the list takes precedence over sample beans. When neither is
            // set, the request does nothing.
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
            // A new document is started from the list's compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // No result context is returned for any request.
        return null;
    }

    private Block createAssetdelmasBlock() {
        Block block = new Block(Assetdelmas.class, null);
        // Only the header block gets defaults, and its status flag gets transform support from the
        // system constants.
        block.setDefaultsApplier(new AssetdelmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Assetdelmas_StatusFlg());
        return block;
    }
}
