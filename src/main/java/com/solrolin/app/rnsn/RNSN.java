/*
 * Sets up a document application over a master block of Rnsmas records, with a sub-block of
 * Rnsline lines loaded through RnslineDBT, wrapped in a Document whose view comes from the app's
 * configuration. The constructor wires the blocks, value context, security control and view
 * components once. action then opens an existing document or adds a new one on request, and close
 * cleans up the view. One ApplicationHome instance serves the document's value context, the master
 * block's defaults and getApplicationHome.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Rnsline;
import com.bririren.pst.entity.Rnsmas;
import com.solrolin.app.rns.RnslineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The supplier return document that RNS's standard functions open: a header with the stock it
 * returns, filled by hand or by transfer from goods receipts and return requests.
 */
public class RNSN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RNSN.class);

    /**
     * This field must stay declared above rnsmasBlock. Field initializers run in textual order,
     * and createRnsmasBlock hands this field to RnsmasDefaultsApplier, which would otherwise
     * receive null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            RNSN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block rnsmasBlock = createRnsmasBlock();
    /**
     * RnslineDBT builds this block's query, turning a recKey criterion into a masRecKey filter on
     * the lines.
     */
    private final Block rnslineBlock = new Block(Rnsline.class, RnslineDBT.class);

    private final Document document;
    private final View documentView;

    public RNSN() {
        // The line block is attached before the Document is created, so the master passed to
        // Document already carries its child.
        rnsmasBlock.addSubBlock(rnslineBlock);

        document = new Document(rnsmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // These properties feed both the view builder and the two transfer actions installed
        // below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentViewBuilder.installComponents(documentView, rnsmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, rnsmasBlock, new TransferFromGrAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, rnsmasBlock, new TransferFromRnsrAction(documentView, appConfig), true);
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
        return new Block[]{rnsmasBlock, rnslineBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // Any Throwable from cleanup, errors included, is logged and reported as 1; 0 means
            // cleanup finished.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of RNS's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view is used in preference to sample beans, and when both are null
        // nothing opens. Other context types are ignored, and the method returns null in every
        // case.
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

    private Block createRnsmasBlock() {
        // The master block gets no DBT class. Its defaults come from the shared application home,
        // and it adds transform support for SystemConstantMarks.Enqdoc_StatusFlg.
        Block block = new Block(Rnsmas.class, null);
        block.setDefaultsApplier(new RnsmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
