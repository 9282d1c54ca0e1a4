/*
 * Wires a single-document editor around a Matimas head block with two sub-blocks: Matiline rows
 * read by MatilineDBT and Matiref rows read by MatirefDBT. The constructor links both sub-blocks
 * to the head, then builds a Document on the head and a view from the app config. action routes
 * open and add requests into that Document, and close cleans up the view.
 */
package com.solrolin.app.matin;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Matiline;
import com.bririren.pst.entity.Matimas;
import com.bririren.pst.entity.Matiref;
import com.solrolin.app.mati.MatilineDBT;
import com.solrolin.app.mati.MatirefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one material issue, the one MATI's standard functions open: the head
 * with its lines, on MATI's beans and line DBTs.
 */
public class MATIN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MATIN.class);

    /**
     * Built from the shared session charset, location, organisation and user, with this class's
     * simple name as the first argument. The home is shared by the document's value contexts and
     * the head's defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            MATIN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Relies on field initialisers running in declaration order. applicationHome is assigned
     * first, so createMatimasBlock never passes a null home to MatimasDefaultsApplier.
     */
    private final Block matimasBlock = createMatimasBlock();
    /**
     * Neither sub-block has a defaults applier; their rows come only through their DBT classes.
     */
    private final Block matilineBlock = new Block(Matiline.class, MatilineDBT.class);
    private final Block matirefBlock = new Block(Matiref.class, MatirefDBT.class);

    private final Document document;
    private final View documentView;

    public MATIN() {
        matimasBlock.addSubBlock(matilineBlock);
        // Both sub-blocks are attached before the Document is built on the head block, so the
        // document and its view include them.
        matimasBlock.addSubBlock(matirefBlock);

        document = new Document(matimasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // Components and shortcut actions are installed against the head block only.
        DocumentViewBuilder.installComponents(documentView, matimasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a fresh array each call, head first, then lines, then references.
        return new Block[]{matimasBlock, matilineBlock, matirefBlock};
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
     * Opens the documents of MATI's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // The compound view is tried before sample beans. If both are null, the open request
            // does nothing.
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
            // Adds a new document from the source compound view; any other context type is ignored
            // and null is returned.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createMatimasBlock() {
        Block block = new Block(Matimas.class, null);
        block.setDefaultsApplier(new MatimasDefaultsApplier(applicationHome));
        // Registers the status-flag constants for Matimas, which the defaults applier sets to 'A'
        // for a new head.
        block.addTransformSupport(SystemConstantMarks.Matimas_StatusFlg());
        return block;
    }
}
