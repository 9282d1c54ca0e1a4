/*
 * Opens one data-preparation document head in a document view. The view has a single
 * DataprepareMas block with no reader class, default values for new heads and a transform for its
 * status flag. Requests arrive through action: an open request loads from a source view or from
 * sample beans at a given position, and an add request starts a new document from a source view.
 * close releases only the document view.
 */
package com.solrolin.app.storeminn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one store minimum preparation, the one STOREMIN's standard functions
 * open: the head, on STOREMIN's beans.
 */
public class STOREMINN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(STOREMINN.class);

    /**
     * Field initialisers run in declaration order, so this must stay above dataprepareMasBlock.
     * createDataprepareMasBlock hands applicationHome to the defaults applier and would otherwise
     * pass null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            STOREMINN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block dataprepareMasBlock = createDataprepareMasBlock();

    private final Document document;
    private final View documentView;

    public STOREMINN() {
        document = new Document(dataprepareMasBlock);
        document.addValueContext(applicationHome);
        // The security control is set on the document before the view is built from it.
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // The shortcut function group is built over the finished view, so this step has to follow
        // buildDocumentView.
        DocumentViewBuilder.installComponents(documentView, dataprepareMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{dataprepareMasBlock};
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
     * Opens the documents of STOREMIN's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Any other kind of context is ignored, and the method returns null in every case.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source view takes priority, and sample beans are used only when there is no view.
            // With neither, the open request does nothing.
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

    private Block createDataprepareMasBlock() {
        Block block = new Block(DataprepareMas.class, null);
        // The applier uses this application's home, so each new head gets this organisation,
        // location, user, creating user and application code, plus status 'A'.
        block.setDefaultsApplier(new DataprepareMasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_StatusFlg());
        return block;
    }
}
