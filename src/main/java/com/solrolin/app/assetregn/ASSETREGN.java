/*
 * Builds the document screen for one asset registration. A header block carries two child blocks,
 * one for lines and one for references, each read by its own buffering thread. The constructor
 * joins the blocks into a Document, attaches the application home and a security control, and
 * builds the view from the application's config. It then installs the components with the shortcut
 * actions. From then on, action opens or adds a document, and close cleans up the view.
 */
package com.solrolin.app.assetregn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Assetregline;
import com.bririren.pst.entity.Assetregmas;
import com.bririren.pst.entity.Assetregref;
import com.solrolin.app.assetreg.AssetreglineDBT;
import com.solrolin.app.assetreg.AssetregrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one asset registration, the one ASSETREG's standard functions open:
 * the head with its lines, on ASSETREG's beans and line DBTs.
 */
public class ASSETREGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ASSETREGN.class);

    /**
     * Holds the session's charset, location, organisation and user under the name ASSETREGN. It
     * has to stay above assetregmasBlock: initialisers run top to bottom, and
     * createAssetregmasBlock passes this field to the defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ASSETREGN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block assetregmasBlock = createAssetregmasBlock();
    /**
     * Child blocks get no defaults. AssetreglineDBT and AssetregrefDBT both load rows whose
     * masRecKey equals the header's recKey, and the references are ordered by lineNo, then recKey.
     */
    private final Block assetreglineBlock = new Block(Assetregline.class, AssetreglineDBT.class);
    private final Block assetregrefBlock = new Block(Assetregref.class, AssetregrefDBT.class);

    private final Document document;
    private final View documentView;

    public ASSETREGN() {
        assetregmasBlock.addSubBlock(assetreglineBlock);
        assetregmasBlock.addSubBlock(assetregrefBlock);

        document = new Document(assetregmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is made only after the document holds its blocks, context and security. The
        // shortcut group depends on that view, so component installation from the header block is
        // the final step.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, assetregmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array is created per call, ordered header, lines, references.
        return new Block[]{assetregmasBlock, assetreglineBlock, assetregrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Gives 0 if the view cleans up and 1 after logging an error; closeCondition is ignored.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of ASSETREG's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A compound view from the list is preferred over sample beans. Without either, the
            // open request has no effect.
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
            // A new registration is begun against the list's compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // No context is returned for any request.
        return null;
    }

    private Block createAssetregmasBlock() {
        Block block = new Block(Assetregmas.class, null);
        // Only the header block receives defaults, and its status flag is given transform support
        // from the system constants.
        block.setDefaultsApplier(new AssetregmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Assetregmas_StatusFlg());
        return block;
    }
}
