/*
 * Sets up the editor for a prepaid card issue. It has a Ppnewmas head block and a Ppnewline
 * sub-block, and the sub-block loads through PPNEW's PpnewlineDBT. The constructor links the
 * blocks, wraps the head in a Document with the home context and a DefaultSecurityControl, builds
 * the view from this application's config and installs the shortcut actions on the head block.
 * action then sends open and add requests into that Document, and close tears down the view.
 */
package com.solrolin.app.ppnewn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Ppnewline;
import com.bririren.pst.entity.Ppnewmas;
import com.solrolin.app.ppnew.PpnewlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for prepaid card issue, the one PPNEW's standard functions open, on PPNEW's
 * beans and line DBTs.
 */
public class PPNEWN extends AbstractApplication {

    /**
     * Written to only in close, when view cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(PPNEWN.class);

    /**
     * Filled from EpbSharedObjects at construction. Both the Document and PpnewmasDefaultsApplier
     * use this one instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PPNEWN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Has to stay below applicationHome. Field initialisers run in textual order, and
     * createPpnewmasBlock passes the home to the defaults applier.
     */
    private final Block ppnewmasBlock = createPpnewmasBlock();
    /**
     * Lines load through PpnewlineDBT, which keys them on the head's recKey.
     */
    private final Block ppnewlineBlock = new Block(Ppnewline.class, PpnewlineDBT.class);

    private final Document document;
    private final View documentView;

    public PPNEWN() {
        // The Document is built from the head block alone, so the lines reach it only through this
        // sub-block link.
        ppnewmasBlock.addSubBlock(ppnewlineBlock);

        document = new Document(ppnewmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view comes from the document and the loaded app config; installComponents then
        // places the shortcut function group's actions on the head block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, ppnewmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{ppnewmasBlock, ppnewlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 on success. Anything thrown by view cleanup is logged and turned into 1
        // instead of being propagated. closeCondition has no effect.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of PPNEW's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Opening prefers the source compound view and uses sample beans only when it is null.
        // With neither present, nothing happens.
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
            // Contexts of any other type are ignored, and null is returned on every path.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * Gives the head block no DBT class, PpnewmasDefaultsApplier for new rows, and transform
     * support for its status flag from SystemConstantMarks.
     */
    private Block createPpnewmasBlock() {
        Block block = new Block(Ppnewmas.class, null);
        block.setDefaultsApplier(new PpnewmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Ppnewmas_StatusFlg());
        return block;
    }
}
