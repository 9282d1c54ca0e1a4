/*
 * Sets up a read-only enquiry screen over Projcost records that is driven by a single project-id
 * criterion. The constructor builds one block, wraps it in an Enquiry and builds the view from the
 * app config. It then preloads an "=" criterion on projId, swaps the search action for a report
 * pull and adds a view-source action. close() releases the view and the criteria component that
 * the constructor created.
 */
package com.solrolin.app.projcost;

import com.bririren.beans.Projcost;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.HashSet;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PROJCOST extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{projcostBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 when either throws; if the view cleanup throws,
     * the criteria component is not cleaned up.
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

    //Block
    private Block createProjcostBlock() {
        // Transforms add display values for the named fields, and the LOV beans give lookup lists
        // keyed by the property names srcCode, orgId, userId, stkId and projId.
        Block block = new Block(Projcost.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        return block;
    }
    private final static Log LOG = LogFactory.getLog(PROJCOST.class);
    /**
     * Field initializers run before the constructor body, so this home already holds the shared
     * charset, location, org and user ids when the constructor adds it as a value context.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PROJCOST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block projcostBlock;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    private final Enquiry enquiry;

    public PROJCOST() {
        projcostBlock = this.createProjcostBlock();
        enquiry = new Enquiry(projcostBlock);
        // Pagination is off, so a search brings the whole result at once.
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        // The view is built only after the enquiry has its block and value context.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        {
            final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            // projId is preloaded as a String criterion whose keyword is "=", so the search starts
            // with an exact-match slot for the project.
            final CriteriaItem projIdCriteriaItem = new CriteriaItem("projId", String.class);
            projIdCriteriaItem.setKeyWord("=");
            preloadedCriteriaItems.add(projIdCriteriaItem);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();

            // Restricts projId to "=", matching the preloaded item.
            EnquiryViewBuilder.addKeyWordLimit(enquiryView, "projId", new String[]{"="});
            //for limitation usage
            EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"projId"});

            EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
            // The compound component is kept in a field because close() must clean it up.
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
            // Searching runs PullReportAction on the enquiry instead of the default search.
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
            // The same action instance is installed both as a component and as a menu item, so
            // both trigger one shared action; it reads the srcCode, srcRecKey and srcLocId fields
            // of the block.
            final Action viewSourceAction = new ViewSourceAction(enquiryView, projcostBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, projcostBlock, viewSourceAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, projcostBlock, new Action[]{viewSourceAction});
        }
    }
}
