/*
 * Builds an enquiry screen over Storedtl records. The constructor takes charset, location,
 * organisation and user from EpbSharedObjects into an ApplicationHome. It then builds one Block
 * with name transforms, lookup lists and totals, wraps it in an Enquiry with per-field privileges,
 * and builds a View with preloaded search criteria and row actions. The object is also a
 * ValueContext for its own Enquiry: it answers "mandatoryCriteriaItems" with filters that depend
 * on the CROSSORG setting and on admin status. It handles jumps from other screens through
 * action(), which turns a source bean's key fields into criteria and requeries the view.
 */
package com.solrolin.app.storedtl;

import com.bririren.beans.Storedtl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registered as a ValueContext on its own Enquiry, so the framework calls getContextValue and
 * action back on this instance.
 */
public class STOREDTL extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(STOREDTL.class);
    /**
     * Set by the field initializer, which runs before the constructor body, so it is ready when
     * createStoredtlBlock reads the calculator captions.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storedtl", BundleControl.getAppBundleControl());
    /**
     * Holds the session location, organisation and user. Both the mandatory criteria and the
     * CROSSORG lookup choice read it.
     */
    private final ApplicationHome applicationHome;
    private final Block storedtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept only so close() can release it; it is assigned inside the installCriteriaComponent
     * call.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREDTL() {
        // Must be assigned before createStoredtlBlock runs, because that method reads the CROSSORG
        // setting through applicationHome.
        applicationHome = new ApplicationHome(STOREDTL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        storedtlBlock = createStoredtlBlock();
        enquiry = new Enquiry(storedtlBlock);
        // The Enquiry gets two value sources: the session home, then this object, whose
        // getContextValue supplies the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        storedtlBlock.registerDefaultHints(new String[]{"invPostKey"});
        // Ties each value or price column to a privilege code. Stock and cost-component values use
        // STKVALUE, transfer value and transfer source price use TRNSTKVALUE, net and source price
        // use PRICE, retail net price uses RETAILPRICE, and standard and unit cost use STDCOST.
        DefaultSecurityControl sec = new DefaultSecurityControl();
        sec.registerPrivilege("matValue", "STKVALUE");
        sec.registerPrivilege("lbValue", "STKVALUE");
        sec.registerPrivilege("fohValue", "STKVALUE");
        sec.registerPrivilege("vohValue", "STKVALUE");
        sec.registerPrivilege("optValue", "STKVALUE");
        sec.registerPrivilege("osValue", "STKVALUE");
        sec.registerPrivilege("preLbValue", "STKVALUE");
        sec.registerPrivilege("preFohValue", "STKVALUE");
        sec.registerPrivilege("preVohValue", "STKVALUE");
        sec.registerPrivilege("preOptValue", "STKVALUE");
        sec.registerPrivilege("preOsValue", "STKVALUE");
        sec.registerPrivilege("preOtherValue", "STKVALUE");
        sec.registerPrivilege("stkValue", "STKVALUE");
        sec.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        sec.registerPrivilege("trnSrcPrice", "TRNSTKVALUE");
        sec.registerPrivilege("netPrice", "PRICE");
        sec.registerPrivilege("srcPrice", "PRICE");
        sec.registerPrivilege("retailNetPrice", "RETAILPRICE");
        sec.registerPrivilege("stdCost", "STDCOST");
        sec.registerPrivilege("unitCost", "STDCOST");
        enquiry.setSecurityControl(sec);
        // The view is built only after the security control has been attached to the enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Default search shown on opening: docDate between today and today, the session
        // organisation, and statusFlg 'E'. The two addValue calls supply the lower and upper
        // bounds of BETWEEN.
        HashSet<CriteriaItem> ci = new HashSet<CriteriaItem>();
        CriteriaItem ci_docDate = new CriteriaItem("docDate", Date.class);
        ci_docDate.setKeyWord(" BETWEEN ");
        ci_docDate.addValue(BusinessUtility.today());
        ci_docDate.addValue(BusinessUtility.today());
        ci.add(ci_docDate);
        CriteriaItem ci_orgId = new CriteriaItem("orgId", String.class);
        ci_orgId.setKeyWord("=");
        ci_orgId.setValue(applicationHome.getOrgId());
        ci.add(ci_orgId);
        CriteriaItem ci_statusFlg = new CriteriaItem("statusFlg", Character.class);
        ci_statusFlg.setKeyWord("=");
        ci_statusFlg.setValue(new Character('E'));
        ci.add(ci_statusFlg);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, ci);
        ci.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound criteria component is stored in its field within the same expression, so
        // close() can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, new PrintDynamicReportAction(enquiryView, this, storedtlBlock),false);
        // Each of the three row actions is installed once as a component and again as a menu item,
        // with one Action instance shared by both.
        Action adjInvDateAction = new AdjInvDateAction(enquiryView, storedtlBlock);
        // ViewSourceAction is given the row fields srcCode, srcRecKey and locId by name.
        Action viewSourceAction = new ViewSourceAction(enquiryView, storedtlBlock, 3, "srcCode", "srcRecKey", "locId");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, storedtlBlock);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, adjInvDateAction);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{adjInvDateAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{stockQuantityAction});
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
        // Returns a fresh one-element array on every call, so changing the returned array does not
        // affect the stored block.
        return new Block[]{storedtlBlock};
    }

    @Override
    public int close(final int closeCondition) {
        // Cleans the view first, then the criteria component. Any Throwable is logged and reported
        // as 1, success as 0. If the view cleanup throws, the criteria component is left
        // uncleaned.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // Uses the runtime class name, so a subclass reports its own name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" yields a value, a list newly built on each call;
        // every other id gets null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext actionContext) {
        // Only GotoEnquiryActionValueContext is handled. It triggers a requery and, like any other
        // context, yields null.
        if (actionContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionContext);
        } else {
            return null;
        }
    }

    /**
     * Builds the filters every search must carry. If CROSSORG is set to anything other than Y,
     * rows are limited to the session org. If it is Y or unset, non-admins are limited to orgs of
     * locations linked to them in EP_USER_LOC, and admins get no org filter. Status 'E' is always
     * added. Non-admins are further limited by store and destination store. Example: a non-admin
     * with CROSSORG = N gets four items; an admin with CROSSORG = Y gets only the status item.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        // Admin status is looked up once and reused for both the org and the store decisions.
        final boolean isAdmin = BusinessUtility.isAdmin(userId);
        {
            final String paramOrgType = "CROSSORG";
            String crossOrgAllowed = BusinessUtility.getAppSetting(applicationHome, paramOrgType);
            // A null setting falls through to the else branch, so an unset CROSSORG behaves like Y
            // here.
            if (crossOrgAllowed != null && !"Y".equals(crossOrgAllowed)) {
                CriteriaItem ci = new CriteriaItem("orgId", String.class);
                ci.setKeyWord("=");
                ci.setValue(orgId);
                result.add(ci);
            } else if (!isAdmin) {
                // Raw SQL item; its single ? placeholder is bound by the following addValue to the
                // user id.
                CriteriaItem ci = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_LOC.LOC_ID = EP_USER_LOC.LOC_ID AND EP_USER_LOC.USER_ID = ?) ");
                ci.addValue(userId);
                result.add(ci);
            }
        }
        {
            CriteriaItem ci = new CriteriaItem("statusFlg", Character.class);
            ci.setKeyWord("=");
            ci.setValue(new Character('E'));
            result.add(ci);
        }
        if (!isAdmin) {
            {
                // Two placeholders, bound in order: location id first, then user id. A row passes
                // if its store belongs to the session location or is assigned to the user.
                CriteriaItem ci = new CriteriaItem("((STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) ");
                ci.addValue(applicationHome.getLocId());
                ci.addValue(userId);
                result.add(ci);
            }

            {
                // A null TO_STORE_ID passes, so rows without a destination store stay visible to
                // non-admins.
                CriteriaItem ci = new CriteriaItem("(TO_STORE_ID IS NULL OR (TO_STORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ?)) OR (TO_STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?))) ");
                ci.addValue(applicationHome.getLocId());
                ci.addValue(userId);
                result.add(ci);
            }
        }
        return result;
    }

    /**
     * Builds the single data block: Storedtl beans read through StoredtlDBT, transforms from codes
     * to names and system-constant flags, a lookup list per field, column totals, and a stock
     * image indicator.
     */
    private Block createStoredtlBlock() {
        Block result = new Block(Storedtl.class, StoredtlDBT.class);
        result.addTransformSupport(PQMarks.Storemas_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomName());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());

        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.EpLoc_Name());
        result.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        result.addTransformSupport(PQMarks.EpDept_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.Invmove_Name());
        result.addTransformSupport(PQMarks.Marking_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());
        result.addTransformSupport(PQMarks.Customer_Name());
        result.addTransformSupport(PQMarks.Valarea_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.Mlvessel_Name());

        result.addTransformSupport(PQMarks.Storemas_ToStoreName());
        result.addTransformSupport(PQMarks.Csmas_SuppName());
        result.addTransformSupport(PQMarks.Invtrntype_Name());
        result.addTransformSupport(PQMarks.Assortment_Name());
        result.addTransformSupport(PQMarks.Stkgl_Name());
        result.addTransformSupport(PQMarks.Optmas_Description());
        result.addTransformSupport(PQMarks.Stkbrand_Name());
        result.addTransformSupport(PQMarks.Stkcat1_Name());
        result.addTransformSupport(PQMarks.Stkcat2_Name());
        result.addTransformSupport(PQMarks.Stkcat3_Name());
        result.addTransformSupport(PQMarks.Stkcat4_Name());
        result.addTransformSupport(PQMarks.Stkcat5_Name());
        result.addTransformSupport(PQMarks.Stkcat6_Name());
        result.addTransformSupport(PQMarks.Stkcat7_Name());
        result.addTransformSupport(PQMarks.Stkcat8_Name());


        result.addTransformSupport(SystemConstantMarks.Invpostmas_StatusFlg());
        result.addTransformSupport(SystemConstantMarks.Whpostline_MoveFlg());
        result.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        result.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        result.addTransformSupport(SystemConstantMarks._ConsignmentFlg());


        result.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        boolean isCrossOrg = false;
        final String paramOrgType = "CROSSORG";
        {
            // Same CROSSORG test as getMandatoryCriteriaItems. Any value other than Y picks the
            // org-bound store lookups; Y or an unset value picks the cross-org ones. The flag set
            // here also decides the project lookup below.
            String crossOrgAllowed = BusinessUtility.getAppSetting(applicationHome, paramOrgType);
            if (crossOrgAllowed != null && !"Y".equals(crossOrgAllowed)) {
                result.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
                result.registerLOVBean("toStoreId", LOVBeanMarks.STOREMASVIEW());
                isCrossOrg = false;
            } else {
                result.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
                result.registerLOVBean("toStoreId", LOVBeanMarks.STOREMASVIEWCROSSORG());
                isCrossOrg = true;
            }
        }
        {
            // Cross-org projects are offered only when the store lookups are cross-org too.
            if (isCrossOrg) {
                result.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            } else {
                result.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            }
        }
        result.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        result.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        result.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        result.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        result.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        result.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        result.registerLOVBean("locId", LOVBeanMarks.LOC());
        result.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        result.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        result.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        result.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        result.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        result.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        result.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        result.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        result.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        result.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        result.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());


        result.registerLOVBean("currId", LOVBeanMarks.CURR());
        result.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        result.registerLOVBean("empId", LOVBeanMarks.EMP());
        result.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEALL());
        result.registerLOVBean("marking", LOVBeanMarks.MARKING());
        result.registerLOVBean("orgId", LOVBeanMarks.ORG());
        result.registerLOVBean("userId", LOVBeanMarks.USER());
        result.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        result.registerLOVBean("suppId", LOVBeanMarks.CSMAS());
        result.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPE());
        result.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
        result.registerLOVBean("stkglId", LOVBeanMarks.STKGL());
        result.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());

        result.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        result.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        result.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        result.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        result.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        result.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        result.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        result.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        result.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        result.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        result.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());


        // Quantity and value totals use the framework field calculator; standard cost uses this
        // package's CustomCalculator. Captions come from the storedtl bundle, so a missing key
        // throws MissingResourceException during construction.
        result.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
        result.addCalculator(CalculatorMarks.FieldCalculator("stkValue",  bundle.getString("CALCULATOR_TOTAL_STK_VALUE")));
        result.addCalculator(new CustomCalculator("stdCost",  bundle.getString("CALCULATOR_TOTAL_STD_VALUE")));
        result.setIndicationSwitch(new StockImageIndicationSwitch());
        return result;
    }

    /**
     * Reads key fields from whatever bean the source screen passed, by JavaBean property name via
     * PropertyUtils. Any bean type works, and properties it lacks stay null. Each usable value
     * becomes an equality criterion, and the view is requeried with them. Returns null in every
     * case.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext value) {
        final Object bean = value.getSrcObject();
        if (bean == null) {
            return null;
        }
        String orgId = null;
        String storeId = null;
        String stkId = null;
        String stkattr1 = null;
        String stkattr2 = null;
        String stkattr3 = null;
        String stkattr4 = null;
        String stkattr5 = null;
        String batchId1 = null;
        String batchId2 = null;
        String batchId3 = null;
        String batchId4 = null;
        String srnId = null;
        Short fyear = null;
        Short fperiod = null;
        String srcCode = null;
        String stkglId = null;
        String deptId = null;
        String invmoveId = null;
        try {
            // describe lists the bean's readable properties; the containsKey checks mean a bean
            // without a given property simply contributes nothing for it.
            Map properties = PropertyUtils.describe(bean);
            if (properties.containsKey("orgId")) {
                orgId = (String) PropertyUtils.getProperty(bean, "orgId");
            }
            if (properties.containsKey("storeId")) {
                storeId = (String) PropertyUtils.getProperty(bean, "storeId");
            }
            if (properties.containsKey("stkId")) {
                stkId = (String) PropertyUtils.getProperty(bean, "stkId");
            }
            if (properties.containsKey("stkattr1")) {
                stkattr1 = (String) PropertyUtils.getProperty(bean, "stkattr1");
            }
            if (properties.containsKey("stkattr2")) {
                stkattr2 = (String) PropertyUtils.getProperty(bean, "stkattr2");
            }
            if (properties.containsKey("stkattr3")) {
                stkattr3 = (String) PropertyUtils.getProperty(bean, "stkattr3");
            }
            if (properties.containsKey("stkattr4")) {
                stkattr4 = (String) PropertyUtils.getProperty(bean, "stkattr4");
            }
            if (properties.containsKey("stkattr5")) {
                stkattr5 = (String) PropertyUtils.getProperty(bean, "stkattr5");
            }
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
        try {
            // Describes the bean again so the second group of fields has its own error handling.
            Map properties = PropertyUtils.describe(bean);
            if (properties.containsKey("batchId1")) {
                batchId1 = (String) PropertyUtils.getProperty(bean, "batchId1");
            }
            if (properties.containsKey("batchId2")) {
                batchId2 = (String) PropertyUtils.getProperty(bean, "batchId2");
            }
            if (properties.containsKey("batchId3")) {
                batchId3 = (String) PropertyUtils.getProperty(bean, "batchId3");
            }
            if (properties.containsKey("batchId4")) {
                batchId4 = (String) PropertyUtils.getProperty(bean, "batchId4");
            }
            if (properties.containsKey("srnId")) {
                srnId = (String) PropertyUtils.getProperty(bean, "srnId");
            }
            if (properties.containsKey("fyear")) {
                // fyear has its own catch, so a value that is not a Short, such as an Integer,
                // leaves it null instead of aborting the jump.
                try {
                fyear = (Short) PropertyUtils.getProperty(bean, "fyear");
                } catch (Throwable t) {
                    //ignore
                }
            }
            if (properties.containsKey("fperiod")) {
                // Same isolation for fperiod as for fyear.
                try {
                fperiod = (Short) PropertyUtils.getProperty(bean, "fperiod");
                } catch (Throwable t) {
                    //ignore
                }
            }
            if (properties.containsKey("srcCode")) {
                srcCode = (String) PropertyUtils.getProperty(bean, "srcCode");
            }
            if (properties.containsKey("stkglId")) {
                stkglId = (String) PropertyUtils.getProperty(bean, "stkglId");
            }
            if (properties.containsKey("deptId")) {
                deptId = (String) PropertyUtils.getProperty(bean, "deptId");
            }
            if (properties.containsKey("invmoveId")) {
                invmoveId = (String) PropertyUtils.getProperty(bean, "invmoveId");
            }
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
 
        // orgId, storeId, stkId, srcCode, stkglId, deptId and invmoveId are skipped only when null
        // or empty. Attributes, batch ids and srnId are also skipped when equal to "*". Example: a
        // bean with stkId S1, stkattr1 "*" and storeId "" yields the single item stkId = S1.
        Set<CriteriaItem> extraCriteriaSet = new HashSet<CriteriaItem>();
        if (orgId != null && orgId.length() > 0) {
            CriteriaItem ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(orgId);
            extraCriteriaSet.add(ci);
        }
        if (storeId != null && storeId.length() > 0) {
            CriteriaItem ci = new CriteriaItem("storeId", String.class);
            ci.setKeyWord("=");
            ci.setValue(storeId);
            extraCriteriaSet.add(ci);
        }
        if (stkId != null && stkId.length() > 0) {
            CriteriaItem ci = new CriteriaItem("stkId", String.class);
            ci.setKeyWord("=");
            ci.setValue(stkId);
            extraCriteriaSet.add(ci);
        }
        if (stkattr1 != null && stkattr1.length() > 0 && !"*".equals(stkattr1)) {
            CriteriaItem ci = new CriteriaItem("stkattr1", String.class);
            ci.setKeyWord("=");
            ci.setValue(stkattr1);
            extraCriteriaSet.add(ci);
        }
        if (stkattr2 != null && stkattr2.length() > 0 && !"*".equals(stkattr2)) {
            CriteriaItem ci = new CriteriaItem("stkattr2", String.class);
            ci.setKeyWord("=");
            ci.setValue(stkattr2);
            extraCriteriaSet.add(ci);
        }
        if (stkattr3 != null && stkattr3.length() > 0 && !"*".equals(stkattr3)) {
            CriteriaItem ci = new CriteriaItem("stkattr3", String.class);
            ci.setKeyWord("=");
            ci.setValue(stkattr3);
            extraCriteriaSet.add(ci);
        }
        if (stkattr4 != null && stkattr4.length() > 0 && !"*".equals(stkattr4)) {
            CriteriaItem ci = new CriteriaItem("stkattr4", String.class);
            ci.setKeyWord("=");
            ci.setValue(stkattr4);
            extraCriteriaSet.add(ci);
        }
        if (stkattr5 != null && stkattr5.length() > 0 && !"*".equals(stkattr5)) {
            CriteriaItem ci = new CriteriaItem("stkattr5", String.class);
            ci.setKeyWord("=");
            ci.setValue(stkattr5);
            extraCriteriaSet.add(ci);
        }

        if (batchId1 != null && batchId1.length() > 0 && !"*".equals(batchId1)) {
            CriteriaItem ci = new CriteriaItem("batchId1", String.class);
            ci.setKeyWord("=");
            ci.setValue(batchId1);
            extraCriteriaSet.add(ci);
        }
        if (batchId2 != null && batchId2.length() > 0 && !"*".equals(batchId2)) {
            CriteriaItem ci = new CriteriaItem("batchId2", String.class);
            ci.setKeyWord("=");
            ci.setValue(batchId2);
            extraCriteriaSet.add(ci);
        }
        if (batchId3 != null && batchId3.length() > 0 && !"*".equals(batchId3)) {
            CriteriaItem ci = new CriteriaItem("batchId3", String.class);
            ci.setKeyWord("=");
            ci.setValue(batchId3);
            extraCriteriaSet.add(ci);
        }
        if (batchId4 != null && batchId4.length() > 0 && !"*".equals(batchId4)) {
            CriteriaItem ci = new CriteriaItem("batchId4", String.class);
            ci.setKeyWord("=");
            ci.setValue(batchId4);
            extraCriteriaSet.add(ci);
        }
        if (srnId != null && srnId.length() > 0 && !"*".equals(srnId)) {
            CriteriaItem ci = new CriteriaItem("srnId", String.class);
            ci.setKeyWord("=");
            ci.setValue(srnId);
            extraCriteriaSet.add(ci);
        }

        // Year and period only need to be non-null, so a zero value still becomes a criterion.
        if (fyear != null) {
            CriteriaItem ci = new CriteriaItem("fyear", Short.class);
            ci.setKeyWord("=");
            ci.setValue(fyear);
            extraCriteriaSet.add(ci);
        }

        if (fperiod != null) {
            CriteriaItem ci = new CriteriaItem("fperiod", Short.class);
            ci.setKeyWord("=");
            ci.setValue(fperiod);
            extraCriteriaSet.add(ci);
        }
        if (srcCode != null && srcCode.length() > 0) {
            CriteriaItem ci = new CriteriaItem("srcCode", String.class);
            ci.setKeyWord("=");
            ci.setValue(srcCode);
            extraCriteriaSet.add(ci);
        }
        if (stkglId != null && stkglId.length() > 0) {
            CriteriaItem ci = new CriteriaItem("stkglId", String.class);
            ci.setKeyWord("=");
            ci.setValue(stkglId);
            extraCriteriaSet.add(ci);
        }
        if (deptId != null && deptId.length() > 0) {
            CriteriaItem ci = new CriteriaItem("deptId", String.class);
            ci.setKeyWord("=");
            ci.setValue(deptId);
            extraCriteriaSet.add(ci);
        }
        if (invmoveId != null && invmoveId.length() > 0) {
            CriteriaItem ci = new CriteriaItem("invmoveId", String.class);
            ci.setKeyWord("=");
            ci.setValue(invmoveId);
            extraCriteriaSet.add(ci);
        }
        // The collected items go to queryWithPreloaded on the view; an empty set is passed as
        // well.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, extraCriteriaSet);
        extraCriteriaSet.clear();
        return null;
    }
}
