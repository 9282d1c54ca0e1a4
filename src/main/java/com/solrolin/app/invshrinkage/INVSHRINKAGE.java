/*
 * Builds an inventory shrinkage enquiry screen. The constructor creates, in order, an application
 * home, a block that binds Invshrinkage beans to InvshrinkageDBT, an Enquiry over that block, and
 * then the view with its criteria, search, report and stock-quantity components; each step needs
 * the one before it. The object also registers itself as a value context, so InvshrinkageDBT can
 * find it and add a site-number filter to every query. close tears down the view and the two
 * compound components, logging any failure.
 */
package com.solrolin.app.invshrinkage;

import com.bririren.beans.Invshrinkage;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class INVSHRINKAGE extends AbstractApplication implements ValueContext {
    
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
        return new Block[]{invshrinkageBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // Cleanup runs in a fixed order: view, then report component, then search component. If
        // one of them throws, the later ones are skipped, the error is logged and 1 is returned
        // instead of 0.
        try {
            this.enquiryView.cleanup();//signals the enquiryView to clean up
            this.prepareReportCompoundComponent.cleanup();//signals the prepareReportCompoundComponent to clean up as well
            this.searchCriteriaCompoundComponent.cleanup();//signals the searchCriteriaCompoundComponent to clean up as well
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    @Override
    public String getConextName() {
        return this.getClass().getName();
    }
    
    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered, with a freshly built list; every other
        // id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only a GotoEnquiryActionValueContext is routed, to gotoEnquiry; any other context gives
        // null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }
    
    /**
     * Builds a new list on every call, holding a single siteNum item with keyword "=" and the
     * current site as its value. A fresh list matters because InvshrinkageDBT clears the list it
     * receives after turning it into a clause. For example, for site 7 the result is one item:
     * siteNum, "=", 7.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        return mandatoryCriteriaItems;
    }
    
    private Block createInvshrinkageBlock() {
        // Invshrinkage rows are loaded by InvshrinkageDBT, which applies the site filter and the
        // default ordering.
        Block block = new Block(Invshrinkage.class, InvshrinkageDBT.class);
        // Name transforms for stock master, brand, the eight categories and the attribute tables,
        // followed by store, stock-take plan, zone and user.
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
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stktakeplan_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());

        block.addTransformSupport(PQMarks.EpUser_Name());
        // The storeId and takeId LOVs back the two criteria items that the constructor preloads.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLANOFONE());
   
        //lov for searching
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        
        // Brand, category and attribute LOVs for the stock classification fields.
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(INVSHRINKAGE.class);
    private final ApplicationHome applicationHome;
    /**
     * The only block; it is returned by getBlocks and shared by the enquiry, the short cut panel
     * and the stock quantity action.
     */
    private final Block invshrinkageBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public INVSHRINKAGE() {
        this.applicationHome = new ApplicationHome(INVSHRINKAGE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // The block must exist before the Enquiry that wraps it, and the enquiry must exist before
        // the view built from it.
        this.invshrinkageBlock = createInvshrinkageBlock();
        this.enquiry = new Enquiry(this.invshrinkageBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // Registering this object as a value context lets InvshrinkageDBT find it among its value
        // contexts and pull the site filter from it.
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        // <editor-fold defaultstate="collapsed" desc="==============construct enquiry view=================">
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        {//build up the prepareReportCompoundComponent
            // Created here but installed later, after the search criteria component.
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, Invshrinkage.class);
        }
        {//preload the takeId and storeId criteria items
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
            // takeId and storeId start out as equality criteria with no value set.
            CriteriaItem takeIdCriteriaItem = new CriteriaItem("takeId", String.class);
            takeIdCriteriaItem.setKeyWord("=");
            preloadedCriteriaItems.add(takeIdCriteriaItem);
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
            storeIdCriteriaItem.setKeyWord("=");
            preloadedCriteriaItems.add(storeIdCriteriaItem);
            
            EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        {//restrict the criteria-items to handle only a single keyword each
            // Both preloaded items accept only "=", matching the keyword they were preloaded with.
            EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "takeId", new String[]{"="});
            EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "storeId", new String[]{"="});
        }
        {//set criteria items accessibility
            // zoneId, userId, stkattr1 and stkattr2 have registered LOVs but are not in this list.
            EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{"takeId", "storeId","stkId","brandId","cat1Id","cat2Id","cat3Id","cat4Id","cat5Id","cat6Id","cat7Id","cat8Id"});
        }
        {//set search style
            // The search style is fixed and the style switch is hidden, so users cannot change it.
            EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        }
        { //install search criteria compound component
            this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView);
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent);
        }
        {
            // Searches run through QueryReportAction on this enquiry in place of the view's
            // default search action.
            EnquiryViewBuilder.customizeSearchAction(this.enquiryView, new QueryReportAction(this.enquiry));
        }
        {//install print report compound component
            EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.prepareReportCompoundComponent);
        }
        {//install short cut panel
            EnquiryViewBuilder.installComponent(this.enquiryView, this.invshrinkageBlock, new BIShortCutPanel(this.enquiryView, this));
        }
        {//install stock quantity action to the enquiry application
            // The same Action instance is installed both as a block component and as a menu item,
            // so the two share its enabled state.
            Action stockQuantityAction = new StockQuantityAction(this.enquiryView, this.invshrinkageBlock);
            EnquiryViewBuilder.installComponent(this.enquiryView, this.invshrinkageBlock, stockQuantityAction);
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.invshrinkageBlock, new Action[]{stockQuantityAction});
        }
        // </editor-fold>
    }
}
