/*
 * Sets up a document application whose head block holds InvoutmasView beans and has two
 * sub-blocks, for Invoutline and Invoutref, which the line and reference DBTs load by the head's
 * key. The constructor links the blocks and wraps them in a Document that carries the application
 * home and a security control. It then builds the view from the app config and installs its
 * components. Other applications reach it through action, which opens or adds a document, and
 * close cleans up the view.
 */
package com.solrolin.app.invoutn;

import com.bririren.beans.InvoutmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Invoutline;
import com.bririren.pst.entity.Invoutref;
import com.solrolin.app.invout.InvoutlineDBT;
import com.solrolin.app.invout.InvoutrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one INVOUT document, the one INVOUT's standard functions open: the head
 * with its lines and references, on INVOUT's beans and line DBTs.
 */
public class INVOUTN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVOUTN.class);

    /**
     * Built from the shared session values under this class's simple name. It must stay declared
     * before invoutmasViewBlock, because field initializers run in textual order and
     * createInvoutmasViewBlock reads it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            INVOUTN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block invoutmasViewBlock = createInvoutmasViewBlock();
    private final Block invoutlineBlock = new Block(Invoutline.class, InvoutlineDBT.class);
    private final Block invoutrefBlock = new Block(Invoutref.class, InvoutrefDBT.class);

    private final Document document;
    private final View documentView;

    public INVOUTN() {
        invoutmasViewBlock.addSubBlock(invoutlineBlock);
        invoutmasViewBlock.addSubBlock(invoutrefBlock);

        document = new Document(invoutmasViewBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view layout comes from the app config loaded for this application; the shortcut
        // actions are built on that view and installed into it for the head block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, invoutmasViewBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call, with the head block first, then the line block, then
        // the reference block.
        return new Block[]{invoutmasViewBlock, invoutlineBlock, invoutrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged and reported as a return value of 1; 0 means the
        // cleanup finished.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of INVOUT's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans, and when both are null
            // the open request is ignored; in every case action returns null.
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
            // A new document is added against the compound view that made the request.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createInvoutmasViewBlock() {
        // The head block is given no DBT class here; its defaults applier receives the same
        // application home, and the status flag gets the system-constant transform.
        Block block = new Block(InvoutmasView.class, null);
        block.setDefaultsApplier(new InvoutmasViewDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Invoutmas_StatusFlg());
        return block;
    }
}
