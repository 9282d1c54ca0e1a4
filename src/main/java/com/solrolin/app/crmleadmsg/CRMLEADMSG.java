/*
 * Drives an enquiry screen over Crmleadmsg records, with one Block whose rows are loaded by
 * CrmleadmsgDBT and whose fields get name transforms and lookup lists. The constructor links the
 * Enquiry to two value contexts, the ApplicationHome and this application. It then builds the view
 * from the loaded app config, hands it default search criteria, and installs the search, shortcut
 * and view-source components. As a ValueContext, the application answers requests for mandatory
 * criteria. These always filter by organisation and, for users without the VIEWALL privilege, also
 * filter by employee. close releases the view and the search component.
 */
package com.solrolin.app.crmleadmsg;

import com.bririren.beans.Crmleadmsg;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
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

public class CRMLEADMSG extends AbstractApplication implements ValueContext {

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
        return new Block[]{this.crmleadmsgBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws; if the view cleanup throws,
     * the search component's cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    private static final Log LOG = LogFactory.getLog(CRMLEADMSG.class);
    /**
     * Built from the shared session values, with the class's simple name as the first argument;
     * its user, location and org ids feed the default and mandatory criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CRMLEADMSG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initialisers run in declaration order before the constructor body, so the block
     * already exists when the constructor passes it to the Enquiry.
     */
    private final Block crmleadmsgBlock = this.createCrmleadmsgBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public CRMLEADMSG() {
        this.enquiry = new Enquiry(this.crmleadmsgBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // CrmleadmsgDBT looks through its value contexts for a CRMLEADMSG to get mandatory
        // criteria, and registering this application is what such a lookup can match.
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));

        // Default criteria shown when the screen opens: document and message dates both run from
        // today to today, status flag 'A', and the current user's id.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // A BETWEEN criterion takes two values, so today is added once as the lower bound and once
        // as the upper bound.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem msgDateCriteriaItem = new CriteriaItem("msgDate", Date.class);
        msgDateCriteriaItem.setKeyWord(" BETWEEN ");
        msgDateCriteriaItem.addValue(BusinessUtility.today());
        msgDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(msgDateCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The search style is fixed at 1, and the control for switching it is hidden so the user
        // cannot change it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        // The component is kept in a field as well as installed, because close must call its
        // cleanup.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, (this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView)));

        EnquiryViewBuilder.installComponent(this.enquiryView, this.crmleadmsgBlock, new BIShortCutPanel(this.enquiryView, this));

        // One action instance is installed both as a component and as a menu item, so both entries
        // run the same action.
        Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.crmleadmsgBlock, 0, "CRMLEADN");
        EnquiryViewBuilder.installComponent(this.enquiryView, this.crmleadmsgBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.crmleadmsgBlock, new Action[]{viewSourceAction});
    }

    @Override
    public String getConextName() {
        // The context name is the fully qualified class name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the "mandatoryCriteriaItems" id is answered; any other id, including null, yields
        // null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call, so callers may clear it. For example, a user without VIEWALL
     * gets two items: "ORG_ID = ?" bound to the org id, and the employee clause bound to the user
     * id twice.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        String userId = this.applicationHome.getUserId();
        // The privilege is checked on every call, not cached, so a change in the user's rights
        // applies to the next query.
        boolean viewallPri = BusinessUtility.checkPrivilege(userId, this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "VIEWALL");
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(this.applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        // without the VIEWALL privilege, only records of the user's own employee (or alternate) are shown
        if (!viewallPri) {
            CriteriaItem empIdCriteriaItem = new CriteriaItem("EMP_ID IN (SELECT F.EMP_ID FROM EP_EMP F WHERE F.USER_ID = ?) OR ALT_EMP_ID IN (SELECT F.EMP_ID FROM EP_EMP F WHERE F.USER_ID = ?)");
            // The employee clause has two placeholders, one per subquery, so the user id is added
            // twice in placeholder order.
            empIdCriteriaItem.addValue(userId);
            empIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(empIdCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    private Block createCrmleadmsgBlock() {
        // Pairs the Crmleadmsg bean class with CrmleadmsgDBT, the thread type that loads its rows.
        Block block = new Block(Crmleadmsg.class, CrmleadmsgDBT.class);
        
        // Transform supports map stored codes and ids to display names, covering the lead,
        // message, contact and status fields.
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
        block.addTransformSupport(PQMarks.Crmleadrating_Name());
        block.addTransformSupport(PQMarks.Crmleadstage_Name());
        block.addTransformSupport(PQMarks.Crmleadclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.Crmindustry_Name());
        block.addTransformSupport(PQMarks.Crmownership_Name());
        block.addTransformSupport(PQMarks.Crmleadsource_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_AltEmpName());
        block.addTransformSupport(PQMarks.EpEmp_MsgEmpName());
        block.addTransformSupport(PQMarks.Crmactivity_MsgActivityName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpCity_ContactCityName());
        block.addTransformSupport(PQMarks.EpState_ContactStateName());
        block.addTransformSupport(PQMarks.EpCountry_ContactCountryName());
        block.addTransformSupport(PQMarks.Crmactivity_Name());
        block.addTransformSupport(SystemConstantMarks.Crmlead_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Crmmsgcontact_ContactStatusFlg());
        
        // Lookup lists are registered per id field; the EMP list serves empId, altEmpId and
        // msgEmpId, and the USER list serves userId and closeUserId.
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("leadratingId", LOVBeanMarks.CRMLEADRATING());
        block.registerLOVBean("leadstageId", LOVBeanMarks.CRMLEADSTAGE());
        block.registerLOVBean("leadcloseId", LOVBeanMarks.CRMLEADCLOSE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("ownershipId", LOVBeanMarks.CRMOWNERSHIP());
        block.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("altEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("msgEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("msgActivityId", LOVBeanMarks.CRMACTIVITY());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("contactCityId", LOVBeanMarks.CITY());
        block.registerLOVBean("contactStateId", LOVBeanMarks.STATE());
        block.registerLOVBean("contactCountryId", LOVBeanMarks.COUNTRY());

        return block;
    }
}
