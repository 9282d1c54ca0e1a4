/*
 * Sets up a document screen for one work order change: a head block on Wochgmas with four line
 * blocks beneath it, each loading through its own DBT. The constructor wires the blocks into a
 * Document, attaches the application home and a security control, then builds the view from the
 * app config and installs its components. action() handles open and add requests, getBlocks() and
 * the getters hand the pieces to the framework, and close() cleans up the view.
 */
package com.solrolin.app.wochgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Wochgfgr;
import com.bririren.pst.entity.Wochgmas;
import com.bririren.pst.entity.Wochgmat;
import com.bririren.pst.entity.Wochgopt;
import com.bririren.pst.entity.Wochgref;
import com.solrolin.app.wochg.WochgfgrDBT;
import com.solrolin.app.wochg.WochgmatDBT;
import com.solrolin.app.wochg.WochgoptDBT;
import com.solrolin.app.wochg.WochgrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one work order change, the one WOCHG's standard functions open: the
 * head with its lines, on WOCHG's beans and line DBTs.
 */
public class WOCHGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WOCHGN.class);

    /**
     * Built once per instance from the shared session values and named after this class, so WOCHGN
     * is the app code the document carries.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            WOCHGN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run in declaration order, so applicationHome is already set when
     * createWochgmasBlock passes it to the defaults applier; if this line came first, the applier
     * would receive null.
     */
    private final Block wochgmasBlock = createWochgmasBlock();
    /**
     * Each line block pairs an entity with the DBT that builds its query from the head's recKey
     * criterion.
     */
    private final Block wochgmatBlock = new Block(Wochgmat.class, WochgmatDBT.class);
    private final Block wochgoptBlock = new Block(Wochgopt.class, WochgoptDBT.class);
    private final Block wochgfgrBlock = new Block(Wochgfgr.class, WochgfgrDBT.class);
    private final Block wochgrefBlock = new Block(Wochgref.class, WochgrefDBT.class);

    private final Document document;
    private final View documentView;

    public WOCHGN() {
        // The line blocks have to be attached before the Document is built from the head block.
        wochgmasBlock.addSubBlock(wochgmatBlock);
        wochgmasBlock.addSubBlock(wochgoptBlock);
        wochgmasBlock.addSubBlock(wochgfgrBlock);
        wochgmasBlock.addSubBlock(wochgrefBlock);

        document = new Document(wochgmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, wochgmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // The head block comes first, followed by the line blocks in the order they were attached.
        return new Block[]{wochgmasBlock, wochgmatBlock, wochgoptBlock, wochgfgrBlock, wochgrefBlock};
    }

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
     * Opens the documents of WOCHG's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view takes priority over sample beans; when both are null, nothing is
        // opened.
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
        // Always null, for both handled and unhandled contexts.
        return null;
    }

    private Block createWochgmasBlock() {
        // The head block gets no DBT class here. It carries a defaults applier built on this app's
        // home and a transform for the Womas status flag constant.
        Block block = new Block(Wochgmas.class, null);
        block.setDefaultsApplier(new WochgmasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Womas_StatusFlg());
        return block;
    }
}
