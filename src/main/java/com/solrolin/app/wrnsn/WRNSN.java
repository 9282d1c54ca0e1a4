/*
 * Single-document editor over a Wgrmas head with its Wgrline lines as a sub-block; the head block
 * is given no DBT class, while lines load through WgrlineDBT from the goods receipt package. The
 * constructor puts the head block into a Document carrying the application home and a default
 * security control. It then builds the view from the app config and installs the shortcut function
 * actions. action turns open and add requests into calls on the document, and new heads get their
 * starting values from WgrmasDefaultsApplier.
 */
package com.solrolin.app.wrnsn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Wgrline;
import com.bririren.pst.entity.Wgrmas;
import com.solrolin.app.wgr.WgrlineDBT;
import com.solrolin.app.wgrn.WgrmasDefaultsApplier;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one outsourcing goods receipt return, the one WRNS's standard functions
 * open: the head with its lines, on WRNS's beans and line DBTs.
 */
public class WRNSN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WRNSN.class);

    /**
     * The home holds this class's simple name and the shared session values; it is both the
     * document's value context and the source the defaults applier is built with.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            WRNSN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block wgrmasBlock = createWgrmasBlock();
    /**
     * Unlike the enquiry's line block, this one registers no store name transform.
     */
    private final Block wgrlineBlock = new Block(Wgrline.class, WgrlineDBT.class);

    private final Document document;
    private final View documentView;

    public WRNSN() {
        wgrmasBlock.addSubBlock(wgrlineBlock);

        document = new Document(wgrmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, wgrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{wgrmasBlock, wgrlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Only the document view is cleaned up; 0 means it succeeded and 1 that it threw, the
        // error being logged, not rethrown.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of WRNS's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans; with neither set nothing
            // is opened. Position and the edit flag are passed on unchanged.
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
        // Any other context type is ignored and every path returns null.
        return null;
    }

    private Block createWgrmasBlock() {
        // No DBT class is given for the head block; the status flag transform is its only one.
        Block block = new Block(Wgrmas.class, null);
        block.setDefaultsApplier(new WgrmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Wgrmas_StatusFlg());
        return block;
    }
}
