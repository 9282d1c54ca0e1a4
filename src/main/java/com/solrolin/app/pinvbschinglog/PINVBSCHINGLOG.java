/*
 * Sets up an enquiry screen over Gendocmas master records, with their Gendocline rows as a
 * sub-block. The constructor wires the blocks into an Enquiry, registers the application home and
 * this object as value contexts, and builds the view. It then preloads the search with today's
 * genDate and the user's org and installs the view-source and print actions on the line block. As
 * a value context, this class supplies the fixed appCode and orgId criteria that GendocmasDBT ANDs
 * into every master query. A GotoEnquiryActionValueContext passed to action re-runs the enquiry
 * for one recKey.
 */
package com.solrolin.app.pinvbschinglog;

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

public class PINVBSCHINGLOG extends AbstractApplication implements ValueContext {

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
        // The master block comes first and the line block second.
        return new Block[]{gendocmasBlock, gendoclineBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // "mandatoryCriteriaItems" is the only key answered; every other id returns null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry requests are handled. Every path, including this one, returns null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    //refer to this method when fetching Gendocmas
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on each call, so callers may clear it. Example: org id X yields
        // appCode = 'PINVBSCHINGLOG' AND orgId = 'X'.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        //this application's code
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PINVBSCHINGLOG");
        mandatoryCriteriaItems.add(appCodeCriteriaItem);
        //user's org
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    private Block createGendocmasBlock() {
        // GendocmasDBT supplies this block's SQL.
        final Block _block = new Block(Gendocmas.class, GendocmasDBT.class);
        //Standard behavior: translate component identifiers
        _block.addTransformSupport(PQMarks.EpLoc_Name());
        _block.addTransformSupport(PQMarks.EpOrg_Name());
        _block.addTransformSupport(PQMarks.EpUser_Name());
        //LOV for location and user
        _block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        _block.registerLOVBean("userId", LOVBeanMarks.USER());
        return _block;
    }

    private Block createGendoclineBlock() {
        // GendoclineDBT supplies this block's SQL, filtered by the selected master's key.
        final Block _block = new Block(Gendocline.class, GendoclineDBT.class);
        //Standard behavior: translate component identifiers
        _block.addTransformSupport(PQMarks.EpApp_RefAppName());
        _block.addTransformSupport(PQMarks.EpLoc_RefLocName());
        _block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        _block.addTransformSupport(PQMarks.Storemas_StoreName1());
        _block.addTransformSupport(PQMarks.Storemas_StoreName2());
        return _block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        final Object bean = context.getSrcObject();
        // A missing source object, or a recKey that cannot be read or parsed as a BigDecimal, ends
        // the request quietly, after logging in the second case.
        if (bean == null) {
            return null;
        }
        BigDecimal recKey;
        try {
            // toString before the BigDecimal constructor accepts any numeric property type.
            // Example: a Long 1001 becomes BigDecimal 1001.
            recKey = new BigDecimal(PropertyUtils.getProperty(bean, "recKey").toString());
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(recKey);
        criteriaItems.add(criteriaItem);
        // The enquiry re-queries with recKey = key as its preloaded criteria.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    private static final Log LOG = LogFactory.getLog(PINVBSCHINGLOG.class);

    /**
     * Built from EpbSharedObjects when the object is created. Because it is declared above the
     * block fields, it is already set when they are created, and getMandatoryCriteriaItems reads
     * its org id later.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PINVBSCHINGLOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Field initializers run in declaration order, before the constructor body, so both blocks
     * exist when the constructor links them.
     */
    private final Block gendocmasBlock = createGendocmasBlock();
    private final Block gendoclineBlock = createGendoclineBlock();

    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public PINVBSCHINGLOG() {
        // Nesting the line block under the master block ties line loading to the selected master.
        gendocmasBlock.addSubBlock(gendoclineBlock);

        enquiry = new Enquiry(gendocmasBlock);
        // Adding this object as a value context is what lets GendocmasDBT find it and fetch the
        // mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        //standard setting
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // BETWEEN with today as both bounds limits the default search to documents generated
        // today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("genDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // This preloaded orgId repeats the org filter that the mandatory criteria apply anyway.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent =
                new SearchCriteriaCompoundComponent(enquiryView));

        final Action viewSourceAction =
                new ViewSourceAction(enquiryView,
                gendoclineBlock,
                3,
                "refAppCode",
                "recKey",
                "refLocId");
        final Action printAction = new PrintAction(enquiryView, gendoclineBlock);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, gendoclineBlock, printAction);
        // Multi-selection lets PrintAction receive several selected lines at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, gendoclineBlock, true);
        // Each action is installed in its own installMenuItem call.
        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{ //pop up menu
                    viewSourceAction
                });

        EnquiryViewBuilder.installMenuItem(enquiryView, gendoclineBlock, new Action[]{ //pop up menu
                    printAction
                });
    }
}
