/*
 * Builds a single-document screen for a third-party logistics bill head (Bill3plmas) with its
 * lines (Bill3plline), and drives that document from actions sent by other applications. Field
 * initialisers create the application home and both blocks. The constructor puts the line block
 * under the head block, wraps the head in a Document and builds the view. action then opens or
 * adds documents on it, and close releases the view.
 */
package com.solrolin.app.bill3pln;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Bill3plline;
import com.bririren.pst.entity.Bill3plmas;
import com.solrolin.app.bill3pl.Bill3pllineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one third-party logistics bill, the one BILL3PL's standard functions
 * open: the head with its lines, on BILL3PL's beans and line DBTs.
 */
public class BILL3PLN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(BILL3PLN.class);

    /**
     * Must stay above the block fields: initialisers run in textual order, and
     * createBill3plmasBlock passes this field to the defaults applier, which would otherwise
     * receive null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            BILL3PLN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block bill3plmasBlock = createBill3plmasBlock();
    /**
     * Only the line block is given a DBT class, Bill3pllineDBT, through which the lines of the
     * current head are loaded.
     */
    private final Block bill3pllineBlock = new Block(Bill3plline.class, Bill3pllineDBT.class);

    private final Document document;
    private final View documentView;

    public BILL3PLN() {
        // The line block is attached before the Document wraps the head block, so the document
        // starts with the complete head-and-lines tree.
        bill3plmasBlock.addSubBlock(bill3pllineBlock);

        document = new Document(bill3plmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, bill3plmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Each call returns a fresh array, with the head block first and then the line block.
        return new Block[]{bill3plmasBlock, bill3pllineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup, errors included, is logged and turned into the result 1
        // rather than thrown; 0 signals a clean close.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of BILL3PL's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // The compound view source takes priority over sample beans, and when both are null
            // nothing is opened; position and edit flag are forwarded as received.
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
        // The result is always null, and contexts of other types are ignored.
        return null;
    }

    private Block createBill3plmasBlock() {
        Block block = new Block(Bill3plmas.class, null);
        block.setDefaultsApplier(new Bill3plmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Bill3plmas_StatusFlg());
        return block;
    }
}
