/*
 * Sets up a report enquiry over a master Storevalio block, loaded by StorevalioRBT, with an
 * InvSummary sub-block loaded by InvSummaryDBT. The constructor wires the blocks into an Enquiry
 * and builds its view from the app config. It then preloads search criteria from the
 * organisation's current fiscal period and replaces the search action with a PullReportAction. The
 * criteria names used here (fromYear, toPeriod, valareaId and the others) are the names
 * InvSummaryDBT reads when building its SQL, so renaming one side means renaming the other.
 */
package com.solrolin.app.storevalioa;

import com.bririren.beans.InvSummary;
import com.bririren.beans.Storevalio;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREVALIOA extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(STOREVALIOA.class);
    /**
     * Supplies the calculator labels used in createStorevalioBlock. A missing key throws
     * MissingResourceException while the constructor builds that block.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("storevalioa", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block storevalioBlock;
    private final Block invSummaryBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREVALIOA() {
        // Holds the session's charset, location, organisation and user. Its orgId drives the
        // current-period lookup below, and it is added to the enquiry as a value context.
        applicationHome = new ApplicationHome(STOREVALIOA.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.storevalioBlock = createStorevalioBlock();
        // The sub-block is attached to the master before the Enquiry is created, and the Enquiry
        // is given only the master block.
        this.invSummaryBlock = createInvSummaryBlock();
        storevalioBlock.addSubBlock(invSummaryBlock);
        this.enquiry = new Enquiry(storevalioBlock);
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // The view is built only after the value context and security control are set on the
        // enquiry.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // This may return null. In that case no year or period criteria are preloaded, and only
        // rptType gets a starting value.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if (fperiod != null) {
            // From and to are both set to the current year and period, so the default search
            // covers exactly one period. For example, year 2024 and period 3 become the range
            // 202403 to 202403 in InvSummaryDBT.
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fromYear", String.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(fromYearCriteriaItem);

            CriteriaItem toYearCriteriaItem = new CriteriaItem("toYear", String.class);
            toYearCriteriaItem.setKeyWord("=");
            toYearCriteriaItem.setValue(fperiod.getFyear().toString());
            preloadedCriteriaItems.add(toYearCriteriaItem);

            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromPeriod", String.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);

            CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", String.class);
            toPeriodCriteriaItem.setKeyWord("=");
            toPeriodCriteriaItem.setValue(fperiod.getFperiod().toString());
            preloadedCriteriaItems.add(toPeriodCriteriaItem);
        }

        // rptType is preloaded with 'B' whether or not a current period was found.
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        rptTypeCriteriaItem.setValue(new Character('B'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // These are the criteria fields the user can set. orgId is not in this list.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fromYear", "fromPeriod", "toYear", "toPeriod","invmoveId", "valareaId", "rptType"});
        // Search style 1 is fixed, and the control for switching styles is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so close can release it.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        // The search action now runs PullReportAction over the whole enquiry instead of the
        // builder's default search.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));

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
        // Returns the master block first, then its sub-block.
        return new Block[]{storevalioBlock, invSummaryBlock};
    }

    @Override
    public int close(int i) {
        // Cleanup runs view first, then the criteria component. If the view cleanup throws, the
        // component is not cleaned up; the Throwable is logged and 1 is returned instead of 0.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    private Block createStorevalioBlock() {
        // Pairs the Storevalio bean with StorevalioRBT. It adds display-name transforms, LOV
        // lookups for invmoveId and valareaId, and calculators over eight value fields labelled
        // from the bundle.
        Block createdBlock = new Block(Storevalio.class, StorevalioRBT.class);
        createdBlock.addTransformSupport(PQMarks.EpOrg_Name());
        createdBlock.addTransformSupport(PQMarks.Valarea_Name());
        createdBlock.addTransformSupport(PQMarks.Invmove_Name());
        createdBlock.addTransformSupport(SystemConstantMarks.Storevalio_Type());
        createdBlock.addTransformSupport(SystemConstantMarks.Storevalio_RptType());
        createdBlock.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVEALL());
        createdBlock.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("totalValue", bundle.getString("CALCULATOR_TOTAL_VALUE")));
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("finishValue", bundle.getString("CALCULATOR_FINISH_VALUE")));
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("semValue", bundle.getString("CALCULATOR_SEM_VALUE")));
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("matValue", bundle.getString("CALCULATOR_MAT_VALUE")));
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("merValue", bundle.getString("CALCULATOR_MER_VALUE")));
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("conValue", bundle.getString("CALCULATOR_CON_VALUE")));
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("custValue", bundle.getString("CALCULATOR_CUST_VALUE")));
        createdBlock.addCalculator(CalculatorMarks.FieldCalculator("otherValue", bundle.getString("CALCULATOR_OTHER_VALUE")));
        return createdBlock;
    }

    private Block createInvSummaryBlock() {
        // Pairs the InvSummary bean with InvSummaryDBT, whose setup turns the enquiry criteria
        // into this block's query. The transforms add display names for the code fields.
        Block createdBlock = new Block(InvSummary.class, InvSummaryDBT.class);
        createdBlock.addTransformSupport(PQMarks.Stkmas_Name());
        createdBlock.addTransformSupport(PQMarks.Valarea_Name());
        createdBlock.addTransformSupport(PQMarks.Storemas_Name());
        createdBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        createdBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        createdBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        createdBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        createdBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        createdBlock.addTransformSupport(PQMarks.Invmove_Name());
        createdBlock.addTransformSupport(PQMarks.EpOrg_Name());
        createdBlock.addTransformSupport(PQMarks.Assortment_Name());
        return createdBlock;
    }

}
