/*
 * Builds a read-only enquiry screen over Stkvalsum records. One Block is set up with name
 * transforms, value-list lookups and per-field calculators, wrapped in an Enquiry, and then turned
 * into a View by EnquiryViewBuilder in the constructor. The constructor fills the year and period
 * criteria from the organisation's current financial period, restricts those four criteria to "=",
 * and installs the search, report-preparation and row-level actions. The class is also a
 * ValueContext for the enquiry and answers "mandatoryCriteriaItems" with a site-number filter.
 * close releases the view and both compound components in a single try block.
 */
package com.solrolin.app.stkvalsum;

import com.bririren.beans.Stkvalsum;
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
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKVALSUM extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(STKVALSUM.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkvalsum", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(STKVALSUM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initialisers run in textual order before the constructor body. createStkvalsumBlock
     * reads bundle, so this field must stay below bundle, or getString would be called on a null
     * bundle. enquiry in turn needs this block to exist.
     */
    private final Block stkvalsumBlock = createStkvalsumBlock();
    private final Enquiry enquiry = new Enquiry(stkvalsumBlock);
    /**
     * These three final fields are assigned only in the constructor.
     * searchCriteriaCompoundComponent is assigned inside the installCriteriaComponent call further
     * down.
     */
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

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
        // A new one-element array is built on every call, so a caller that changes the array does
        // not affect later calls.
        return new Block[]{stkvalsumBlock};
    }

    /**
     * Returns 0 when all three cleanups finish and 1 when any of them throws. Catching Throwable
     * covers Errors too. Because the three calls share one try, a failure in enquiryView.cleanup
     * skips the two component cleanups after it.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            prepareReportCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    @Override
    public String getConextName() {
        // Yields the fully qualified class name, "com.solrolin.app.stkvalsum.STKVALSUM". The
        // method name is kept as the overridden interface spells it.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only this id is answered. Any other id gives null, and a null id also gives null because
        // equals is called on the literal.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only GotoEnquiryActionValueContext is dispatched. Any other type, or a null argument
        // (instanceof is false for null), gives null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a new list on each call with a single "=" filter on siteNum. The site is read from
     * EpbSharedObjects at call time, so if the shared site number is 3, the enquiry is always
     * limited to siteNum = 3.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();

        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initialiser, so it runs before the constructor body. It may use only
     * fields declared above stkvalsumBlock, which here means bundle. The block pairs the Stkvalsum
     * bean class with StkvalsumDBT.
     */
    private Block createStkvalsumBlock() {
        Block block = new Block(Stkvalsum.class, StkvalsumDBT.class);

        // Transform supports are registered for the organisation, item, brand and the eight
        // category names, followed by the campaign, valuation-area, stock-type and source
        // transforms.
        block.addTransformSupport(PQMarks.EpOrg_Name());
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

        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());

        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());

        // Each value-list bean is registered under the string key passed with it, such as "stkId".
        // Most of these lookups are the cross-organisation variants.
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
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());

        // Each calculator links a quantity or value field to a label taken from the stkvalsum
        // bundle. A missing key makes getString throw MissingResourceException during field
        // initialisation, so the application cannot be constructed at all.
        block.addCalculator(CalculatorMarks.FieldCalculator("openStkQty", bundle.getString("CALCULATOR_O_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openStkValue", bundle.getString("CALCULATOR_O_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grQty", bundle.getString("CALCULATOR_GR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grValue", bundle.getString("CALCULATOR_GR_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsQty", bundle.getString("CALCULATOR_RNS_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rnsValue", bundle.getString("CALCULATOR_RNS_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doQty", bundle.getString("CALCULATOR_DO_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("doValue", bundle.getString("CALCULATOR_DO_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncQty", bundle.getString("CALCULATOR_RNC_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("rncValue", bundle.getString("CALCULATOR_RNC_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeQty", bundle.getString("CALCULATOR_TAKE_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("takeValue", bundle.getString("CALCULATOR_TAKE_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutQty", bundle.getString("CALCULATOR_INVOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invoutValue", bundle.getString("CALCULATOR_INVOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinQty", bundle.getString("CALCULATOR_INVIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invinValue", bundle.getString("CALCULATOR_INVIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutQty", bundle.getString("CALCULATOR_INVTOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtoutValue", bundle.getString("CALCULATOR_INVTOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtinQty", bundle.getString("CALCULATOR_INVTIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("invtinValue", bundle.getString("CALCULATOR_INVTIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutQty", bundle.getString("CALCULATOR_POSOUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posoutValue", bundle.getString("CALCULATOR_POSOUT_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinQty", bundle.getString("CALCULATOR_POSIN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("posinValue", bundle.getString("CALCULATOR_POSIN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matiQty", bundle.getString("CALCULATOR_MATI_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matiValue", bundle.getString("CALCULATOR_MATI_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matrQty", bundle.getString("CALCULATOR_MATR_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("matrValue", bundle.getString("CALCULATOR_MATR_VALUE")));
        // adjValue is the only adjustment field with a calculator; there is no matching adjQty
        // entry.
        block.addCalculator(CalculatorMarks.FieldCalculator("adjValue", bundle.getString("CALCULATOR_ADJ_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeStkQty", bundle.getString("CALCULATOR_C_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("closeStkValue", bundle.getString("CALCULATOR_C_STK_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("fgrValue", bundle.getString("CALCULATOR_FGR_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("fgrQty", bundle.getString("CALCULATOR_FGR_QTY")));
        
        // The indication switch is set after all transforms, lookups and calculators, as the last
        // step before the block is returned.
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }

    public STKVALSUM() {
        // Both contexts are added to the enquiry before the view is built from it. Adding this is
        // how the enquiry can reach getContextValue and action.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);        
        // The view must be built before anything else here, because the report component, the
        // criteria settings and every installed component or action take enquiryView as an
        // argument.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Stkvalsum.class);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // getCurrFperiod can return null. In that case none of the four items is added, and an
        // empty set is passed to setPreloadedCriteriaItems.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", String.class);
        fromYearCriteriaItem.setKeyWord("=");
        CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", String.class);
        fromPeriodCriteriaItem.setKeyWord("=");
        CriteriaItem toYearCriteriaItem = new CriteriaItem("tyear", String.class);
        toYearCriteriaItem.setKeyWord("=");
        CriteriaItem toPeriodCriteriaItem = new CriteriaItem("tperiod", String.class);
        toPeriodCriteriaItem.setKeyWord("=");
        // The from and to pairs get the same values. For example, if the current period has fyear
        // Y and fperiod P, the preloaded range is Y/P to Y/P, exactly one period. Both values are
        // stored as strings to match the String.class items.
        if (fperiod != null) {
            fromYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
            toYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(toYearCriteriaItem);
            toPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The set is emptied right after it is handed to the builder.
        preloadedCriteriaItems.clear();

        
        // Limiting these four criteria to "=" matches the keyword already set on the preloaded
        // items, so the user cannot pick another operator for them.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "tyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "tperiod", new String[]{"="});

        // Accessibility is set to true for seventeen named criteria: the four period fields,
        // valuation area, stock type, item, brand, the eight categories and source.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(
                enquiryView,
                true,
                new String[]{"fyear", "fperiod", "tyear", "tperiod", "valareaId", "stkType", "stkId", "brandId",
                    "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "source"});

        // Search style 1 is fixed, and the style switch is hidden further down, so the user cannot
        // leave this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        EnquiryViewBuilder.installComponent(enquiryView, stkvalsumBlock, new BIShortCutPanel(enquiryView,this));
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call sets the final field. It must run exactly once on every
        // constructor path.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent=new SearchCriteriaCompoundComponent(enquiryView));
        // The default search action is replaced with a QueryReportAction bound to this same
        // enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry)); 
        // The report-preparation component is installed after the search-criteria component and
        // after the search action has been replaced.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        
        // Both actions work on the same view and block, and each is installed twice: once as a
        // component and once as its own menu item.
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, stkvalsumBlock);
        Action stockQuantityAction = new StockQuantityAction(enquiryView, stkvalsumBlock);
        EnquiryViewBuilder.installComponent(enquiryView, stkvalsumBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, stkvalsumBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, stkvalsumBlock, new Action[]{gotoEnquiryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, stkvalsumBlock, new Action[]{stockQuantityAction});
    }
}
