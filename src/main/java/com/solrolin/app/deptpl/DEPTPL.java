/*
 * Builds a report enquiry screen over Deptpl records, filtered by fiscal year, period, account,
 * department and sort number. Field initializers run first: they create the application home, then
 * the block, then the enquiry over that block. The constructor body then uses them to build the
 * view from the app config, preload default criteria and choose the search action. While querying,
 * the enquiry can read this object as a value context, which answers only the
 * "mandatoryCriteriaItems" key with a site-number filter. close releases the view and whichever
 * criteria components were installed.
 */
package com.solrolin.app.deptpl;

import com.bririren.beans.Deptpl;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DEPTPL extends AbstractApplication
    implements ValueContext {

    public DEPTPL() {
        // Both the application home and this object are registered as value contexts. This class
        // returns a value only for "mandatoryCriteriaItems" and null for every other key.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        // When there is no current period for the organisation, the fyear and fperiod criteria are
        // not preloaded, so only the accId criterion is preset.
        if (fperiod != null) {
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);

            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", Short.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        }

        // accId is preloaded with the "=" operator but no value, so the criterion is present
        // without a default account.
        CriteriaItem accIdCriteriaItem = new CriteriaItem("accId", String.class);
        accIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(accIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // fyear and fperiod accept only "=", matching the single-period criteria preloaded above.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear", "fperiod", "accId", "deptId", "sortNum"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
         // Only the exact string "Y" enables auto-prepare. Any other value, including null, takes
         // the else branch.
         String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
            if ("Y".equals(autoPrepareReport)) {
                // With auto-prepare on, no prepare component is installed and the field stays
                // null, which is why close checks it before cleanup.
                prepareReportCompoundComponent = null;                    
                // The boolean passed to QueryReportAction follows the setting: true here, false in
                // the else branch.
                EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
            } else {
                prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Deptpl.class);
                EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
                EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
            }
        // The shortcut panel is installed against deptplBlock, the only block this application
        // returns from getBlocks.
        EnquiryViewBuilder.installComponent(enquiryView, deptplBlock, new BIShortCutPanel(enquiryView, this));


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
        return new Block[]{deptplBlock};
    }

    /**
     * Returns 0 when every cleanup succeeds. Any Throwable is logged and gives 1, and cleanups
     * after the failing one are skipped.
     */
    @Override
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

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers a single key. A caller asking for anything else gets null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new list on every call, holding one siteNum "=" criterion taken from the shared
     * site number.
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
     * The block binds Deptpl to DeptplDBT and adds name transforms for organisation, account and
     * department. accId and deptId get lists of values from the account master and department LOV
     * beans.
     */
    private Block createDeptplBlock() {
        Block block = new Block(Deptpl.class, DeptplDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        return block;
    }
    private final static Log LOG = LogFactory.getLog(DEPTPL.class);
    private final ApplicationHome applicationHome = new ApplicationHome(DEPTPL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * This initializer must stay above enquiry, because enquiry's initializer reads deptplBlock.
     * If the order were reversed, it would receive null.
     */
    private final Block deptplBlock = createDeptplBlock();
    private final Enquiry enquiry = new Enquiry(deptplBlock);
    /**
     * Assigned only in the constructor, after the enquiry already holds both value contexts.
     */
    private final View enquiryView;
    /**
     * Null when AUTO_PREPARE_REPORT is "Y". Otherwise it holds the prepare component installed in
     * the constructor.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
