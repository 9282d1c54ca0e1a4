/*
 * Sets up a search screen over DataprepareMas records and their child lines. Field initializers
 * build the master block (name and constant transforms, plus value-list lookups on its ID fields),
 * ten child blocks and a document-trace block. The constructor then hangs all eleven under the
 * master and wraps the master in an Enquiry bound to the application home. It builds the view from
 * the app config and installs the criteria component, function panel, menu items and a view-source
 * action. Criteria start from the current user and location, with an optional document-date filter
 * chosen by a stored setting.
 */
package com.solrolin.app.dprocurepr;

import com.bririren.beans.DocumentTrace;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DataprepareBrand;
import com.bririren.pst.entity.DataprepareCat1;
import com.bririren.pst.entity.DataprepareCat2;
import com.bririren.pst.entity.DataprepareCat3;
import com.bririren.pst.entity.DataprepareCat4;
import com.bririren.pst.entity.DataprepareCat5;
import com.bririren.pst.entity.DataprepareCat6;
import com.bririren.pst.entity.DataprepareCat7;
import com.bririren.pst.entity.DataprepareCat8;
import com.bririren.pst.entity.DataprepareMas;
import com.bririren.pst.entity.DataprepareShop;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry screen over DataprepareMas records of the purchase requisition preparation; rows are
 * loaded by DataprepareMasDBT and filtered to this organisation and the app code "DPROCUREPRN", with
 * the brands, categories, shops and document trace of the selected one.
 */
public class DPROCUREPR extends AbstractApplication {

    /**
     * Returns the home built from the shared charset, location, organisation and user when the
     * object was created; the Enquiry also receives this same instance as a value context.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call with twelve blocks: the master first, then the sub-blocks in
     * the order the constructor attaches them, ending with the document trace.
     */
    public Block[] getBlocks() {
        return new Block[]{dataprepareMasBlock, dataprepareBrandBlock, dataprepareCat1Block, dataprepareCat2Block, dataprepareCat3Block, dataprepareCat4Block, dataprepareCat5Block, dataprepareCat6Block, dataprepareCat7Block, dataprepareCat8Block, dataprepareShopBlock, documentTraceBlock};
    }

    /**
     * Cleans the view first, then the criteria component, and returns 0 when both succeed. Any
     * Throwable is logged and 1 is returned, so a failure in the view's cleanup skips the criteria
     * component's cleanup. The close condition is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable tr) {
            LOG.error(this, tr);
            return 1;
        }
    }

    private Block createDataprepareMasBlock() {
        // The master block reads its rows through DataprepareMasDBT. The transform supports below
        // add display names for the ID columns and descriptions for the coded flag columns.
        Block block = new Block(DataprepareMas.class, DataprepareMasDBT.class);
        //DataprepareMas
        //Transform support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName1());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName2());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name1());
        block.addTransformSupport(PQMarks.Stkmas_Name2());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchMode());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SchType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_SrcType());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.DataprepareMas_OrderType());
        block.addTransformSupport(SystemConstantMarks._PurgeFlg());
        //lov bean registry
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        // Creator and last updater share the general USER list, while userId uses EPUSER and locId
        // uses LOCASSIGN, so these lookups can offer different sets of users.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        // Each paired 1/2 field (store, shop, stock item) gets the same list for both ends of the
        // pair.
        block.registerLOVBean("storeId1", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("storeId2", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("shopId1", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("shopId2", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("stkId1", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("stkId2", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        return block;
    }
    //Log
    private static final Log LOG = LogFactory.getLog(DPROCUREPR.class);
    //Home
    private final ApplicationHome applicationHome = new ApplicationHome(DPROCUREPR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    //Blocks
    private final Block dataprepareMasBlock = createDataprepareMasBlock();
    /**
     * Child blocks read through their own DBTs and get no transforms or lookups here. They are
     * made by field initializers, which run before the constructor body links them to the master.
     */
    private final Block dataprepareBrandBlock = new Block(DataprepareBrand.class, DataprepareBrandDBT.class);
    private final Block dataprepareCat1Block = new Block(DataprepareCat1.class, DataprepareCat1DBT.class);
    private final Block dataprepareCat2Block = new Block(DataprepareCat2.class, DataprepareCat2DBT.class);
    private final Block dataprepareCat3Block = new Block(DataprepareCat3.class, DataprepareCat3DBT.class);
    private final Block dataprepareCat4Block = new Block(DataprepareCat4.class, DataprepareCat4DBT.class);
    private final Block dataprepareCat5Block = new Block(DataprepareCat5.class, DataprepareCat5DBT.class);
    private final Block dataprepareCat6Block = new Block(DataprepareCat6.class, DataprepareCat6DBT.class);
    private final Block dataprepareCat7Block = new Block(DataprepareCat7.class, DataprepareCat7DBT.class);
    private final Block dataprepareCat8Block = new Block(DataprepareCat8.class, DataprepareCat8DBT.class);
    private final Block dataprepareShopBlock = new Block(DataprepareShop.class, DataprepareShopDBT.class);
    /**
     * Built by a helper that adds the source-application, user, action-type and status transforms.
     * Like the other blocks, it exists before the constructor body runs.
     */
    private final Block documentTraceBlock = createDocumentTraceBlock();
    //Enquiry
    private final Enquiry enquiry;
    //View
    private final View enquiryView;
    //Criteria Component
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Wires things in a fixed order. Sub-blocks attach before the Enquiry is created over the
     * master, and the Enquiry gets its home and security control before the view is built from it.
     * Every component that takes enquiryView is created only after that field is set.
     */
    public DPROCUREPR() {
        // Attachment order here matches the order in getBlocks(), with the trace block last.
        dataprepareMasBlock.addSubBlock(dataprepareBrandBlock);
        dataprepareMasBlock.addSubBlock(dataprepareCat1Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat2Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat3Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat4Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat5Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat6Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat7Block);
        dataprepareMasBlock.addSubBlock(dataprepareCat8Block);
        dataprepareMasBlock.addSubBlock(dataprepareShopBlock);
        dataprepareMasBlock.addSubBlock(documentTraceBlock);
        //Enquiry
        enquiry = new Enquiry(dataprepareMasBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is fixed and the control for switching styles is hidden, so the user
        // stays on this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final criteria field is assigned inside this call, so it holds the very component
        // that is installed; close() later cleans it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home with app code "DPROCUREPRN", so the DEFDATE setting is looked up
        // under that code rather than the class name "DPROCUREPR".
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("DPROCUREPRN");
        CriteriaItem criteriaItem = null;
        // User ID Criteria
        criteriaItem = new CriteriaItem("userId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(criteriaItem);
        // Location ID Criteria
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        // doc ID
        criteriaItem = new CriteriaItem("docId", String.class);
        // The doc ID, description and remark items are preloaded with LIKE and no value, so they
        // start as empty fields.
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        // description
        criteriaItem = new CriteriaItem("description", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        // remark
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        // default date
        String defdate = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdate)) { // >= case
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("B".equals(defdate)) { // <= case
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("C".equals(defdate)) { // between case
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN takes two values, lower then upper. Both are the same day, so the preset
            // range covers that day only.
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        // The set is a HashSet, so it carries no insertion order for the items added above.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, dataprepareMasBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Standard functions 0 and 1 are switched off before the panel is installed on the master
        // block.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, dataprepareMasBlock, documentStandardFunctionPanel);
        
        // Only the listed function indices are built into the group, and all of its actions go to
        // the master block's menu below.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 11, 12, 13});
        
        EnquiryViewBuilder.installMenuItem(enquiryView, dataprepareMasBlock, documentTransitionFunctionGroup.getActions());
        // Opens the source document of a trace row.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // The same action instance serves as the trace block's component, its menu item and its
        // double-click action, so all three open the same source.
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Installed on the view as a whole rather than on one block.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Trace rows load through DocumentTraceDBT and show source app name, user name, action type
     * and status descriptions. Unlike the master block, no lookups are registered here.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
}
