/*
 * Sets up an enquiry screen over Gendocmas headers, with Gendocline rows as a sub-block. The
 * constructor links the blocks and registers the application home and this object as value
 * contexts. It then builds the view, preloads criteria for today's genDate and the current org,
 * and installs view-source and print actions on the line block. As a value context it supplies
 * mandatory criteria that GendocmasDBT reads: appCode PINVSCHINGLOG and the current org. It also
 * answers goto-enquiry requests by rerunning the header query for one recKey.
 */
package com.solrolin.app.pinvschinglog;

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
import com.bririren.pst.entity.Gendocline;
import com.bririren.pst.entity.Gendocmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PINVSCHINGLOG extends AbstractApplication implements ValueContext {

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Header block first, then the line block that the constructor attaches under it.
        return new Block[]{gendocmasBlock, gendoclineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both the view and the criteria component clean up. If either throws, it
        // logs and returns 1, and the criteria component is skipped when the view cleanup throws
        // first.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            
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
        // Only the mandatoryCriteriaItems id is answered. Any other id yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry contexts are handled. gotoEnquiry returns null on every path, so this
        // method always returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        
        return null;
    }    

    /**
     * A fresh list is built on each call, so a caller that clears it does not affect later
     * queries. orgId comes from this application's home, so headers are limited to the current
     * organisation.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PINVSCHINGLOG");        
        mandatoryCriteriaItems.add(appCodeCriteriaItem);
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());        
        mandatoryCriteriaItems.add(orgIdCriteriaItem);        
        
        return mandatoryCriteriaItems;
    }
    
    private Block createGendocmasBlock() {
        Block block = new Block(Gendocmas.class, GendocmasDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());

        return block;
    }    

    private Block createGendoclineBlock() {
        Block block = new Block(Gendocline.class, GendoclineDBT.class);
        
        block.addTransformSupport(PQMarks.EpApp_RefAppName());
        block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        
        return block;
    }    

    
    /**
     * Reads recKey from the source bean and converts it through its string form to BigDecimal. A
     * null bean, a property error, a null property or an unparsable value ends without querying,
     * and the last three are logged. For example, a bean with recKey 1024 yields the criterion
     * recKey = 1024, which is sent as a preloaded query to the view.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        Object bean = context.getSrcObject();
        
        if (bean == null) return null;
        
        BigDecimal recKey;
        
        try {
            recKey = new BigDecimal(PropertyUtils.getProperty(bean, "recKey").toString());
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
        
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(recKey);        
        criteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        
        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(PINVSCHINGLOG.class);
    private final ApplicationHome applicationHome = new ApplicationHome(PINVSCHINGLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initialisers run in declaration order before the constructor body. applicationHome
     * therefore exists before both blocks are created and before the constructor builds the
     * enquiry.
     */
    private final Block gendocmasBlock = createGendocmasBlock();
    private final Block gendoclineBlock = createGendoclineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PINVSCHINGLOG() {
        super();
        
        gendocmasBlock.addSubBlock(gendoclineBlock);
        
        // The enquiry is rooted at the header block, which already carries the line block as its
        // child.
        enquiry = new Enquiry(gendocmasBlock);
        enquiry.addValueContext(this.applicationHome);
        enquiry.addValueContext(this);
        
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        // genDate BETWEEN today and today, with both bounds added as values, limits the initial
        // search to the current day.
        criteriaItem = new CriteriaItem("genDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());   
        preloadedCriteriaItems.add(criteriaItem);        
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call sets the final field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // Each action is created once and installed both as a component and as a menu item on the
        // line block.
        Action viewSourceAction = new ViewSourceAction(enquiryView, gendoclineBlock, 3, "refAppCode", "recKey", "refLocId");
        Action printAction = new PrintAction(enquiryView, gendoclineBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);
        // Multi-selection on the line block lets several lines reach PrintAction.act together.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock, true);  
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{printAction});
    }
    
    
}
