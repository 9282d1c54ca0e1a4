/*
 * Sets up the editing screen for a single clearing batch: a head block defaulted and validated
 * here, with a line block loaded by ClrbhlineDBT beneath it. The constructor ties both blocks into
 * a Document that holds the application home and builds the view from one loaded app config. It
 * installs the shortcut functions and then the two transfer actions, which receive the same
 * config. action opens an existing batch from a source list or adds a new one, and close cleans
 * the view.
 */
package com.solrolin.app.clrbhn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.pst.entity.Clrbhline;
import com.bririren.pst.entity.Clrbhmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one clearing batch: the head names the account and currency, and its
 * lines are the open receivable items (ARAPDTL) and ledger items (GLDTL) of that account that the
 * batch clears, brought in by the two transfer actions.
 */
public class CLRBHN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(CLRBHN.class);

    /**
     * This field must stay declared before clrbhmasBlock. Java runs field initializers in order,
     * and createClrbhmasBlock hands applicationHome to the defaults applier, which would otherwise
     * get null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            CLRBHN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    private final Block clrbhmasBlock = createClrbhmasBlock();
    private final Block clrbhlineBlock = new Block(Clrbhline.class, ClrbhlineDBT.class);

    private final Document document;
    private final View documentView;

    public CLRBHN() {
        clrbhmasBlock.addSubBlock(clrbhlineBlock);

        document = new Document(clrbhmasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The config is loaded once and shared by the view and both transfer actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentViewBuilder.installComponents(documentView, clrbhmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, clrbhmasBlock, null, true);
        DocumentViewBuilder.installComponent(documentView, clrbhmasBlock, new TransferFromArapdtlAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponent(documentView, clrbhmasBlock, new TransferFromGldtlAction(documentView, appConfig), true);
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
        return new Block[]{clrbhmasBlock, clrbhlineBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // Any failure while cleaning the view is logged and answered with 1; a clean close
            // returns 0.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the batches of a list on the selected one, or starts a new batch.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view is used in preference to sample beans, and when neither is
            // given nothing is opened. The position and edit flag from the context are passed on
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
            // A new batch is started against the compound view carried by the add request.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Every context, handled or not, gets null back.
        return null;
    }

    /**
     * The transfers list the items of the head's account and currency, so both must be filled.
     */
    private Block createClrbhmasBlock() {
        // Unlike the line block, which loads through ClrbhlineDBT, the head block is given no
        // buffering thread class.
        Block block = new Block(Clrbhmas.class, null);
        block.setDefaultsApplier(new ClrbhmasDefaultsApplier(applicationHome));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        return block;
    }
}
