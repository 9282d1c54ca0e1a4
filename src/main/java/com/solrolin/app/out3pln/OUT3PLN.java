/*
 * Builds the single-document screen for one 3PL outbound: a head block that has no query class of
 * its own, with a line sub-block fed by Out3pllineDBT, wrapped in a Document and a view that
 * carries the shortcut functions. The constructor must link the line block under the head before
 * the Document is created and the view is built from it. After that, callers drive the screen
 * through action, which opens an existing document from a compound view or sample beans or adds a
 * new one, and through close, which releases the view.
 */
package com.solrolin.app.out3pln;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Out3plline;
import com.bririren.pst.entity.Out3plmas;
import com.solrolin.app.out3pl.Out3pllineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one 3PL outbound, the one OUT3PL's standard functions open: the head
 * with its lines, on OUT3PL's beans and line DBTs.
 */
public class OUT3PLN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(OUT3PLN.class);

    /**
     * Must stay declared before out3plmasBlock, because field initialisers run in textual order
     * and createOut3plmasBlock hands this object to the defaults applier; declared later, the
     * applier would receive null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            OUT3PLN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block out3plmasBlock = createOut3plmasBlock();
    /**
     * Out3pllineDBT filters lines by masRecKey using a recKey criterion, and with no such
     * criterion it matches no lines at all.
     */
    private final Block out3pllineBlock = new Block(Out3plline.class, Out3pllineDBT.class);

    private final Document document;
    private final View documentView;

    public OUT3PLN() {
        // Linking must happen here, before the Document and the view are built over the head
        // block.
        out3plmasBlock.addSubBlock(out3pllineBlock);

        document = new Document(out3plmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, out3plmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call, with the head block first and the lines second.
        return new Block[]{out3plmasBlock, out3pllineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view cleans up and 1 when it throws; the error is logged, not passed
        // on.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of OUT3PL's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence, sample beans are used only when it is
            // absent, and with neither the request does nothing.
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
        // Always null, whatever context arrives; context types other than open and add fall
        // through unhandled.
        return null;
    }

    private Block createOut3plmasBlock() {
        // Unlike the line block, the head block is given no buffering thread class.
        Block block = new Block(Out3plmas.class, null);
        block.setDefaultsApplier(new Out3plmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Out3plmas_StatusFlg());
        return block;
    }
}
