/*
 * Builds a stock enquiry screen over Enqsqc records: a Block carrying lookup transforms and LOV
 * beans is wrapped in an Enquiry, and that Enquiry is turned into a View with preloaded search
 * criteria and installed actions. The Enquiry reads values from the ApplicationHome and from this
 * object, which answers "mandatoryCriteriaItems" with SQL restrictions built fresh on each
 * request. The DOCORGCONT setting is read in three places: the preloaded orgId criterion, the LOV
 * bean set, and the mandatory criteria. When it is anything other than "Y" (null included), the
 * screen is limited to the current organisation. action routes goto-enquiry requests to a query on
 * location and document id, and close releases the view and the criteria component.
 */
package com.solrolin.app.enqsqc;

import com.bririren.beans.Enqsqc;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQSQC extends AbstractApplication implements ValueContext{

    private static final Log LOG = LogFactory.getLog(ENQSQC.class);
    /**
     * Built from the shared charset, location, organisation and user ids; supplies the org and
     * user ids that every criterion below is built from.
     */
    private final ApplicationHome applicationHome;
    private final View enquiryView;
    private final Block enqsqcBlock;
    private final Enquiry enquiry;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor; close needs it to
     * release the criteria component.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ENQSQC(){
        applicationHome = new ApplicationHome(ENQSQC.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // The block must exist before the Enquiry, which takes it in its constructor, and the
        // block reads DOCORGCONT itself to choose its LOV beans.
        enqsqcBlock = this.createEnqsqcBlock();
        enquiry = new Enquiry(enqsqcBlock);
        // Both value contexts are registered so the Enquiry can reach application-level values and
        // this object's getContextValue, which supplies the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Security control is attached before the view is built from the Enquiry and the loaded
        // app config.
        enquiry.setSecurityControl(securityControl);
        enquiryView  = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Date range defaults to a single day: both BETWEEN bounds are today, so the first search
        // shows only documents dated today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // Gets both the IN value list E and F and a separate single value E; the codes are passed
        // through as they stand.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(Character.valueOf('E'));
        statusFlgCriteriaItem.addValue(Character.valueOf('F'));
        statusFlgCriteriaItem.setValue(Character.valueOf('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Uses "Y".equals so a missing setting (null) counts as not "Y" and adds the orgId =
        // current org criterion; with "Y" no org filter is preloaded.
        if(!("Y").equals(docorgcont)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // Name and model criteria are preloaded with the LIKE keyword but no value, so they appear
        // as search fields with nothing filled in.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The search style is fixed at 1 above, and the user is not offered a switch away from it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqsqcBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqsqcBlock, new PrintDynamicReportAction(enquiryView, this, enqsqcBlock), false);
        // Opens the source document for the selected row under the app code "SQCN", the same code
        // used for the access-control clause in getMandatoryCriteriaItems.
        Action viewSourceActionForSqc = new ViewSourceAction(enquiryView, enqsqcBlock, 0, "SQCN");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqsqcBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqsqcBlock);
        // Each of the three actions is installed both as a block component here and as a menu item
        // below, so each is reachable from two places.
        EnquiryViewBuilder.installComponent(enquiryView, enqsqcBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqsqcBlock, viewSourceActionForSqc);
        EnquiryViewBuilder.installComponent(enquiryView, enqsqcBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsqcBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsqcBlock, new Action[]{viewSourceActionForSqc});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsqcBlock, new Action[]{stockQuantityAction});
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{enqsqcBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleanup runs in order; if the view cleanup throws, the criteria component is not cleaned
        // up and 1 is returned instead of 0.
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            // Any Throwable, errors included, is logged with this object as the message rather
            // than passed on.
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name of the runtime class.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the key "mandatoryCriteriaItems" yields a value; each call builds a new list, so
        // settings and access rules are read again per request. Any other key gives null.
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry contexts are handled, and gotoEnquiry itself returns null, so this
        // method returns null in every case.
        if (valueContext instanceof com.solrolin.epbtls.framework.GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }
    
    /**
     * Each criterion is a raw SQL fragment whose ? placeholders are bound in order by addValue.
     * Example: a non-admin user with DOCORGCONT "N" and DOCLOCCONT "Y" gets "ORG_ID = ?" bound to
     * the org id, then the LOC_ID role subquery bound to the user id and "SQC", then the optional
     * clauses below.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // With org control (not "Y") rows must belong to the current org; with "Y" rows are
        // allowed when they have no store or a store owned by the org or marked VIEW_BY_OTHERS =
        // 'Y'.
        if(!("Y").equals(docorgcont)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }else{
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID IS NULL OR STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        // Admin users skip the location, organisation and stock ref category restrictions. The
        // org/store clause above and the supplier and user access clauses below still apply to
        // them.
        if (!BusinessUtility.isAdmin(userId)) {
            // DOCLOCCONT "Y" limits rows to locations where the user holds a role granted app code
            // "SQC"; otherwise rows are limited to the organisations of any location assigned to
            // the user.
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("SQC");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQSQC");
            // An empty or null clause adds nothing, so users with no stock ref category
            // restriction see all categories.
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "ENQSQC");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // replaceFirst removes the first "AND " wherever it occurs, so a clause such as "AND X
            // IN (...)" becomes "X IN (...)" and can stand as its own criterion.
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }

        // A separate ApplicationHomeVariable is used so that setting the home app code to "SQCN"
        // does not alter the one passed to the supplier clause above, which uses "ENQSQC".
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("SQCN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }
    
    private Block createEnqsqcBlock() {
        // The block pairs the Enqsqc bean with EnqsqcDBT, and the transforms registered next let
        // id columns be shown as names or constant descriptions.
        Block block = new Block(Enqsqc.class, EnqsqcDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // System-constant transforms turn stored codes, such as status flag, line type and
        // container size, into their display text.
        block.addTransformSupport(SystemConstantMarks.Enqsqc_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Sqcmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Sqcline_LineType());
        block.addTransformSupport(SystemConstantMarks.Sqcline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks.Ssmas_ContainerSize());
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Both branches register the same field names, so any field added on one side must be
        // added on the other. With "Y" most lookups switch to their CROSSORG variants, while
        // orgId, userId and haulier use the same bean either way.
        if(!("Y").equals(docorgcont)){
          block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
          block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
          block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
          block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
          block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
          block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
          block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
          block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
          block.registerLOVBean("haulier", LOVBeanMarks.HAULIER());
          block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
          block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
          block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
          block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
          // itemDeptId shares the DEPT lookup with deptId, and uom and uomId share STKUOM; in the
          // cross-org branch they share the CROSSORG versions.
          block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
          block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());
          block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
          block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
          block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
          block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
          block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
          block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
          block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
          block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
          block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
          block.registerLOVBean("empId", LOVBeanMarks.EMP());
        }else{
          block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
          block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
          block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
          block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
          block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
          block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
          block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
          block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
          block.registerLOVBean("haulier", LOVBeanMarks.HAULIER());
          block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
          block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
          block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
          block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
          block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());
          block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASCROSSORGALL());
          block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());
          block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
          block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
          block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
          block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
          block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
          block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
          block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
          block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
          block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
        }  
        // These two attribute-detail lookups are registered whatever the DOCORGCONT setting is.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());  
        // The indication switch is attached to the block, so every view built from it uses this
        // indicator.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    
    /**
     * Handles a jump from another document by searching on the source location id and document id
     * given in the context.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context){
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();               
        // The criterion object is reused by reassignment below; each instance is added to the set
        // before the variable is replaced, so both criteria remain.
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        // The query runs at once with the two equality criteria, and the same set is then
        // installed as the preloaded criteria.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        // Always returns null, so the caller receives no result context from a goto-enquiry.
        return null;
    }    
}
