/*
 * Builds a two-level enquiry screen over past-year sales: a Salespastyearsum master block with a
 * Salespastyear detail block beneath it, each loaded by its own DatabaseBufferingThread subclass.
 * Field initializers create the ApplicationHome and both blocks, and the constructor then wires
 * them into an Enquiry, registers this object as a value context and builds the view with column
 * titles from loadConfig. SalespastyearsumDBT finds this object among the enquiry's value contexts
 * to get the organisation filter from getMandatoryCriteriaItems. gotoEnquiry lets another screen
 * jump in with a location and document filter, and close releases the view and the criteria
 * component.
 */
package com.solrolin.app.sbookpreview;

import com.bririren.beans.Salespastyear;
import com.bririren.beans.Salespastyearsum;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.PropertyUtility;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SBOOKPREVIEW extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * The master block comes first, then its sub-block, and the array is built fresh on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{salespastyearsumBlock, salespastyearBlock};
    }

    /**
     * The view is cleaned before the criteria component, so a failure in the first call means the
     * second does not run. Any Throwable is logged and reported as 1; otherwise the result is 0.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the key "mandatoryCriteriaItems" yields a value, which is a new list from
     * getMandatoryCriteriaItems; any other key gives null.
     */
    public Object getContextValue(String string) {
        if ("mandatoryCriteriaItems".equals(string)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are handled; every other context is ignored and
     * null is returned.
     */
    public ValueContext action(ValueContext vc) {
        if (vc instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) vc);
        } else {
            return null;
        }
    }

    /**
     * Returns a new list on each call holding one raw clause "ORG_ID = ?" bound to the home's
     * organisation id. SalespastyearsumDBT clears the list after turning it into SQL, so a list
     * shared between calls would lose the filter.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);

        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    /**
     * The master block resolves display names for brand, the eight stock categories and the status
     * flag, offers lookup beans for the id columns, and gets its row colouring from
     * SalespastyearsumIndicationSwitch. It reads applicationHome, so it must run after that field
     * is set.
     */
    private Block createSalespastyearsumBlock() {
        Block block = new Block(Salespastyearsum.class,
                SalespastyearsumDBT.class);
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Salepastyearsum_StatusFlg());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.setIndicationSwitch(new SalespastyearsumIndicationSwitch(applicationHome));
        return block;
    }

    /**
     * The detail block adds store and three store-category names and lookups to the stock ones,
     * and has no indication switch.
     */
    private Block createSalespastyearBlock() {
        Block block = new Block(Salespastyear.class, SalespastyearDBT.class);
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
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        return block;
    }

    /**
     * Filters the master block on locId = srcLocId and docId = srcDocId and runs the query through
     * queryWithPreloaded, then empties the local set. It returns null because no reply context is
     * produced.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);

        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();

        return null;
    }

    /**
     * Retitles the twelve mthLnnSellQty columns in both blocks with month names counted back from
     * now.
     */
    private Properties loadConfig() {
        Properties config = ConfigUtility.loadAppConfig(this, true);
        SimpleDateFormat monthFormat = getMonthFormat();
        Calendar calendar = Calendar.getInstance();
        Map<String, String> columnTitleMap = new HashMap<String, String>();
        String property;
        String columnTitle;

        calendar.setTimeInMillis(System.currentTimeMillis());

        // The month is stepped back before it is formatted, so mthL01 is the month before the
        // current one and mthL12 is twelve months back. For example, a run in month M labels
        // mthL01 as M-1 and mthL12 as M-12, with the year rolling back as needed.
        for (int i = 1; i <= 12; i++) {
            property =
                    i == 1 ? "mthL01SellQty"
                    : i == 2 ? "mthL02SellQty"
                    : i == 3 ? "mthL03SellQty"
                    : i == 4 ? "mthL04SellQty"
                    : i == 5 ? "mthL05SellQty"
                    : i == 6 ? "mthL06SellQty"
                    : i == 7 ? "mthL07SellQty"
                    : i == 8 ? "mthL08SellQty"
                    : i == 9 ? "mthL09SellQty"
                    : i == 10 ? "mthL10SellQty"
                    : i == 11 ? "mthL11SellQty"
                    : i == 12 ? "mthL12SellQty" : null;
            calendar.add(Calendar.MONTH, -1);
            columnTitle = monthFormat.format(calendar.getTime());
            columnTitleMap.put(property, columnTitle);
        }
        // Both blocks get the same title map, keyed in the config by each bean's simple class
        // name.
        PropertyUtility.updateColumnTitles(config, salespastyearsumBlock.getTemplateClass().getSimpleName(), columnTitleMap);
        PropertyUtility.updateColumnTitles(config, salespastyearBlock.getTemplateClass().getSimpleName(), columnTitleMap);
        columnTitleMap.clear();

        return config;
    }

    /**
     * Uses the MONTH_FORMAT app setting as a SimpleDateFormat pattern. A null or empty setting, a
     * failure reading it or an invalid pattern falls back to DEFAULT_MONTH_FORMAT.
     */
    private SimpleDateFormat getMonthFormat() {
        try {
            String monthFormat = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "MONTH_FORMAT");
            return new SimpleDateFormat((monthFormat != null && !monthFormat.isEmpty()) ? monthFormat : DEFAULT_MONTH_FORMAT);
        } catch (Throwable throwable) {
            LOG.error("error getting month format", throwable);
            return new SimpleDateFormat(DEFAULT_MONTH_FORMAT);
        }
    }
    private static final Log LOG = LogFactory.getLog(SBOOKPREVIEW.class);
    private static final String DEFAULT_MONTH_FORMAT = "yyyy-MMM";
    /**
     * Fields initialize in declaration order, so applicationHome exists before the block factories
     * that read it run, and both blocks exist before the constructor body calls loadConfig.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            SBOOKPREVIEW.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block salespastyearsumBlock = createSalespastyearsumBlock();
    private final Block salespastyearBlock = createSalespastyearBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SBOOKPREVIEW() {
        salespastyearsumBlock.addSubBlock(salespastyearBlock);
        enquiry = new Enquiry(salespastyearsumBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets SalespastyearsumDBT find it among the value contexts and
        // fetch the organisation filter.
        enquiry.addValueContext(this);
        // These default hints name the two properties that SalespastyearsumIndicationSwitch
        // compares when colouring rows.
        salespastyearsumBlock.registerDefaultHints(new String[]{"mthToClear", "avgSellQtyPerMth"});
        {
            DefaultSecurityControl dsc = new DefaultSecurityControl();
            // Ties the purPrice property to the PURPRICE privilege through this security control.
            dsc.registerPrivilege("purPrice", "PURPRICE");
            enquiry.setSecurityControl(dsc);
        }
        // loadConfig runs once here, so the month titles stay fixed for the life of the view.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
                loadConfig());
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The shortcut panel is installed against the detail block, with this object passed as its
        // context.
        EnquiryViewBuilder.installComponent(enquiryView, salespastyearBlock, new BIShortCutPanel(enquiryView, this));
    }
}
