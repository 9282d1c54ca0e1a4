/*
 * Sets up a report enquiry screen over rows of the Worptchk bean. Field initializers run first, in
 * declaration order, so the block exists before the Enquiry that wraps it. The constructor then
 * builds the view from the loaded app config and adds fixed search criteria, a search action that
 * pulls the report, and a stock quantity action. The framework reaches the screen through
 * getApplicationView, getBlocks and getApplicationHome, and close releases the view and the
 * criteria component.
 */
package com.solrolin.app.worptchk;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.app.worptchk.bean.Worptchk;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WORPTCHK extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(WORPTCHK.class);
    /**
     * Captures charset, location, organization and user from the shared objects once, at
     * construction, and the constructor later adds it to the enquiry as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WORPTCHK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must stay declared before enquiry, whose initializer reads this field; createWorptchkBlock
     * reads no instance fields, so calling it during field initialization is allowed.
     */
    private final Block worptchkBlock = createWorptchkBlock();
    private final Enquiry enquiry = new Enquiry(worptchkBlock);
    private final View enquiryView;
    /**
     * Final, yet assigned inside the argument of installCriteriaComponent in the constructor, so
     * Java requires that call to run exactly once there.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public WORPTCHK() {
        // Pagination is turned off and the application home is supplied before the view is built
        // from this enquiry.
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Each of the three preloaded items takes a String value and starts with the "=" keyword;
        // the names match the bean's rptType, fyear and fperiod properties.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", String.class);
        rptTypeCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(rptTypeCriteriaItem);
        CriteriaItem fyearCriteriaItem = new CriteriaItem("fyear", String.class);
        fyearCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fyearCriteriaItem);
        CriteriaItem fperiodCriteriaItem = new CriteriaItem("fperiod", String.class);
        fperiodCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(fperiodCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limits the same three criteria to the "=" keyword only, so users can search them by
        // exact value alone.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[] {"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {"rptType", "fyear", "fperiod"});
        // Style 1 is set and the switch control is hidden, so users cannot change the search
        // style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Replaces the default search with PullReportAction over the same enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        // One action instance is shared by the block component and the menu item.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, worptchkBlock);
        EnquiryViewBuilder.installComponent(enquiryView, worptchkBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, worptchkBlock, new Action[] {stockQuantityAction});
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    /**
     * Returns 0 when both cleanups succeed and 1 after logging any Throwable; since they run in
     * order, a failure in the view cleanup skips the criteria component cleanup.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // A new array is built on each call, so callers cannot replace the stored block through
        // it.
        return new Block[] {worptchkBlock};
    }
    
    private Block createWorptchkBlock() {
        // The block pairs the Worptchk bean class with ReportBufferingThread; the optId list of
        // values, the transform supports and the stock image indication switch are attached before
        // it is returned.
        Block block = new Block(Worptchk.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.addTransformSupport(SystemConstantMarks.Worptchk_RptType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Optmas_OptType());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
