/*
 * Builds a stock enquiry screen over one Block of Storeageenq beans read through StoreageenqDBT,
 * and acts as a value context for that enquiry. Field initializers run first, in the order they
 * are declared: the resource bundle, the application home, the block (which reads labels from the
 * bundle), and then the Enquiry wrapping that block. The constructor then registers value contexts
 * and field privileges, builds the view, and configures it: preloaded criteria, keyword limits,
 * accessibility, search style, criteria components, a report action chosen by the
 * AUTO_PREPARE_REPORT setting, a shortcut panel, and a stock quantity action. close() releases the
 * view and the criteria components built during construction.
 */
package com.solrolin.app.storeageenq;

import com.bririren.beans.Storeageenq;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DocumentViewBuilder;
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
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREAGEENQ extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new one-element array on each call, so a caller that changes the array does not
     * affect the block held here.
     */
    public Block[] getBlocks() {
        return new Block[]{storeageenqBlock};
    }

    /**
     * Returns 0 when every cleanup finishes and 1 when any of them throws. If an earlier cleanup
     * throws, the later ones are skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();

            // The prepare-report component is null when AUTO_PREPARE_REPORT is "Y", so it is
            // checked before its cleanup is called.
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }

            searchCriteriaCompoundComponent.cleanup();

            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" produces a value. Any other id returns null, and so
     * does a null id, because the equals call is made on the literal.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only a GotoEnquiryActionValueContext is passed on to gotoEnquiry; every other kind of
     * context returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call, holding one criterion: siteNum equals the current site
     * number from EpbSharedObjects, boxed as an Integer. Because the list is new each time,
     * callers may change it without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        final CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        return mandatoryCriteriaItems;
    }

    private Block createStoreageenqBlock() {
        // Called from a field initializer, so it runs before the constructor body. The bundle
        // field is used below and must already be set, which holds only while bundle is declared
        // above storeageenqBlock.
        final Block block = new Block(Storeageenq.class, StoreageenqDBT.class);

        block.setDynamicTitleBuilder(new StoreageenqDynamicTitleBuilder());

        // Each PQMarks and SystemConstantMarks entry is handed to the block as transform support.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.InvSegmas_Name());

        block.addTransformSupport(SystemConstantMarks.Storeageenq_AttrFlg());
        block.addTransformSupport(SystemConstantMarks.Storeageenq_RptType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());

        // Maps each criteria or column field name to the lookup bean used for that field; segId,
        // for example, is served by INVSEGMAS.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("segId", LOVBeanMarks.INVSEGMAS());

        // Total values.
        block.addCalculator(CalculatorMarks.FieldCalculator("openQty", bundle.getString("CALCULATOR_TOTAL_OPEN_QTY")));
        // Adds one total calculator per field: openQty, openValue and thirteen numbered
        // ageQty/ageVal pairs. The labels are read with ResourceBundle.getString, which throws
        // MissingResourceException for a missing key, so one absent CALCULATOR_TOTAL_* key makes
        // construction fail.
        block.addCalculator(CalculatorMarks.FieldCalculator("openValue", bundle.getString("CALCULATOR_TOTAL_OPEN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty1", bundle.getString("CALCULATOR_TOTAL_AGE_QTY1")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal1", bundle.getString("CALCULATOR_TOTAL_AGE_VAL1")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty2", bundle.getString("CALCULATOR_TOTAL_AGE_QTY2")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal2", bundle.getString("CALCULATOR_TOTAL_AGE_VAL2")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty3", bundle.getString("CALCULATOR_TOTAL_AGE_QTY3")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal3", bundle.getString("CALCULATOR_TOTAL_AGE_VAL3")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty4", bundle.getString("CALCULATOR_TOTAL_AGE_QTY4")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal4", bundle.getString("CALCULATOR_TOTAL_AGE_VAL4")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty5", bundle.getString("CALCULATOR_TOTAL_AGE_QTY5")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal5", bundle.getString("CALCULATOR_TOTAL_AGE_VAL5")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty6", bundle.getString("CALCULATOR_TOTAL_AGE_QTY6")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal6", bundle.getString("CALCULATOR_TOTAL_AGE_VAL6")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty7", bundle.getString("CALCULATOR_TOTAL_AGE_QTY7")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal7", bundle.getString("CALCULATOR_TOTAL_AGE_VAL7")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty8", bundle.getString("CALCULATOR_TOTAL_AGE_QTY8")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal8", bundle.getString("CALCULATOR_TOTAL_AGE_VAL8")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty9", bundle.getString("CALCULATOR_TOTAL_AGE_QTY9")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal9", bundle.getString("CALCULATOR_TOTAL_AGE_VAL9")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty10", bundle.getString("CALCULATOR_TOTAL_AGE_QTY10")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal10", bundle.getString("CALCULATOR_TOTAL_AGE_VAL10")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty11", bundle.getString("CALCULATOR_TOTAL_AGE_QTY11")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal11", bundle.getString("CALCULATOR_TOTAL_AGE_VAL11")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty12", bundle.getString("CALCULATOR_TOTAL_AGE_QTY12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal12", bundle.getString("CALCULATOR_TOTAL_AGE_VAL12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageQty13", bundle.getString("CALCULATOR_TOTAL_AGE_QTY13")));
        block.addCalculator(CalculatorMarks.FieldCalculator("ageVal13", bundle.getString("CALCULATOR_TOTAL_AGE_VAL13")));

        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(STOREAGEENQ.class);

    /**
     * Loaded through the application bundle control. It must stay declared before
     * storeageenqBlock, because createStoreageenqBlock reads labels from it during field
     * initialization and would otherwise see null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storeageenq", BundleControl.getAppBundleControl());

    /**
     * Takes the simple class name and the session's charset, location, organisation and user from
     * EpbSharedObjects at construction time. A later change to those shared values does not reach
     * this instance.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            STOREAGEENQ.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());

    /**
     * Declared after bundle, because its creation reads labels from it, and before enquiry, which
     * wraps it.
     */
    private final Block storeageenqBlock = createStoreageenqBlock();

    private final Enquiry enquiry = new Enquiry(storeageenqBlock);

    /**
     * The three fields below are final but are assigned in the constructor, not where they are
     * declared.
     */
    private final View enquiryView;

    /**
     * Remains null when the AUTO_PREPARE_REPORT setting is "Y".
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;

    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREAGEENQ() {
        // Parent value contexts.
        enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry reach getContextValue and action. The
        // application home is registered just above it.
        enquiry.addValueContext(this);

        // Security control
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Maps value and cost fields to privilege codes. openValue, ageVal1 to ageVal13,
        // unitStkCost and unitCost use STKVALUE (16 fields), stdCost uses STDCOST, and trnUnitCost
        // and trnStkValue use TRNSTKVALUE.
        securityControl.registerPrivilege("openValue", "STKVALUE");
        securityControl.registerPrivilege("ageVal1", "STKVALUE");
        securityControl.registerPrivilege("ageVal2", "STKVALUE");
        securityControl.registerPrivilege("ageVal3", "STKVALUE");
        securityControl.registerPrivilege("ageVal4", "STKVALUE");
        securityControl.registerPrivilege("ageVal5", "STKVALUE");
        securityControl.registerPrivilege("ageVal6", "STKVALUE");
        securityControl.registerPrivilege("ageVal7", "STKVALUE");
        securityControl.registerPrivilege("ageVal8", "STKVALUE");
        securityControl.registerPrivilege("ageVal9", "STKVALUE");
        securityControl.registerPrivilege("ageVal10", "STKVALUE");
        securityControl.registerPrivilege("ageVal11", "STKVALUE");
        securityControl.registerPrivilege("ageVal12", "STKVALUE");
        securityControl.registerPrivilege("ageVal13", "STKVALUE");
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("unitStkCost", "STKVALUE");
        securityControl.registerPrivilege("trnUnitCost", "TRNSTKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("unitCost", "STKVALUE");
        // The security control is attached before the view is built from this enquiry.
        enquiry.setSecurityControl(securityControl);

        // Every later call in the constructor takes enquiryView, so they all have to come after
        // this assignment.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(
                enquiry,
                ConfigUtility.loadAppConfig(this, true));

        // Preload Criteria Items.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Four criteria are preloaded, each using "=": rptType 'A', attrFlg 'A', asat set to
        // today, and storeId set to the default store for the home's location.
        final CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        rptTypeCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);

        final CriteriaItem attrFlgCriteriaItem = new CriteriaItem("attrFlg", Character.class);
        attrFlgCriteriaItem.setKeyWord("=");
        attrFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(attrFlgCriteriaItem);

        final CriteriaItem asatCriteriaItem = new CriteriaItem("asat", Date.class);
        asatCriteriaItem.setKeyWord("=");
        asatCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatCriteriaItem);

        final CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        // The default store is looked up with the location id held by applicationHome, not read
        // again from EpbSharedObjects.
        storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(storeIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Criteria items accessibility.
        // Criteria items limit.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asat", new String[]{"="});
        // Together with the asat line just above, this limits asat, rptType, attrFlg and segId to
        // the "=" keyword, which matches how the first three are preloaded.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "attrFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "segId", new String[]{"="});

        // Sets accessibility to true for 18 named criteria fields. The list includes stkType,
        // which has no lookup bean registered in createStoreageenqBlock.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(
                enquiryView,
                true,
                new String[]{"asat", "rptType", "attrFlg", "segId", "storeId", "stkId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "suppId", "suppliercatId", "stkType"});

        // Search style
        EnquiryViewBuilder.setSearchStyle(
                enquiryView,
                1);
        // Hiding the switch keeps the search style fixed at 1, the value passed just above. The
        // search criteria component installed next is assigned to its final field inside the
        // call's argument.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Search criteria component.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Application setting.
        final String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(
                new ApplicationHomeVariable(applicationHome),
                "AUTO_PREPARE_REPORT");

        // Prepare report / Query report.
        if ("Y".equals(autoPrepareReport)) {
            // Only the exact value "Y" takes this branch; null or any other value takes the else
            // branch. No prepare-report component is created here, so the field is null and
            // close() skips it. The QueryReportAction is given true.
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // Prepare report compound component.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Storeageenq.class);
            EnquiryViewBuilder.installCriteriaComponent(
                    enquiryView,
                    prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }

        // Shortcut panel.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                storeageenqBlock,
                new BIShortCutPanel(
                        enquiryView,
                        this));

        // Stock quantity action.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, storeageenqBlock);
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                storeageenqBlock,
                new Action[]{stockQuantityAction});
        DocumentViewBuilder.installComponent(
                enquiryView,
                storeageenqBlock,
                stockQuantityAction);
    }
}
