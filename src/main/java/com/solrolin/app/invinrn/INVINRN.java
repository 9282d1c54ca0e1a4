/*
 * Sets up a single-document editor. The head block is an InvinrmasView block with no DBT, given a
 * defaults applier. Under it sit Invinrline and Invinrref blocks loaded by their DBTs in the
 * invinr package. The constructor links the blocks, wraps the head in a Document with the home as
 * value context and a default security control, then builds the view from the app config and
 * installs shortcut actions. action opens existing documents or adds a new one from the incoming
 * context, and close tears the view down.
 */
package com.solrolin.app.invinrn;

import com.bririren.beans.InvinrmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Invinrline;
import com.bririren.pst.entity.Invinrref;
import com.solrolin.app.invinr.InvinrlineDBT;
import com.solrolin.app.invinr.InvinrrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one INVINR document, the one INVINR's standard functions open: the head
 * with its lines and references, on INVINR's beans and line DBTs.
 */
public class INVINRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVINRN.class);

    /**
     * Charset, location, org and user are read from EpbSharedObjects once, when the application is
     * constructed, under the name INVINRN; the defaults applier reads these same values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            INVINRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Must stay declared after applicationHome: field initializers run in textual order, and
     * createInvinrmasViewBlock passes applicationHome to the defaults applier, which would
     * otherwise receive null.
     */
    private final Block invinrmasViewBlock = createInvinrmasViewBlock();
    /**
     * InvinrlineDBT matches lines on masRecKey, taken from the head's recKey criterion, and orders
     * them by lineNo then recKey.
     */
    private final Block invinrlineBlock = new Block(Invinrline.class, InvinrlineDBT.class);
    private final Block invinrrefBlock = new Block(Invinrref.class, InvinrrefDBT.class);

    private final Document document;
    private final View documentView;

    public INVINRN() {
        // Both child blocks are linked before the Document and view are built from the head block.
        invinrmasViewBlock.addSubBlock(invinrlineBlock);
        invinrmasViewBlock.addSubBlock(invinrrefBlock);

        document = new Document(invinrmasViewBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the finished document, so this follows the block links, value
        // context and security control.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // The shortcut actions are installed on the head block's part of the view.
        DocumentViewBuilder.installComponents(documentView, invinrmasViewBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array is returned on each call: head, lines, then references.
        return new Block[]{invinrmasViewBlock, invinrlineBlock, invinrrefBlock};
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
     * Opens the documents of INVINR's list on the selected one, or starts a new document.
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

    private Block createInvinrmasViewBlock() {
        // Passing null for the DBT class gives the head block no query of its own; its content
        // comes through the document's open and add calls.
        Block block = new Block(InvinrmasView.class, null);
        block.setDefaultsApplier(new InvinrmasViewDefaultsApplier(applicationHome));
        return block;
    }
}
