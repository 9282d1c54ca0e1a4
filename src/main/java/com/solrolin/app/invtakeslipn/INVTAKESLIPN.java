/*
 * Field initialisers create both blocks, each with a defaults applier built around an
 * ApplicationHomeVariable made from this application's home. The constructor then links the line
 * block under the head, builds a Document on the head and builds its view. The loaded config is
 * held in a local so the same Properties reach the view builder and all three transfer actions.
 * Beyond the shortcut actions that INVOUTRN also has, it installs a transition menu and three
 * transfer actions on the head block. action opens or adds documents the same way INVOUTRN does.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.Invtakeslipline;
import com.bririren.pst.entity.Invtakeslipmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one stock take slip: the slip head with its counted lines, filled by
 * hand or transferred from the stock master, the warehouse bins or the store attributes.
 */
public class INVTAKESLIPN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVTAKESLIPN.class);

    /**
     * The ids are read once from EpbSharedObjects at construction; both defaults appliers are
     * built from this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            INVTAKESLIPN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Both create methods read applicationHome, and field initialisers run in textual order.
     * Moving these fields above applicationHome would hand those methods a null home.
     */
    private final Block invtakeslipmasBlock = createInvtakeslipmasBlock();
    private final Block invtakesliplineBlock = createInvtakesliplineBlock();

    private final Document document;
    private final View documentView;

    public INVTAKESLIPN() {
        invtakeslipmasBlock.addSubBlock(invtakesliplineBlock);

        // The Document is given only the head block and reaches the line block through the link
        // made above.
        document = new Document(invtakeslipmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // Uses the same transition codes as INVOUTR, but installs them as a named menu on the
        // document view rather than as block menu items.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentViewBuilder.installComponents(documentView, invtakeslipmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Each transfer action receives the view and the same appConfig the view was built from.
        DocumentViewBuilder.installComponent(documentView, invtakeslipmasBlock, new TransferFromStkmasAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, invtakeslipmasBlock, new TransferFromWhAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, invtakeslipmasBlock, new TransferFromInvStoreAttrAction(documentView, appConfig), true);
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
        // The head comes first, then its single sub-block.
        return new Block[]{invtakeslipmasBlock, invtakesliplineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Only the view needs cleaning, because this application has no search component.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the slips of an enquiry's list on the selected one, or starts a new slip.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence; sample beans are used only when there is no
            // view. With neither, nothing opens.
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
            // Adding uses only the source compound view; contexts of any other type are ignored.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Always returns null, whichever branch ran.
        return null;
    }

    private Block createInvtakeslipmasBlock() {
        // The head block has no DBT class. Its defaults applier gets its own
        // ApplicationHomeVariable built from applicationHome.
        Block block = new Block(Invtakeslipmas.class, null);
        block.setDefaultsApplier(new InvtakeslipmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // On the head, only storeId and whId get value lists; on the lines, only stkId does.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        return block;
    }

    private Block createInvtakesliplineBlock() {
        Block block = new Block(Invtakeslipline.class, InvtakesliplineDBT.class);
        // The line block builds a separate ApplicationHomeVariable from the same home rather than
        // sharing the head's.
        block.setDefaultsApplier(new InvtakesliplineDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Only the line block has a duplicate resetter; the head block has none.
        block.setDuplicateResetter(new InvtakesliplineDuplicateResetter());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        return block;
    }
}
