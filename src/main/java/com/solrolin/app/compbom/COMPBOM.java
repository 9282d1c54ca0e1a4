/*
 * Sets up a single-block enquiry screen over Bomcomp rows, filtered by two root stock IDs and a
 * report type, whose search button pulls a report instead of running a normal query. Field
 * initializers build the home context, block and enquiry first. The constructor then builds the
 * view, preloads and locks the criteria, and installs the criteria component and report action.
 * close() releases the view and criteria component that the constructor created.
 */
package com.solrolin.app.compbom;

import com.bririren.beans.Bomcomp;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class COMPBOM extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{bomcompBlock};
    }

    /**
     * Cleans up the view first, then the criteria component. Any throwable from either is logged
     * and turns into NO_OPTION; only a clean pass returns YES_OPTION.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return JOptionPane.NO_OPTION;
        }
    }

    /**
     * Rows are Bomcomp beans, with ReportBufferingThread passed alongside. The two root stock
     * names and the report type get transform support. Both root stock ID fields pick from the
     * BOMMAS list, and StkId picks from the ITEMMAS list.
     */
    private Block createBomcompBlock() {
        Block result = new Block(Bomcomp.class, ReportBufferingThread.class);
        result.addTransformSupport(PQMarks.Stkmas_RootStkName1());
        result.addTransformSupport(PQMarks.Stkmas_RootStkName2());
        result.addTransformSupport(SystemConstantMarks.Bomcomp_RptType());
        

        result.registerLOVBean("rootStkId1", LOVBeanMarks.BOMMAS());
        result.registerLOVBean("rootStkId2", LOVBeanMarks.BOMMAS());
        result.registerLOVBean("StkId", LOVBeanMarks.ITEMMAS());
        return result;
    }
    private static final Log LOG = LogFactory.getLog(COMPBOM.class);
    /**
     * Instance fields initialize in textual order before the constructor body runs. Enquiry reads
     * bomcompBlock, so bomcompBlock must stay declared above it, or the enquiry would receive
     * null.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(COMPBOM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block bomcompBlock = createBomcompBlock();
    private final Enquiry enquiry = new Enquiry(bomcompBlock);
    private final View enquiryView;

    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    public COMPBOM() {
        // Pagination is switched off, and the home context is added as a value context before the
        // view is built from the enquiry.
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(COMPBOM.this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // The report type starts as 'A' with "=", while both root stock IDs start with "=" and no
        // value.
        CriteriaItem ciRptType= new CriteriaItem("rptType", Character.class);
        ciRptType.setKeyWord("=");
        ciRptType.setValue(new Character('A'));
        preloadedCriteriaItems.add(ciRptType);  

        CriteriaItem ciRootStkId1 = new CriteriaItem("rootStkId1", String.class);
        ciRootStkId1.setKeyWord("=");
        preloadedCriteriaItems.add(ciRootStkId1);
        CriteriaItem ciRootStkId2 = new CriteriaItem("rootStkId2", String.class);
        ciRootStkId2.setKeyWord("=");
        preloadedCriteriaItems.add(ciRootStkId2);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Each of the three criteria accepts only "=", matching the keyword preloaded above.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rootStkId1", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rootStkId2", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"rootStkId1", "rootStkId2", "rptType"});
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside this call because it can only be set in the
        // constructor, and close() cleans it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Customize the search action
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
    }
}
