/*
 * Assembles a job document from a Jobmas master block with Jobinline and Joboutline sub-blocks,
 * each line block read through its own buffering thread. A Document wraps the master block and
 * carries the application home and a default security control. The constructor then builds the
 * view from the app config and installs shortcut actions and a kit transfer on the master block
 * and a stock batch transfer on the in-line block. Callers open or add documents through action
 * and release the view through close.
 */
package com.solrolin.app.jobn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Jobinline;
import com.bririren.pst.entity.Jobmas;
import com.bririren.pst.entity.Joboutline;
import com.solrolin.app.job.JobinlineDBT;
import com.solrolin.app.job.JoboutlineDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The job document that JOB's standard functions open: a job header with the stock it takes in and
 * gives out, filled by hand or by transfer from kits and from stock batches.
 */
public class JOBN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(JOBN.class);

    /**
     * This field must stay above jobmasBlock: field initializers run in textual order, so
     * createJobmasBlock receives a built applicationHome for its defaults applier; moved below, it
     * would pass null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            JOBN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block jobmasBlock = createJobmasBlock();
    private final Block jobinlineBlock = new Block(Jobinline.class, JobinlineDBT.class);
    private final Block joboutlineBlock = new Block(Joboutline.class, JoboutlineDBT.class);

    private final Document document;
    private final View documentView;

    public JOBN() {
        jobmasBlock.addSubBlock(jobinlineBlock);
        jobmasBlock.addSubBlock(joboutlineBlock);

        document = new Document(jobmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The same loaded properties feed the view builder and both transfer actions.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentViewBuilder.installComponents(documentView, jobmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, jobmasBlock, new TransferFromKitmasAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, jobinlineBlock, new TransferFromInvqtyBatchAction(documentView, jobinlineBlock, appConfig));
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
        // A new array is returned on each call, with the master block first, then the in-line and
        // out-line blocks.
        return new Block[]{jobmasBlock, jobinlineBlock, joboutlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // A failure during cleanup is logged and reported as 1 rather than thrown; 0 means the
        // view was cleaned up.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the jobs of JOB's list on the selected one, or starts a new job.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; when both are null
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
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Every path returns null, so no result context goes back to the caller.
        return null;
    }

    private Block createJobmasBlock() {
        // Unlike the two line blocks, the master block is given no DBT class.
        Block block = new Block(Jobmas.class, null);
        block.setDefaultsApplier(new JobmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Jobmas_StatusFlg());
        return block;
    }
}
