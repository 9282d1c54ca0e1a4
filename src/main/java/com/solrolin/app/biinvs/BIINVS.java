/*
 * Builds an enquiry screen over one block of Biinvs rows, with name lookups and pick lists for the
 * store, brand, category, item and movement-group columns. Field initializers create the
 * ApplicationHome, the block and the Enquiry first. The constructor then registers value contexts,
 * builds the view from the application config, preloads criteria with operator limits, and
 * installs the criteria, report and shortcut components. As a registered value context, the class
 * answers "mandatoryCriteriaItems" with a site-number filter taken from shared session state.
 * close tears down the view and both compound components.
 */
package com.solrolin.app.biinvs;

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
import com.solrolin.app.biinvs.bean.Biinvs;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BIINVS
    extends AbstractApplication
    implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{biinvsBlock};
    }

    /**
     * Cleanup runs in a fixed order: the view, then the search criteria component, then the report
     * component. Any Throwable stops the remaining steps, is logged, and turns the answer into
     * NO_OPTION, so the caller receives a JOptionPane code rather than an exception.
     */
    public int close(int closeCondition) {
        int result;

        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            this.prepareReportCompoundComponent.cleanup();
            result = JOptionPane.YES_OPTION;
        } catch (Throwable ex) {
            result = JOptionPane.NO_OPTION;
            LOG.error(this, ex);
        }

        return result;
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is recognised; every other id, including null, yields
     * null because the equals call is made on the literal.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * A fresh one-item list is built on each call, and the site number is read from
     * EpbSharedObjects at that moment. A site change between calls is therefore reflected, for
     * example siteNum = 3 after switching to site 3.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem;

        siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * The block pairs the Biinvs bean with BiinvsDBT and adds display-name transforms for the id
     * columns. It also attaches pick lists to the fourteen id columns, keyed by the same field
     * names that the constructor uses for criteria.
     */
    private Block createBiinvsBlock() {
        Block block = new Block(Biinvs.class, BiinvsDBT.class);
        
        // Store, brand, eight category levels, item name and model, plus the in and out movement
        // groups each get a separate transform, so every id column can show its name.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Invmovegrp_InInvmovegrpName());
        block.addTransformSupport(PQMarks.Invmovegrp_OutInvmovegrpName());
        
        // Each string key here has to match a bean property and the criteria names set in the
        // constructor, or the pick list will not attach to that field.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("inInvmovegrpId", LOVBeanMarks.INVMOVEGRP());
        // Incoming and outgoing movement groups share the same INVMOVEGRP list but are registered
        // under separate keys, so each column gets its own lookup.
        block.registerLOVBean("outInvmovegrpId", LOVBeanMarks.INVMOVEGRP());
        // The item type is resolved through a system constant rather than a table lookup, which is
        // why it comes from SystemConstantMarks and not PQMarks.
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        
        return block;
    }

    private final static Log LOG = LogFactory.getLog(BIINVS.class);
    private final ApplicationHome applicationHome = new ApplicationHome(BIINVS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Textual order matters here: biinvsBlock must be initialised before enquiry, which receives
     * it, and both run before the constructor body.
     */
    private final Block biinvsBlock = createBiinvsBlock();
    private final Enquiry enquiry = new Enquiry(biinvsBlock);
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public BIINVS() {
        // The contexts are added before the view is built, so the view builder already sees the
        // application home and this class as value sources.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Biinvs.class);
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // The date filter defaults to a range from today to today, for example both bounds set to
        // the current business date, so the first search covers a single day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // Store has an operator but no value, so it appears in the criteria ready to fill without
        // filtering anything by default.
        CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(storeIdCriteriaItem);
        CriteriaItem brandIdCriteriaItem = new CriteriaItem("brandId", String.class);
        brandIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(brandIdCriteriaItem);
        CriteriaItem cat1IdCriteriaItem = new CriteriaItem("cat1Id", String.class);
        cat1IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat1IdCriteriaItem);
        CriteriaItem cat2IdCriteriaItem = new CriteriaItem("cat2Id", String.class);
        cat2IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat2IdCriteriaItem);
        CriteriaItem cat3IdCriteriaItem = new CriteriaItem("cat3Id", String.class);
        cat3IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat3IdCriteriaItem);
        CriteriaItem cat4IdCriteriaItem = new CriteriaItem("cat4Id", String.class);
        cat4IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat4IdCriteriaItem);
        CriteriaItem cat5IdCriteriaItem = new CriteriaItem("cat5Id", String.class);
        cat5IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat5IdCriteriaItem);
        CriteriaItem cat6IdCriteriaItem = new CriteriaItem("cat6Id", String.class);
        cat6IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat6IdCriteriaItem);
        CriteriaItem cat7IdCriteriaItem = new CriteriaItem("cat7Id", String.class);
        cat7IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat7IdCriteriaItem);
        CriteriaItem cat8IdCriteriaItem = new CriteriaItem("cat8Id", String.class);
        cat8IdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(cat8IdCriteriaItem);
        CriteriaItem typeCriteriaItem = new CriteriaItem("type", String.class);
        typeCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(typeCriteriaItem);
        CriteriaItem inInvmovegrpIdCriteriaItem = new CriteriaItem("inInvmovegrpId", String.class);
        inInvmovegrpIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(inInvmovegrpIdCriteriaItem);
        CriteriaItem outInvmovegrpIdCriteriaItem = new CriteriaItem("outInvmovegrpId", String.class);
        outInvmovegrpIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(outInvmovegrpIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Each limit pins a field to the operator it was preloaded with: dates may only use
        // BETWEEN, brand, categories and type only LIKE, and the movement groups only equality.
        // Store gets no limit here.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "brandId", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat1Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat2Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat3Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat4Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat5Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat6Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat7Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "cat8Id", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "type", new String[]{" LIKE "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "inInvmovegrpId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "outInvmovegrpId", new String[]{"="});
        
        // The list names all fourteen preloaded criteria, so each of them is marked accessible in
        // the criteria panel.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"docDate", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "type", "inInvmovegrpId", "outInvmovegrpId", "storeId"});
        // The search style is fixed, and the control for switching it is hidden so users cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The search criteria component is assigned inline, which sets the final field during
        // installation; close depends on this field being non-null.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Searching is routed through a QueryReportAction bound to the enquiry instead of the
        // view's default search.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        // The shortcut panel is tied to the block and receives this class, giving it access to the
        // same value context.
        EnquiryViewBuilder.installComponent(enquiryView, biinvsBlock, new BIShortCutPanel(enquiryView, this));
    }
}
