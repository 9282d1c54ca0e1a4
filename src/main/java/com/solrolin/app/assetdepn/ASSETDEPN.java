/*
 * Builds the document screen for one asset depreciation. A header block holds two child blocks,
 * lines and references, each read through its own buffering thread. The constructor links the
 * blocks into a Document, adds the application home and a security control, and builds the view
 * from the application's config. It then installs the components with the shortcut actions.
 * Afterwards, action opens an existing document or adds a new one, and close cleans up the view.
 */
package com.solrolin.app.assetdepn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Assetdepline;
import com.bririren.pst.entity.Assetdepmas;
import com.bririren.pst.entity.Assetdepref;
import com.solrolin.app.assetdep.AssetdeplineDBT;
import com.solrolin.app.assetdep.AssetdeprefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one asset depreciation, the one ASSETDEP's standard functions open:
 * the head with its lines, on ASSETDEP's beans and line DBTs.
 */
public class ASSETDEPN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(ASSETDEPN.class);

    /**
     * Holds the session's charset, location, organisation and user under the name ASSETDEPN. It
     * must be declared above assetdepmasBlock, since initialisers run in textual order and
     * createAssetdepmasBlock hands this field to the defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            ASSETDEPN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block assetdepmasBlock = createAssetdepmasBlock();
    /**
     * The child blocks have no defaults applier. AssetdeplineDBT loads only lines whose masRecKey
     * equals the selected header's recKey, and none before a header is chosen.
     */
    private final Block assetdeplineBlock = new Block(Assetdepline.class, AssetdeplineDBT.class);
    private final Block assetdeprefBlock = new Block(Assetdepref.class, AssetdeprefDBT.class);

    private final Document document;
    private final View documentView;

    public ASSETDEPN() {
        assetdepmasBlock.addSubBlock(assetdeplineBlock);
        assetdepmasBlock.addSubBlock(assetdeprefBlock);

        document = new Document(assetdepmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // Building the view comes after the document is complete. The shortcut group is made from
        // that view, so component installation, rooted at the header block, comes last.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, assetdepmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A fresh array is returned on each call, in the order header, lines, references.
        return new Block[]{assetdepmasBlock, assetdeplineBlock, assetdeprefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on a clean shutdown, or 1 after logging the failure; closeCondition plays no
        // part.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of ASSETDEP's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view wins over sample beans. If neither is present, nothing is
            // opened.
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
            // Adding starts a new document tied to the list's compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // The result is null for every kind of request.
        return null;
    }

    private Block createAssetdepmasBlock() {
        Block block = new Block(Assetdepmas.class, null);
        // Defaults apply to the header only, and its status flag is given transform support from
        // the system constants.
        block.setDefaultsApplier(new AssetdepmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Assetdepmas_StatusFlg());
        return block;
    }
}
