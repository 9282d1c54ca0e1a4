/*
 * Sets up a single-document editor. The head block is an InvinmasView block with no DBT, carrying
 * a defaults applier and status-flag transform support. Under it sits an Invinline block loaded by
 * InvinlineDBT. The constructor links the blocks, wraps the head in a Document with the home as
 * value context and a default security control, then builds the view from the app config and
 * installs shortcut actions. action opens existing documents or adds a new one from the incoming
 * context, and close tears the view down.
 */
package com.solrolin.app.invinn;

import com.bririren.beans.InvinmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Invinline;
import com.solrolin.app.invin.InvinlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one stock-in document, the one INVIN's standard functions open: the
 * head, on INVIN's own view bean (a table of that name in this program's database), with its lines
 * on INVIN's line DBT.
 */
public class INVINN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVINN.class);

    /**
     * Charset, location, org and user are read from EpbSharedObjects once, when the application is
     * constructed, under the name INVINN; the defaults applier reads these same values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            INVINN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Must stay declared after applicationHome: field initializers run in textual order, and
     * createInvinmasViewBlock hands applicationHome to the defaults applier, which would otherwise
     * receive null.
     */
    private final Block invinmasViewBlock = createInvinmasViewBlock();
    private final Block invinlineBlock = new Block(Invinline.class, InvinlineDBT.class);

    private final Document document;
    private final View documentView;

    public INVINN() {
        // The line block is linked under the head before the Document and view are built from that
        // head block.
        invinmasViewBlock.addSubBlock(invinlineBlock);

        document = new Document(invinmasViewBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the finished document, so this follows the block links, value
        // context and security control.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // The shortcut actions are installed on the head block's part of the view.
        DocumentViewBuilder.installComponents(documentView, invinmasViewBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array is returned on each call, head block first, then lines.
        return new Block[]{invinmasViewBlock, invinlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is not read. Any Throwable from cleanup is logged and turned into 1, and
        // 0 means cleanup finished.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of INVIN's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; with neither, nothing is
            // opened. Position and the edit flag pass through unchanged.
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
            // A new document is built from the caller's compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Returns null for every kind of context, including ones it does not handle.
        return null;
    }

    private Block createInvinmasViewBlock() {
        // Passing null for the DBT class gives this block no query of its own; its content comes
        // through the document's open and add calls.
        Block block = new Block(InvinmasView.class, null);
        block.setDefaultsApplier(new InvinmasViewDefaultsApplier(applicationHome));
        // The status flag is registered for transform using SystemConstantMarks' Invinmas status
        // mark.
        block.addTransformSupport(SystemConstantMarks.Invinmas_StatusFlg());
        return block;
    }
}
