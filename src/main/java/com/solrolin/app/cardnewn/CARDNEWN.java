/*
 * Builds the editing screen for one Cardnewmas head, with no lines. Field initialisers create the
 * home and the single block. The constructor wraps that block in a Document and builds its view
 * from the application's configuration. action opens or starts a document in that view, and close
 * disposes of the view. The head block is given no DBT class; new heads are filled by
 * CardnewmasDefaultsApplier.
 */
package com.solrolin.app.cardnewn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Cardnewmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one new card issue, the one CARDNEW's standard functions open:
 * the head, on CARDNEW's beans.
 */
public class CARDNEWN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CARDNEWN.class);

    /**
     * Must stay above cardnewmasBlock: field initialisers run in textual order, so
     * createCardnewmasBlock sees this home already built instead of null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CARDNEWN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block cardnewmasBlock = createCardnewmasBlock();

    private final Document document;
    private final View documentView;

    public CARDNEWN() {

        // The head is the document's only block; no sub-block is attached here.
        document = new Document(cardnewmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is laid out from the configuration loaded for this application; the shortcut
        // actions are then installed on the head block, with false as the last flag.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, cardnewmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new one-element array on every call, so changing it leaves the application's block
        // untouched.
        return new Block[]{cardnewmasBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from disposing of the view is logged and reported as 1; 0 means the
        // cleanup finished. The close condition is not consulted.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CARDNEW's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; when both are null, or
            // the context is of neither type, nothing is opened, and null is returned in every
            // case.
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
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createCardnewmasBlock() {
        // The head gets a null DBT class, a defaults applier sharing this application's home, and
        // a transform for its status flag from the system constant marks.
        Block block = new Block(Cardnewmas.class, null);
        block.setDefaultsApplier(new CardnewmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Cardnewmas_StatusFlg());
        return block;
    }
}
