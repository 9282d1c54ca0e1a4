/*
 * Builds a head-and-lines editing screen for PosMcMas records: a head block with four child
 * blocks, for PosMcItem, PosMcScope, PosMcScopeVip and PosMcScopeLoc, wrapped in a Document that
 * carries this application's home context and a DefaultSecurityControl. The constructor wires the
 * blocks, then the document, then the view, once per instance, and every other method works on
 * those same objects. action passes open and add requests from another screen into the document,
 * and close releases the view.
 */
package com.solrolin.app.poscam5n;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcMas;
import com.bririren.pst.entity.PosMcScope;
import com.bririren.pst.entity.PosMcScopeLoc;
import com.bririren.pst.entity.PosMcScopeVip;
import com.solrolin.app.poscam3.PosMcItemDBT;
import com.solrolin.app.poscam3.PosMcScopeDBT;
import com.solrolin.app.poscam3.PosMcScopeLocDBT;
import com.solrolin.app.poscam3.PosMcScopeVipDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for POS campaign, the one POSCAM5's standard functions open, on POSCAM5's
 * beans and line DBTs.
 */
public class POSCAM5N extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POSCAM5N.class);

    /**
     * The app code is the class's simple name, POSCAM5N; charset, location, organisation and user
     * are read from EpbSharedObjects when the instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            POSCAM5N.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Instance initialisers run in declaration order, so applicationHome is already set when
     * createPosMcMasBlock hands it to the defaults applier; declaring this field above it would
     * pass null.
     */
    private final Block posMcMasBlock = createPosMcMasBlock();
    private final Block posMcItemBlock = new Block(PosMcItem.class, PosMcItemDBT.class);
    private final Block posMcScopeBlock = new Block(PosMcScope.class, PosMcScopeDBT.class);
    private final Block posMcScopeVipBlock = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
    private final Block posMcScopeLocBlock = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);

    private final Document document;
    private final View documentView;

    public POSCAM5N() {
        // All four child blocks are attached before the Document is built on the head block, so
        // the document is created over the whole tree.
        posMcMasBlock.addSubBlock(posMcItemBlock);
        posMcMasBlock.addSubBlock(posMcScopeBlock);
        posMcMasBlock.addSubBlock(posMcScopeVipBlock);
        posMcMasBlock.addSubBlock(posMcScopeLocBlock);

        document = new Document(posMcMasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the document and this application's loaded configuration; it must
        // exist before the shortcut group is created, because that group takes the view.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, posMcMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Builds a new array on each call: the head first, then the four children in the order
        // they were attached.
        return new Block[]{posMcMasBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock, posMcScopeLocBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Success returns 0; any Throwable from cleanup is logged and turned into 1, and
        // closeCondition is not consulted.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of POSCAM5's list on the selected one, or starts a new one.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes priority over sample beans; if both are null, nothing
            // opens. Position and edit flag pass through unchanged.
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
        // Null is returned for every input, and contexts of any other type are ignored.
        return null;
    }

    /**
     * Builds the head block with no DBT class and the system-constant transform for the status
     * flag.
     */
    private Block createPosMcMasBlock() {
        Block block = new Block(PosMcMas.class, null);
        // This package's applier stamps each new head with the home's app code, POSCAM5N, plus its
        // organisation, location and user, and sets the status flag to 'A'.
        block.setDefaultsApplier(new PosMcMasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.PosMcMas_StatusFlg());
        return block;
    }
}
