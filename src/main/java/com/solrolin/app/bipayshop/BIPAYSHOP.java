/*
 * Sets up an enquiry screen over Bipospay records. It builds a Block with display transforms and
 * lookup lists, wraps it in an Enquiry whose value contexts are the application home and this
 * object, builds the view from the application config, preloads default search criteria, and
 * installs search-criteria and shortcut components. Through getContextValue and
 * getMandatoryCriteriaItems it also supplies the filters that BipospayDBT puts in front of every
 * query. Those filters are an organisation restriction unless CROSSORG is "Y", and a shop
 * restriction for users who are not admins.
 */
package com.solrolin.app.bipayshop;

import com.bririren.beans.Bipospay;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BIPAYSHOP extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(BIPAYSHOP.class);
    /**
     * Built from the shared session values. It must be declared before crossorg, because field
     * initializers run in textual order and crossorg reads its settings through it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BIPAYSHOP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block bipospayBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once, when the object is created. It is compared only against "Y", so a null or any
     * other value means the cross-org filtering and lookups are used.
     */
    private final String crossorg = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /** Creates a new instance of BIPAYSHOP */
    public BIPAYSHOP() {
        // Runs after the field initializers, so crossorg is already set when the block chooses its
        // lookup lists. The block must exist before the Enquiry and the shortcut panel use it.
        bipospayBlock = createBipospayBlock();
        enquiry = new Enquiry(bipospayBlock);
        enquiry.addValueContext(applicationHome);
        // BipospayDBT searches its value contexts for a BIPAYSHOP instance to fetch the mandatory
        // criteria, so this registration is what lets those filters reach the query.
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this,true)); 
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //add preloaded criteria
        java.util.Set<CriteriaItem> preloadedCriteriaItems = new java.util.HashSet<>();
        // Defaults the date search to a range that starts and ends today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // Offers 'E' and 'F' as status choices with 'E' set as the value.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Any DOCORGCONT value other than "Y", including null, preloads an equality filter on the
        // current organisation.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // Added without a value, so the name LIKE field starts empty.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // install searchCriteriaCompoundComponent
        searchCriteriaCompoundComponent =new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent);
        
        EnquiryViewBuilder.installComponent(enquiryView, bipospayBlock, new BIShortCutPanel(enquiryView, this));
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
        return new Block[]{bipospayBlock};
    }
    
    /**
     * Cleans up the view and then the criteria component. It returns 0 on success, and 1 if either
     * step throws, after logging the error.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the key "mandatoryCriteriaItems"; every other key yields null.
     */
    @Override
    public Object getContextValue(String key) {
        if ("mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    @Override
    public ValueContext action(ValueContext actionCommand) {
        return null;
    }
    
    /**
     * Returns a new list on each call, and BipospayDBT clears it once it has built the clause. For
     * example, with CROSSORG "N" and a non-admin user it returns two items whose placeholders bind
     * orgId, userId and userId in that order.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        // only apply the filter if cross org is disabled
        if (!"Y".equals(crossorg)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        
        //VIEW_SHOP_ID
        String userId = applicationHome.getUserId();
        boolean isAdmin =  BusinessUtility.isAdmin(userId);
        
        // if this is not admin, then filter the shop id
        if (!isAdmin) {
            // Limits rows to shops at locations assigned to the user or shops assigned to the user
            // directly. The user id is added twice because the clause has two placeholders.
            CriteriaItem viewShopIdCriteriaItem = new CriteriaItem("(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?) OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))");
            viewShopIdCriteriaItem.addValue(userId);
            viewShopIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(viewShopIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Attaches name transforms for codes shown in the grid. It picks the cross-org or same-org
     * lookup lists for location, employee and shop fields from crossorg; the organisation, payment
     * method and source lookups are the same in both cases.
     */
    private Block createBipospayBlock() {
        Block block = new Block(Bipospay.class, BipospayDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posmas_TransType());
        block.addTransformSupport(SystemConstantMarks.Posmas_StatusFlg());
        if (!"Y".equals(crossorg)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALL());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EPEMPALLCROSSORG());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
        }
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("posSourceId", LOVBeanMarks.SOURCE());
        return block;
    }

}
