/*
 * Builds an inventory enquiry screen over one TempInvSump3 data block. Field initializers create
 * the block, with its name transforms, lookup lists and labelled field calculators, and wrap it in
 * an Enquiry. The constructor then registers value contexts, builds the view, preloads the current
 * financial year and period, and installs the criteria, report, shortcut and action components. An
 * application setting decides whether searching runs the report directly or through a separate
 * prepare-report component. The object also serves as a value context that supplies a mandatory
 * site criterion, and close releases the view and its components.
 */
package com.solrolin.app.storevalsum;

import com.bririren.beans.TempInvSump3;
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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.app.perror.GotoEnquiryAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREVALSUM extends AbstractApplication implements ValueContext {

    /**
     * Used only in close, to log a failure during cleanup.
     */
    private static final Log LOG = LogFactory.getLog(STOREVALSUM.class);
    /**
     * Must stay above tempInvSump3Block, because field initializers run in textual order and
     * createTempInvSump3Block reads this bundle. Declared below it, the bundle would still be null
     * and the calculator labels would throw NullPointerException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "storevalsum", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values when the object is created. It is the first value
     * context registered and also supplies the org id for the period lookup and the app-setting
     * query.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STOREVALSUM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Created during field initialization, before the constructor body runs, and shared by the
     * enquiry, the installed components and getBlocks.
     */
    private final Block tempInvSump3Block = createTempInvSump3Block();
    /**
     * Declared after the block so that it receives an already built block rather than null.
     */
    private final Enquiry enquiry = new Enquiry(tempInvSump3Block);
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is "Y", so close must check it before cleanup.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREVALSUM() {
        // Both contexts are registered before the view is built. The second one, this object,
        // answers lookups through getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // May return null when the org has no current period, in which case the preloaded set
        // stays empty.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
        fromYearCriteriaItem.setKeyWord("=");
        CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", Short.class);
        fromPeriodCriteriaItem.setKeyWord("=");

        // Year and period are added together or not at all, so the search never starts with only
        // one of them filled.
        if (fperiod != null) {
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Only "=" is allowed for year and period, which matches the keyword already set on the
        // preloaded items.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{
                    "="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{
                    "="});
        // Lists the thirteen criteria fields the user can edit. orgId and valareaId have lookup
        // lists registered but are not in this list.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{
                    "fyear", "fperiod", "stkId", "storeId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "brandId"});
        // Style 1 is fixed, and the switch is hidden so the user cannot leave it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Installed in both report modes, which is why close cleans it up without a null check.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        // Only the exact string "Y" turns on auto mode. A null or any other value takes the manual
        // branch.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            // The boolean passed to QueryReportAction follows the branch: true here, false in the
            // manual branch.
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // Bound to the TempInvSump3 bean class, the same class the block displays.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempInvSump3.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }


        // Receives this object as well as the view.
        EnquiryViewBuilder.installComponent(enquiryView, tempInvSump3Block, new BIShortCutPanel(enquiryView,this));

        // Each action is installed as a block component and again as its own menu item, so both
        // appear in two places.
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, tempInvSump3Block);
        Action stockQuantityAction = new StockQuantityAction(enquiryView, tempInvSump3Block);
        EnquiryViewBuilder.installComponent(enquiryView, tempInvSump3Block, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, tempInvSump3Block, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, tempInvSump3Block, new Action[]{gotoEnquiryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tempInvSump3Block, new Action[]{stockQuantityAction});


    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new one-element array on each call, so callers cannot replace the held block.
     */
    public Block[] getBlocks() {
        return new Block[]{tempInvSump3Block};
    }

    /**
     * Cleans up the view first, then the prepare component if present, then the search component.
     * It returns 0 when all succeed. Any Throwable stops the remaining cleanups, is logged and
     * gives 1.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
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

    /**
     * The name keeps its spelling as it stands and returns the fully qualified class name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" gives a value. Any other id, including null, gives null
     * because the comparison is made on the literal.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call holding a single criterion, siteNum = the shared site number,
     * for example siteNum = 3 when that is the session's site.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs as a field initializer, so it can use only fields declared above it, which here means
     * the bundle. TmpInvSump3DBT is paired with the bean class as the block's second class
     * argument.
     */
    private Block createTempInvSump3Block() {
        Block block = new Block(TempInvSump3.class, TmpInvSump3DBT.class);
        // Adds one name transform for each referenced master, plus the stock-type constant at the
        // end.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());

        // Each lookup list is bound by field name, so a field renamed on the bean must be renamed
        // here too.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORG());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());

        // add calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("oStkQty", bundle.
                getString("CALCULATOR_O_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("oStkValue", bundle.
                getString("CALCULATOR_O_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grQty", bundle.
                getString("CALCULATOR_GR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grValue", bundle.
                getString("CALCULATOR_GR_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsQty", bundle.
                getString("CALCULATOR_RNS_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsValue", bundle.
                getString("CALCULATOR_RNS_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doQty", bundle.
                getString("CALCULATOR_DO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doValue", bundle.
                getString("CALCULATOR_DO_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncQty", bundle.
                getString("CALCULATOR_RNC_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncValue", bundle.
                getString("CALCULATOR_RNC_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeQty", bundle.
                getString("CALCULATOR_TAKE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeValue", bundle.
                getString("CALCULATOR_TAKE_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutQty", bundle.
                getString("CALCULATOR_INVOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutValue", bundle.
                getString("CALCULATOR_INVOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinQty", bundle.
                getString("CALCULATOR_INVIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinValue", bundle.
                getString("CALCULATOR_INVIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutQty", bundle.
                getString("CALCULATOR_INVTOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutValue", bundle.
                getString("CALCULATOR_INVTOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtinQty", bundle.
                getString("CALCULATOR_INVTIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("iinvtinValue", bundle.
                getString("CALCULATOR_INVTIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutQty", bundle.
                getString("CALCULATOR_POSOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutValue", bundle.
                getString("CALCULATOR_POSOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinQty", bundle.
                getString("CALCULATOR_POSIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinValue", bundle.
                getString("CALCULATOR_POSIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("adjValue", bundle.
                getString("CALCULATOR_ADJ_VALUE")));
        // The closing stock pair comes last, mirroring the opening pair at the top of the list.
        block.addCalculator(CalculatorMarks.FieldCalculator("cStkQty", bundle.
                getString("CALCULATOR_C_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cStkValue", bundle.
                getString("CALCULATOR_C_STK_VALUE")));

        // Set after all transforms, lookup lists and calculators, just before the block is
        // returned.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
