/*
 * Sets up an enquiry screen over Crmoppcontact records. One block, with name transforms and
 * list-of-values lookups, feeds an Enquiry, and EnquiryViewBuilder turns that Enquiry into a view
 * with a compound search-criteria component. The instance registers itself as a value context.
 * This lets CrmoppcontactDBT find it while building its SQL and ask it for the mandatory criteria:
 * an org-id match plus an optional user access-control clause. Field initializers run in
 * declaration order before the constructor body, so the block and enquiry already exist when the
 * constructor wires contexts, security and the view.
 */
package com.solrolin.app.crmoppcontact;

import com.bririren.beans.Crmoppcontact;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ValueContext so that the enquiry can ask this screen for values by id through
 * getContextValue.
 */
public class CRMOPPCONTACT extends AbstractApplication implements ValueContext {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[] {
                    this.crmoppcontactBlock
                };
    }

    /**
     * Cleans up the view first and then the criteria component, returning 0 on success and 1 if
     * either cleanup throws. If the view's cleanup throws, the component's cleanup is not reached.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * The context name is the fully qualified class name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" id and returns null for every other id.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    /**
     * Builds a new list on every call, which matters because CrmoppcontactDBT clears the list it
     * receives after turning it into SQL. For org "01" the first item is orgId = "01". A second,
     * raw-SQL item is added only when an access-control clause comes back non-null and non-empty,
     * so the list holds one or two items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems;
        CriteriaItem criteriaItem;
        String accessControlSQL;
        
        mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(this.applicationHome.getOrgId());
        mandatoryCriteriaItems.add(criteriaItem);
        
        // The access-control clause is looked up under app code "CRMOPPN", not under this screen's
        // own app code, which is the class's simple name.
        ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
        appHomeVar.setHomeAppCode("CRMOPPN");
        accessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(appHomeVar);
        if (accessControlSQL != null && accessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(accessControlSQL));
        }

        return mandatoryCriteriaItems;
    }
    
    /**
     * Binds the Crmoppcontact bean to CrmoppcontactDBT as its loader, registers display-name
     * transforms, and maps each property name to a list-of-values lookup. Several user-id
     * properties share the USER lookup. This runs during field initialization and reads no other
     * instance field.
     */
    private Block createCrmoppcontactBlock() {
        Block block;
        
        block = new Block(Crmoppcontact.class,
                CrmoppcontactDBT.class);
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Crmsalesteam_Name());
        block.addTransformSupport(PQMarks.Crmopptype_Name());
        block.addTransformSupport(PQMarks.Crmleadsource_Name());
        block.addTransformSupport(PQMarks.Crmcompetitor_Name());
        block.addTransformSupport(PQMarks.Crmoppstage_Name());
        block.addTransformSupport(PQMarks.Crmoppclose_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Crmownership_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_ContactCityName());
        block.addTransformSupport(PQMarks.EpState_ContactStateName());
        block.addTransformSupport(PQMarks.EpCountry_ContactCountryName());
        block.addTransformSupport(SystemConstantMarks.Crmopp_StatusFlg());

        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("salesteamId", LOVBeanMarks.CRMSALESTEAM());
        block.registerLOVBean("opptypeId", LOVBeanMarks.CRMOPPTYPE());
        block.registerLOVBean("leadsource", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("competitorId", LOVBeanMarks.CRMCOMPETITOR());
        block.registerLOVBean("oppstageId", LOVBeanMarks.CRMOPPSTAGE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("oppcloseId", LOVBeanMarks.CRMOPPCLOSE());
        block.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("prodId", LOVBeanMarks.PRODMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("ownershipId", LOVBeanMarks.CRMOWNERSHIP());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("contactCityId", LOVBeanMarks.CITY());
        block.registerLOVBean("contactStateId", LOVBeanMarks.STATE());
        block.registerLOVBean("contactCountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("contactCreateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("contactLastupdateUserId", LOVBeanMarks.USER());

        return block;
    }
    private static final Log LOG = LogFactory.getLog(CRMOPPCONTACT.class);
    /**
     * Built from the shared session objects when the instance is created, using the class's simple
     * name as the app code.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CRMOPPCONTACT.class.getSimpleName(),
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getUserId());
    private final Block crmoppcontactBlock = createCrmoppcontactBlock();
    /**
     * Must stay declared after crmoppcontactBlock, because it is initialized from that block.
     */
    private final Enquiry enquiry = new Enquiry(crmoppcontactBlock);
    private final View enquiryView;
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Assigned inside the constructor's installCriteriaComponent call so that close can clean it
     * up later.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
       
    /**
     * Wires the value contexts and the security control into the enquiry before the view is built
     * from it, since the builder receives the configured enquiry. The application home is
     * registered before this screen, so both can be reached as contexts.
     */
    public CRMOPPCONTACT() {
        Set<CriteriaItem> preloadedCriteriaItems;
        CriteriaItem criteriaItem;
        
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(defaultSecurityControl);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry,
                ConfigUtility.loadAppConfig(this, true));

        // Preloads a docDate BETWEEN today AND today criterion, so the initial search covers only
        // documents dated today.
        preloadedCriteriaItems = new HashSet<CriteriaItem>();
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSearchStyle(
                this.enquiryView, 1);
        // Keeps users from switching away from the search style set just above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView,
                (this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView)));
    }
}
