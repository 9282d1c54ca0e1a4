/*
 * Sets up a document application with a Wgrrmas head block that has three line blocks beneath it:
 * Wgrrline, Wgrrref and Wgrrtax. The constructor links the blocks, wraps the head block in a
 * Document carrying the application home and a security control, then builds the view from the app
 * config and installs shortcut actions on it. action opens an existing document or adds a new one,
 * depending on the incoming context type. close releases the view.
 */
package com.solrolin.app.wgrrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Wgrrline;
import com.bririren.pst.entity.Wgrrmas;
import com.bririren.pst.entity.Wgrrref;
import com.bririren.pst.entity.Wgrrtax;
import com.solrolin.app.wgrr.WgrrlineDBT;
import com.solrolin.app.wgrr.WgrrrefDBT;
import com.solrolin.app.wgrr.WgrrtaxDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one outsourcing goods return, the one WGRR's standard functions open:
 * the head with its lines, on WGRR's beans and line DBTs.
 */
public class WGRRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WGRRN.class);

    /**
     * Declared before the blocks so that createWgrrmasBlock, run by the next initializer, already
     * sees a non-null home for its defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            WGRRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block wgrrmasBlock = createWgrrmasBlock();
    private final Block wgrrlineBlock = new Block(Wgrrline.class, WgrrlineDBT.class);
    private final Block wgrrrefBlock = new Block(Wgrrref.class, WgrrrefDBT.class);
    private final Block wgrrtaxBlock = new Block(Wgrrtax.class, WgrrtaxDBT.class);

    private final Document document;
    private final View documentView;

    public WGRRN() {
        // The sub-blocks must be attached before the Document is built on the head block below.
        wgrrmasBlock.addSubBlock(wgrrlineBlock);
        wgrrmasBlock.addSubBlock(wgrrrefBlock);
        wgrrmasBlock.addSubBlock(wgrrtaxBlock);

        document = new Document(wgrrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built after the home and security control are set on the document; the
        // shortcut actions need the finished view, so they are installed last.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, wgrrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call, head block first, then the line blocks in the order
        // they were attached.
        return new Block[]{wgrrmasBlock, wgrrlineBlock, wgrrrefBlock, wgrrtaxBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when cleanup succeeds; any Throwable is logged and turned into 1 instead of
        // being propagated.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of WGRR's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; when both are null,
            // nothing is opened.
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
            // Any context that is neither an open nor an add context is ignored.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Always returns null, whichever branch ran.
        return null;
    }

    /**
     * The head block gets no DBT class, and its status flag gets the StatusFlg transform from the
     * system constants.
     */
    private Block createWgrrmasBlock() {
        Block block = new Block(Wgrrmas.class, null);
        block.setDefaultsApplier(new WgrrmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Wgrmas_StatusFlg());
        return block;
    }
}
