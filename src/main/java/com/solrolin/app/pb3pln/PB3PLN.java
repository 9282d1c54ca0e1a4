/*
 * Builds the document screen for a 3PL price book: a head block over Pb3plMas with two sub-blocks,
 * the item lines and the scope lines, each loaded by its own DBT through the head's recKey. The
 * constructor links the blocks, wraps them in a Document that carries the home context and a
 * security control, then builds the view and installs its components. Afterwards action opens a
 * selected document or adds a new one, and close cleans up the view.
 */
package com.solrolin.app.pb3pln;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Pb3plItem;
import com.bririren.pst.entity.Pb3plMas;
import com.bririren.pst.entity.Pb3plScope;
import com.solrolin.app.pb3pl.Pb3plItemDBT;
import com.solrolin.app.pb3pl.Pb3plScopeDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one 3PL price book, the one PB3PL's standard functions open: the head
 * with its lines, on PB3PL's beans and line DBTs.
 */
public class PB3PLN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PB3PLN.class);

    /**
     * Built from the shared session values when the application is created, and also handed to the
     * head's defaults applier, so a new head takes this organisation, location and user.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PB3PLN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run in the order written, so applicationHome is already set when
     * createPb3plMasBlock reads it; declaring this block above it would give the defaults applier
     * a null home.
     */
    private final Block pb3plMasBlock = createPb3plMasBlock();
    private final Block pb3plItemBlock = new Block(Pb3plItem.class, Pb3plItemDBT.class);
    private final Block pb3plScopeBlock = new Block(Pb3plScope.class, Pb3plScopeDBT.class);

    private final Document document;
    private final View documentView;

    /**
     * The sub-blocks are attached before the Document is built on the head block, and the document
     * must exist before its view is built from it and the loaded config.
     */
    public PB3PLN() {
        pb3plMasBlock.addSubBlock(pb3plItemBlock);
        pb3plMasBlock.addSubBlock(pb3plScopeBlock);

        document = new Document(pb3plMasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, pb3plMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Head first, then the item lines and the scope lines.
        return new Block[]{pb3plMasBlock, pb3plItemBlock, pb3plScopeBlock};
    }

    /**
     * Returns 0 once the view is cleaned up and 1 when cleanup throws, after logging the error;
     * closeCondition is not consulted.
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
     * Opens the documents of PB3PL's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view is used in preference to sample beans; when both are null, or the
        // context is of another type, nothing happens. The method returns null in every case.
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
     * The head block is given no DBT class, unlike the line blocks; new heads get their values
     * from Pb3plMasDefaultsApplier, and the block gains transform support for the constant marks
     * passed.
     */
    private Block createPb3plMasBlock() {
        Block block = new Block(Pb3plMas.class, null);
        block.setDefaultsApplier(new Pb3plMasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Pb3plMas_StatusFlg());
        return block;
    }
}
