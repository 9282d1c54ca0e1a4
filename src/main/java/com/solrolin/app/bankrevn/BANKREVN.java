/*
 * Builds a single-document screen for a bank revaluation head (Bankrevmas) with its lines
 * (Bankrevline) beneath it, and drives that document from actions sent by other applications.
 * Field initialisers create the application home and both blocks. The constructor links the
 * blocks, wraps the head block in a Document and builds the view from that document. After that,
 * action opens or adds documents on it, and close releases the view.
 */
package com.solrolin.app.bankrevn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Bankrevline;
import com.bririren.pst.entity.Bankrevmas;
import com.solrolin.app.bankrev.BankrevlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one bank revaluation, the one BANKREV's standard functions open:
 * the head with its lines, on BANKREV's beans and line DBTs.
 */
public class BANKREVN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(BANKREVN.class);

    /**
     * Must stay above the block fields: field initialisers run in textual order, and
     * createBankrevmasBlock hands this field to the defaults applier, so declaring it later would
     * pass null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            BANKREVN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block bankrevmasBlock = createBankrevmasBlock();
    /**
     * Only the line block gets a DBT class; BankrevlineDBT selects lines by turning the head's
     * recKey criterion into a masRecKey match.
     */
    private final Block bankrevlineBlock = new Block(Bankrevline.class, BankrevlineDBT.class);

    private final Document document;
    private final View documentView;

    public BANKREVN() {
        // The lines are linked under the head before the Document wraps the head block, so the
        // document is created over the whole head-and-lines tree.
        bankrevmasBlock.addSubBlock(bankrevlineBlock);

        document = new Document(bankrevmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, bankrevmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call, with the head block first and then the line block.
        return new Block[]{bankrevmasBlock, bankrevlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Catches every Throwable, errors included, so a failed cleanup is logged and reported as
        // 1 instead of propagating; 0 means the view was cleaned up.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of BANKREV's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A compound view source is preferred over sample beans, and when both are null
            // nothing is opened; the position and edit flag pass through unchanged.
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
        // Always returns null, whichever context arrives; contexts of any other type are ignored.
        return null;
    }

    private Block createBankrevmasBlock() {
        Block block = new Block(Bankrevmas.class, null);
        block.setDefaultsApplier(new BankrevmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Bankrevmas_StatusFlg());
        return block;
    }
}
