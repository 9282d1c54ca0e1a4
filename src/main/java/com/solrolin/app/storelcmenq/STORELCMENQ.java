/*
 * Sets up an enquiry screen over InvLcmDtl rows and also serves as a value context for its query
 * thread. The constructor builds the application home from shared session values, creates the
 * block backed by InvLcmDtlDBT, and registers the home and itself on the enquiry. It then builds
 * the view, preloads the current fiscal year and period, and installs the criteria component, the
 * shortcut panel and the stock quantity action. InvLcmDtlDBT later finds this object among its
 * contexts and calls getMandatoryCriteriaItems to limit rows to the organisation and, for
 * non-admin users, to permitted stock categories.
 */
package com.solrolin.app.storelcmenq;

import com.bririren.beans.InvLcmDtl;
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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STORELCMENQ extends AbstractApplication implements ValueContext{
    
    private static final Log LOG = LogFactory.getLog(STORELCMENQ.class);

    private final ApplicationHome applicationHome;
    private final Block invLcmDtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept in a field so that close can clean it up along with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The block is created before the enquiry that wraps it, and both value contexts are added
     * before the view is built from the app config.
     */
    public STORELCMENQ(){
        this.applicationHome = new ApplicationHome(STORELCMENQ.class.getSimpleName(), EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.invLcmDtlBlock = createInvLcmDtlBlock();
        this.enquiry = new Enquiry(invLcmDtlBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,ConfigUtility.loadAppConfig(this, true));
        // Set the preloaded criteria items for the current fiscal year and period.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // When there is no current period, the set stays empty and the enquiry opens with no year
        // or period filter.
        Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        if(fperiod!= null){
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", Short.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();        
        // Set the search style, and hide the switching function.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView,false);        
        // Install the criteria component, the shortcut panel and the stock quantity action.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,searchCriteriaCompoundComponent= new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, invLcmDtlBlock, new BIShortCutPanel(enquiryView, this));
        // One action instance is installed both as a component and as a menu item, so the two
        // share the same action.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, invLcmDtlBlock);
        EnquiryViewBuilder.installComponent(enquiryView, invLcmDtlBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, invLcmDtlBlock, new Action[]{stockQuantityAction});
    }

    @Override
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }
    
    @Override
    public View getApplicationView(){
        return enquiryView;
    }

    @Override
    public Block[] getBlocks(){
        return new Block[]{invLcmDtlBlock};
    }

    @Override
    public int close(int closeCondition){
        try{
            // Remember to clean up.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName(){
        return this.getClass().getName();        
    }

    @Override
    public Object getContextValue(String valueId){
        if("mandatoryCriteriaItems".equals(valueId)){
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext){
        return null;        
    }

    /**
     * Builds a new list on every call, and the list always starts with the organisation filter.
     * InvLcmDtlDBT joins these items with AND and then clears the list. For example, a non-admin
     * user with a non-empty category clause gets two items, while an admin gets only the
     * organisation item.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        // 1. Restrict to the current organisation.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);            
        // 2. If !isAdmin(), set up the related category access control items.
        String userId =applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            System.out.append("userId = "+userId);
            // The clause is requested for the INV_LCM_DTL table; a null or empty result means no
            // category restriction is added.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome,"INV_LCM_DTL");
            if(stkRefCatAccessControlClause!=null&&stkRefCatAccessControlClause.length()>0){
                // Built from the clause text alone, not from a field name, type and key word like
                // the organisation item.
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }    

    private Block createInvLcmDtlBlock(){
        // Pairs the InvLcmDtl bean with InvLcmDtlDBT, which builds the query the block runs.
        Block block = new Block(InvLcmDtl.class, InvLcmDtlDBT.class);
      
        // Transform supports are added for the stock, brand, eight category and store names, and
        // below for the organisation and source-code names and a stock-type constant.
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
        block.addTransformSupport(PQMarks.Storemas_Name());
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        
        // A list of values is registered per field; stkId and woStkId share the ITEMMAS list.
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());  
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());      
        block.registerLOVBean("woStkId", LOVBeanMarks.ITEMMAS());
        return block;
    }
}
