/*
 * Runs a read-only lead-contact enquiry screen: it builds one Block for Crmleadcontact rows, wraps
 * it in an Enquiry, and builds the Swing enquiry view from the app config. The enquiry gets two
 * value contexts, the ApplicationHome and this object, and its buffering thread,
 * CrmleadcontactDBT, finds this object there to pull the mandatory org and user filters into every
 * query. The constructor then preloads default search criteria, fixes the search style, and
 * installs the criteria panel and a view-source action. close releases the view and the criteria
 * panel.
 */
package com.solrolin.app.crmleadcontact;

import com.bririren.beans.Crmleadcontact;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CRMLEADCONTACT extends AbstractApplication implements ValueContext{
    private static final Log LOG = LogFactory.getLog(CRMLEADCONTACT.class);
    
    /**
     * Built once in the constructor from the shared session's charset, location, org and user;
     * every mandatory filter and the preloaded user criterion read their ids from it.
     */
    private final ApplicationHome applicationHome;
    private final Block crmleadcontactBlock;
    private final View enquiryView;
    private final Enquiry enquiry;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }    
    
    public View getApplicationView(){
        return enquiryView;
    }
    
    public Block[] getBlocks(){
        return new Block[]{crmleadcontactBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 if either throws; if the view cleanup throws, the
     * criteria panel cleanup is not reached.
     */
    public int close(int closeCondition){
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable ex){
            LOG.error(this, ex);
            return 1;
        }
    }
    
    public String getConextName(){
        return this.getClass().getName();
    }
    
    /**
     * Only the id "mandatoryCriteriaItems" is answered; any other id gets null.
     */
    public Object getContextValue(String valueId){
        if("mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }else{
            return null;
        }
    }    
    
    public ValueContext action(ValueContext valueContext){
        return null;
    }
    
    /**
     * Returns a new list on every call, so callers may clear it. The org filter is always present;
     * the employee filter is added only for a user who is neither admin nor holds the CRMLEAD
     * VIEWALL privilege at the current location. Example: a plain user "u1" in org "O1" gets two
     * items with parameters ["O1"] and ["u1","u1"].
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        result.add(orgIdCriteriaItem);
        if(!BusinessUtility.isAdmin(userId) &&
                !BusinessUtility.checkPrivilege(userId, applicationHome.getLocId(), "CRMLEAD","VIEWALL")){
            // The clause has two placeholders, one for EMP_ID and one for ALT_EMP_ID, so the same
            // user id is added twice, in placeholder order.
            CriteriaItem userIdCriteriaItem = new CriteriaItem("EMP_ID IN (SELECT F.EMP_ID FROM EP_EMP F WHERE F.USER_ID = ?) OR ALT_EMP_ID IN (SELECT F.EMP_ID FROM EP_EMP F WHERE F.USER_ID = ?)");
            userIdCriteriaItem.addValue(userId);
            userIdCriteriaItem.addValue(userId);
            result.add(userIdCriteriaItem);
        }
        return (result);
    }
    
    public CRMLEADCONTACT(){
        applicationHome = new ApplicationHome(CRMLEADCONTACT.class.getSimpleName(),
                EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // The block must exist before the Enquiry, which takes it as its only block.
        crmleadcontactBlock = createCrmleadcontactBlock();
        enquiry = new Enquiry(crmleadcontactBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets CrmleadcontactDBT find it among its value contexts
        // and apply getMandatoryCriteriaItems.
        enquiry.addValueContext(this);
        DefaultSecurityControl cr = new DefaultSecurityControl();
        enquiry.setSecurityControl(cr);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        // Preloads the preset criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both bounds of BETWEEN are today, so the default search covers only documents dated
        // today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // The status default is the single character 'A'; changing its type away from Character
        // would not match the declared Character.class.
        statusFlgCriteriaItem.setValue(Character.valueOf('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        // The default user criterion is the logged-in user, taken from the same ApplicationHome as
        // the mandatory filter.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");            
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        
        // Cleanup
        preloadedCriteriaItems.clear();
        
        // Removes the search style switching buttons
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // After fixing the style, the switch is hidden so the user cannot change it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // Installs actions
        // Search criteria panel
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        // The same Action instance is installed both as a component and as a menu item, so its
        // enabled state and name are shared by both.
        Action viewSourceAction = new ViewSourceAction(enquiryView, crmleadcontactBlock, 0, "CRMLEADN");
        EnquiryViewBuilder.installComponent(enquiryView, crmleadcontactBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, crmleadcontactBlock, new Action[] {viewSourceAction});
        
        
    }
    
    /**
     * Pairs the bean class with CrmleadcontactDBT, which the block uses as its database thread
     * type. The transform supports each add a name lookup for a coded column, and the LOV
     * registrations attach a pick list to each id field.
     */
    private Block createCrmleadcontactBlock(){
        Block result = new Block(Crmleadcontact.class, CrmleadcontactDBT.class);
        // Adds transformation support
                result.addTransformSupport(PQMarks.Crmcampaign_Name());
                result.addTransformSupport(PQMarks.Wfmas_Name());
                result.addTransformSupport(PQMarks.Crmleadrating_Name());
                result.addTransformSupport(PQMarks.Crmleadstage_Name());
                result.addTransformSupport(PQMarks.Crmleadclose_Name());
                result.addTransformSupport(PQMarks.EpCity_Name());
                result.addTransformSupport(PQMarks.EpState_Name());
                result.addTransformSupport(PQMarks.EpCountry_Name());
                result.addTransformSupport(PQMarks.Crmindustry_Name());
                result.addTransformSupport(PQMarks.Crmownership_Name());
                result.addTransformSupport(PQMarks.Crmleadsource_Name());
                result.addTransformSupport(PQMarks.EpUser_Name());
                result.addTransformSupport(PQMarks.EpEmp_Name());
                result.addTransformSupport(PQMarks.EpEmp_AltEmpName());
                result.addTransformSupport(PQMarks.Customer_Name());
                result.addTransformSupport(PQMarks.EpOrg_Name());
                result.addTransformSupport(PQMarks.EpCity_ContactCityName());
                result.addTransformSupport(PQMarks.EpState_ContactStateName());
                result.addTransformSupport(PQMarks.EpCountry_ContactCountryName());
                result.addTransformSupport(SystemConstantMarks.Crmlead_StatusFlg());
        // Links to LOVs
                result.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
                result.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
                result.registerLOVBean("leadratingId", LOVBeanMarks.CRMLEADRATING());
                result.registerLOVBean("leadstageId", LOVBeanMarks.CRMLEADSTAGE());
                result.registerLOVBean("leadcloseId", LOVBeanMarks.CRMLEADCLOSE());
                result.registerLOVBean("cityId", LOVBeanMarks.CITY());
                result.registerLOVBean("stateId", LOVBeanMarks.STATE());
                result.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
                result.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
                result.registerLOVBean("ownershipId", LOVBeanMarks.CRMOWNERSHIP());
                result.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
                result.registerLOVBean("userId", LOVBeanMarks.USER());
                result.registerLOVBean("empId", LOVBeanMarks.EMP());
                // Several fields share one LOV type: empId and altEmpId both use EMP, userId and
                // closeUserId both use USER, and the contact address ids reuse CITY, STATE and
                // COUNTRY.
                result.registerLOVBean("altEmpId", LOVBeanMarks.EMP());
                result.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
                result.registerLOVBean("closeUserId", LOVBeanMarks.USER());
                result.registerLOVBean("orgId", LOVBeanMarks.ORG());
                result.registerLOVBean("contactCityId", LOVBeanMarks.CITY());
                result.registerLOVBean("contactStateId", LOVBeanMarks.STATE());
                result.registerLOVBean("contactCountryId", LOVBeanMarks.COUNTRY());
        return (result);
    }
}
