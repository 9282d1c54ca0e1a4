/*
 * Builds a document application from a month-close head block with a line sub-block. The head has
 * a defaults applier and status-flag transform support, and the lines load through
 * MthcloselineDBT. The constructor links the blocks, wraps them in a Document with the
 * ApplicationHome and default security control, and builds the view with shortcut functions.
 * action routes open and add requests from other applications to that Document.
 */
package com.solrolin.app.mthclosen;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Mthcloseline;
import com.bririren.pst.entity.Mthclosemas;
import com.solrolin.app.mthclose.MthcloselineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one month close, the one MTHCLOSE's standard functions open: the head
 * with its lines, on MTHCLOSE's beans and line DBTs.
 */
public class MTHCLOSEN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(MTHCLOSEN.class);

    /**
     * The home is filled from the shared session objects when the application instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            MTHCLOSEN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * This initializer relies on applicationHome being declared above it. Java runs field
     * initializers in textual order, so moving it below would hand the defaults applier a null
     * home.
     */
    private final Block mthclosemasBlock = createMthclosemasBlock();
    private final Block mthcloselineBlock = new Block(Mthcloseline.class, MthcloselineDBT.class);

    /**
     * Assigned once in the constructor, and action relies on it afterwards.
     */
    private final Document document;
    private final View documentView;

    public MTHCLOSEN() {
        mthclosemasBlock.addSubBlock(mthcloselineBlock);

        document = new Document(mthclosemasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, mthclosemasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{mthclosemasBlock, mthcloselineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after the view is cleaned up, or 1 after logging when cleanup throws.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of MTHCLOSE's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; when neither is set, the
            // open request does nothing.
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
            // A new document is started against the view the request came from.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Every path returns null, so callers get no value context back.
        return null;
    }

    private Block createMthclosemasBlock() {
        Block block = new Block(Mthclosemas.class, null);
        // Every new head gets the organisation, location and user of this application's home
        // through this applier.
        block.setDefaultsApplier(new MthclosemasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Mthclosemas_StatusFlg());
        return block;
    }
}
