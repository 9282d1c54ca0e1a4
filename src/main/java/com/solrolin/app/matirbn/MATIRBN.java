/*
 * Wires a single-document editor around a Matirbmas head block with two sub-blocks: Matirbline
 * rows read by MatirblineDBT and Matirbref rows read by MatirbrefDBT. The constructor links both
 * sub-blocks, builds a Document on the head and builds a view from the app config. action routes
 * open and add requests into that Document, and close releases the view.
 */
package com.solrolin.app.matirbn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Matirbline;
import com.bririren.pst.entity.Matirbmas;
import com.bririren.pst.entity.Matirbref;
import com.solrolin.app.matirb.MatirblineDBT;
import com.solrolin.app.matirb.MatirbrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one material issue request (batch), the one MATIRB's standard functions
 * open: the head with its lines, on MATIRB's beans and line DBTs.
 */
public class MATIRBN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MATIRBN.class);

    /**
     * Built from the shared session charset, location, organisation and user, with this class's
     * simple name as the first argument. This one home is both a document value context and the
     * source of the head's defaults.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            MATIRBN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run top to bottom, so applicationHome is set before createMatirbmasBlock
     * hands it to MatirbmasDefaultsApplier. Moving this field above applicationHome would give the
     * applier null.
     */
    private final Block matirbmasBlock = createMatirbmasBlock();
    private final Block matirblineBlock = new Block(Matirbline.class, MatirblineDBT.class);
    /**
     * The line and reference blocks have no defaults applier and get their rows only from their
     * DBT classes.
     */
    private final Block matirbrefBlock = new Block(Matirbref.class, MatirbrefDBT.class);

    private final Document document;
    private final View documentView;

    public MATIRBN() {
        matirbmasBlock.addSubBlock(matirblineBlock);
        // Both sub-blocks are linked before the Document is built on the head block, so the
        // document and view see all three blocks.
        matirbmasBlock.addSubBlock(matirbrefBlock);

        document = new Document(matirbmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // Shortcut actions and components are installed against the head block only.
        DocumentViewBuilder.installComponents(documentView, matirbmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a fresh array on each call: head, then lines, then references.
        return new Block[]{matirbmasBlock, matirblineBlock, matirbrefBlock};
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
     * Opens the documents of MATIRB's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view is preferred over sample beans. With neither present, the
            // request is dropped and null is still returned.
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
            // Starts a new document from the source compound view; context types other than open
            // and add are ignored.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createMatirbmasBlock() {
        Block block = new Block(Matirbmas.class, null);
        block.setDefaultsApplier(new MatirbmasDefaultsApplier(applicationHome));
        // Registers the status-flag constants for Matirbmas, the field MatirbmasDefaultsApplier
        // sets to 'A' on a new head.
        block.addTransformSupport(SystemConstantMarks.Matirbmas_StatusFlg());
        return block;
    }
}
