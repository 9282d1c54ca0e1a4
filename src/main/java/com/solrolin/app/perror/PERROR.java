/*
 * Builds an enquiry screen over Perror records and acts as a ValueContext for it. Field
 * initializers create the ApplicationHome, the Perror block and the Enquiry on that block. The
 * constructor then builds the view from the app config and preloads fyear and fperiod criteria
 * from the organisation's current financial period. It also installs a compound criteria
 * component, a query-report search action and two row actions. close releases the view and
 * criteria component, and getContextValue answers only the mandatory-criteria lookup.
 */
package com.solrolin.app.perror;

import com.bririren.beans.Perror;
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
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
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

public class PERROR extends AbstractApplication implements ValueContext {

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
        return new Block[]{perrorBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 after both cleanups succeed; any Throwable is logged and reported as 1 instead
        // of propagating.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            PERROR.LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String id) {
        // Only this id is answered; every other id yields null.
        if ("mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext input) {
        return null;
    }

    /**
     * A new empty list is returned on each call, so no criteria are currently required.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        return result;
    }
    private static final Log LOG = LogFactory.getLog(PERROR.class);
    private final ApplicationHome applicationHome = new ApplicationHome(PERROR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Declaration order matters: perrorBlock must be built before enquiry, which takes it in its
     * constructor.
     */
    private final Block perrorBlock = createPerrorBlock();
    private final Enquiry enquiry = new Enquiry(perrorBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    private Block createPerrorBlock() {
        // The block holds Perror beans and is given ReportBufferingThread as its second class
        // argument.
        Block result = new Block(Perror.class, ReportBufferingThread.class);
        // Registers transform support for stock, stock attribute, store and organisation names.
        result.addTransformSupport(PQMarks.Stkmas_Name());
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.Storemas_Name());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        // Binds each field name to its list-of-values bean, such as storeId to the store master
        // list.
        result.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        result.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        result.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        result.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        result.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        result.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        result.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());

        result.registerLOVBean("orgId", LOVBeanMarks.ORG());
        
        result.setIndicationSwitch(new StockImageIndicationSwitch());
        return result;
    }

    public PERROR() {
        // Pagination is turned off before the view is built from this enquiry.
        enquiry.setPaginationAllowed(false);
        // The home and this object are added as value contexts, so the enquiry can reach
        // getContextValue for "mandatoryCriteriaItems".
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        Fperiod currFperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
        // Both criteria use the "=" keyword, matching the keyword limits set below.
        CriteriaItem ciFromFperiod = new CriteriaItem("fperiod", String.class);
        ciFromFperiod.setKeyWord("=");
        CriteriaItem ciFromFyear = new CriteriaItem("fyear", String.class);
        ciFromFyear.setKeyWord("=");
        // With no current period, both items are still preloaded but carry no value.
        if (currFperiod != null) {
            ciFromFyear.setValue(currFperiod.getFyear().toString());

            ciFromFperiod.setValue(currFperiod.getFperiod().toString());
        }
        preloadedCriteriaItems.add(ciFromFyear);
        preloadedCriteriaItems.add(ciFromFperiod);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Limits fyear and fperiod to the "=" keyword only.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fyear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fperiod", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"fyear", "fperiod"});

        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Hiding the style switch keeps the search in the style set on the line above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is also kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));


        // Both row actions act on the same view and Perror block.
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, perrorBlock);
        Action stockQuantityAction = new StockQuantityAction(enquiryView, perrorBlock);

        // Each action is installed both as a component and as a menu item.
        EnquiryViewBuilder.installComponent(enquiryView, perrorBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, perrorBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, perrorBlock, new Action[]{gotoEnquiryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, perrorBlock, new Action[]{stockQuantityAction});

    }
}
