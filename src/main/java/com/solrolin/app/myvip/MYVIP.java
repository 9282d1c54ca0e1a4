/*
 * Sets up a master-detail enquiry in which a VipOverview block drives two sub-blocks, Posline
 * lines and EpbChartDtl history charts, each read by its own DBT class. The constructor builds the
 * blocks and wires them under an Enquiry that has the application home and this object as value
 * contexts. It then builds the view from the loaded app config and installs the search criteria
 * component. As a value context the application returns no values and an empty mandatory list.
 * close releases the view and then the criteria component.
 */
package com.solrolin.app.myvip;

import com.bririren.beans.EpbChartDtl;
import com.bririren.beans.VipOverview;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Posline;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry over VipOverview rows, read by VipOverviewDBT, with the selected VIP's sales lines and
 * sales history chart.
 */
public class MYVIP extends AbstractApplication implements ValueContext {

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
        // Builds a new array on each call, with the master block first and the sub-blocks after
        // it.
        return new Block[]{vipOverviewBlock, poslineBlock, epbChartDtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        // If enquiryView.cleanup throws, the criteria component's cleanup is skipped and 1 is
        // returned. A return of 0 means both ran.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public MYVIP() {
        this.applicationHome = new ApplicationHome(MYVIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        this.vipOverviewBlock = new Block(VipOverview.class, VipOverviewDBT.class);
        this.poslineBlock = new Block(Posline.class, PoslineDBT.class);
        // The chart block must exist before it is added as a sub-block below.
        this.epbChartDtlBlock = createEpbChartDtlBlock();
        this.vipOverviewBlock.addSubBlock(this.poslineBlock);
        this.vipOverviewBlock.addSubBlock(this.epbChartDtlBlock);
        // Only the chart block has pagination turned off; the other two keep the Block's own
        // setting.
        this.epbChartDtlBlock.setPaginationAllowed(false);
        this.enquiry = new Enquiry(vipOverviewBlock);
        this.enquiry.addValueContext(this.applicationHome);
        // applicationHome is added before this object, so the enquiry's value contexts hold both,
        // in that order.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is assigned to the final field inside the call, so close later cleans up
        // the same instance that was installed.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Every value id yields null.
        return null;
    }

    /**
     * Returns a new, empty list on every call: the rows carry no organisation to filter on.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        return new ArrayList<CriteriaItem>();
    }
    /**
     * The sales history of the selected VIP by month, week and day; titles from the MYVIP
     * CHART_TYPE constants.
     */
    private Block createEpbChartDtlBlock() {
        Block block = new Block(EpbChartDtl.class, EpbChartDtlDBT.class);
        Map<String, String> constants = BusinessUtility.getConstants("MYVIP", "CHART_TYPE");
        // Each chart takes its title from constants by its own id. The three charts differ only in
        // id, title and scale, and all share SALES_HISTORY_VIP and the chartDate, qty, amt and
        // chartId fields.
        block.addChart(new HistoryChart("SALES_HISTORY_VIP_MONTH", constants.get("SALES_HISTORY_VIP_MONTH"), HistoryChart.SCALE_MONTH, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_VIP"));
        block.addChart(new HistoryChart("SALES_HISTORY_VIP_WEEK", constants.get("SALES_HISTORY_VIP_WEEK"), HistoryChart.SCALE_WEEK, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_VIP"));
        block.addChart(new HistoryChart("SALES_HISTORY_VIP_DAY", constants.get("SALES_HISTORY_VIP_DAY"), HistoryChart.SCALE_DAY, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_VIP"));
        // The titles were already passed to the charts as strings, so clearing the map afterwards
        // leaves the charts' titles as they were.
        constants.clear();
        return block;
    }

    private static final Log LOG = LogFactory.getLog(MYVIP.class);
    private final ApplicationHome applicationHome;
    private final Block vipOverviewBlock;
    private final Block poslineBlock;
    private final Block epbChartDtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
}
