/*
 * Sets up an enquiry over InvinmasView headers, loaded by InvinmasViewDBT, with Invinline lines
 * and DocumentTrace rows as sub-blocks. The blocks are made in field initializers, after the
 * resource bundle and the home. The constructor then links them, registers price privileges,
 * builds the view with preloaded criteria and a search component, and installs the standard,
 * transition, view-source and stock-quantity actions. The line block loads through InvinlineDBT,
 * which builds its query from a recKey criterion. close releases the view and the search
 * component.
 */
package com.solrolin.app.invin;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.InvinmasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invinline;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry of the stock-in documents (INVINN): headers with their lines and document trace; new
 * documents can be copied from stock-in requests (INVINR) when the COPY setting of INVINN is on.
 */
public class INVIN extends AbstractApplication {

    public INVIN() {
        // Both sub-blocks are attached before the Enquiry is created on the master block.
        invinmasViewBlock.addSubBlock(invinlineBlock);
        invinmasViewBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(invinmasViewBlock);
        enquiry.addValueContext(applicationHome);
        // The privileges are registered under netPrice and trnCostPrice, the same fields the line
        // block's two calculators total.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // The config is loaded once and shared by the view and the CopyFromInvinrAction.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        // Location is preset to the current one; docId, ourRef and remark start empty.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, invinmasViewBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Copying is offered only when the COPY setting of INVINN is exactly "Y".
        if ("Y".equals(BusinessUtility.getAppSetting("INVINN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1))) {
            // A null setting, or any value other than an exact upper-case Y, leaves copying off,
            // since the test is "Y".equals on the returned value.
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromInvinrAction(enquiryView, appConfig));
        } else {
            // Otherwise function 1 of the panel is switched off before the panel is installed on
            // the header block.
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, invinmasViewBlock, documentStandardFunctionPanel);
        // The transition group is built from the listed codes, and only its actions are installed,
        // as menu items on the header block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, invinmasViewBlock, documentTransitionFunctionGroup.getActions());

        // Each ViewSourceAction is told which fields hold the source's app code, record key and
        // location: srcCode on the lines, but srcAppCode on the trace rows.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, invinlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, invinlineBlock);
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // The line actions are installed both as components and as menu items, with one menu call
        // each. The trace action is installed as a component and also runs on a double click of a
        // trace row.
        EnquiryViewBuilder.installComponent(enquiryView, invinlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, invinlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, invinlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, invinlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // The master block stays first, as the primary one.
        return new Block[]{invinmasViewBlock, invinlineBlock, documentTraceBlock};
    }

    /**
     * Returns 0 to let the close go ahead, or 1 when cleanup throws (the error is logged).
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Called from a field initializer, so applicationHome and bundle are already set. Besides its
     * transform supports, it registers LOV beans for six header fields.
     */
    private Block createInvinmasViewBlock() {
        Block block = new Block(InvinmasView.class, InvinmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(SystemConstantMarks.Invinmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEIN());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        // The copy count indicator marks documents that have been copied from.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    /**
     * Both calculators are keyed by the privileged fields netPrice and trnCostPrice, and each
     * takes its name from a bundle key.
     */
    private Block createInvinlineBlock() {
        Block block = new Block(Invinline.class, InvinlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        // Line totals: uomQty times netPrice, and stkQty times trnCostPrice.
        block.addCalculator(new CustomCalculator("netPrice", bundle.getString("CALCULATOR_TOTAL_PRICE"), "netPrice"));
        block.addCalculator(new CustomCalculator("trnCostPrice", bundle.getString("CALCULATOR_TOTAL_COST"), "trnCostPrice"));
        return block;
    }

    /**
     * The trace block gets only transform supports, with no LOV beans or calculators.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(INVIN.class);
    // The bundle is set before the blocks, whose calculators take their names from it.
    private final ResourceBundle bundle = ResourceBundle.getBundle("invin", BundleControl.getAppBundleControl());
    /**
     * The home is declared before the blocks, and the constructor reads it for the location preset
     * and for the COPY setting lookup.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(INVIN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Declaration order sets creation order: the header block, then the line block, then the trace
     * block, all before the constructor body runs.
     */
    private final Block invinmasViewBlock = createInvinmasViewBlock();
    private final Block invinlineBlock = createInvinlineBlock();
    private final Block documentTraceBlock = createDocumentTraceBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
