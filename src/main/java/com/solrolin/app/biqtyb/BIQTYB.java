/*
 * Builds a read-only enquiry screen over a single block of InvStoreAttrView1 rows, whose data is
 * loaded by InvStoreAttrView1DBT. The constructor does the setup in this order: it registers value
 * contexts, maps cost and price fields to privileges, builds the view from the app config, and
 * fixes the search style. It then installs the preloaded criteria, the criteria component and a
 * shortcut panel. The class is also a ValueContext, so the loader can find it among the enquiry's
 * contexts. From it the loader gets getMandatoryCriteriaItems, the organisation and store access
 * limits, and ANDs them into every query.
 */
package com.solrolin.app.biqtyb;

import com.bririren.beans.InvStoreAttrView1;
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BIQTYB extends AbstractApplication implements ValueContext {
    private static final Log LOG = LogFactory.getLog(BIQTYB.class);
    
    /**Creates new instance of <code>BIQTYB</code>*/
    public BIQTYB() {        
        // After super() returns, the field initializers run in textual order: applicationHome,
        // then the block, then the enquiry. All three are therefore set before the lines below use
        // them.
        super();
        
        enquiry.addValueContext(applicationHome);
        // The DBT scans these contexts for a BIQTYB instance to get the mandatory access criteria.
        // Without this registration that lookup returns null and queries run with no access
        // clause.
        enquiry.addValueContext(this);
        
        // Each field name is tied to a privilege code. The four cost fields share COSTPRICE, and
        // each pair of list and retail price fields shares one code, so a single privilege governs
        // each group.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();        
        securityControl.registerPrivilege("stkValue", "COSTPRICE");
        securityControl.registerPrivilege("trnStkValue", "COSTPRICE");
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("unitTrnCost", "COSTPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "LISTPRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        enquiry.setSecurityControl(securityControl);
        
        // enquiryView is final and is assigned only here, so it must be built before anything
        // below that passes it along.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, 
                    ConfigUtility.loadAppConfig(this, true)
        );
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // These are the default criteria shown to the user. Store equals the default store of the
        // login location, stkQty is not zero so zero-stock rows are left out, and org equals the
        // login org unless cross-org is on.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        String locId = applicationHome.getLocId();
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(locId);          // Constraint: store ID
        CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        storeIdCriteriaItem.setValue(storeId);
        preloadedCriteriaItems.add(storeIdCriteriaItem);
        
        CriteriaItem stkQtyCriteriaItem = new CriteriaItem("stkQty", BigDecimal.class);
        stkQtyCriteriaItem.setKeyWord("<>");
        stkQtyCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(stkQtyCriteriaItem);
        
        // Only the exact string "Y" enables cross-org. Null or any other value takes the
        // single-org branch, because "Y".equals(null) is false. The same test is repeated in
        // getMandatoryCriteriaItems and createInvStoreAttrView1Block.
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if (!"Y".equals(crossOrgSetting)) {
            // Not cross org
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);               // Don't allow search style switching action       
        // The component is assigned to the final field inside the call, so close() can later call
        // cleanup on it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, 
                    (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));    

        // The shortcut panel is attached to the only block and receives this application as its
        // context.
        EnquiryViewBuilder.installComponent(enquiryView, invStoreAttrView1Block, new BIShortCutPanel(enquiryView, this));    // Install short cut panel
    }
    /** @return the applicationHome*/
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[] {
            invStoreAttrView1Block
        };
    }

    /**
     * Cleans up the view, then the criteria component, and returns 0. If either step throws, the
     * error is logged and 1 is returned. A failure in the view cleanup skips the component
     * cleanup.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();            
            this.searchCriteriaCompoundComponent.cleanup();
            
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The context name is the fully qualified class name of this application.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, with a newly built list. Any other id,
     * including null, yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        
        return null;
    }
    
    public ValueContext action(ValueContext actionContext) {
        return null;
    }
    
    /**
     * Builds a new list on each call, holding one or two items, from the current CROSSORG setting
     * and the login org, location and user. For example, a non-admin user with CROSSORG not "Y"
     * gets two items: orgId equals the org, and the store SQL bound to locId and userId. An admin
     * with CROSSORG "Y" gets one item: the raw store-of-org SQL bound to orgId.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String userId = applicationHome.getUserId();
        
        // ORG_ID access
        if (!"Y".equals(crossOrgSetting)) {
            // Not cross org nature
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // Cross org nature
            CriteriaItem orgAcessStoreCriteriaItem = new CriteriaItem(
                    "STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')");
            orgAcessStoreCriteriaItem.addValue(orgId);
            
            mandatoryCriteriaItems.add(orgAcessStoreCriteriaItem);
        }
        
        // STORE access
        if (!BusinessUtility.isAdmin(userId)) {
            // User is NOT admin
            CriteriaItem storeIdCriteriaItem = new CriteriaItem(
                    "((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR " +
                    "(STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) "
            );
            storeIdCriteriaItem.addValue(locId);
            storeIdCriteriaItem.addValue(userId);

            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
                
        return mandatoryCriteriaItems;
    }
    
    /**
     * Declared before the block because createInvStoreAttrView1Block reads it during field
     * initialization. Moved below the block, it would still be null there.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BIQTYB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /** The block to hold <code>InvStoreAttrView1</code> data source
     */
    private final Block invStoreAttrView1Block = createInvStoreAttrView1Block();    
    /**
     * Must stay after the block's declaration. Otherwise the Enquiry would receive a null block.
     */
    private final Enquiry enquiry = new Enquiry(invStoreAttrView1Block);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Registers name transforms and system-constant transforms on the block, then the LOV beans.
     * In cross-org mode most LOVs are swapped for their CROSSORG variants, but orgId uses ORGVIEW
     * in both modes. The store category, take plan and attribute detail LOVs are the same in both
     * modes.
     */
    private Block createInvStoreAttrView1Block() {
        // Pairs the bean class with the DBT class that fills the block with rows.
        Block block = new Block(InvStoreAttrView1.class, InvStoreAttrView1DBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stktakeplan_Name());
        
        block.addTransformSupport(SystemConstantMarks.InvStoreAttr_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Biqtyb_Type());
        block.addTransformSupport(SystemConstantMarks._UpdateFlg());
        
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        if (!"Y".equals(crossOrgSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("takeEmpId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());        
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());        
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());        
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());        
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());        
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());                
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());            
        } else {
            // Cross org nature
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("takeEmpId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());   
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());   
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());   
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());   
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
        }
        
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        
        block.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLAN());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());        
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());        
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());        
                        
        return block;
    }  
    
}
