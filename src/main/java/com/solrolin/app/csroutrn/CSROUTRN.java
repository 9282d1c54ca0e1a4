/*
 * Assembles the document screen for one Csroutrmas record with its Csroutrline and Csroutrmsg
 * children. Field initialisers create the application home from the shared session values, and
 * also the three blocks. The constructor then links the children under the head block and wraps it
 * in a Document, with the home as value context and a default security control. Finally it builds
 * the view from the app config. action is how other screens open a chosen record or add a new one,
 * and close releases the view.
 */
package com.solrolin.app.csroutrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Csroutrline;
import com.bririren.pst.entity.Csroutrmas;
import com.bririren.pst.entity.Csroutrmsg;
import com.solrolin.app.csroutr.CsroutrlineDBT;
import com.solrolin.app.csroutr.CsroutrmsgDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one service outsourcing reply, the one CSROUTR's standard functions
 * open: the head with its lines, on CSROUTR's beans and line DBTs.
 */
public class CSROUTRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CSROUTRN.class);

    /**
     * Named after this class and filled from the session charset, location, organisation and user.
     * It is declared before csroutrmasBlock because createCsroutrmasBlock reads it while fields
     * are still being initialised.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CSROUTRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block csroutrmasBlock = createCsroutrmasBlock();
    /**
     * Unlike the head block, the child blocks are given DBT classes, which turn a recKey criterion
     * into their masRecKey filter.
     */
    private final Block csroutrlineBlock = new Block(Csroutrline.class, CsroutrlineDBT.class);
    private final Block csroutrmsgBlock = new Block(Csroutrmsg.class, CsroutrmsgDBT.class);

    private final Document document;
    private final View documentView;

    public CSROUTRN() {
        csroutrmasBlock.addSubBlock(csroutrlineBlock);
        csroutrmasBlock.addSubBlock(csroutrmsgBlock);

        document = new Document(csroutrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, csroutrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Lists the head block first, then its two children, in a new array on every call.
        return new Block[]{csroutrmasBlock, csroutrlineBlock, csroutrmsgBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 once the view is cleaned up, or 1 if cleanup throws, logging the error rather
        // than passing it on.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of CSROUTR's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request prefers the source compound view and falls back to the sample beans;
        // with both null, nothing opens. Each path passes the source position and edit flag on
        // unchanged.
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
            // An add request starts a new document from the source compound view; other context
            // types are ignored, and null is returned in every case.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createCsroutrmasBlock() {
        Block block = new Block(Csroutrmas.class, null);
        block.setDefaultsApplier(new CsroutrmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
