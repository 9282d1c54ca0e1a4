/*
 * Builds a document editor with one SalepbMas head block and seven child blocks: the stock items
 * and six kinds of scope. Field initialisers create the application home and all blocks before the
 * constructor body runs. The constructor then hangs the children under the head, wraps the head in
 * a Document with the home as a value context and a DefaultSecurityControl, and builds the view
 * with shortcut actions. action sends open and add requests to that Document. close cleans up the
 * view.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.SalepbCustScope;
import com.bririren.pst.entity.SalepbCustcatScope;
import com.bririren.pst.entity.SalepbCustgroupScope;
import com.bririren.pst.entity.SalepbEmpScope;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbLocScope;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.SalepbVipclassScope;
import com.solrolin.app.spbcatdisc.SalepbCustScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbCustcatScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbCustgroupScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbEmpScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbLocScopeDBT;
import com.solrolin.app.spbcatdisc.SalepbVipclassScopeDBT;
import com.solrolin.app.spbstk.SalepbItemDBT;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Document application for one SPBSTK document, the one SPBSTK's standard functions open: the head
 * with its stock items and scopes, on SPBSTK's beans and line DBTs.
 */
public class SPBSTKN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SPBSTKN.class);

    /**
     * The first argument is the class's simple name, "SPBSTKN". The other values come from
     * EpbSharedObjects when the instance is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SPBSTKN.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Field initialisers run in textual order. applicationHome is declared above, so it is already
     * set when createSalepbMasBlock passes it to the defaults applier. Moving this line above it
     * would hand the applier null.
     */
    private final Block salepbMasBlock = createSalepbMasBlock();
    /**
     * Unlike the head, each child block gets a DBT. The item lines reuse SalepbItemDBT from the
     * spbstk package, and the scopes reuse DBTs from spbcatdisc.
     */
    private final Block salepbItemBlock = new Block(SalepbItem.class, SalepbItemDBT.class);
    private final Block salepbCustScopeBlock = new Block(SalepbCustScope.class, SalepbCustScopeDBT.class);
    private final Block salepbCustgroupScopeBlock = new Block(SalepbCustgroupScope.class, SalepbCustgroupScopeDBT.class);
    private final Block salepbCustcatScopeBlock = new Block(SalepbCustcatScope.class, SalepbCustcatScopeDBT.class);
    private final Block salepbLocScopeBlock = new Block(SalepbLocScope.class, SalepbLocScopeDBT.class);
    private final Block salepbVipclassScopeBlock = new Block(SalepbVipclassScope.class, SalepbVipclassScopeDBT.class);
    private final Block salepbEmpScopeBlock = new Block(SalepbEmpScope.class, SalepbEmpScopeDBT.class);

    private final Document document;
    private final View documentView;

    public SPBSTKN() {
        // All seven children are attached before the Document and view are built from the head
        // block.
        salepbMasBlock.addSubBlock(salepbItemBlock);
        salepbMasBlock.addSubBlock(salepbCustScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustgroupScopeBlock);
        salepbMasBlock.addSubBlock(salepbCustcatScopeBlock);
        salepbMasBlock.addSubBlock(salepbLocScopeBlock);
        salepbMasBlock.addSubBlock(salepbVipclassScopeBlock);
        salepbMasBlock.addSubBlock(salepbEmpScopeBlock);

        document = new Document(salepbMasBlock);
        document.addValueContext(applicationHome);
        document.setSecurityControl(new DefaultSecurityControl());

        // The view is built from the document and the configuration loaded for this application.
        // Components and shortcut actions are then installed on the head block.
        documentView = DocumentViewBuilder.buildDocumentView(document, ConfigUtility.loadAppConfig(this, true));
        DocumentViewBuilder.installComponents(documentView, salepbMasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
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
        // Returns a new array on each call, with the head block first and then the children in the
        // order they were attached.
        return new Block[]{salepbMasBlock, salepbItemBlock, salepbCustScopeBlock, salepbCustgroupScopeBlock, salepbCustcatScopeBlock, salepbLocScopeBlock, salepbVipclassScopeBlock, salepbEmpScopeBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            // Any Throwable from cleanup is logged and reported as 1; success returns 0.
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Opens the documents of SPBSTK's list on the selected one, or starts a new document.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            // A source compound view takes priority over sample beans. If neither is present,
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
            // An add request passes only its source compound view to the document.
            document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        // Every request, handled or not, returns null.
        return null;
    }

    private Block createSalepbMasBlock() {
        Block block = new Block(SalepbMas.class, null);
        // The defaults applier gets the same applicationHome instance this application exposes.
        // Status flag transformation is added on the head block only.
        block.setDefaultsApplier(new SalepbMasDefaultsApplier(applicationHome));
        block.addTransformSupport(SystemConstantMarks.SalepbMas_StatusFlg());
        return block;
    }
}
