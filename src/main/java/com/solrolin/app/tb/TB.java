/*
 * Sets up an enquiry over a master block of TempGlTb rows with a GlsumAna sub-block, shown through
 * a view built from the app config. The constructor links the blocks, creates the Enquiry and its
 * view, preloads default criteria from the current fiscal period and app settings, and installs
 * the search, report and goto-enquiry actions. The class is also a value context whose
 * getMandatoryCriteriaItems supplies the site restriction that TempGlTbDBT applies. close releases
 * the view components the constructor created.
 */
package com.solrolin.app.tb;

import com.bririren.beans.TempGlTb;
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
import com.bririren.pst.entity.GlsumAna;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TB extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Master block first, then its sub-block; a new array is returned on every call.
     */
    public Block[] getBlocks() {
        return new Block[]{tempGlTbBlock,glsumAntBlock};
    }

    /**
     * YES_OPTION is returned only when every cleanup succeeds; any throwable is logged and turned
     * into NO_OPTION.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return JOptionPane.NO_OPTION;
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the mandatoryCriteriaItems id is answered; every other id yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    /**
     * Builds a new list on each call holding one criterion, siteNum equal to the shared site
     * number, so a caller may clear the returned list without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum",Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }
    
    /**
     * Transforms, LOV beans and field calculators for the master rows; the calculator labels come
     * from bundle, which is declared before tempGlTbBlock and therefore initialised first.
     */
    private Block createTempGlTbBlock() {
        Block block = new Block(TempGlTb.class, TempGlTbDBT.class);
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Glaccgroup_Name());
        block.addTransformSupport(PQMarks.Acccat1_Name());
        block.addTransformSupport(PQMarks.Acccat2_Name());
        block.addTransformSupport(PQMarks.Acccat3_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("glaccgroupId", LOVBeanMarks.GLACCGROUP());
        block.registerLOVBean("cat1Id", LOVBeanMarks.ACCCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.ACCCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.ACCCAT3());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        
        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Accmas_DrcrFlg());
        block.addTransformSupport(SystemConstantMarks.Tb_RptType());
        block.addTransformSupport(SystemConstantMarks._InclMthclose());
        
        block.addCalculator(CalculatorMarks.FieldCalculator("incomeStatmentOpen", bundle.getString("CALCULATOR_INCOME_OPEN")));
        block.addCalculator(CalculatorMarks.FieldCalculator("incomeStatmentDr", bundle.getString("CALCULATOR_INCOME_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("incomeStatmentCr", bundle.getString("CALCULATOR_INCOME_CR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("incomeStatmentClose", bundle.getString("CALCULATOR_INCOME_CLOSE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr", bundle.getString("CALCULATOR_DR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr", bundle.getString("CALCULATOR_CR")));
        
        return block;
    }
    
    /**
     * Detail block queried by GlsumAnaDBT; it gets name and system-constant transforms but no LOVs
     * or calculators.
     */
    private Block createGlsumAnaBlock() {
        Block block = new Block(GlsumAna.class, GlsumAnaDBT.class);
       
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.Costmas_Description());
        
        block.addTransformSupport(SystemConstantMarks.Gldtl_TransType());
        block.addTransformSupport(SystemConstantMarks._BudgetFlg());
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(TB.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("tb", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values; its org id also selects the current fiscal period in
     * the constructor.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(TB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initialisers run in declaration order, so both blocks exist before the constructor
     * links them.
     */
    private final Block tempGlTbBlock = createTempGlTbBlock();
    private final Block glsumAntBlock = createGlsumAnaBlock();
    /**
     * Assigned in the constructor; prepareReportCompoundComponent is null when reports are
     * prepared automatically.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public TB() {
        // The GlsumAna block is attached as a sub-block before the Enquiry is created from the
        // master block.
        tempGlTbBlock.addSubBlock(glsumAntBlock);
        enquiry = new Enquiry(tempGlTbBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this instance exposes getContextValue to the enquiry; TempGlTbDBT looks for
        // a TB among its value contexts to read the site restriction.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // When a current fiscal period exists, from and to year and period are all preset to it,
        // so the default range is that one period; for 2024/3, GlsumAnaDBT gets both bounds as
        // 202403. Without a current period these four fields start empty.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if (fperiod != null) {
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear",Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);

            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod",Short.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);

            CriteriaItem toYearCriteriaItem = new CriteriaItem("toFyear",Short.class);
            toYearCriteriaItem.setKeyWord("=");
            toYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(toYearCriteriaItem);

            CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toFperiod",Short.class);
            toPeriodCriteriaItem.setKeyWord("=");
            toPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }
        
        // Report type defaults to B and is limited to the = key word below.
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        rptTypeCriteriaItem.setValue(new Character('B'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);

        // Only a MONCLOSE setting of exactly Y preloads Y; null or any other value preloads N. The
        // value is a Character because GlsumAnaDBT compares it against Character N.
        String moncloseContSetting = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "MONCLOSE");
        System.out.println("incl setting ............." + moncloseContSetting);
        CriteriaItem inclMthcloseCriteriaItem = new CriteriaItem("inclMthclose", Character.class);
        inclMthcloseCriteriaItem.setKeyWord("=");
        inclMthcloseCriteriaItem.setValue( "Y".equals(moncloseContSetting) ? new Character('Y') : new Character('N'));
        preloadedCriteriaItems.add(inclMthcloseCriteriaItem);
        
        // Preloaded with the = key word and no value.
        CriteriaItem accIdCriteriaItem = new CriteriaItem("accId",String.class);
        accIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(accIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Each of these fields accepts only the = key word; a span of periods is expressed through
        // the separate from and to year and period fields.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toFyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toFperiod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "inclMthclose", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"asatDate","fyear","fperiod","rptType","inclMthclose","toFyear","toFperiod","accId"});
        
        // Search style is fixed at 1 and the control for switching it is hidden.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // Assigned inline on the only path through the constructor, which is why close cleans it
        // up without a null check.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // With AUTO_PREPARE_REPORT equal to Y no prepare-report component is installed and
        // QueryReportAction gets true; otherwise the component is installed and the flag is false.
        // Both branches must assign the final prepareReportCompoundComponent, and close
        // null-checks it for the first case.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempGlTb.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }
        
        // Each block gets its own GotoEnquiryAction and the master block also gets the print
        // action; the same action instances are installed both as components and as menu items.
        Action gotoEnquiryActionForTempGLTb = new GotoEnquiryAction(enquiryView, tempGlTbBlock);
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, tempGlTbBlock);
        Action gotoEnquiryActionForGlsumant = new GotoEnquiryAction(enquiryView, glsumAntBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, tempGlTbBlock, gotoEnquiryActionForTempGLTb);
        EnquiryViewBuilder.installComponent(enquiryView, tempGlTbBlock, printDynamicReportAction);
        EnquiryViewBuilder.installComponent(enquiryView, glsumAntBlock, gotoEnquiryActionForGlsumant);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, tempGlTbBlock, new Action[]{gotoEnquiryActionForTempGLTb});
        EnquiryViewBuilder.installMenuItem(enquiryView, tempGlTbBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, glsumAntBlock, new Action[]{gotoEnquiryActionForGlsumant});
    }
    
}
