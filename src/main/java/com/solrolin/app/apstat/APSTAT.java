/*
 * Builds a supplier statement report window: a SuppStatementSum block with SuppStatement and
 * SuppStatementHome sub-blocks, run through an Enquiry whose search is replaced by a
 * QueryReportAction. The class is also a ValueContext added to the enquiry; under the id
 * mandatoryCriteriaItems it hands out the session's site number and the home's org id as equality
 * criteria. The constructor preloads docDate (today), suppId and outstandingFlg criteria, limits
 * docDate to equality, and installs the search and report-preparation components. It also adds a
 * view-source action on the statement lines. close releases the view and both components.
 */
package com.solrolin.app.apstat;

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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SuppStatement;
import com.bririren.pst.entity.SuppStatementHome;
import com.bririren.pst.entity.SuppStatementSum;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Supplier statement report: the prepared statement summaries of the home organisation and site,
 * with the statement lines and head of the selected supplier.
 */
public class APSTAT extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        // The summary block comes first, then its two sub-blocks in the order the constructor
        // attaches them.
        return new Block[]{suppStatementSumBlock, suppStatementBlock, suppStatementHomeBlock};
    }

    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            // The cleanups run in order. A Throwable from any of them skips the rest, is logged
            // and gives 1.
            prepareReportCompoundComponent.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The context name is the fully qualified class name of this application.
     */
    public String getConextName() {
        return getClass().getName();
    }

    public Object getContextValue(String valueId) {
        // Only the id mandatoryCriteriaItems is answered, with a new list on each call; any other
        // id gets null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * A fresh list each call (the DBT clears it): the session's site and the home's org.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number is read from EpbSharedObjects on every call, while the org id comes from
        // the home captured when the window was built.
        siteNumCriteriaItem.setValue(Integer.valueOf(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createSuppStatementSumBlock() {
        // The supplier and currency fields get list-of-values lookups, and the block title is
        // produced by SuppStatementSumDynamicTitleBuilder.
        Block block = new Block(SuppStatementSum.class, SuppStatementSumDBT.class);
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.setDynamicTitleBuilder(new SuppStatementSumDynamicTitleBuilder());
        return block;
    }

    public APSTAT() {
        suppStatementSumBlock.addSubBlock(suppStatementBlock);
        suppStatementSumBlock.addSubBlock(suppStatementHomeBlock);
        enquiry = new Enquiry(suppStatementSumBlock);
        enquiry.addValueContext(applicationHome);
        // Adding the application itself puts getContextValue, and with it the mandatory criteria,
        // among the enquiry's value contexts.
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The statement runs as at a date, today unless changed; the titles of the ages follow it.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord("=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // suppId and outstandingFlg are preloaded with the = keyword but no value, unlike docDate.
        CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
        suppIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(suppIdCriteriaItem);
        CriteriaItem outstandingFlgCriteriaItem = new CriteriaItem("outstandingFlg", Character.class);
        outstandingFlgCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(outstandingFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // docDate accepts only the = keyword, so a statement is always requested as at one date.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{"="});

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The report-preparation component works on SuppStatementSum and is installed as a second
        // criteria component, after the search component.
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, SuppStatementSum.class);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        // The enquiry's default search is replaced by a QueryReportAction over this enquiry.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));

        // The view-source action reads srcCode, srcRecKey and srcLocId from the selected statement
        // line. One Action instance serves as both the installed component and the menu item.
        Action viewSourceAction = new ViewSourceAction(enquiryView, suppStatementBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, suppStatementBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, suppStatementBlock, new Action[]{viewSourceAction});
    }

    private static final Log LOG = LogFactory.getLog(APSTAT.class);
    /**
     * Field initialisers run before the constructor body, so the home and all three blocks already
     * exist when the constructor links them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APSTAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block suppStatementSumBlock = createSuppStatementSumBlock();
    private final Block suppStatementBlock = new Block(SuppStatement.class, SuppStatementDBT.class);
    private final Block suppStatementHomeBlock = new Block(SuppStatementHome.class, SuppStatementHomeDBT.class);
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
