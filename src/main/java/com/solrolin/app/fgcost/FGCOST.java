/*
 * Sets up a read-only enquiry screen over stock cost records, with search criteria preset to the
 * current financial year and period for the organisation and a stock type of 'F'. Field
 * initialisers build the data block and the enquiry around it. The constructor registers the
 * application home and this object as value contexts, builds the view, preloads the criteria and
 * installs the search, shortcut and stock-quantity components. This object answers the context id
 * "mandatoryCriteriaItems" with an organisation filter, and close tears down the view and search
 * component.
 */
package com.solrolin.app.fgcost;

import com.bririren.beans.Stkcost;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FGCOST extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(FGCOST.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("fgcost", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(FGCOST.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must stay below the bundle field, because createStkcostBlock reads bundle for calculator
     * labels and would hit a null bundle if the field were initialised later.
     */
    private final Block stkcostBlock = createStkcostBlock();
    private final Enquiry enquiry = new Enquiry(stkcostBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public FGCOST() {
        this.enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry resolve the values that getContextValue
        // answers, such as the mandatory organisation criterion.
        this.enquiry.addValueContext(this);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Returns null when no period covers today or the query fails; the year and period
        // criteria are then left out, and only the stock-type criterion is preloaded.
        Fperiod fperiod = getCurrFperiod();
        if (fperiod != null) {
            CriteriaItem fromYearCriteriaItem = new CriteriaItem("fyear", Short.class);
            fromYearCriteriaItem.setKeyWord("=");
            fromYearCriteriaItem.setValue(fperiod.getFyear());
            preloadedCriteriaItems.add(fromYearCriteriaItem);
            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fperiod", Short.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            fromPeriodCriteriaItem.setValue(fperiod.getFperiod());
            preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        }
        // The stock-type criterion is added whether or not a period was found, so the first search
        // is always limited to type 'F'.
        CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("stkType", Character.class);
        fromPeriodCriteriaItem.setKeyWord("=");
        fromPeriodCriteriaItem.setValue(new Character('F'));
        preloadedCriteriaItems.add(fromPeriodCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        //Search criteria definition
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        //Default search style setting
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);

        EnquiryViewBuilder.installComponent(this.enquiryView, this.stkcostBlock, new BIShortCutPanel(enquiryView, this));
        // The same action instance is installed both as a component and as a menu item, so both
        // entry points share it.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, stkcostBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.stkcostBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.stkcostBlock, new Action[]{stockQuantityAction});
    }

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
        return new Block[]{stkcostBlock};
    }

    @Override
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
     * "mandatoryCriteriaItems" is the only id recognised; any other id, including null, yields
     * null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a new list on each call holding one raw SQL condition, ORG_ID = ?, bound to the
     * application home's organisation, so results never cross organisations.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {

        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    private Block createStkcostBlock() {
        // The block pairs the Stkcost bean with StkcostDBT, adds name transforms for value area,
        // organisation and stock type, and adds lookup lists for the value area, item and
        // organisation fields.
        Block block = new Block(Stkcost.class, StkcostDBT.class);
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Wipcost_StkType());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        // Field calculators are added for the opening, in, out and closing quantity columns, each
        // labelled from the fgcost bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("OStkQty", bundle.getString("CALCULATOR_OPEN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("inQty", bundle.getString("CALCULATOR_IN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("outQty", bundle.getString("CALCULATOR_OUT_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("CStkQty", bundle.getString("CALCULATOR_CLOSE_QTY")));
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Finds the financial period containing today for the current organisation. Both the date
     * columns and today are compared as zero-padded yyyy-MM-dd text, which sorts in the same order
     * as the dates themselves, so the inclusive <= and >= tests select a period whose start and
     * end days bracket today. Only the first row is read.
     */
    private Fperiod getCurrFperiod() {
        Connection conn = null;
        PreparedStatement pst = null;
        ResultSet rst = null;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currDateString = dateFormat.format(new Date());

            conn = LocalPersistence.getSharedConnection();
            String sql
                    = "SELECT FYEAR, FPERIOD "
                    + "FROM FPERIOD "
                    + "WHERE ORG_ID = ? "
                    + "AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? "
                    + "AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ?";
            pst = conn.prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pst.setObject(1, applicationHome.getOrgId());
            pst.setObject(2, currDateString);
            pst.setObject(3, currDateString);
            rst = pst.executeQuery();
            // No matching row means no current period, reported as null rather than an error.
            if (!rst.next()) {
                return null;
            }

            Fperiod ret = new Fperiod();
            ret.setFyear(rst.getShort(1));
            ret.setFperiod(rst.getShort(2));
            return ret;
        } catch (Throwable ex) {
            LOG.error("error getting fperiod", ex);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pst);
            LocalPersistence.closeConnection(conn);
        }
    }
}
