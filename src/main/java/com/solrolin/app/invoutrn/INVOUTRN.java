/*
 * The constructor links the line and reference blocks under the head block. It then builds a
 * Document on the head with the home as its value context, and builds the view with shortcut
 * actions on the head. Opening and adding documents happen later through action, which passes the
 * incoming context's source to the Document. The head block is created without a DBT class and
 * carries only a defaults applier built on this application's home.
 */
package com.solrolin.app.invoutrn;

import com.bririren.beans.InvoutrmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Invoutrline;
import com.bririren.pst.entity.Invoutrref;
import com.solrolin.app.invout.InvoutrlineDBT;
import com.solrolin.app.invoutr.InvoutrrefDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one INVOUTR document, the one INVOUTR's standard functions open: the
 * head with its lines and references, on INVOUTR's beans and line DBTs.
 */
public class INVOUTRN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(INVOUTRN.class);

    /**
     * The ids are read once from EpbSharedObjects at construction. The head's defaults applier
     * later copies organisation, location and user from this object.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            INVOUTRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run in textual order, so applicationHome is already set when
     * createInvoutrmasViewBlock passes it to the defaults applier. Moving this field above
     * applicationHome would hand the applier null.
     */
    private final Block invoutrmasViewBlock = createInvoutrmasViewBlock();
    private final Block invoutrlineBlock = new Block(Invoutrline.class, InvoutrlineDBT.class);
    private final Block invoutrrefBlock = new Block(Invoutrref.class, InvoutrrefDBT.class);

    private final Document document;
    private final View documentView;

    public INVOUTRN() {
        // Only lines and references hang under the head; unlike INVOUTR, this application has no
        // document trace block.
        invoutrmasViewBlock.addSubBlock(invoutrlineBlock);
        invoutrmasViewBlock.addSubBlock(invoutrrefBlock);

        document = new Document(invoutrmasViewBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        // Only the shortcut actions are installed; no transition menu is added here, unlike
        // INVTAKESLIPN.
        DocumentViewBuilder.installComponents(documentView, invoutrmasViewBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // The root comes first, then the sub-blocks in the order they were linked.
        return new Block[]{invoutrmasViewBlock, invoutrlineBlock, invoutrrefBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after the view is cleaned, or logs any Throwable and returns 1.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of INVOUTR's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes precedence; sample beans are used only when there is no
            // view. With neither, nothing opens. The position and edit flag pass through
            // unchanged.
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
            // Adding uses only the source compound view. Contexts of any other type are ignored.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Always returns null, whichever branch ran.
        return null;
    }

    private Block createInvoutrmasViewBlock() {
        Block block = new Block(InvoutrmasView.class, null);
        // Reads applicationHome, so this runs correctly only because that field is initialised
        // before invoutrmasViewBlock.
        block.setDefaultsApplier(new InvoutrmasViewDefaultsApplier(applicationHome));
        return block;
    }
}
