/*
 * Builds a document application whose head block of SampletmasView rows carries line and reference
 * sub-blocks, and wraps it in a Document with this application's home and default security. The
 * constructor attaches the sub-blocks, creates the Document, and builds the view from the loaded
 * app config. Only then does it install shortcut functions on the head block and the batch
 * transfer action on the line block. action opens or adds documents from the incoming value
 * context, and close releases the view.
 */
package com.solrolin.app.sampletn;

import com.bririren.beans.SampletmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Sampletline;
import com.bririren.pst.entity.Sampletref;
import com.solrolin.app.samplet.SampletlineDBT;
import com.solrolin.app.samplet.SampletrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one sample transfer, the one SAMPLET's standard functions open: the
 * transfer head with its lines and references, on SAMPLET's beans and line DBTs; a line takes stock
 * batches through this package's transfer.
 */
public class SAMPLETN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLETN.class);

    /**
     * Made from the shared session charset, location, org and user, with the class's simple name
     * first. It is declared above the head block because field initializers run in textual order
     * and createSampletmasViewBlock reads this field.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SAMPLETN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Built with no DBT class of its own; lines and references load through SAMPLET's line and
     * reference DBTs.
     */
    private final Block sampletmasViewBlock = createSampletmasViewBlock();
    private final Block sampletlineBlock = new Block(Sampletline.class, SampletlineDBT.class);
    private final Block sampletrefBlock = new Block(Sampletref.class, SampletrefDBT.class);

    private final Document document;
    private final View documentView;

    public SAMPLETN() {
        sampletmasViewBlock.addSubBlock(sampletlineBlock);
        sampletmasViewBlock.addSubBlock(sampletrefBlock);

        document = new Document(sampletmasViewBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentViewBuilder.installComponents(documentView, sampletmasViewBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The same appConfig used to build the view goes to the transfer action, which is
        // installed on the line block only.
        DocumentViewBuilder.installComponent(documentView, sampletlineBlock, new TransferFromInvqtyBatchAction(documentView, sampletlineBlock, appConfig));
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
        // Returns a new array on each call: the head block first, then lines and references.
        return new Block[]{sampletmasViewBlock, sampletlineBlock, sampletrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after the view is cleaned up, or logs the throwable and returns 1;
        // closeCondition is not consulted.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of SAMPLET's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view takes precedence over source sample beans; an open context with
        // neither opens nothing. Every path returns null.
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
            // A new document is seeded from the add context's source compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * Runs during field initialization, so applicationHome must already be assigned. It gives new
     * heads their defaults applier and adds the status flag transform.
     */
    private Block createSampletmasViewBlock() {
        Block block = new Block(SampletmasView.class, null);
        block.setDefaultsApplier(new SampletmasViewDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Sampletmas_StatusFlg());
        return block;
    }
}
