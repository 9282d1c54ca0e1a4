/*
 * Enquiry application over Gendocmas rows, with their Gendocline rows as a sub-block. The
 * constructor links the two blocks, registers the ApplicationHome and this object as value
 * contexts of the Enquiry, builds the view from the app config, and preloads a today-only genDate
 * range and the current orgId. It also installs the search component and the view-source and print
 * actions on the line block. As a value context it hands GendocmasDBT the mandatory appCode and
 * orgId criteria, and it answers a GotoEnquiryActionValueContext by re-querying for one recKey.
 */
package com.solrolin.app.pwhinlog;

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

public class PWHINLOG extends AbstractApplication implements ValueContext {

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
        // Master block first, then line block, in a new array on every call.
        return new Block[]{
                    gendocmasBlock, gendoclineBlock
                };
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable err) {
            LOG.error(this, err);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems gives a value, a newly built list each time; every other
     * id yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is handled, and every path returns null, including that
     * one.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Builds a fresh list of two equality criteria: appCode = PWHINLOG and orgId = the home's org
     * id. Callers may clear it without affecting the next call, as GendocmasDBT does.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        final CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PWHINLOG");
        mandatoryCriteriaItems.add(appCodeCriteriaItem);

        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    private Block createGendocmasBlock() {
        // Rows of this block are loaded by GendocmasDBT, and locId and userId get value lists.
        final Block block = new Block(Gendocmas.class, GendocmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        return block;
    }

    private Block createGendoclineBlock() {
        // Loaded by GendoclineDBT, which turns a recKey criterion into a masRecKey filter.
        final Block block = new Block(Gendocline.class, GendoclineDBT.class);
        block.addTransformSupport(PQMarks.EpApp_RefAppName());
        block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        final Object bean = valueContext.getSrcObject();
        if (bean == null) {
            return null;
        }

        final BigDecimal recKey;
        try {
            // The property value is read through its toString, so a Long 42 or a String "42" both
            // become BigDecimal 42. A missing property or a null value throws, is logged, and ends
            // the call with null.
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
        // Runs the enquiry with recKey = that value as its preloaded criteria.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    /**
    -  constants
     */
    private static final Log LOG = LogFactory.getLog(PWHINLOG.class);
    /**
    -  Variables
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            PWHINLOG.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
    -  Blocks
     */
    private final Block gendocmasBlock = createGendocmasBlock();
    private final Block gendoclineBlock = createGendoclineBlock();
    /**
    -  ViewBuilder
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
    -  SearchCriteriaCompoundComponent
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    /**
    -  Constructor
     */

    public PWHINLOG() {
        // Lines become a sub-block of the master before the Enquiry is built on the master block.
        gendocmasBlock.addSubBlock(gendoclineBlock);

        enquiry = new Enquiry(gendocmasBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets GendocmasDBT find it among its value contexts and fetch the
        // mandatory criteria.
        enquiry.addValueContext(this);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            // BETWEEN with today as both bounds, so the first search covers only today's genDate.
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("genDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);

            // Also restricts the default search to the current org id.
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        final Action viewSourceAction = new ViewSourceAction(enquiryView, gendoclineBlock, 3, "refAppCode", "recKey", "refLocId");
        final Action printAction = new PrintAction(enquiryView, gendoclineBlock);

        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);

        // Multi-selection on the line block lets several rows reach the print action together as
        // its bean list.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock, true);
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{printAction});
    }
}
