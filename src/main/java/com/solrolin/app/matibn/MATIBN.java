/*
 * Wires a single-document editor around a Matibmas head block with one sub-block of Matibline
 * rows, read by MatiblineDBT. The head and line blocks are linked, then a Document is built on the
 * head and a view is built from the app config. action routes open and add requests from the list
 * into that Document, and close cleans up the view.
 */
package com.solrolin.app.matibn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Matibline;
import com.bririren.pst.entity.Matibmas;
import com.solrolin.app.matib.MatiblineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one material issue (batch), the one MATIB's standard functions open:
 * the head with its lines, on MATIB's beans and line DBTs.
 */
public class MATIBN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MATIBN.class);

    /**
     * Built from the shared session charset, location, organisation and user, with this class's
     * simple name as the first argument. The same home goes to the document as a value context and
     * to the head's defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            MATIBN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run in declaration order, so applicationHome is already set when
     * createMatibmasBlock passes it to the defaults applier. Declaring this field above it would
     * hand the applier null.
     */
    private final Block matibmasBlock = createMatibmasBlock();
    /**
     * Has no DBT-free defaults; MatiblineDBT filters lines by the recKey value it finds among this
     * block's criteria.
     */
    private final Block matiblineBlock = new Block(Matibline.class, MatiblineDBT.class);

    private final Document document;
    private final View documentView;

    public MATIBN() {
        // The sub-block is attached before the Document and its view are built from the head
        // block.
        matibmasBlock.addSubBlock(matiblineBlock);

        document = new Document(matibmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view and its shortcut actions are built once per application instance, and the
        // installed components are bound to the head block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, matibmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a fresh array on each call, with the head block first.
        return new Block[]{matibmasBlock, matiblineBlock};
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
     * Opens the documents of MATIB's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes priority over sample beans. When both are null, nothing
            // opens and null is still returned.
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
            // Context types other than these two are ignored.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createMatibmasBlock() {
        Block block = new Block(Matibmas.class, null);
        block.setDefaultsApplier(new MatibmasDefaultsApplier(applicationHome));
        // Registers the status-flag constants for Matibmas, the field the defaults applier sets to
        // 'A' on a new head.
        block.addTransformSupport(SystemConstantMarks.Matibmas_StatusFlg());
        return block;
    }
}
