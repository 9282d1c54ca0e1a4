/*
 * Assembles the document screen for one Csroutmas record with its Csroutline and Csroutmsg
 * children. Field initialisers create the application home from the shared session values, and
 * also the three blocks. The constructor then links the children under the head block and wraps it
 * in a Document, with the home as value context and a default security control. Finally it builds
 * the view from the app config. action is how other screens open a chosen record or add a new one,
 * and close releases the view.
 */
package com.solrolin.app.csroutn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Csroutline;
import com.bririren.pst.entity.Csroutmas;
import com.bririren.pst.entity.Csroutmsg;
import com.solrolin.app.csrout.CsroutlineDBT;
import com.solrolin.app.csrout.CsroutmsgDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one service outsourcing, the one CSROUT's standard functions open:
 * the head with its lines, on CSROUT's beans and line DBTs.
 */
public class CSROUTN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CSROUTN.class);

    /**
     * Named after this class and filled from the session charset, location, organisation and user.
     * It is declared before csroutmasBlock because createCsroutmasBlock reads it while fields are
     * still being initialised.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CSROUTN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block csroutmasBlock = createCsroutmasBlock();
    /**
     * Unlike the head block, the child blocks are given DBT classes, which turn a recKey criterion
     * into their masRecKey filter.
     */
    private final Block csroutlineBlock = new Block(Csroutline.class, CsroutlineDBT.class);
    private final Block csroutmsgBlock = new Block(Csroutmsg.class, CsroutmsgDBT.class);

    private final Document document;
    private final View documentView;

    public CSROUTN() {
        csroutmasBlock.addSubBlock(csroutlineBlock);
        csroutmasBlock.addSubBlock(csroutmsgBlock);

        document = new Document(csroutmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, csroutmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{csroutmasBlock, csroutlineBlock, csroutmsgBlock};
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
     * Opens the documents of CSROUT's list on the selected one, or starts a new one.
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

    private Block createCsroutmasBlock() {
        Block block = new Block(Csroutmas.class, null);
        block.setDefaultsApplier(new CsroutmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
