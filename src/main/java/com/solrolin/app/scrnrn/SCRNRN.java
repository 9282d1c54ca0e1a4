/*
 * Sets up the SCRNR document application. The constructor nests the line, reference and tax blocks
 * under the ScrnrmasView head block, wraps them in a Document carrying the home context and
 * security control, and builds its view from the loaded app config. action opens an existing
 * document or adds a new one, and close cleans up the view.
 */
package com.solrolin.app.scrnrn;

import com.bririren.beans.ScrnrmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Scrnrline;
import com.bririren.pst.entity.Scrnrref;
import com.bririren.pst.entity.Scrnrtax;
import com.solrolin.app.scrnr.ScrnrlineDBT;
import com.solrolin.app.scrnr.ScrnrrefDBT;
import com.solrolin.app.scrnr.ScrnrtaxDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one SCRNR document, the one SCRNR's standard functions open: the head
 * with its lines, references and taxes, on SCRNR's beans and line DBTs.
 */
public class SCRNRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SCRNRN.class);

    /**
     * The application home is built from the shared session values, using the class's simple name
     * as the app code. It must stay declared above scrnrmasViewBlock, because field initialisers
     * run in textual order and createScrnrmasViewBlock hands this field to the defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SCRNRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * The head block is built by a helper so it can receive a defaults applier and the status flag
     * transform before it is used.
     */
    private final Block scrnrmasViewBlock = createScrnrmasViewBlock();
    private final Block scrnrlineBlock = new Block(Scrnrline.class, ScrnrlineDBT.class);
    private final Block scrnrrefBlock = new Block(Scrnrref.class, ScrnrrefDBT.class);
    private final Block scrnrtaxBlock = new Block(Scrnrtax.class, ScrnrtaxDBT.class);

    private final Document document;
    private final View documentView;

    /**
     * The sub-blocks must be attached before the Document and its view are built from the head
     * block.
     */
    public SCRNRN() {
        scrnrmasViewBlock.addSubBlock(scrnrlineBlock);
        scrnrmasViewBlock.addSubBlock(scrnrrefBlock);
        scrnrmasViewBlock.addSubBlock(scrnrtaxBlock);

        document = new Document(scrnrmasViewBlock);
        // The home is added as a value context. The DBTs' findApplicationHome presumably looks it
        // up there.
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the app config loaded for this application. The shortcut actions
        // are then installed on the head block's components.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, scrnrmasViewBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // The head block is listed first, followed by its three sub-blocks in the order they were
        // attached.
        return new Block[]{scrnrmasViewBlock, scrnrlineBlock, scrnrrefBlock, scrnrtaxBlock};
    }

    /**
     * Returns 0 after cleanup. Any Throwable from cleanup is logged and turned into 1, so it does
     * not propagate.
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
     * Opens the documents of SCRNR's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence over sample beans. When both are null,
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
            // Adding a document passes along the source compound view of the request.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Always returns null, whichever context arrives. Unknown context types are ignored.
        return null;
    }

    /**
     * The null second argument gives the head block no DBT class, unlike the sub-blocks.
     */
    private Block createScrnrmasViewBlock() {
        Block block = new Block(ScrnrmasView.class, null);
        block.setDefaultsApplier(new ScrnrmasViewDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.Scrnrmas_StatusFlg());
        return block;
    }
}
