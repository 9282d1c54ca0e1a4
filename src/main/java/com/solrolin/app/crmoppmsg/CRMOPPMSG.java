/*
 * Sets up an enquiry screen over Enqcrmoppmsg records, with a single data block loaded by
 * EnqcrmoppmsgDBT. The block, enquiry, view and search-criteria component are built once per
 * instance and held in final fields. The view opens with a document-date criterion preset to
 * today. The class also serves as a ValueContext that hands out mandatory criteria: the
 * organisation filter plus any user access-control clause. Calling close cleans up the view and
 * the criteria component.
 */
package com.solrolin.app.crmoppmsg;

import com.bririren.beans.Enqcrmoppmsg;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CRMOPPMSG extends AbstractApplication implements ValueContext {

    /**
     * CRMOPPMSG constructor
     */
    public CRMOPPMSG() {
        // By the time this runs, the field initializer and the instance initializer below have
        // already set applicationHome, enqcrmoppmsgBlock and enquiry, so none of them is null
        // here.
        enquiry.addValueContext(applicationHome);
        // EnqcrmoppmsgDBT looks through its value contexts for a CRMOPPMSG to fetch mandatory
        // criteria, and this registration makes the application available as one.
        enquiry.addValueContext(this); // CRMOPPMSG implements ValueContext
        // Installs the security control implementation
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // BETWEEN takes two values, a lower and an upper bound; both are today, so the preset
        // range covers only documents dated today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The search style is fixed to the value set above, and users are given no control to
        // switch it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        // One action object is installed both as a block component and as a menu item, so both
        // entry points trigger the same action.
        Action crmoppnAction = new ViewSourceAction(enquiryView, enqcrmoppmsgBlock, 0, "CRMOPPN");
        EnquiryViewBuilder.installComponent(enquiryView, enqcrmoppmsgBlock, crmoppnAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqcrmoppmsgBlock, new Action[]{crmoppnAction});

    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[]{enqcrmoppmsgBlock};
    }
    
    /**
     * Returns 0 once both cleanups succeed and 1 if any Throwable is thrown, after logging it. If
     * enquiryView.cleanup throws, searchCriteriaCompoundComponent.cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            // Releases the resources used in the application
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    /**
     * Returns the fully qualified class name, com.solrolin.app.crmoppmsg.CRMOPPMSG.
     */
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Only the id "mandatoryCriteriaItems" yields a value, and it is a newly built list on each
     * call. Any other id, null included, returns null, because the literal is the receiver of
     * equals.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Gets the mandatory criteria items for CRMOPPMSG application.
     *
     * @return the mandatory criteria items
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // The list always holds the orgId item, plus the access-control item when there is one, so
        // its size is 1 or 2.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // Reads the organisation from applicationHome, so the list is restricted to the
        // organisation captured when this instance was created.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        // Applies the SQL clause for user access control
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access clause is computed under the CRMOPPN app code rather than this application's
        // own code.
        applicationHomeVariable.setHomeAppCode("CRMOPPN");
        final String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause is skipped, so no blank criterion reaches the WHERE clause. The
        // clause is wrapped as a raw CriteriaItem.
        if ((userAccessControlSQL != null) && (userAccessControlSQL.length() != 0)) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        
        return mandatoryCriteriaItems;
    }
    
    private Block createEnqcrmoppmsgBlock() {
        // Pairs the record bean class with EnqcrmoppmsgDBT as its loader, so queries for this
        // block go through that class's setup.
        final Block block = new Block(Enqcrmoppmsg.class, EnqcrmoppmsgDBT.class);
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Crmsalesteam_Name());
        block.addTransformSupport(PQMarks.Crmopptype_Name());
        block.addTransformSupport(PQMarks.Crmleadsource_Name());
        block.addTransformSupport(PQMarks.Crmcompetitor_Name());
        block.addTransformSupport(PQMarks.Crmoppstage_Name());
        block.addTransformSupport(PQMarks.Crmoppclose_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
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
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.Crmopp_StatusFlg());
        
        // Maps each field name to a list-of-values source. Several user-id fields, namely
        // closeUserId, userId, createUserId and lastupdateUserId, share the USER source.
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

        return block;
    }

    private static final Log LOG = LogFactory.getLog(CRMOPPMSG.class);
    /**
     * Built from the shared session values, with the class's simple name as the first argument.
     * This initializer runs before the instance initializer below because it comes first in the
     * source.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CRMOPPMSG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqcrmoppmsgBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    {
        // Runs after the field initializers and before the constructor body. The block must exist
        // first because the Enquiry is built around it.
        enqcrmoppmsgBlock = createEnqcrmoppmsgBlock();
        enquiry = new Enquiry(enqcrmoppmsgBlock);
    }
    
}
