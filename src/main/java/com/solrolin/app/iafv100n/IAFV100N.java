/*
 * Wires a document from a head block on Iafmas and a line sub-block on Iafline, adds the
 * application home and a security control, and builds the view from the app config. action routes
 * open and add requests to that document. close cleans up the view and returns 0, or 1 if cleanup
 * throws.
 */
package com.solrolin.app.iafv100n;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Iafline;
import com.bririren.pst.entity.Iafmas;
import com.solrolin.app.cnaccreg.IaflineDBT;
import com.solrolin.app.gafv100n.IafmasDefaultsApplier;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one IAFV100 file, the one IAFV100's standard functions open: the head
 * with its lines, on IAFV100's beans and line DBTs.
 */
public class IAFV100N extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(IAFV100N.class);

    /**
     * Built once from the shared objects, using this class's simple name as the app code.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            IAFV100N.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initializers run in textual order, so applicationHome is already set when
     * createIafmasBlock passes it to the defaults applier.
     */
    private final Block iafmasBlock = createIafmasBlock();
    private final Block iaflineBlock = new Block(Iafline.class, IaflineDBT.class);

    private final Document document;
    private final View documentView;

    public IAFV100N() {
        // The lines become a child of the head before the document and view are built from the
        // head block.
        iafmasBlock.addSubBlock(iaflineBlock);

        document = new Document(iafmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the app config loaded for this application.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // Installs the document shortcut actions on the head block's components.
        DocumentViewBuilder.installComponents(documentView, iafmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array on each call, head block first.
        return new Block[]{iafmasBlock, iaflineBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // 0 on success; any Throwable from cleanup is logged and gives 1.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of IAFV100's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source view takes precedence over sample beans. If both are null, nothing opens. Every
        // path returns null.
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

    private Block createIafmasBlock() {
        // The head block gets no DBT class, unlike the line block.
        Block block = new Block(Iafmas.class, null);
        block.setDefaultsApplier(new IafmasDefaultsApplier(applicationHome));
        // Adds the status flag transform to the head block.
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        return block;
    }
}
