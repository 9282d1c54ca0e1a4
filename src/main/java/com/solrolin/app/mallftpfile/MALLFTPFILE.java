/*
 * Builds an enquiry screen over one block of Mallftpfile rows and adds an action that turns the
 * fetched rows into a file. The constructor runs in a fixed order: it creates the ApplicationHome
 * from the shared session values, then the block, then an unpaginated Enquiry that uses the home
 * as value context, then the view from the app config. After that it sets the default criteria and
 * their limits, installs the criteria component and a PullReportAction search, and adds the
 * generate action as both a component and a menu item. close() releases the view and the criteria
 * component.
 */
package com.solrolin.app.mallftpfile;

import com.bririren.beans.Mallftpfile;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MALLFTPFILE extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(MALLFTPFILE.class);
    private final ApplicationHome applicationHome;
    private final Block mallftpfileBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    
    public View getApplicationView() {
        return enquiryView;
    }

    
    public Block[] getBlocks() {
        return new Block[]{mallftpfileBlock};
    }

    
    /**
     * Returns 0 when both cleanups finish and 1 if either throws; the throwable is logged, not
     * rethrown, and closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            //cleanup criteria item
            searchCriteriaCompoundComponent.cleanup();
            
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this,throwable);
            return 1;
        }
    }

    
    /**
     * The final field searchCriteriaCompoundComponent is assigned inside the
     * installCriteriaComponent call, so that call must stay in the constructor and run exactly
     * once.
     */
    public MALLFTPFILE() {
        applicationHome = new ApplicationHome(MALLFTPFILE.class.getSimpleName(),EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        mallftpfileBlock = createMallftpfileBlock();
        enquiry = new Enquiry(mallftpfileBlock);
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        
        //add default search control item
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        // The date criterion defaults to an exact match on today's business date.
        criteriaItem = new CriteriaItem("docDate",Date.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("shopId",String.class);
        criteriaItem.setKeyWord("=");
        // The shop criterion defaults to the first shop the query returns for the current
        // location; with no rows it keeps no value but is still added below.
        List<Object> posShopMass = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ", new Object[] {applicationHome.getLocId()});
        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = (PosShopMas) posShopMass.get(0);
            criteriaItem.setValue(posShopMas.getShopId());
        }
        
        preloadedCriteriaItems.add(criteriaItem);
        if (posShopMass != null) {
            posShopMass.clear();
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        // The date may be searched as an exact day or a BETWEEN range, while the shop allows only
        // an exact match.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{"=", " BETWEEN "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "shopId", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"docDate","shopId"});
        
        // The search style is fixed at 1, and the control for switching styles is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The generate action reads the block's last temp file, so it needs a search run through
        // this action first.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        
// Create MallgenfiletoftpAction
        Action mallgenfiletoftpAction = new MallgenfiletoftpAction(enquiryView, mallftpfileBlock, applicationHome, mallftpfileBlock);
        // The same block is passed twice to the action constructor, and the action keeps only the
        // last argument.
        EnquiryViewBuilder.installComponent(enquiryView, mallftpfileBlock, mallgenfiletoftpAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, mallftpfileBlock, new Action[]{mallgenfiletoftpAction});
        
    }
    
    /**
     * Binds the block to Mallftpfile rows loaded via ReportBufferingThread. It adds lookups that
     * turn user, shop and org ids into names, and gives shopId a shop list of values.
     */
    private Block createMallftpfileBlock() {
        Block block = new Block(Mallftpfile.class, ReportBufferingThread.class);
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        
        return block;
    }
}
