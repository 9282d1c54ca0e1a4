/*
 * Builds a two-level enquiry screen: a header block over SageItem rows with a SageDtl block nested
 * beneath it, both given lookup lists, field transforms, column totals and month-based column
 * titles. The blocks are made in field initialisers; the constructor then wires them into an
 * Enquiry, builds its view, preloads and restricts the search criteria, and installs report, print
 * and view-source actions. The class also acts as a ValueContext of its own enquiry, supplying
 * fixed site and organisation criteria by name. close releases the view and the criteria
 * components.
 */
package com.solrolin.app.apage;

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
import com.bririren.pst.entity.SageDtl;
import com.bririren.pst.entity.SageItem;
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

/**
 * Implementing ValueContext lets the constructor register this instance with its own enquiry, so
 * the enquiry can ask it for values by id and pass actions back to it.
 */
public class APAGE extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Header block first, detail block second, matching the parent/child link set up in the
     * constructor.
     */
    public Block[] getBlocks() {
        return new Block[]{sageItemBlock, sageDtlBlock};
    }
    
    /**
     * Returns 0 after cleaning up the view and both criteria components, or 1 if any cleanup
     * throws; the Throwable is logged rather than passed on.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            
            // This component is null when the AUTO_PREPARE_REPORT setting is "Y", so it is only
            // cleaned up when it was created.
            if (prepareReportCompoundComponent != null)
                prepareReportCompoundComponent.cleanup();
            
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
     * Answers only the id "mandatoryCriteriaItems", with a newly built list; any other id yields
     * null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId))
            return getMandatoryCriteriaItems();
        else
            return null;
    }
    
    /**
     * Only GotoEnquiryActionValueContext is handled, by delegating to gotoEnquiry; any other
     * context gets null back.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext)
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        else
            return null;
    }
    
    /**
     * Builds a new list on every call holding two "=" criteria, so each query is limited to the
     * current site number and to the organisation of this application's home.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number comes from the shared session objects, not from applicationHome, unlike
        // the organisation id below.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        
        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initialiser before the constructor body runs, so it depends on bundle
     * already being set; bundle is declared above sageItemBlock for that reason.
     */
    private Block createSageItemBlock() {
        Block sageItemBlock = new Block(SageItem.class, SageItemDBT.class);
        sageItemBlock.addTransformSupport(PQMarks.EpEmp_Name());
        sageItemBlock.addTransformSupport(PQMarks.InvSegmas_Name());
        sageItemBlock.addTransformSupport(PQMarks.Accmas_ContAccName());
        sageItemBlock.addTransformSupport(PQMarks.EpCurr_Name());
        sageItemBlock.addTransformSupport(PQMarks.EpTerm_Name());
        sageItemBlock.addTransformSupport(SystemConstantMarks.CageItem_RptType());
        // Each of these five field names is also preloaded as a search criterion in the
        // constructor, so the lookup lists serve those criteria fields.
        sageItemBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        sageItemBlock.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        sageItemBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        sageItemBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        sageItemBlock.registerLOVBean("segId", LOVBeanMarks.ARAPSEGMAS());
        // Titles for the age1 to age12 columns are derived from the "asat" criterion when a query
        // runs; age0 and overAge keep their static titles.
        sageItemBlock.setDynamicTitleBuilder(new SageItemDynamicTitleBuilder());
        
        // One total per bucket column age0 to age12, plus overAge and openAmt, with labels read
        // from the apage bundle; the same fifteen totals are repeated on the detail block.
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age0", bundle.getString("CALCULATOR_TOTAL_AGE0")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age1", bundle.getString("CALCULATOR_TOTAL_AGE1")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age2", bundle.getString("CALCULATOR_TOTAL_AGE2")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age3", bundle.getString("CALCULATOR_TOTAL_AGE3")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age4", bundle.getString("CALCULATOR_TOTAL_AGE4")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age5", bundle.getString("CALCULATOR_TOTAL_AGE5")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age6", bundle.getString("CALCULATOR_TOTAL_AGE6")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age7", bundle.getString("CALCULATOR_TOTAL_AGE7")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age8", bundle.getString("CALCULATOR_TOTAL_AGE8")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age9", bundle.getString("CALCULATOR_TOTAL_AGE9")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age10", bundle.getString("CALCULATOR_TOTAL_AGE10")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age11", bundle.getString("CALCULATOR_TOTAL_AGE11")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_TOTAL_AGE12")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_TOTAL_OVER_AGE")));
        sageItemBlock.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_TOTAL_OPEN_AMT")));
    
        return sageItemBlock;
    }       

    /**
     * Also runs from a field initialiser and reads bundle; it carries only two transforms, no
     * lookup lists, and its own title builder instance.
     */
    private Block createSageDtlBlock() {
        Block sageDtlBlock = new Block(SageDtl.class, SageDtlDBT.class);
        sageDtlBlock.addTransformSupport(PQMarks.EpEmp_Name());
        sageDtlBlock.addTransformSupport(PQMarks.Accmas_ContAccName());
        sageDtlBlock.setDynamicTitleBuilder(new SageItemDynamicTitleBuilder());
    
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age0", bundle.getString("CALCULATOR_TOTAL_AGE0")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age1", bundle.getString("CALCULATOR_TOTAL_AGE1")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age2", bundle.getString("CALCULATOR_TOTAL_AGE2")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age3", bundle.getString("CALCULATOR_TOTAL_AGE3")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age4", bundle.getString("CALCULATOR_TOTAL_AGE4")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age5", bundle.getString("CALCULATOR_TOTAL_AGE5")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age6", bundle.getString("CALCULATOR_TOTAL_AGE6")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age7", bundle.getString("CALCULATOR_TOTAL_AGE7")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age8", bundle.getString("CALCULATOR_TOTAL_AGE8")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age9", bundle.getString("CALCULATOR_TOTAL_AGE9")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age10", bundle.getString("CALCULATOR_TOTAL_AGE10")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age11", bundle.getString("CALCULATOR_TOTAL_AGE11")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("age12", bundle.getString("CALCULATOR_TOTAL_AGE12")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("overAge", bundle.getString("CALCULATOR_TOTAL_OVER_AGE")));
        sageDtlBlock.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_TOTAL_OPEN_AMT")));
    
        return sageDtlBlock;
    }       

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        
        return null;
        
    }
    
    /**
     * Runs after all field initialisers, so both blocks, applicationHome and bundle already exist
     * here.
     */
    public APAGE() {
        // The detail block must be attached before the Enquiry is created from the header block.
        sageItemBlock.addSubBlock(sageDtlBlock);
        enquiry = new Enquiry(sageItemBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this instance is what exposes getContextValue and action to the enquiry
        // framework.
        enquiry.addValueContext(this);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        
        // Every later EnquiryViewBuilder call below works on this view, so it has to be built
        // first.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // The "asat" criterion is preloaded with the current fiscal period's end date only when
        // such a period is found; otherwise it starts without that criterion.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if (fperiod != null) {
            CriteriaItem aratCriteriaItem = new CriteriaItem("asat", Date.class);
            aratCriteriaItem.setKeyWord("=");
            aratCriteriaItem.setValue(fperiod.getEndDate());
            preloadedCriteriaItems.add(aratCriteriaItem);
        }
        
        CriteriaItem lowLevelFlgCriteriaItem = new CriteriaItem("rptType", Character.class);
        lowLevelFlgCriteriaItem.setKeyWord("=");
        // The report type criterion starts as the character 'B'.
        lowLevelFlgCriteriaItem.setValue(new Character('B'));
        preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);
        
        final String defSegSetting = BusinessUtility.getAppSetting(applicationHome, "DEFSEG");
        CriteriaItem segIdCriteriaItem = new CriteriaItem("segId", String.class);
        segIdCriteriaItem.setKeyWord("=");
        // A missing or empty DEFSEG setting leaves the segment criterion without a value instead
        // of matching an empty string.
        segIdCriteriaItem.setValue(defSegSetting!=null && !"".equals(defSegSetting)?defSegSetting:null);
        preloadedCriteriaItems.add(segIdCriteriaItem);        
        
        // These four criteria are preloaded with no value, so they appear on the search form empty
        // and ready for input.
        CriteriaItem custIdCriteriaItem = new CriteriaItem("suppId", String.class);
        custIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(custIdCriteriaItem);

        CriteriaItem contAccCriteriaItem = new CriteriaItem("contAcc", String.class);
        contAccCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(contAccCriteriaItem);
        
        CriteriaItem empIdCriteriaItem = new CriteriaItem("empId", String.class);
        empIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(empIdCriteriaItem);
        
        CriteriaItem currIdCriteriaItem = new CriteriaItem("currId", String.class);
        currIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(currIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Only these four fields are limited to the "=" keyword; suppId, contAcc and currId keep
        // whatever keywords the view allows by default.
        for (String fieldName : new String[]{"asat", "rptType", "segId", "empId"})
            EnquiryViewBuilder.addKeyWordLimit(enquiryView, fieldName, new String[]{"="});
        
        // All seven preloaded criteria fields are passed here with the flag true.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"suppId", "contAcc", "asat", "rptType", "empId", "currId", "segId"});

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // The assignment is made inside the call because the field is final and close always calls
        // cleanup on it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, 
                                                    searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome),"AUTO_PREPARE_REPORT");
        
        // Only the exact string "Y" skips the prepare-report component; null or any other value,
        // including lower-case "y", takes the else branch.
        if ("Y".equals(autoPrepareReport)){
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        }else{            
            // In this branch the prepare component is installed as a second criteria component
            // beside the search one, and the search action is built with false instead of true.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, SageItem.class);            
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));            
            
        } 
        
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, sageItemBlock);
        // The view-source action works on the detail block and uses its srcCode, srcRecKey and
        // srcLocId fields.
        Action viewSourceAction = new ViewSourceAction(enquiryView, sageDtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        
        // The shortcut panel receives this instance as well as the view.
        EnquiryViewBuilder.installComponent(enquiryView, sageItemBlock, new BIShortCutPanel(enquiryView, this));
        
        EnquiryViewBuilder.installComponent(enquiryView, sageItemBlock, printDynamicReportAction,false);
        
        EnquiryViewBuilder.installComponent(enquiryView, sageDtlBlock, viewSourceAction);
        
        // The same action instances are installed as components above and as menu items here, so
        // both share one action state.
        EnquiryViewBuilder.installMenuItem(enquiryView, sageItemBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, sageDtlBlock, new Action[]{viewSourceAction});
        
    }    
    
    private static final Log LOG = LogFactory.getLog(APAGE.class);
    /**
     * Field initialisers run in declaration order, so bundle and applicationHome must stay above
     * the two block fields whose creator methods use them.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("apage", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(APAGE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block sageItemBlock = createSageItemBlock();
    private final Block sageDtlBlock = createSageDtlBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is "Y"; close checks for that.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
}
