/*
 * Builds the price book by category document from a PurpbMas master block with no buffering thread
 * of its own and four line blocks: category items, supplier scopes, supplier group scopes and
 * location scopes. The first three reuse PPBCAT's DBTs, which filter by the master's recKey. The
 * blocks form a Document carrying the application home and a DefaultSecurityControl, shown in a
 * view built from the application's config with the shortcut function actions installed. Other
 * applications drive it through action, either opening existing documents or adding a new one.
 */
package com.solrolin.app.ppbcatn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.PurpbCatItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.PurpbSuppScope;
import com.bririren.pst.entity.PurpbSuppgroupScope;
import com.bririren.pst.entity.SalepbLocScope;
import com.solrolin.app.ppbcat.PurpbCatItemDBT;
import com.solrolin.app.ppbcat.PurpbSuppScopeDBT;
import com.solrolin.app.ppbcat.PurpbSuppgroupScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbLocScopeDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for purchase price book by category, the one PPBCAT's standard functions
 * open, on PPBCAT's beans and line DBTs.
 */
public class PPBCATN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(PPBCATN.class);

    /**
     * Field initializers run top to bottom, and createPurpbMasBlock hands applicationHome to the
     * defaults applier, which would get null if this field were declared later.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PPBCATN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Built by a method so the master's defaults and status flag transform are set up in one
     * place; it depends on applicationHome above.
     */
    private final Block purpbMasBlock = createPurpbMasBlock();
    /**
     * These line blocks use PPBCAT's DBTs, which read rows by masRecKey from the master's recKey.
     */
    private final Block purpbCatItemBlock = new Block(PurpbCatItem.class, PurpbCatItemDBT.class);
    private final Block purpbSuppScopeBlock = new Block(PurpbSuppScope.class, PurpbSuppScopeDBT.class);
    private final Block purpbSuppgroupScopeBlock = new Block(PurpbSuppgroupScope.class, PurpbSuppgroupScopeDBT.class);
    private final Block salepbLocScopeBlock = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);

    private final Document document;
    private final View documentView;

    public PPBCATN() {
        // Sub-blocks are attached before the Document is made over the master block.
        purpbMasBlock.addSubBlock(purpbCatItemBlock);
        purpbMasBlock.addSubBlock(purpbSuppScopeBlock);
        purpbMasBlock.addSubBlock(purpbSuppgroupScopeBlock);
        purpbMasBlock.addSubBlock(salepbLocScopeBlock);

        document = new Document(purpbMasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The shortcut actions are built over the finished view and then installed on the master
        // block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, purpbMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Fresh array on each call: the master first, then the line blocks in the order they are
        // attached.
        return new Block[]{purpbMasBlock, purpbCatItemBlock, purpbSuppScopeBlock, purpbSuppgroupScopeBlock, salepbLocScopeBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged and reported as 1.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of PPBCAT's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        // An open request prefers a source compound view over sample beans; when both are null,
        // nothing opens.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                // The source position selects the document to show, and isOpenForEdit is passed
                // through to choose viewing or editing.
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            // A new document is added against the caller's compound view.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Returns null for every context, whether handled or not.
        return null;
    }

    private Block createPurpbMasBlock() {
        // null is passed as the master's DBT; documents are opened from the caller's view or beans
        // instead.
        Block block = new Block(PurpbMas.class, null);
        block.setDefaultsApplier(new PurpbMasDefaultsApplier(applicationHome));
        // Status flags are transformed through the PurpbMas status constant marks; new masters get
        // 'A' from the defaults applier.
        block.addTransformSupport(SystemConstantMarks.PurpbMas_StatusFlg());
        return block;
    }
}
