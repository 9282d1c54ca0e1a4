/*
 * An enquiry application over generic document masters, with their lines as a sub-block. The
 * constructor links the blocks, builds the enquiry view and registers itself as a value context.
 * That registration lets GendocmasDBT fetch the mandatory app-code and org criteria through
 * getMandatoryCriteriaItems. The constructor also preloads a today-only date range and the current
 * org, and installs view-source and print actions on the line block. A goto-enquiry action re-runs
 * the query for one recKey taken from a source bean, and close releases the view and the search
 * component.
 */
package com.solrolin.app.pschinglog;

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

public class PSCHINGLOG extends AbstractApplication implements ValueContext {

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
        return new Block[] {
                gendocmasBlock, gendoclineBlock
            };
    }

    /**
     * Returns 0 on success and 1 when either cleanup throws. The error is logged, not rethrown.
     */
    @Override
    public int close(int closeCode) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }
    private static final Log LOG = LogFactory.getLog(PSCHINGLOG.class);

    /**
     * Built from the shared session values. Field initializers run before the constructor body, so
     * applicationHome and both blocks exist when the constructor uses them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PSCHINGLOG.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block gendocmasBlock = createGendocmasBlock();
    private final Block gendoclineBlock = createGendoclineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /** Creates a new instance of PSCHINGLOG */
    public PSCHINGLOG() {
        // The line block sits under the master block; GendoclineDBT loads lines only from a recKey
        // criterion.
        gendocmasBlock.addSubBlock(gendoclineBlock);
        enquiry = new Enquiry(gendocmasBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets GendocmasDBT find it by instanceof among the
        // block's value contexts.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
       
        //Between
        CriteriaItem docDateCriteriaItem = new CriteriaItem("genDate", Date.class);
        // Both bounds are today, so the first search covers only the current day's documents.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        // Org ID Criteria Item
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // The preloaded org criterion repeats the mandatory one. The mandatory criterion still
        // applies in GendocmasDBT even if the user changes this one.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock, true);
        Action viewSourceAction = new ViewSourceAction(enquiryView, gendoclineBlock, 3, "refAppCode", "recKey", "refLocId");
        Action printAction= new PrintAction(enquiryView, gendoclineBlock);
        // Both actions act on the selected lines of the line block, and each is installed both as
        // a component and as a menu item.
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[] {viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[] {printAction});
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String id) {
        String contextValueId = id;
        // Only the id "mandatoryCriteriaItems" is answered; any other id yields null.
        if ("mandatoryCriteriaItems".equals(contextValueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext actionCode) {
        // Only goto-enquiry actions are handled. gotoEnquiry also returns null, so this method
        // returns null in every case.
        if (actionCode instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCode);
        } else {
            return null;
        }
    }

    /**
     * Returns a new list on each call, so a caller such as GendocmasDBT may clear it. It holds two
     * items, appCode = "PSCHINGLOG" and orgId = the session org, which GendocmasDBT ANDs into
     * every master query.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        //App Code Criteria Item
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PSCHINGLOG");
        mandatoryCriteriaItems.add(appCodeCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createGendocmasBlock() {
        // Master rows are loaded through GendocmasDBT, with LOV lookups on the locId and userId
        // fields.
        Block block = new Block(Gendocmas.class, GendocmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }

    private Block createGendoclineBlock() {
        // Line rows are loaded through GendoclineDBT, whose query depends on the master's recKey.
        Block block = new Block(Gendocline.class, GendoclineDBT.class);
        block.addTransformSupport(PQMarks.EpApp_RefAppName());
        block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        return block;
    }

    /**
     * Reads recKey reflectively from the source bean and queries for it. A missing bean ends
     * quietly, and any failure reading the property is logged and also returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        Object bean = gotoEnquiryActionValueContext.getSrcObject();
        if (bean == null) {
            return null;
        }
        BigDecimal recKey;
        try {
            // The text round trip accepts any value whose toString is numeric, e.g. a Long 1024
            // gives "1024" and then BigDecimal 1024. A null property throws here and is caught
            // below.
            recKey = new BigDecimal(PropertyUtils.getProperty(bean, "recKey").toString());
        } catch (Exception e) {
            LOG.error("error getting properties", e);
            return null;
        }
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(recKey);
        criteriaItems.add(criteriaItem);
        // The single recKey = value criterion is handed to queryWithPreloaded for the enquiry
        // view.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
