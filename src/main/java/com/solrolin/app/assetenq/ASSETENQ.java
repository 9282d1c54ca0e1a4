/*
 * Runs the asset detail enquiry screen: one block of Assetdetail rows, loaded by AssetdetailDBT,
 * is wrapped in an Enquiry and shown through a view built by EnquiryViewBuilder. The block,
 * enquiry and application home are built during field initialisation, and the constructor then
 * registers value contexts, builds the view, preloads default criteria and installs the extra
 * actions. The class also serves as a ValueContext, which lets the loader thread find it and ask
 * it for the mandatory organisation filter on every query.
 */
package com.solrolin.app.assetenq;

import com.bririren.beans.Assetdetail;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ASSETENQ extends AbstractApplication
        implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{assetdetailBlock};
    }

    /**
     * Cleans up the view first and then the criteria component; returns 0 on success, or logs the
     * throwable and returns 1 if either cleanup throws.
     */
    @Override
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
     * The fully qualified class name serves as this context's name.
     */
    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id is answered; any other id, null included, yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds a new list on every call, which matters because AssetdetailDBT clears the list it
     * gets back. A non-admin user is limited to the organisations of the locations assigned to
     * them; an admin is limited to the home organisation only.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String userId = applicationHome.getUserId();
        String orgId = applicationHome.getOrgId();
        if (!BusinessUtility.isAdmin(userId)) {
            // The single placeholder in this subquery is bound to the user id added on the next
            // line.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
            orgIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // Admins get an equality test on orgId, using the organisation from the application
            // home.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Runs while fields are initialised, so it can use only fields declared above its call site;
     * it reads bundle, which is declared before assetdetailBlock.
     */
    private Block createAssetdetailBlock() {
        Block block = new Block(Assetdetail.class, AssetdetailDBT.class);
        
        // prepare transform supports
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // All transform supports are added before the block is handed to the Enquiry during field
        // initialisation.
        block.addTransformSupport(PQMarks.AssetCat_Name());
        block.addTransformSupport(PQMarks.AssetEcoCat_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_AssetAccName());
        block.addTransformSupport(PQMarks.Accmas_DeprAccName());
        block.addTransformSupport(PQMarks.Accmas_FeeAccName());
        block.addTransformSupport(PQMarks.Accmas_ReduceAccName());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        // prepare LOVBeans
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        // Each registerLOVBean call binds a list of values to the named field of the block.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("assetId", LOVBeanMarks.ASSETMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPASSET());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("catId", LOVBeanMarks.ASSETCAT());
        block.registerLOVBean("ecoId", LOVBeanMarks.ASSETECO());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("assetLocId", LOVBeanMarks.ASSETLOC());
        block.registerLOVBean("newDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("newEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("newAssetLocId", LOVBeanMarks.ASSETLOC());
        block.registerLOVBean("assetAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deprAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("feeAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("reduceAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("srcDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("srcEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        
        // Field calculators for qty, amt and depAmt take their labels from the assetenq resource
        // bundle, so a missing key fails construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("qty", bundle.getString("CALCULATOR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("depAmt", bundle.getString("CALCULATOR_DEP_AMT")));
        return block;
    }
    private static final Log LOG = LogFactory.getLog(ASSETENQ.class);
    /**
     * Must come before assetdetailBlock, because createAssetdetailBlock reads the calculator
     * labels from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("assetenq", BundleControl.getAppBundleControl());
    /**
     * Carries the charset, location, organisation and user from the shared objects; the org and
     * user ids drive both the preloaded and the mandatory criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ASSETENQ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block assetdetailBlock = createAssetdetailBlock();
    /**
     * Depends on assetdetailBlock, which is declared above and so is already built.
     */
    private final Enquiry enquiry = new Enquiry(assetdetailBlock);
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor, and cleaned up in
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates a new instance of ASSETENQ
     */
    public ASSETENQ() {
        // Registering this instance lets AssetdetailDBT find it among the value contexts and fetch
        // the mandatory criteria; without it no organisation restriction is applied.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        // Built only after both value contexts are added to the enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);        
        
        // preload criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // ... docDate ...
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // With today added as both bounds, the default range is a single day, for example docDate
        // BETWEEN today AND today.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // ... orgId ...
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The default organisation criterion is the home organisation, whatever the user's admin
        // status.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The search style is set to 1 again after the preloaded criteria, and the option to
        // switch styles is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument sets the final field while the component is
        // installed.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The source view uses the block's srcCode, srcRecKey and srcLocId fields.
        Action viewSourceAction = new ViewSourceAction(enquiryView, assetdetailBlock,
                3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, assetdetailBlock);

        // Each action is installed both as a component and as its own menu item.
        EnquiryViewBuilder.installComponent(enquiryView, assetdetailBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, assetdetailBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, assetdetailBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, assetdetailBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, assetdetailBlock, new Action[]{stockQuantityAction});        
    }
}
