/*
 * Sets up a three-level enquiry screen: an Enqso master block with Enqdn and Womas sub-blocks,
 * each given display transforms, LOV lookups and an indication switch. Field initializers first
 * build the ApplicationHome from EpbSharedObjects and create the three blocks. The constructor
 * then links the blocks, wraps the master in an Enquiry with price-field privileges, and builds
 * the view. It seeds default search criteria and installs the search component and per-block
 * actions. The org and location ids held by applicationHome feed both the preloaded criteria and
 * the mandatory org criterion. close releases the view and the search component that the
 * constructor created.
 */
package com.solrolin.app.sotrace;

import com.bririren.beans.Enqdn;
import com.bririren.beans.Enqso;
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
import com.bririren.pst.entity.Womas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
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

/**
 * Acts as the framework application and also as a ValueContext, so the Enquiry built in the
 * constructor can be handed this instance alongside applicationHome.
 */
public class SOTRACE extends AbstractApplication implements ValueContext {
    /**
     * Returns the single ApplicationHome created at construction, whose org, location and user ids
     * were read from EpbSharedObjects at that moment and do not change for this instance.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built by EnquiryViewBuilder in the constructor; it is never null once
     * construction has finished.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new array is built on each call, always in the order master, delivery-note sub-block, then
     * Womas sub-block.
     */
    public Block[] getBlocks() {
        return new Block[]{enqsoBlock, enqdnBlock, womasBlock};
    }

    /**
     * Cleans up the view first and then the search component, returning 0 when both succeed and 1
     * when either throws. The closeCondition argument does not change what happens.
     */
    public int close(int closeCondition) {
        // A Throwable from enquiryView.cleanup skips the search component cleanup entirely,
        // because both calls share one try block.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable t) {
            // The error is logged rather than rethrown, so callers learn of the failure only
            // through the return value 1.
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }
    
    /**
     * Reports the fully qualified class name as this context's name, so a subclass would report
     * its own name.
     */
    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" yields a value, namely a fresh list from
     * getMandatoryCriteriaItems. Every other id returns null, including a null id, since the
     * literal's equals simply returns false for it.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Ignores the given context and returns null, so this class only serves values and performs no
     * action.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        //do nothing
        return null;
    }
    
    /**
     * Builds a new one-element list on each call with an orgId "=" criterion. For example, with
     * applicationHome.getOrgId() returning "01", the list holds orgId = "01". Callers may change
     * the list without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Configures the master block over Enqso rows, queried through EnqsoDBT. It is called from a
     * field initializer, so it runs before the constructor body and must not read enquiry,
     * enquiryView or searchCriteriaCompoundComponent, which are still unassigned then.
     */
    private Block createEnqsoBlock() {
        Block block = new Block(Enqso.class, EnqsoDBT.class);

        // These PQMarks transforms cover the header's location, org and store ids. The following
        // group covers user, department, stock, customer-address and delivery fields shown on the
        // master rows.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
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
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        
        // Adds SystemConstantMarks transforms for the Somas status flag and the Soline line type
        // and unit weight UOM, alongside the PQMarks ones above.
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        block.addTransformSupport(SystemConstantMarks.Soline_UnitWeightUom());

        // Each call maps a field name of the block to an LOV bean. Several fields share one bean;
        // for example uom, uomId, pur_uom and pur_uomId all use STKUOM, and itemDeptId reuses
        // DEPT.
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());

        // This group registers the line-level fields: item department and project, PLU and stock
        // ids, purchase supplier and currency, stock attributes and categories, and HS code.
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("pur_acc_id", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("pur_curr_id", LOVBeanMarks.CURR());
        block.registerLOVBean("pur_uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("pur_uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());

        
        // The plain address fields and the d-prefixed delivery address fields map to the same
        // CITY, STATE, COUNTRY and ZONE beans, so both sets look up the same lists.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());

        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());

        // Only the master block wraps an EnqsoIndicationSwitch inside the
        // StockImageIndicationSwitch. The other two blocks use the no-argument
        // StockImageIndicationSwitch.
        block.setIndicationSwitch(new StockImageIndicationSwitch(new EnqsoIndicationSwitch()));
        
        return block;
    }

    /**
     * Configures the Enqdn sub-block, queried through EnqdnDBT. It carries most of the master's
     * stock and address transforms and LOVs but none of its customer, user, trade or currency
     * lookups.
     */
    private Block createEnqdnBlock() {
        Block block = new Block(Enqdn.class, EnqdnDBT.class);

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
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
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        
        // Location and org name transforms are registered here, but unlike the master block there
        // are no orgId or locId LOV registrations.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // These SystemConstantMarks entries are the Domas and Doline counterparts of the Somas and
        // Soline entries used by the master block.
        block.addTransformSupport(SystemConstantMarks.Domas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Doline_LineType());
        block.addTransformSupport(SystemConstantMarks.Doline_UnitWeightUom());

        // Project is registered twice, at projId here and again further down, both times with
        // PROJMAS.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());

        
        
        // The same plain and d-prefixed address mapping as the master block, so both blocks offer
        // identical address lookups.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());

        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());

        // Uses the plain StockImageIndicationSwitch with no wrapped switch, like the Womas block.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }

    /**
     * Configures the Womas sub-block, queried through WomasDBT. It uses a much smaller set of
     * transforms and LOVs than the other two blocks.
     */
    private Block createWomasBlock() {
        Block block = new Block(Womas.class, WomasDBT.class);
        
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Route description and source application name transforms appear only in this block. The
        // delivery address names are included, but the plain address names are not.
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());        
        block.addTransformSupport(PQMarks.EpApp_SrcAppName());
        // These three SystemConstantMarks transforms cover the Womas status flag, sub-status and
        // type fields.
        block.addTransformSupport(SystemConstantMarks.Womas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_SubStatus());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());

        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        // suppId and routeId LOVs appear only in this block. They are matched by no LOVs in the
        // other two blocks.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
        
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(SOTRACE.class);
    /**
     * Captures the charset, location, org and user from EpbSharedObjects once. The mandatory and
     * preloaded criteria both read the ids from this object, so they always agree with each other.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SOTRACE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in declaration order before the constructor body. The three blocks
     * therefore exist by the time the constructor links them, and they are built after
     * applicationHome.
     */
    private final Block enqsoBlock = createEnqsoBlock();
    private final Block enqdnBlock = createEnqdnBlock();
    private final Block womasBlock = createWomasBlock();
    /**
     * These three final fields are assigned only in the constructor.
     * searchCriteriaCompoundComponent is assigned inside an argument expression further down.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order of steps matters here. Sub-blocks are attached before the Enquiry wraps the
     * master, the security control is set before the view is built, and the view must exist before
     * criteria, the search component and actions are installed on it.
     */
    public SOTRACE() {
        // Attaches the Enqdn and Womas blocks as children of the master, so the Enquiry built next
        // covers all three through the master alone.
        enqsoBlock.addSubBlock(enqdnBlock);
        enqsoBlock.addSubBlock(womasBlock);
        
        enquiry = new Enquiry(enqsoBlock);
        // Registers applicationHome and this instance as value contexts. Through this instance the
        // enquiry can reach the mandatory orgId criterion via getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Maps field names to privilege codes. Prices, discounts and line totals share SALEPRICE,
        // while list, cost, minimum, purchase and transfer-cost prices each have their own code.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // Builds the view from the enquiry and the configuration loaded for this application by
        // ConfigUtility.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Collects the criteria the search starts with. A HashSet is used, so the order of
        // insertion is not kept.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both bounds of the BETWEEN range are today's date. For example, if today is the 5th, the
        // initial search covers document dates from the 5th to the 5th.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // The location and org criteria take their ids from applicationHome. The org value is the
        // same one that getMandatoryCriteriaItems supplies.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // statusFlg is typed as Character, so the value is set as the char 'E' rather than a
        // String.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue('E');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Hides the control for switching search style, which keeps the style chosen above fixed
        // for the user.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument gives the final field its value. close relies on that
        // field being set here.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // Each ViewSourceAction is tied to one block with index 0 and its own code, one action per
        // block.
        Action viewSourceActionForEnqso = new ViewSourceAction(enquiryView, enqsoBlock, 0, "SON");
        Action viewSourceActionForEnqdn = new ViewSourceAction(enquiryView, enqdnBlock, 0, "DNN");
        Action viewSourceActionForWo = new ViewSourceAction(enquiryView, womasBlock, 0, "WON");        
        // Only the master block gets a GenerateAction. StockQuantityAction, by contrast, is
        // created once for each of the three blocks.
        Action generateActionForEnqso = new GenerateAction(enquiryView, enqsoBlock);
        Action stockQuantityActionForEnqso = new StockQuantityAction(enquiryView, enqsoBlock);
        Action stockQuantityActionForEnqdn = new StockQuantityAction(enquiryView, enqdnBlock);
        Action stockQuantityActionForWomas = new StockQuantityAction(enquiryView, womasBlock);
        // Each action is installed as a component on its block. The same Action instance is then
        // passed to installMenuItem below, so a block's button and menu entry share one action
        // object.
        EnquiryViewBuilder.installComponent(enquiryView, enqsoBlock, viewSourceActionForEnqso);
        EnquiryViewBuilder.installComponent(enquiryView, enqdnBlock, viewSourceActionForEnqdn);
        EnquiryViewBuilder.installComponent(enquiryView, womasBlock, viewSourceActionForWo);
        EnquiryViewBuilder.installComponent(enquiryView, enqsoBlock, generateActionForEnqso);
        EnquiryViewBuilder.installComponent(enquiryView, enqsoBlock, stockQuantityActionForEnqso);
        EnquiryViewBuilder.installComponent(enquiryView, enqdnBlock, stockQuantityActionForEnqdn);
        EnquiryViewBuilder.installComponent(enquiryView, womasBlock, stockQuantityActionForWomas);
        // Menu items are added one action per call, in the same block order as the components
        // above.
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsoBlock, new Action[] {viewSourceActionForEnqso});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqdnBlock, new Action[] {viewSourceActionForEnqdn});
        EnquiryViewBuilder.installMenuItem(enquiryView, womasBlock, new Action[] {viewSourceActionForWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsoBlock, new Action[] {generateActionForEnqso});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqsoBlock, new Action[] {stockQuantityActionForEnqso});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqdnBlock, new Action[] {stockQuantityActionForEnqdn});
        EnquiryViewBuilder.installMenuItem(enquiryView, womasBlock, new Action[] {stockQuantityActionForWomas});
    }
}
