/*
 * Builds a receivables-ageing enquiry screen over two linked blocks: CageItem rows on top, with
 * CageDtl rows as their sub-block. The constructor creates the blocks, wraps them in an Enquiry,
 * builds the view, preloads default search criteria from the current fiscal period and application
 * settings, then installs the search, report, print and view-source actions. The class also serves
 * as a ValueContext for its own enquiry, answering "mandatoryCriteriaItems" with the site and
 * organisation filters. The blocks must exist before the Enquiry, and the view before any criteria
 * or components are installed. close() releases the view and criteria components.
 */
package com.solrolin.app.arage;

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
import com.bririren.pst.entity.CageDtl;
import com.bririren.pst.entity.CageItem;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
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

public class ARAGE extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(ARAGE.class);
    
    /**
     * Field initialisers run before the constructor body, so the bundle is already loaded when
     * createCageItemBlock and createCageDtlBlock read calculator labels from it; a missing key
     * makes getString throw and the constructor fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arage", BundleControl.getAppBundleControl());

    
    private final ApplicationHome applicationHome;
    private final Block cageItemBlock;
    private final Block cageDtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ARAGE() {
        this.applicationHome = new ApplicationHome(ARAGE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        
        // The detail block is created and attached as a sub-block of the item block before the
        // Enquiry is built, so the enquiry is rooted at the item block and reaches the detail rows
        // only through it.
        this.cageItemBlock = createCageItemBlock();
        this.cageDtlBlock = createCageDtlBlock();
        this.cageItemBlock.addSubBlock(this.cageDtlBlock);
        this.enquiry = new Enquiry(this.cageItemBlock);
        // Two value contexts are registered: the application home, and this object, which supplies
        // the mandatory site and organisation criteria through getContextValue.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // The view is built from the enquiry together with the configuration loaded for this
        // application; every later EnquiryViewBuilder call below works on this view.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        
        CriteriaItem criteriaItem;
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        //----------------------------------------------------------------------
        // Loading default criteria items and settings [Start]
        //----------------------------------------------------------------------
        Fperiod fperiod = BusinessUtility.getCurrFperiod(this.applicationHome.getOrgId());
        // The as-at date defaults to the end date of the organisation's current fiscal period;
        // when there is no current period, no asat item is preloaded at all.
        if(fperiod != null) {
            criteriaItem = new CriteriaItem("asat", Date.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(fperiod.getEndDate());
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        // The report type criterion is always preloaded with 'B'.
        criteriaItem = new CriteriaItem("rptType", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('B'));
        preloadedCriteriaItems.add(criteriaItem);        
        
        String defSegSetting = BusinessUtility.getAppSetting(this.applicationHome, "DEFSEG");
        criteriaItem = new CriteriaItem("segId", String.class);
        criteriaItem.setKeyWord("=");
        // A missing or empty DEFSEG setting still preloads a segId item, but with a null value
        // rather than an empty string.
        criteriaItem.setValue(defSegSetting == null || "".equals(defSegSetting) ? null : defSegSetting);
        preloadedCriteriaItems.add(criteriaItem);
        
        // custId, contAcc, empId, currId and termId are preloaded with only the = keyword and no
        // value, so they appear ready to fill in.
        criteriaItem = new CriteriaItem("custId", String.class);
        criteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("contAcc", String.class);
        criteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("empId", String.class);
        criteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("currId", String.class);
        criteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("termId", String.class);
        criteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(criteriaItem);
        
        String mgrAppSetting = BusinessUtility.getAppSetting(this.applicationHome, "MGR");
        criteriaItem = new CriteriaItem("empType", Character.class);
        criteriaItem.setKeyWord("=");
        // The MGR setting maps "B" to 'B' and "C" to 'C'; anything else, including null or "X",
        // gives 'A'.
        criteriaItem.setValue(
                "B".equals(mgrAppSetting)
                ? new Character('B')
                : "C".equals(mgrAppSetting)
                    ? new Character('C')
                    : new Character('A')
        );
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();        
        //----------------------------------------------------------------------
        // Loading default criteria items and settings [End]
        //----------------------------------------------------------------------

        //----------------------------------------------------------------------
        // Setting other areas [Start]
        //----------------------------------------------------------------------
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "asat", new String[]{"="});
        // Together with asat on the line above, rptType, segId and empId accept only the =
        // keyword; the other criteria are left without a keyword limit here.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "segId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "empId", new String[]{"="});
        // customergroupId and customercatId are made accessible without a preloaded item; they
        // rely on the LOV beans registered on the item block.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"custId", "contAcc", "asat", "rptType", "empId", "currId", "segId", "termId", "customergroupId", "customercatId", "empType"});
        // The search style is fixed at 1 and the control for switching styles is hidden, so users
        // cannot change it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        // The search-criteria component is created only after the preloaded items and keyword
        // limits have been set on the view.
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);        
        //----------------------------------------------------------------------
        // Setting other areas [End]
        //----------------------------------------------------------------------
        
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // With AUTO_PREPARE_REPORT equal to "Y", no prepare-report component is installed and the
        // search action gets true. Any other value, including null, installs the component and
        // passes false. close() checks for the null left in the "Y" case.
        if("Y".equals(autoPrepareReport)) {
            this.prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, true));
        } else {
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, CageItem.class);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry, false));
        }
        
        // The print action is tied to the item block and receives this object as its context.
        Action printDynamicReportAction = new PrintDynamicReportAction(this.enquiryView, this, this.cageItemBlock);
        // View-source works on detail rows, using their srcCode, srcRecKey and srcLocId fields to
        // locate the source record.
        Action viewSourceAction = new ViewSourceAction(this.enquiryView, this.cageDtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        
        // The shortcut panel and print action are placed on the item block and view-source on the
        // detail block; each action is also added to its block's menu, so both entry points share
        // the same Action instance.
        EnquiryViewBuilder.installComponent(this.enquiryView, this.cageItemBlock, new BIShortCutPanel(this.enquiryView, this));
        EnquiryViewBuilder.installComponent(this.enquiryView, this.cageItemBlock, printDynamicReportAction, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.cageDtlBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.cageItemBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.cageDtlBlock, new Action[]{viewSourceAction});
    }
    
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
        // Returns a new array on each call, with the item block first and the detail block second.
        return new Block[]{this.cageItemBlock, this.cageDtlBlock};
    }

    /**
     * Cleans up the view, then the optional prepare-report component, then the search component.
     * Returns 0 on success; if any step throws, the error is logged, the remaining cleanups are
     * skipped and 1 is returned.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            if(this.prepareReportCompoundComponent != null) this.prepareReportCompoundComponent.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    @Override
    public String getConextName() {
        // Uses the fully qualified class name as the context name.
        return this.getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id is answered, each time with a freshly built list; every
     * other id gives null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext commands are handled, and their result comes from
     * gotoEnquiry; every other command gives null.
     */
    @Override
    public ValueContext action(ValueContext actionCommand) {
        if(actionCommand instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext)actionCommand);
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new list on each call holding two = criteria: siteNum from the shared objects, and
     * orgId from the application home.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String orgId = this.applicationHome.getOrgId();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("siteNum", Integer.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(criteriaItem);
        return mandatoryCriteriaItems;
    }
    
    /**
     * The item block pairs CageItem with CageItemDBT. Its transform supports resolve names for
     * employee, segment, contra account, term, currency, customer category and customer group,
     * plus labels for the report and employee types. LOV beans back the lookup criteria.
     * Calculators total age0 to age12, openAmt and overAge, using labels from the bundle.
     */
    private Block createCageItemBlock() {
        Block block = new Block(CageItem.class, CageItemDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.InvSegmas_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.Customercat_Name());
        block.addTransformSupport(PQMarks.Customergroup_Name());

        block.addTransformSupport(SystemConstantMarks.CageItem_RptType());
        block.addTransformSupport(SystemConstantMarks.CageItem_EmpType());
        
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());       
        block.registerLOVBean("segId", LOVBeanMarks.ARAPSEGMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());

        block.registerLOVBean("customergroupId", LOVBeanMarks.CUSTOMERGROUP());
        block.registerLOVBean("customercatId", LOVBeanMarks.CUSTOMERCAT());
        
        // Each block gets its own title builder instance, which renames the age columns from the
        // asat criterion.
        block.setDynamicTitleBuilder(new CageItemDynamicTitleBuilder());
        
        //Calculator [Start]
        block.addCalculator(CalculatorMarks.FieldCalculator("age0", bundle.getString("CALCULATOR_TOTAL_AGE0")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age1", bundle.getString("CALCULATOR_TOTAL_AGE1")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age2", bundle.getString("CALCULATOR_TOTAL_AGE2")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age3", bundle.getString("CALCULATOR_TOTAL_AGE3")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age4", bundle.getString("CALCULATOR_TOTAL_AGE4")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age5", bundle.getString("CALCULATOR_TOTAL_AGE5")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age6", bundle.getString("CALCULATOR_TOTAL_AGE6")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age7", bundle.getString("CALCULATOR_TOTAL_AGE7")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age8", bundle.getString("CALCULATOR_TOTAL_AGE8")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age9", bundle.getString("CALCULATOR_TOTAL_AGE9")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age10", bundle.getString("CALCULATOR_TOTAL_AGE10")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age11", bundle.getString("CALCULATOR_TOTAL_AGE11")));
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_TOTAL_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_TOTAL_AGE12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_TOTAL_OVER_AGE")));
        //Calculator [End]
        
        return block;
    }

    /**
     * The detail block pairs CageDtl with CageDtlDBT. It resolves only employee and contra-account
     * names, registers no LOV beans, and its calculators match the item block's except that
     * openAmt is left out.
     */
    private Block createCageDtlBlock() {
        Block block = new Block(CageDtl.class, CageDtlDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.setDynamicTitleBuilder(new CageItemDynamicTitleBuilder());
        
        //Calculator [Start]
        block.addCalculator(CalculatorMarks.FieldCalculator("age0", bundle.getString("CALCULATOR_TOTAL_AGE0")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age1", bundle.getString("CALCULATOR_TOTAL_AGE1")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age2", bundle.getString("CALCULATOR_TOTAL_AGE2")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age3", bundle.getString("CALCULATOR_TOTAL_AGE3")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age4", bundle.getString("CALCULATOR_TOTAL_AGE4")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age5", bundle.getString("CALCULATOR_TOTAL_AGE5")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age6", bundle.getString("CALCULATOR_TOTAL_AGE6")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age7", bundle.getString("CALCULATOR_TOTAL_AGE7")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age8", bundle.getString("CALCULATOR_TOTAL_AGE8")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age9", bundle.getString("CALCULATOR_TOTAL_AGE9")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age10", bundle.getString("CALCULATOR_TOTAL_AGE10")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age11", bundle.getString("CALCULATOR_TOTAL_AGE11")));
        block.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_TOTAL_AGE12")));
        block.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_TOTAL_OVER_AGE")));
        //Calculator [End]
        
        return block;
    }
    
    
    
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext actionCommand) {
        return null;
    }
}
