/*
 * Builds a read-only enquiry screen over opportunity-change records, with a master block and three
 * sub-blocks for contacts, messages and document traces. The blocks are created by field
 * initializers, which run before the constructor body, so the constructor can link them under the
 * master and wrap that tree in an Enquiry. The constructor then builds the view from the loaded
 * app config and seeds search criteria from app settings. It also installs the function panel,
 * menu items, the view-source action and a criteria reformer. close() releases the view and the
 * criteria component in that order.
 */
package com.solrolin.app.crmoppchg;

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
import com.bririren.pst.entity.Crmoppchg;
import com.bririren.pst.entity.CrmoppchgContact;
import com.bririren.pst.entity.CrmoppchgMsg;
import com.solrolin.app.csrcomp.DocumentTraceDBT;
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
 * Application shell whose state is fixed at construction. Every field is final and no setter
 * exists, so the blocks, view and criteria component live as long as the instance.
 */
public class CRMOPPCHG extends AbstractApplication {
    /**
     * Returns the home built at field initialization from the shared charset, location,
     * organisation and user values.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call, with the master block first and the three sub-blocks after
     * it in the order they are linked in the constructor.
     */
    public Block[] getBlocks() {
        return new Block[] {
                    crmoppchgBlock,
                    crmoppchgContactBlock,
                    crmoppchgMsgBlock,
                    documentTraceBlock,

                };
    }

    /**
     * Cleans the view first, then the criteria component. If the view cleanup throws, the second
     * cleanup is skipped, the throwable is logged and 1 is returned. A clean run returns 0.
     */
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
     * Master block pairing the Crmoppchg entity with CrmoppchgDBT. It registers each PQMarks name
     * mark and one status constant mark, then binds entity field names to list-of-values beans.
     */
    private Block createCrmoppchgBlock() {
        Block block = new Block(Crmoppchg.class, CrmoppchgDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());
        block.addTransformSupport(PQMarks.Crmsalesteam_Name());
        block.addTransformSupport(PQMarks.Crmopptype_Name());
        block.addTransformSupport(PQMarks.Crmleadsource_Name());
        block.addTransformSupport(PQMarks.Crmcompetitor_Name());
        block.addTransformSupport(PQMarks.Crmoppstage_Name());
        block.addTransformSupport(PQMarks.Crmoppclose_Name());
        block.addTransformSupport(PQMarks.EpUser_CloseUserName());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Wfmas_Name());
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
        // The only SystemConstantMarks entry on this block; it covers the status flag rather than
        // a name.
        block.addTransformSupport(SystemConstantMarks.Crmopp_StatusFlg());

        // Each registration binds a field name, as it stands, to one LOV bean. Several fields
        // share a bean: createUserId, lastupdateUserId and closeUserId all use USER.
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("subject", LOVBeanMarks.CRMSUBJECT());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("leadstageId", LOVBeanMarks.CRMLEADSTAGE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("ownershipId", LOVBeanMarks.CRMOWNERSHIP());
        block.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("closeUserId", LOVBeanMarks.USER());
        block.registerLOVBean("leadcloseId", LOVBeanMarks.CRMLEADCLOSE());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("salesteamId", LOVBeanMarks.CRMSALESTEAM());
        block.registerLOVBean("opptypeId", LOVBeanMarks.CRMOPPTYPE());
        // Both "leadsource" and "leadsourceId" are bound to CRMLEADSOURCE, so either field name
        // gets the same list.
        block.registerLOVBean("leadsource", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("competitorId", LOVBeanMarks.CRMCOMPETITOR());
        block.registerLOVBean("oppstageId", LOVBeanMarks.CRMOPPSTAGE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("oppcloseId", LOVBeanMarks.CRMOPPCLOSE());
        // campaignId, empId, industryId, ownershipId and leadsourceId are each registered more
        // than once. ownershipId is bound to CRMOWNERSHIP both times.
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("wfId", LOVBeanMarks.WFMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("industryId", LOVBeanMarks.CRMINDUSTRY());
        block.registerLOVBean("ownershipId", LOVBeanMarks.CRMOWNERSHIP());
        block.registerLOVBean("prodId", LOVBeanMarks.PRODMAS());
        block.registerLOVBean("leadsourceId", LOVBeanMarks.CRMLEADSOURCE());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        return block;
    }

    /**
     * Contact sub-block. It registers name marks for title, city, country and state plus a contact
     * status constant mark, and no LOV beans.
     */
    private Block createCrmoppchgContactBlock() {
        Block block = new Block(CrmoppchgContact.class, CrmoppchgContactDBT.class);
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(SystemConstantMarks.CrmleadContact_StatusFlg());
        return block;
    }

    /**
     * Message sub-block with subject, activity and employee name marks.
     */
    private Block createCrmoppchgMsgBlock() {
        Block block = new Block(CrmoppchgMsg.class, CrmoppchgMsgDBT.class);
        block.addTransformSupport(PQMarks.Crmsubject_SubjectName());
        block.addTransformSupport(PQMarks.Crmactivity_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        return block;
    }

    /**
     * Trace sub-block backed by DocumentTraceDBT. Its rows carry the srcAppCode, srcRecKey and
     * srcLocId fields that the view-source action in the constructor reads.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(CRMOPPCHG.class);
    /**
     * Uses the simple class name as the application code. The constructor derives a separate copy
     * with code "CRMOPPCHGN" for settings lookups.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CRMOPPCHG.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Initialized in declaration order after applicationHome, each by its factory method, so all
     * four exist before the constructor body runs.
     */
    private final Block
            crmoppchgBlock = createCrmoppchgBlock(),
            crmoppchgContactBlock = createCrmoppchgContactBlock(),
            crmoppchgMsgBlock = createCrmoppchgMsgBlock(),
            documentTraceBlock = createDocumentTraceBlock();
    /**
     * Assigned once in the constructor. The view must exist before the search component, which
     * takes the view as its argument.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Order matters here. Sub-blocks are added before the Enquiry is created over the master, and
     * the view is built before anything is installed into it.
     */
    public CRMOPPCHG() {
        crmoppchgBlock.addSubBlock(crmoppchgContactBlock);
        crmoppchgBlock.addSubBlock(crmoppchgMsgBlock);
        crmoppchgBlock.addSubBlock(documentTraceBlock);
        enquiry = new Enquiry(crmoppchgBlock);
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig;
        // appConfig is captured inline so the same Properties can be handed to
        // CopyFromCrmoppAction further down.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig = ConfigUtility.loadAppConfig(CRMOPPCHG.this, true));
        // Fixes the search style at 1 and hides the control for switching styles, so users stay on
        // that style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Copy of the home whose app code is "CRMOPPCHGN". Only the DEFDATE lookup uses it; the
        // USERCONT and COPY lookups pass "CRMOPPCHGN" and the home's location and organisation
        // directly.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CRMOPPCHGN");
        String userCont = BusinessUtility.getAppSetting("CRMOPPCHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
        // A null or non-"Y" USERCONT adds nothing. A "Y" adds a userId = current-user criterion,
        // so a user with id "U1" starts filtered to userId = "U1".
        if (userCont != null) {
            if ("Y".equals(userCont)) {
                CriteriaItem userId = new CriteriaItem("userId", String.class);
                userId.setKeyWord("=");
                userId.setValue(applicationHome.getUserId());
                preloadedCriteriaItems.add(userId);
            }
        }

        // These text criteria get only a LIKE keyword and no value, so they appear preloaded as
        // empty fields.
        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docId);

        CriteriaItem description = new CriteriaItem("description", String.class);
        description.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(description);

        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remark);
        CriteriaItem name = new CriteriaItem("name", String.class);
        name.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(name);
        CriteriaItem custRef = new CriteriaItem("custRef", String.class);
        custRef.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custRef);
        CriteriaItem ourRef = new CriteriaItem("ourRef", String.class);
        ourRef.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRef);
        // DEFDATE picks the default date criterion. "A" gives docDate >= today, "B" gives docDate
        // <= today, "C" gives a between range, and any other value or null adds no date criterion.
        String defdate = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdate)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(">=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        } else if ("B".equals(defdate)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord("<=");
            docDate.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        } else if ("C".equals(defdate)) {
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(" BETWEEN ");
            // Both bounds are today, so the "C" range covers a single day until the user edits it.
            docDate.addValue(BusinessUtility.today());
            docDate.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Allows several master rows to be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, crmoppchgBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Functions 0 and 2 are always disabled. Function 1 depends on the COPY setting below.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        String copySetting = BusinessUtility.getAppSetting("CRMOPPCHGN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        // With COPY "Y" the copy action is added with the view and app config. Any other value,
        // including null, disables function 1.
        if ("Y".equals(copySetting)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromCrmoppAction(enquiryView, appConfig));
        } else {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, crmoppchgBlock, documentStandardFunctionPanel);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup;
        // The transition group is built with the function codes 0, 2, 3, 11 and 12, and its
        // actions become menu items on the master block.
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                crmoppchgBlock,
                (documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                        enquiryView,
                        new int[]{0, 2, 3, 11, 12})).getActions());

        javax.swing.Action viewSourceActionForDocTrace;
        // One ViewSourceAction instance serves as component, menu item and double-click action on
        // the trace block. It reads the source app code, record key and location from the selected
        // trace row.
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId"));
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new javax.swing.Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Installed after the view is fully set up; it reshapes the docId criterion before the
        // search runs.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }
}
