/*
 * Builds the document screen for a pick list: a head block over Pickmas with one sub-block of
 * Pickline rows, loaded by PicklineDBT through the head's recKey. The constructor links the
 * blocks, wraps them in a Document carrying the home context and a security control, then builds
 * the view and installs its components. Afterwards action opens a selected document or adds one,
 * and close cleans up the view.
 */
package com.solrolin.app.picklistn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Pickline;
import com.bririren.pst.entity.Pickmas;
import com.solrolin.app.picklist.PicklineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one pick list, the one PICKLIST's standard functions open: the head
 * with its lines, on PICKLIST's beans and line DBTs.
 */
public class PICKLISTN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PICKLISTN.class);

    /**
     * Built from the shared session values when the application is created; the head's defaults
     * applier reads this same home for a new head's organisation, location and user.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PICKLISTN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run in the order written, so applicationHome is already set when
     * createPickmasBlock reads it; declaring this block above it would hand the defaults applier a
     * null home.
     */
    private final Block pickmasBlock = createPickmasBlock();
    private final Block picklineBlock = new Block(Pickline.class, PicklineDBT.class);

    private final Document document;
    private final View documentView;

    /**
     * The line block is attached before the Document is built on the head, and the document must
     * exist before the view is built from it and the loaded config.
     */
    public PICKLISTN() {
        pickmasBlock.addSubBlock(picklineBlock);

        document = new Document(pickmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, pickmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Head first, then the lines.
        return new Block[]{pickmasBlock, picklineBlock};
    }

    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws, after logging the error;
     * closeCondition is not read.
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
     * Opens the documents of PICKLIST's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view is preferred over sample beans; if both are null, or the context
        // is another type, nothing is opened. The method returns null in every case.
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
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * The head has no DBT class of its own; new heads get their values from
     * PickmasDefaultsApplier, and the block gains transform support for the constant marks passed.
     */
    private Block createPickmasBlock() {
        Block block = new Block(Pickmas.class, null);
        block.setDefaultsApplier(new PickmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
