/*
 * Builds a head-and-lines document window for bank reconciliations, with a Bankrecmas head block
 * that owns a single Bankrecline sub-block read by BankreclineDBT. The constructor links the
 * blocks, wraps them in a Document that carries the ApplicationHome and a DefaultSecurityControl,
 * then builds the view from the loaded app config and installs the shortcut actions on the head
 * block. Later, the host routes open and add requests through action, and close releases the view.
 */
package com.solrolin.app.bankrecn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Bankrecline;
import com.bririren.pst.entity.Bankrecmas;
import com.solrolin.app.bankrec.BankreclineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one bank reconciliation, the one BANKREC's standard functions open:
 * the head with its lines, on BANKREC's beans and line DBTs.
 */
public class BANKRECN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(BANKRECN.class);

    /**
     * Built once from the shared session values and used twice: as the document's value context
     * and by the head's defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            BANKRECN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Initialisers run in textual order, so applicationHome is set before createBankrecmasBlock
     * hands it to the applier. Reordering these fields would pass null.
     */
    private final Block bankrecmasBlock = createBankrecmasBlock();
    /**
     * BankreclineDBT matches the head's recKey against masRecKey, so the lines shown belong to the
     * chosen head.
     */
    private final Block bankreclineBlock = new Block(Bankrecline.class, BankreclineDBT.class);

    private final Document document;
    private final View documentView;

    public BANKRECN() {
        // Attached before the Document is created, so the block tree it gets already has its one
        // child.
        bankrecmasBlock.addSubBlock(bankreclineBlock);

        document = new Document(bankrecmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built only once the document carries its value context and security control.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, bankrecmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{bankrecmasBlock, bankreclineBlock};
    }

    /**
     * Returns 0 after the view cleans up, or 1 after logging any Throwable. closeCondition is
     * unused.
     */
    @Override
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of BANKREC's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request prefers the source compound view and uses the sample beans only when
        // that view is null. If both are null, nothing opens. Other context types fall through,
        // and null is returned in every case.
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
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * The head block has no buffering-thread class, unlike the line block. It carries the defaults
     * applier for new heads and the status-flag transform support.
     */
    private Block createBankrecmasBlock() {
        Block block = new Block(Bankrecmas.class, null);
        block.setDefaultsApplier(new BankrecmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Bankrecmas_StatusFlg());
        return block;
    }
}
