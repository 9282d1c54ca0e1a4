/*
 * Builds an enquiry screen over Enqtrucknote records: one Block backed by EnqtrucknoteDBT is
 * wrapped in an Enquiry, and the constructor assembles its view with a search panel, a shortcut
 * panel and a view-source action. The class registers itself as a ValueContext next to the
 * ApplicationHome, so that a lookup of the mandatoryCriteriaItems id returns the organisation,
 * location, customer and access filters built here. The action method answers a
 * GotoEnquiryActionValueContext by querying a single document by location and document id, and
 * close releases the view and search component.
 */
package com.solrolin.app.enqtrucknote;

import com.bririren.beans.Enqtrucknote;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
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

public class ENQTRUCKNOTE extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQTRUCKNOTE.class);
    /**
     * Captures the application name, charset, location, organisation and user from the shared
     * session objects once, when the instance is created; later filters read the org and user id
     * from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQTRUCKNOTE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());         
    /**
     * Field initializers run in textual order, so the block exists before the Enquiry on the next
     * line is constructed with it.
     */
    private final Block enqtrucknoteBlock = createEnqtrucknoteBlock();
    private final Enquiry enquiry = new Enquiry(enqtrucknoteBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQTRUCKNOTE() {
        // Both value contexts must be added before the view is built. The second registration lets
        // the enquiry reach getContextValue and action below.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Prefills the date criterion as BETWEEN today AND today. The two added values are the
        // lower and upper bound, so the first search covers only the current day's documents.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is assigned to its field inside the call because close needs it
        // later for cleanup.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqtrucknoteBlock, new BIShortCutPanel(enquiryView, this));                
        
        // Index 0 and the code TRUCKNOTEN are passed to ViewSourceAction for this block. The same
        // action instance is shown both as a component and as a menu item.
        Action viewSourceActionForTrucknote = new ViewSourceAction(enquiryView, enqtrucknoteBlock, 0, "TRUCKNOTEN");
        EnquiryViewBuilder.installComponent(enquiryView, enqtrucknoteBlock, viewSourceActionForTrucknote);                
        EnquiryViewBuilder.installMenuItem(enquiryView, enqtrucknoteBlock, new Action[]{viewSourceActionForTrucknote});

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
        return new Block[]{enqtrucknoteBlock};
    }

    /**
     * Returns 0 when cleanup succeeds and 1 when anything is thrown. If the view cleanup throws,
     * the search component cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems yields a value, a freshly built list. Every other id,
     * including null, yields null.
     */
    public Object getContextValue(String id) {
        if ("mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        } else{
            return null;
        }
    }

    /**
     * Only goto-enquiry requests are handled. Any other context, or null, returns null with no
     * effect.
     */
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionContext);
        } else{
            return null;
        }
    }

    /**
     * Rebuilds the list on each call, so setting changes and user rights take effect on the next
     * lookup. The org filter is always present. The other three are added only when their
     * conditions hold.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
         // Location restriction applies only when the DOCLOCCONT setting is exactly Y and the user
         // is not an admin. The raw SQL fragment has two placeholders, bound in order to the user
         // id and the app code TRUCKNOTE.
         if ("Y".equals(docloccont)&&!EpbCommonQueryUtility.isAdmin(applicationHome.getUserId())) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID " + "IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G " + "WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(applicationHome.getUserId());
                locIdCriteriaItem.addValue("TRUCKNOTE");
                mandatoryCriteriaItems.add(locIdCriteriaItem);               
            } 
                        
            String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "ENQTRUCKNOTE");
            // A null or empty clause adds nothing. Otherwise the first occurrence of "AND " is
            // removed wherever it appears, so " AND X IN (...)" becomes " X IN (...)" and can
            // stand as its own criterion.
            if (userControlSQL != null && userControlSQL.length() != 0) {
                mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
            }
            
            // A separate ApplicationHomeVariable is used so that changing the home app code to
            // TRUCKNOTEN does not affect the one passed to the customer clause above.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            applicationHomeVariable.setHomeAppCode("TRUCKNOTEN");
            String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
            if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
                mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
            }
         
        return mandatoryCriteriaItems;
    }

    /**
     * Transform supports map stored codes such as status flags and ids to display names. Each
     * registerLOVBean links a field name to its pick list.
     */
    private Block createEnqtrucknoteBlock() {
        Block block = new Block(Enqtrucknote.class, EnqtrucknoteDBT.class);
        block.addTransformSupport(SystemConstantMarks.Invtrnimas_StatusFlg());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.registerLOVBean("driverId", LOVBeanMarks.DRIVERMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("truckId", LOVBeanMarks.TRUCKMAS());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        return block;
    }

    /**
     * Filters on locId = srcLocId and docId = srcDocId, runs the query at once, and then leaves
     * the same criteria preloaded in the search panel. Always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionContext) {
        String srcLocId = actionContext.getSrcLocId();
        String srcDocId = actionContext.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
