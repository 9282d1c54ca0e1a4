/*
 * Builds one document application around a Sampletrmas header block with three child blocks, for
 * lines, kit lines and batch lines, and hands the framework the document, its view and its blocks.
 * Fields initialise first: the home, then the four blocks, whose defaults appliers wrap that same
 * home. The constructor then links the children under the header, builds the document and its
 * view, and installs the shortcut actions. After that, action opens or adds a document and close
 * releases the view.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Sampletrline;
import com.bririren.pst.entity.SampletrlineBatch;
import com.bririren.pst.entity.SampletrlineKit;
import com.bririren.pst.entity.Sampletrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one sample transfer return, the one SAMPLETR's standard functions open:
 * the head with its lines, kit lines and batch lines, each filled by its defaults applier.
 */
public class SAMPLETRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SAMPLETRN.class);

    /**
     * The home is fixed at construction from the shared session values and keyed by this class's
     * simple name, "SAMPLETRN".
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SAMPLETRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * These initialisers must stay below applicationHome, because fields initialise in textual
     * order and the create methods read applicationHome, which would still be null if it were
     * declared later.
     */
    private final Block sampletrmasBlock = createSampletrmasBlock();
    private final Block sampletrlineBlock = createSampletrlineBlock();
    private final Block sampletrlineKitBlock = createSampletrlineKitBlock();
    private final Block sampletrlineBatchBlock = createSampletrlineBatchBlock();

    private final Document document;
    private final View documentView;

    public SAMPLETRN() {
        // All three child blocks hang directly under the header, and none is nested under the line
        // block.
        sampletrmasBlock.addSubBlock(sampletrlineBlock);
        sampletrmasBlock.addSubBlock(sampletrlineKitBlock);
        sampletrmasBlock.addSubBlock(sampletrlineBatchBlock);

        document = new Document(sampletrmasBlock);
        // The home is registered as a value context so that code searching this document's
        // contexts for an ApplicationHome can find it.
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view needs the finished document, so it is built only after the blocks, the value
        // context and the security control are in place, and components are installed on that view
        // afterwards.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, sampletrmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // A new array is built on each call, with the header first and the child blocks in the
        // order they were attached.
        return new Block[]{sampletrmasBlock, sampletrlineBlock, sampletrlineKitBlock, sampletrlineBatchBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged and reported as 1 instead of propagating, while 0
        // means the view cleaned up.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the return selected in SAMPLETR, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Open requests prefer a source compound view over source sample beans, and if both are
        // null nothing is opened. For every context type, including unrecognised ones, the method
        // returns null.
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
            // An add request passes only the source compound view, and the position and edit flag
            // are not used.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    private Block createSampletrmasBlock() {
        // The header block gets null for its second constructor argument, where each child block
        // passes its own DBT class.
        Block block = new Block(Sampletrmas.class, null);
        block.setDefaultsApplier(new SampletrmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        return block;
    }

    private Block createSampletrlineBlock() {
        // Each child block also gets a duplicate resetter, which the header block does not.
        Block block = new Block(Sampletrline.class, SampletrlineDBT.class);
        block.setDefaultsApplier(new SampletrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SampletrlineDuplicateResetter());
        return block;
    }

    private Block createSampletrlineKitBlock() {
        Block block = new Block(SampletrlineKit.class, SampletrlineKitDBT.class);
        block.setDefaultsApplier(new SampletrlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new SampletrlineKitDuplicateResetter());
        return block;
    }

    private Block createSampletrlineBatchBlock() {
        Block block = new Block(SampletrlineBatch.class, SampletrlineBatchDBT.class);
        // Unlike the other three appliers, the batch defaults applier is built without the
        // application home.
        block.setDefaultsApplier(new SampletrlineBatchDefaultsApplier());
        block.setDuplicateResetter(new SampletrlineBatchDuplicateResetter());
        return block;
    }
}
