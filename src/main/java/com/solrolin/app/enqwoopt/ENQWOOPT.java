/*
 * Builds a Swing enquiry screen over Enqwoopt records and acts as a value context for that
 * enquiry. The constructor first creates the ApplicationHome from EpbSharedObjects. It then builds
 * the block with EnqwooptDBT as its data class, wraps the block in an Enquiry, adds cost-field
 * privileges and builds the view from the loaded app config. Last, it installs default criteria, a
 * criteria component, a shortcut panel and two actions. The DOCORGCONT setting is read in three
 * places and decides both which LOV variants are used and whether queries are tied to the home
 * organisation.
 */
package com.solrolin.app.enqwoopt;

import com.bririren.beans.Enqwoopt;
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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQWOOPT
        extends AbstractApplication
        implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqwooptBlock};
    }

    /**
     * Cleans up the view and then the criteria component, returning 0 on success. Any Throwable is
     * logged and yields 1, and if the view cleanup throws, the criteria component is not cleaned
     * up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the "mandatoryCriteriaItems" key, with a newly built list on each call; every
     * other key yields null.
     */
    public Object getContextValue(final String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext requests are dispatched; any other context yields null.
     */
    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionContext);
        }
        return null;
    }

    // Restricts the enquiry to the user's organisation and locations unless the user is an admin
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Example: with DOCORGCONT not "Y", DOCLOCCONT "Y" and a non-admin user, the list holds
        // ORG_ID = home org plus the EP_USER_LOC location subquery. With DOCORGCONT "Y" and an
        // admin user the list is empty, so no mandatory clause is added.
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        final String orgId = applicationHome.getOrgId();
        // Unless DOCORGCONT is "Y", every user, admin or not, is held to the home organisation.
        if (!"Y".equals(docorgcont)) {

            {
                CriteriaItem ci = new CriteriaItem("ORG_ID = ?");
                ci.addValue(orgId);
                mandatoryCriteriaItems.add(ci);
            }
        }
        final String userId = applicationHome.getUserId();
        // Non-admins get exactly one more item. With DOCLOCCONT "Y", rows must be at a location
        // assigned to the user; otherwise rows must belong to any organisation that owns one of
        // the user's assigned locations.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {

                {
                    CriteriaItem ci = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                    ci.addValue(userId);
                    mandatoryCriteriaItems.add(ci);
                }
            } else {

                {
                    CriteriaItem ci = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                    ci.addValue(userId);
                    mandatoryCriteriaItems.add(ci);
                }
            }
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Pairs the Enqwoopt bean with EnqwooptDBT, which produces the block's query, then adds
     * transform supports, LOV beans and field calculators.
     */
    private Block createEnqwooptBlock() {
        Block block = new Block(Enqwoopt.class, EnqwooptDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Stkmas_PlanStkName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(
                SystemConstantMarks.Enqwoopt_Finishqtygreaterthanplanqty());
        block.addTransformSupport(SystemConstantMarks.Womas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_SubStatus());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks.Woopt_OptType());
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Both branches register the same field keys and differ only in the bean chosen: the
        // CROSSORG variants are used when DOCORGCONT is "Y", while orgId, userId, routeId and
        // optId get the same bean either way.
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("planStkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("wpoSuppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        } else {
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId",
                    LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("planStkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("wpoSuppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
        }
        block.addCalculator(CalculatorMarks.FieldCalculator("planQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("finishQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("badQty"));
        return block;

    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionContext) {
        return null;
    }
    private static final Log LOG = LogFactory.getLog(ENQWOOPT.class);
    /**
     * All fields are final and set once in the constructor; close releases enquiryView and
     * searchCriteriaCompoundComponent.
     */
    private final ApplicationHome applicationHome;
    private final Block enqwooptBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQWOOPT() {
        // Must be assigned before the enquiry registers it as a value context and before the
        // preloaded orgId criterion reads the organisation from it.
        applicationHome = new ApplicationHome(ENQWOOPT.class.getSimpleName(),
                EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        enqwooptBlock = createEnqwooptBlock();
        enquiry = new Enquiry(enqwooptBlock);
        enquiry.addValueContext(applicationHome);
        // Registered after applicationHome, so both are value contexts of the enquiry, and this
        // instance answers the mandatoryCriteriaItems key.
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // All twelve cost fields, six unit and six total, are tied to the PRICE privilege, and the
        // control is set on the enquiry before the view is built from it.
        securityControl.registerPrivilege("stdMatCost", "PRICE");
        securityControl.registerPrivilege("stdLbCost", "PRICE");
        securityControl.registerPrivilege("stdFohCost", "PRICE");
        securityControl.registerPrivilege("stdVohCost", "PRICE");
        securityControl.registerPrivilege("stdOptCost", "PRICE");
        securityControl.registerPrivilege("stdOsCost", "PRICE");

        securityControl.registerPrivilege("totalStdMatCost", "PRICE");
        securityControl.registerPrivilege("totalStdLbCost", "PRICE");
        securityControl.registerPrivilege("totalStdFohCost", "PRICE");
        securityControl.registerPrivilege("totalStdVohCost", "PRICE");
        securityControl.registerPrivilege("totalStdOptCost", "PRICE");
        securityControl.registerPrivilege("totalStdOsCost", "PRICE");

        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
                ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The initial criteria are documents dated today (BETWEEN with both bounds today),
        // statusFlg equal to 'E', and, unless DOCORGCONT is "Y", orgId equal to the home
        // organisation. For example, with DOCORGCONT "N" the set holds three items.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            CriteriaItem ci = new CriteriaItem("docDate", Date.class);
            ci.setKeyWord(" BETWEEN ");
            ci.addValue(BusinessUtility.today());
            ci.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(ci);
        }
        {
            CriteriaItem ci = new CriteriaItem("statusFlg", Character.class);
            ci.setKeyWord("=");
            ci.setValue(new Character('E'));
            preloadedCriteriaItems.add(ci);
        }

        final String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(ci);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView,
                preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The field is assigned inside the call, so close cleans up the same component that was
        // installed.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(
                enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqwooptBlock, new BIShortCutPanel(enquiryView, this));

        // Each action is installed on the block both as a component and as a menu item.
        Action viewSourceActionForWo = new ViewSourceAction(enquiryView, enqwooptBlock, 0, "WON");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqwooptBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqwooptBlock, viewSourceActionForWo);
        EnquiryViewBuilder.installComponent(enquiryView, enqwooptBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwooptBlock, new Action[]{viewSourceActionForWo});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwooptBlock, new Action[]{stockQuantityAction});
    }
}
