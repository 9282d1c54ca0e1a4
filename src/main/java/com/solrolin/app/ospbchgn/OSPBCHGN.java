/*
 * Builds an outsourcing price book change document from two blocks: an Ospbchgmas head and
 * Ospbchgline lines nested under it. A Document wraps them and carries the ApplicationHome and a
 * default security control, and the view is built from the app config. After construction, action
 * routes open and add requests to the document, and close releases the view.
 */
package com.solrolin.app.ospbchgn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Ospbchgline;
import com.bririren.pst.entity.Ospbchgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one outsourcing price book change: the change head with its lines, the
 * head and lines filled by their defaults appliers.
 */
public class OSPBCHGN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(OSPBCHGN.class);

    /**
     * Declared before the blocks because field initialisers run in order: createOspbchgmasBlock
     * reads this field, and moving it below would hand the head's defaults applier a null home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            OSPBCHGN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block ospbchgmasBlock = createOspbchgmasBlock();
    private final Block ospbchglineBlock = createOspbchglineBlock();

    private final Document document;
    private final View documentView;

    public OSPBCHGN() {
        // The lines are nested under the head before the Document wraps the head block.
        ospbchgmasBlock.addSubBlock(ospbchglineBlock);

        document = new Document(ospbchgmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // Built only after the value context and security control are set on the document.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, ospbchgmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        return new Block[]{ospbchgmasBlock, ospbchglineBlock};
    }

    /**
     * closeCondition is not read. The method returns 0 when the view cleans up and 1 when cleanup
     * throws; the throwable is logged rather than passed on.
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
     * Opens the change selected in an enquiry, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // A source compound view takes precedence over sample beans. If neither is set, or the
        // context is of another type, nothing happens, and the result is always null.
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

    private Block createOspbchgmasBlock() {
        // The head has no buffering thread class, unlike the lines.
        Block block = new Block(Ospbchgmas.class, null);
        // The defaults applier reads the home through an ApplicationHomeVariable wrapper.
        block.setDefaultsApplier(new OspbchgmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        return block;
    }

    private Block createOspbchglineBlock() {
        // Lines load through OspbchglineDBT and get their own defaults applier, which takes no
        // home.
        Block block = new Block(Ospbchgline.class, OspbchglineDBT.class);
        block.setDefaultsApplier(new OspbchglineDefaultsApplier());
        return block;
    }
}
