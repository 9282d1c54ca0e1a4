/*
 * Builds a supplier enquiry screen on the application framework. A supplier overview master block
 * carries detail blocks that application settings switch on and put in order, and the procurement
 * detail block in turn carries purchase and sales history charts and three further line blocks.
 * Every block is created by a factory method from the instance field initializers, so all thirteen
 * exist before the constructor body runs, whether or not they end up attached. The constructor
 * reads six display settings, attaches the chosen detail blocks in their configured order, wraps
 * the tree in an Enquiry and builds the view from it. It then installs row actions only on blocks
 * that were attached. The class also acts as a value context that offers an empty mandatory
 * criteria list, and as the indication switch that tints enquiry line rows whose stock item has an
 * image file and shows that image as a hover hint.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.ArdtlView;
import com.bririren.beans.Enqpo;
import com.bririren.beans.Enqrfq;
import com.bririren.beans.EpbChartDtl;
import com.bririren.beans.EpbChartPurDtl;
import com.bririren.beans.EpbChartPursaleDtl;
import com.bririren.beans.Procurement;
import com.bririren.beans.SupplierOverview;
import com.bririren.beans.SupplierTopAmt;
import com.bririren.beans.SupplierTopQty;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fomas;
import com.bririren.pst.entity.Pomas;
import com.bririren.pst.entity.Rfqmas;
import com.solrolin.app.myvip.EpbChartDtlDBT;
import com.solrolin.app.myvip.HistoryChart;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.awt.Color;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements ValueContext so the enquiry can query it by value id, and IndicationSwitch so the
 * quotation and order line blocks can colour and hint rows through getIndicationColor and
 * getIndicationHint.
 */
public class MYPROCUREMENT extends AbstractApplication implements ValueContext, IndicationSwitch {

    /**
     * Returns the home built in the field initializer from the shared charset, location,
     * organisation and user ids. The same instance is used to read the display settings and is
     * registered as a value context of the enquiry.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * The view is assigned once, near the end of the constructor, so this returns null only if it
     * is called while construction is still running.
     */
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Lists all thirteen blocks, including detail blocks that a setting of N left unattached. The
     * fixed order here differs from the order in which blocks are attached to the overview, and a
     * new array is built on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{supplierOverviewBlock, procurementBlock, arapdtlBlock, rfqmasBlock, pomasBlock, supplierTopQtyBlock, supplierTopAmtBlock, enqrfqBlock, enqpoBlock, fomasBlock, epbChartDtlBlock, epbChartPurDtlBlock, epbChartPursaleDtlBlock};
    }

    /**
     * Releases the view's resources and returns 0 when cleanup finishes. If cleanup throws
     * anything, the error is logged and 1 is returned, so the caller learns of the failure without
     * an exception. The closeCondition argument is not consulted.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Identifies this context by its fully qualified class name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the id mandatoryCriteriaItems. Every other id, including null, gets null,
     * because the constant string is the receiver of equals and so no NullPointerException can
     * arise.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Performs nothing; callers always receive null, whatever context is passed in.
     */
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds a new empty list on each call, so no search criterion is mandatory. A caller may
     * modify the returned list without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Master block of the enquiry, and the parent of every detail block the constructor attaches.
     * The transform supports turn code columns into readable names and flag values into labels.
     * Each LOV bean registered for an id property supplies the pick list for that criterion, and
     * the colour switch decides how each supplier row is coloured.
     */
    private Block createSuppliererOverviewBlock() {
        final Block block = new Block(SupplierOverview.class, SupplierOverviewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_ParentSuppName());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(SystemConstantMarks.Supplier_StatusFlg());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.setColorSwitch(new SupplierOverviewColorSwitch());
        return block;
    }

    /**
     * Purchase history block that plots qty and price against chartDate. Each label is looked up
     * in the MYPROCUREMENT CHART_TYPE constants under the same key that names its chart, so a key
     * missing from that map gives a null label. The integer argument is 0, 1 and 2 for the month,
     * week and day variants, and all three pass chartId and end with PURCHASE_HISTORY.
     */
    private Block createEpbChartPurDtlBlock() {
        Block block = new Block(EpbChartPurDtl.class, EpbChartPurDtlDBT.class);
        Map<String, String> constants = BusinessUtility.getConstants("MYPROCUREMENT", "CHART_TYPE");
        HistoryChart historyChartMonth = new HistoryChart("PURCHASE_HISTORY_MONTH", constants.get("PURCHASE_HISTORY_MONTH"), 0, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY");
        block.addChart(historyChartMonth);
        HistoryChart historyChartWeek = new HistoryChart("PURCHASE_HISTORY_WEEK", constants.get("PURCHASE_HISTORY_WEEK"), 1, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY");
        block.addChart(historyChartWeek);
        HistoryChart historyChartDay = new HistoryChart("PURCHASE_HISTORY_DAY", constants.get("PURCHASE_HISTORY_DAY"), 2, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY");
        block.addChart(historyChartDay);
        // The labels were already handed to the chart constructors, so emptying the map here does
        // not change the charts.
        constants.clear();
        return block;
    }

    /**
     * Customer sales history block, built like the purchase charts but with labels from the MYCRM
     * CHART_TYPE constants and amt in place of price. It adds a fourth chart that plots thisYear
     * against lastYear over chartDate. That chart passes integer argument 0, the same value the
     * month chart uses, and ends with its own SALES_HISTORY_COMPARE name.
     */
    private Block createEpbChartDtlBlock() {
        Block block = new Block(EpbChartDtl.class, EpbChartDtlDBT.class);
        Map<String, String> constants = BusinessUtility.getConstants("MYCRM", "CHART_TYPE");
        HistoryChart historyChartMonth = new HistoryChart("SALES_HISTORY_CUST_MONTH", constants.get("SALES_HISTORY_CUST_MONTH"), 0, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST");
        block.addChart(historyChartMonth);
        HistoryChart historyChartWeek = new HistoryChart("SALES_HISTORY_CUST_WEEK", constants.get("SALES_HISTORY_CUST_WEEK"), 1, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST");
        block.addChart(historyChartWeek);
        HistoryChart historyChartDay = new HistoryChart("SALES_HISTORY_CUST_DAY", constants.get("SALES_HISTORY_CUST_DAY"), 2, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST");
        block.addChart(historyChartDay);
        HistoryChart historyChartCompare = new HistoryChart("SALES_HISTORY_COMPARE", constants.get("SALES_HISTORY_COMPARE"), 0, "chartDate", "thisYear", "lastYear", "chartId", "SALES_HISTORY_COMPARE");
        block.addChart(historyChartCompare);
        constants.clear();
        return block;
    }

    /**
     * Compares purchased with sold quantity, purQty against salesQty over chartDate. It has month,
     * week and day variants numbered 0, 1 and 2, all ending with PURSALE_HISTORY, and takes its
     * labels from the MYPROCUREMENT CHART_TYPE constants.
     */
    private Block createEpbChartPursaleDtlBlock() {
        Block block = new Block(EpbChartPursaleDtl.class, EpbChartPursaleDtlDBT.class);
        Map<String, String> constants = BusinessUtility.getConstants("MYPROCUREMENT", "CHART_TYPE");

        HistoryChart historyChartMonth = new HistoryChart("PURSALE_HISTORY_MONTH", constants.get("PURSALE_HISTORY_MONTH"), 0, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY");
        block.addChart(historyChartMonth);
        HistoryChart historyChartWeek = new HistoryChart("PURSALE_HISTORY_WEEK", constants.get("PURSALE_HISTORY_WEEK"), 1, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY");
        block.addChart(historyChartWeek);
        HistoryChart historyChartDay = new HistoryChart("PURSALE_HISTORY_DAY", constants.get("PURSALE_HISTORY_DAY"), 2, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY");
        block.addChart(historyChartDay);
        constants.clear();
        return block;
    }

    /**
     * Detail block under each supplier row, and the parent of the chart and line enquiry blocks
     * when DISPSKU is not N. Its stock image indication comes from StockImageIndicationSwitch
     * rather than from this class. The constructor also hangs three actions on it, provided it was
     * attached.
     */
    private Block createProcurementBlock() {
        final Block block = new Block(Procurement.class, ProcurementDBT.class);
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkuom_PuomName());
        block.addTransformSupport(PQMarks.Segday_DaysegName());
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSUPP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.setColorSwitch(new ProcurementColorSwitch());
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Account detail block over ArdtlView rows. It sets no colour or indication switch, so its
     * rows keep the default look. Its stkId pick list is the sale stock list, while the
     * procurement block uses the supplier stock list.
     */
    private Block createArapdtlBlock() {
        final Block block = new Block(ArdtlView.class, ArapdtlDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._SysFlg());
        block.addTransformSupport(SystemConstantMarks._srcFlg());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        block.addTransformSupport(SystemConstantMarks.Arinvmas_StatusFlg());
        block.registerLOVBean("conAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALE());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        return block;
    }

    /**
     * Quotation header block. The constructor adds a view-source action for the code RFQN only
     * when this block was attached to the overview.
     */
    private Block createRfqmasBlock() {
        final Block block = new Block(Rfqmas.class, RfqmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Rfqmas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        return block;
    }

    /**
     * Order header block, set up with the same transform supports and LOV beans as the quotation
     * header block apart from the status flag source. The constructor adds a view-source action
     * for the code PON only when this block was attached.
     */
    private Block createPomasBlock() {
        final Block block = new Block(Pomas.class, PomasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Pomas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        return block;
    }

    /**
     * Line-level block nested under the procurement block, so it is shown only when DISPSKU is not
     * N. It covers item attributes, brand, eight category levels and units. It passes this object
     * as its indication switch, so its rows are tinted and hinted through the stkId image lookup
     * further down.
     */
    private Block createEnqrfqBlock() {
        final Block block = new Block(Enqrfq.class, EnqrfqDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Enqrfq_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Rfqmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rfqline_LineType());
        block.addTransformSupport(SystemConstantMarks.Rfqline_UnitWeightUom());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSUPP());
        // The uom and uomId properties both draw on the same unit list.
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        // Requires every row bean to expose a stkId property; when it does not, the lookup fails,
        // is logged, and the row simply gets no tint or hint.
        block.setIndicationSwitch(this);
        return block;
    }

    /**
     * Counterpart of the quotation line block for order lines. It differs only in the outstanding,
     * status, line type and unit weight flag sources, and it also uses this object as its
     * indication switch.
     */
    private Block createEnqpoBlock() {
        final Block block = new Block(Enqpo.class, EnqpoDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());

        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(SystemConstantMarks.Enqpo_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Pomas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Poline_LineType());
        block.addTransformSupport(SystemConstantMarks.Poline_UnitWeightUom());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
        block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
        block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
        block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSUPP());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.setIndicationSwitch(this);
        return block;
    }

    /**
     * Top-quantity block keyed by supplier, organisation and item. Unlike the line blocks, its
     * stkId pick list is ITEMMAS and its organisation list is ORG rather than ORGVIEW, and a
     * StockViewImageSwitch handles image indication.
     */
    private Block createSupplierTopQtyBlock() {
        final Block block = new Block(SupplierTopQty.class, SupplierTopQtyDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.setIndicationSwitch(new StockViewImageSwitch());
        return block;
    }

    /**
     * Configured exactly like the top-quantity block, only over SupplierTopAmt rows through
     * SupplierTopAmtDBT. Keep the two in step when editing either one.
     */
    private Block createSuppliererTopAmtBlock() {
        final Block block = new Block(SupplierTopAmt.class, SupplierTopAmtDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.setIndicationSwitch(new StockViewImageSwitch());
        return block;
    }

    /**
     * Block over Fomas rows, nested under the procurement block. Besides the location, user,
     * department, project and employee lists it shares with the document blocks, it registers
     * customer, stock and unit pick lists.
     */
    private Block createFomasBlock() {
        final Block block = new Block(Fomas.class, FomasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(SystemConstantMarks.Fomas_StatusFlg());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());

        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

        return block;
    }

    /**
     * Empty and final; the view's resources are released through close instead.
     */
    public final void cleanup() {
    }

    /**
     * Reads the row's stkId as a String through BeanUtils and asks for that item's image file
     * path. A null or empty path leaves the row uncoloured (null), and any other path gives the
     * RGB 215, 175, 255 colour. Any Throwable, such as a row bean without a readable stkId
     * property, is logged and also yields null, so the exception never reaches the caller.
     */
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            String stkId = BeanUtils.getProperty(rowObject, PROPERTY_STK_ID);
            String stockImageFilePath = EpbApplicationUtility.getStockImageFilePath(stkId);
            if (stockImageFilePath == null || stockImageFilePath.isEmpty()) {
                return null;
            } else {
                return IMAGE_INDICATION_COLOR;
            }
        } catch (Throwable th) {
            LOG.error("error getting indication color", th);
            return null;
        }
    }

    /**
     * Does the same lookup as getIndicationColor, fetching the path again rather than sharing it,
     * and turns the path into an HTML hint showing the image at 150 by 150. For a path
     * /img/A1.jpg, File.toURI gives file:/img/A1.jpg, and the hint becomes <html><body><img
     * src='file:/img/A1.jpg' width = 150 height = 150></body></html>. File.toURI resolves a
     * relative path against the working directory.
     */
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        try {
            String stkId = BeanUtils.getProperty(rowObject, PROPERTY_STK_ID);
            String stockImageFilePath = EpbApplicationUtility.getStockImageFilePath(stkId);
            if (stockImageFilePath == null || stockImageFilePath.isEmpty()) {
                return null;
            } else {
                URI uri = new File(stockImageFilePath).toURI();
                return URI_PREFIX + uri + URI_SUFFIX;
            }
        } catch (Throwable th) {
            LOG.error("error getting indication hint", th);
            return null;
        }
    }

    /**
     * Orders blocks by the numeric value of their setting, as a selection sort with one pass per
     * map entry. Each pass picks the smallest number whose block is not yet in the result. Keys
     * that do not parse as integers, such as Y or null, never qualify, so those blocks are left
     * for the constructor's second loop. Example: keys 2, 1, 10 and Y give the blocks for 1, 2 and
     * 10 in that order, because the comparison is numeric rather than textual, and the Y block is
     * left out.
     */
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block tempBlock = null;
            for (String sortNoSetting : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Integer.valueOf throws NumberFormatException for text such as Y and for
                    // null. Catching it marks the key as unordered instead of aborting
                    // construction.
                    sortNo = Integer.valueOf(sortNoSetting);
                } catch (Throwable th) {
                    sortNo = null;
                }
                // The contains check stops a block chosen in an earlier pass from being chosen
                // again; without it every pass would pick the same minimum.
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(sortNoSetting))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        tempBlock = sortNoSettingToBlockMapping.get(sortNoSetting);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        tempBlock = sortNoSettingToBlockMapping.get(sortNoSetting);
                    }
                }
            }
            // tempBlock stays null on passes after all numeric keys are used up, so the result can
            // be shorter than the map.
            if (tempBlock != null) {
                subBlockBySortSet.add(tempBlock);
            }
        }
        return subBlockBySortSet;

    }
    private static final Log LOG = LogFactory.getLog(MYPROCUREMENT.class);
    /**
     * Bundle named myprocurement, loaded through the application bundle control; the constructor
     * reads the ACTION_VIEW_SOURCE label for the line block actions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());
    /**
     * Row tint returned by getIndicationColor for items that have an image file.
     */
    private static final Color IMAGE_INDICATION_COLOR = new Color(215, 175, 255);
    /**
     * Opening part of the HTML hint; getIndicationHint places the image file URI between this and
     * the suffix, which fixes the image at 150 by 150.
     */
    private static final String URI_PREFIX = "<html><body><img src='";
    private static final String URI_SUFFIX = "' width = 150 height = 150></body></html>";
    /**
     * Bean property read from each line row to find its stock item.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Starting value for the constructor's per-block index variables; a variable still at -1 after
     * attachment means its block was not attached.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Declared before the block fields, so it is initialised first. Instance initialisers run in
     * textual order before the constructor body, which reads every display setting through this
     * home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MYPROCUREMENT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Each block is built here, in declaration order, before the constructor body runs. Top-amount
     * is created before top-quantity, but no factory reads another block field, so the order does
     * not matter.
     */
    private final Block supplierOverviewBlock = createSuppliererOverviewBlock();
    private final Block procurementBlock = createProcurementBlock();
    private final Block arapdtlBlock = createArapdtlBlock();
    private final Block rfqmasBlock = createRfqmasBlock();
    private final Block pomasBlock = createPomasBlock();
    private final Block supplierTopAmtBlock = createSuppliererTopAmtBlock();
    private final Block supplierTopQtyBlock = createSupplierTopQtyBlock();
    private final Block epbChartPurDtlBlock = createEpbChartPurDtlBlock();
    private final Block epbChartPursaleDtlBlock = createEpbChartPursaleDtlBlock();
    private final Block epbChartDtlBlock = createEpbChartDtlBlock();
    private final Block enqrfqBlock = createEnqrfqBlock();
    private final Block enqpoBlock = createEnqpoBlock();
    private final Block fomasBlock = createFomasBlock();
    /**
     * Both are final and assigned exactly once in the constructor; the enquiry is rooted at the
     * supplier overview block.
     */
    private final Enquiry enquiry;
    private final View enquiryView;

    /**
     * Each DISP setting plays two roles: the exact value N hides its block, and any other value is
     * tried as a sort number. A non-numeric value keeps the block visible but places it after all
     * numbered ones. Only an uppercase N hides a block; n, blank or null keep it shown.
     */
    public MYPROCUREMENT() {
        final String procureSkuSetting;
        final String arapdtlSetting;
        final String rfqSetting;
        final String poSetting;
        final String qtySetting;
        final String amtSetting;
        // DISPSKU drives the procurement block, DISPAPDTL the account detail block, DISPQTY and
        // DISPAMT the two top blocks, and DISPRFQ and DISPPO the quotation and order header
        // blocks.
        procureSkuSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSKU");
        arapdtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPAPDTL");
        qtySetting = BusinessUtility.getAppSetting(applicationHome, "DISPQTY");
        amtSetting = BusinessUtility.getAppSetting(applicationHome, "DISPAMT");
        rfqSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRFQ");
        poSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPO");

        // These locals only record where the procurement, quotation and order header blocks were
        // attached; later code reads them only to compare against -1.
        int BLOCK_VIEW_INDEX_PROCURE_SKU = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_RFQMAS = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_POMAS = BLOCK_VIEW_INDEX_START;

        // Collects every enabled block, including those without a numeric setting, so they can
        // still be attached after the ordered ones.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(procureSkuSetting)) {
            allSubBlocks.add(procurementBlock);
        }
        if (!"N".equals(arapdtlSetting)) {
            allSubBlocks.add(arapdtlBlock);
        }
        if (!"N".equals(qtySetting)) {
            allSubBlocks.add(supplierTopQtyBlock);
        }
        if (!"N".equals(amtSetting)) {
            allSubBlocks.add(supplierTopAmtBlock);
        }
        if (!"N".equals(rfqSetting)) {
            allSubBlocks.add(rfqmasBlock);
        }
        if (!"N".equals(poSetting)) {
            allSubBlocks.add(pomasBlock);
        }
        //Logic for rearranging the sequence of the block.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // Keys are the raw setting values, so two blocks with the same value overwrite each other.
        // With DISPAMT and DISPRFQ both Y, the later put leaves only the quotation block under Y.
        // Equal numbers collide the same way: DISPSKU and DISPQTY both 2 keep only the
        // top-quantity block in the map. An overwritten block is still in allSubBlocks and is
        // attached by the second loop.
        if (!"N".equals(procureSkuSetting)) {
            sortNoSettingToBlockMapping.put(procureSkuSetting, procurementBlock);
        }
        if (!"N".equals(arapdtlSetting)) {
            sortNoSettingToBlockMapping.put(arapdtlSetting, arapdtlBlock);
        }
        if (!"N".equals(qtySetting)) {
            sortNoSettingToBlockMapping.put(qtySetting, supplierTopQtyBlock);
        }
        if (!"N".equals(amtSetting)) {
            sortNoSettingToBlockMapping.put(amtSetting, supplierTopAmtBlock);
        }
        if (!"N".equals(rfqSetting)) {
            sortNoSettingToBlockMapping.put(rfqSetting, rfqmasBlock);
        }
        if (!"N".equals(poSetting)) {
            sortNoSettingToBlockMapping.put(poSetting, pomasBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);

        // Starts at -1 so the first attached block gets position 0. Example: with DISPAPDTL 1,
        // DISPSKU 2, DISPQTY 3 and the rest N, account detail sits at 0, procurement at 1 and top
        // quantity at 2, so the procurement index becomes 1.
        int currBlockIndex = -1;
        for (Block block : subBlockBySortSet) {
            supplierOverviewBlock.addSubBlock(block);
            currBlockIndex++;
            // Blocks are told apart by comparing their template Class objects with ==.
            if (block.getTemplateClass() == Procurement.class) {
                BLOCK_VIEW_INDEX_PROCURE_SKU = currBlockIndex;
            } else if (block.getTemplateClass() == Rfqmas.class) {
                BLOCK_VIEW_INDEX_RFQMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Pomas.class) {
                BLOCK_VIEW_INDEX_POMAS = currBlockIndex;
            }
        }
        // This second pass attaches enabled blocks whose setting was not a usable sort key,
        // continuing the position count. Their relative order follows HashSet iteration and is not
        // defined.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;//no double add.
            }
            supplierOverviewBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == Procurement.class) {
                BLOCK_VIEW_INDEX_PROCURE_SKU = currBlockIndex;
            } else if (block.getTemplateClass() == Rfqmas.class) {
                BLOCK_VIEW_INDEX_RFQMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Pomas.class) {
                BLOCK_VIEW_INDEX_POMAS = currBlockIndex;
            }
        }
        // The temporary collections are emptied once the overview's sub-blocks are attached.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The chart and line blocks hang under the procurement block, so they appear only when it
        // is shown. With DISPSKU set to N they stay built but unattached, and the line block
        // actions further down are skipped under the same test.
        if (!"N".equals(procureSkuSetting)) {
            procurementBlock.addSubBlock(epbChartPursaleDtlBlock);
            procurementBlock.addSubBlock(epbChartPurDtlBlock);
            procurementBlock.addSubBlock(epbChartDtlBlock);
            procurementBlock.addSubBlock(enqrfqBlock);
            procurementBlock.addSubBlock(enqpoBlock);
            procurementBlock.addSubBlock(fomasBlock);
        }
        // The enquiry is created only after every sub-block is attached. Paging is then turned off
        // for the three chart blocks before the view is built.
        enquiry = new Enquiry(supplierOverviewBlock);
        epbChartDtlBlock.setPaginationAllowed(false);
        epbChartPurDtlBlock.setPaginationAllowed(false);
        epbChartPursaleDtlBlock.setPaginationAllowed(false);

        // Registers the application home first and then this object as value contexts of the
        // enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Ties the purPrice property to the PURPRICE privilege, and sets the security control on
        // the enquiry before the view is built.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view is built from the enquiry and the application config loaded for this class.
        // Search style 1 is then fixed, and the control for switching search styles is hidden.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Supplier id and name are preloaded as criteria matched with LIKE; the keyword carries
        // its own surrounding spaces.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem suppIdCriteriaItem = new CriteriaItem("suppId", String.class);
        suppIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppIdCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // These actions are added only when the procurement block was attached: stock quantity
        // plus two actions from this package. The purge action receives the application home
        // rather than the block. Each action is installed both as a component and as a one-item
        // menu entry.
        if (BLOCK_VIEW_INDEX_PROCURE_SKU != -1) {
            Action stockQuantityAction = new StockQuantityAction(enquiryView, procurementBlock);
            Action myprocurementrawQtyAction = new MyprocurementrawQtyAction(enquiryView, procurementBlock);
            Action myprocurementrawPurgeAction = new MyprocurementrawPurgeAction(enquiryView, applicationHome);
            EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, stockQuantityAction);
            EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, myprocurementrawQtyAction);
            EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, myprocurementrawPurgeAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{stockQuantityAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{myprocurementrawQtyAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{myprocurementrawPurgeAction});
        }
        // The quotation and order header blocks get view-source actions that pass 0 with the codes
        // RFQN and PON.
        if (BLOCK_VIEW_INDEX_RFQMAS != -1) {
            Action viewRfqSourceAction = new ViewSourceAction(enquiryView, rfqmasBlock, 0, "RFQN");
            EnquiryViewBuilder.installComponent(enquiryView, rfqmasBlock, viewRfqSourceAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, rfqmasBlock, new Action[]{viewRfqSourceAction});
        }
        if (BLOCK_VIEW_INDEX_POMAS != -1) {
            Action viewPoSourceAction = new ViewSourceAction(enquiryView, pomasBlock, 0, "PON");
            EnquiryViewBuilder.installComponent(enquiryView, pomasBlock, viewPoSourceAction);
            EnquiryViewBuilder.installMenuItem(enquiryView, pomasBlock, new Action[]{viewPoSourceAction});
        }
        // The line block actions pass 3 with the srcCode and srcRecKey properties and a label from
        // the bundle. Quotation lines take their location from srcLocId, while order lines use
        // locId. The test matches the one used to attach these blocks, so actions are never
        // installed on unattached blocks.
        if (!"N".equals(procureSkuSetting)) {
            Action viewSourceActionForEnqrfq = new ViewSourceAction(enquiryView, enqrfqBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
            EnquiryViewBuilder.installComponent(enquiryView, enqrfqBlock, viewSourceActionForEnqrfq);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqrfqBlock, new Action[]{viewSourceActionForEnqrfq});
            Action viewSourceActionForEnqpo = new ViewSourceAction(enquiryView, enqpoBlock, 3, "srcCode", "srcRecKey", "locId", bundle.getString("ACTION_VIEW_SOURCE"));
            EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, viewSourceActionForEnqpo);
            EnquiryViewBuilder.installMenuItem(enquiryView, enqpoBlock, new Action[]{viewSourceActionForEnqpo});
        }
    }
}
