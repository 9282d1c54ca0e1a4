/*
 * Defines an enquiry screen over master documents (Gendocmas), with their lines (Gendocline) as a
 * sub-block. The constructor links the blocks and wraps them in an Enquiry that carries both the
 * ApplicationHome and this object as value contexts. It then builds the view from the loaded app
 * config, presets the search to today's genDate and the current orgId, and installs a criteria
 * panel plus view-source and print actions on the line block. Because this object is registered as
 * a value context, GendocmasDBT can fetch getMandatoryCriteriaItems from it, which restricts
 * master rows to appCode PDLYLOG and the user's org. close tears down the view and the criteria
 * component.
 */
package com.solrolin.app.pdlylog;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PDLYLOG extends AbstractApplication implements ValueContext{    
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks() {
        // The master block comes first, then the line block that the constructor adds as its
        // sub-block.
        return new Block [] {gendocmasBlock, gendoclineBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any failure during cleanup is logged and reported as NO_OPTION instead of propagating.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the mandatoryCriteriaItems id is answered, with a newly built list; every other id
        // yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new list on each call, with appCode = PDLYLOG and orgId = the home's org.
     * GendocmasDBT clears the list it receives, and that does no harm because of this.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        {
            CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
            appCodeCriteriaItem.setKeyWord("=");
            appCodeCriteriaItem.setValue("PDLYLOG");
            mandatoryCriteriaItems.add(appCodeCriteriaItem);
        }
        {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }
 
    private static final Log LOG = LogFactory.getLog(PDLYLOG.class);
    /**
     * The app code is the simple class name PDLYLOG; charset, location, org and user come from the
     * shared objects. getMandatoryCriteriaItems and the preset orgId criterion both read its org.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PDLYLOG.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
    );    
    /**
     * Field initializers run before the constructor body, so both blocks exist when the
     * constructor links them.
     */
    private final Block gendocmasBlock = createGendocmasBlock();
    private final Block gendoclineBlock = createGendoclineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    private Block createGendocmasBlock() {
        Block block = new Block(Gendocmas.class, GendocmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        // The master block also gets list-of-values lookups for its locId and userId fields.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }
 
    private Block createGendoclineBlock() {
        Block block = new Block(Gendocline.class, GendoclineDBT.class);
        return block;
    }    

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        return null;
    }
    
    public PDLYLOG() {
        // Linked first so that the Enquiry built next from the master block already has the line
        // block under it.
        gendocmasBlock.addSubBlock(gendoclineBlock);
        enquiry = new Enquiry(gendocmasBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets GendocmasDBT find the PDLYLOG context and its
        // mandatory criteria.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            // Both BETWEEN bounds are today, so the initial search covers a single day of genDate.
            CriteriaItem docDateCriteriaItem = new CriteriaItem("genDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);


        
        // The component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView, 
                (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView))
        );

        
        // Configured with the line fields refAppCode, recKey and refLocId.
        Action viewSourceAction = new ViewSourceAction(
            enquiryView, 
            gendoclineBlock, 
            3, 
            "refAppCode", 
            "recKey", 
            "refLocId");                
        Action printAction = new PrintAction(enquiryView, gendoclineBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);

        // Multi-selection on the line block lets PrintAction receive several selected lines at
        // once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock,true);
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[] {viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[] {printAction});
    }    
    
 }
