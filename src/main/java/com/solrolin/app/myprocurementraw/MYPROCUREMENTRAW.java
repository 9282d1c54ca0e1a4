/*
 * Builds a procurement enquiry screen with one master block over Procurement rows and up to six
 * detail blocks attached under it: purchase history charts, purchase-versus-sales charts, customer
 * sales charts, RFQ lines, purchase order lines and Fomas rows. Field initializers create and
 * configure all seven blocks before the constructor body runs. The constructor reads six app
 * settings and attaches each detail block whose setting is not "N". It then wraps the master block
 * in an Enquiry and builds the view from it. Only after that view exists does it add preloaded
 * criteria, actions, menu items and view-source actions.
 */
package com.solrolin.app.myprocurementraw;

import com.bririren.beans.Enqpo;
import com.bririren.beans.Enqrfq;
import com.bririren.beans.EpbChartDtl;
import com.bririren.beans.EpbChartPurDtl;
import com.bririren.beans.EpbChartPursaleDtl;
import com.bririren.beans.Procurement;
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
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fomas;
import com.solrolin.app.myprocurement.EnqpoDBT;
import com.solrolin.app.myprocurement.EnqrfqDBT;
import com.solrolin.app.myprocurement.EpbChartPurDtlDBT;
import com.solrolin.app.myprocurement.EpbChartPursaleDtlDBT;
import com.solrolin.app.myprocurement.FomasDBT;
import com.solrolin.app.myprocurement.MyprocurementrawPurgeAction;
import com.solrolin.app.myprocurement.MyprocurementrawQtyAction;
import com.solrolin.app.myvip.EpbChartDtlDBT;
import com.solrolin.app.myvip.HistoryChart;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The class is both the application and one of the value contexts of its own enquiry, so the
 * enquiry holds a reference to getContextValue once the constructor has run.
 */
public class MYPROCUREMENTRAW extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(MYPROCUREMENTRAW.class);
    /**
     * Only the key ACTION_VIEW_SOURCE is read from this bundle. ResourceBundle.getString throws
     * MissingResourceException when a key is absent, and that would abort the constructor while it
     * installs the view-source actions.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurementraw", BundleControl.getAppBundleControl());
    /**
     * This value hides a sub-block. Any other value counts as shown, including null from a missing
     * setting, because NO.equals(null) is false.
     */
    private static final String NO = "N";
    /**
     * Built from the shared charset, location, organisation and user when the instance is created.
     * Like every field initializer it runs before the constructor body, which reads the app
     * settings through it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MYPROCUREMENTRAW.class.getSimpleName(),
            EpbSharedObjects.getCharset(),EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * Returns the view assigned in the constructor. The field is final and always set there, so it
     * is non-null once construction has finished.
     */
    @Override
    public com.bririren.framework.View getApplicationView() {
        return this.enquiryView;
    }

    
    /**
     * The argument is ignored. Returns 0 when view cleanup succeeds and 1 when cleanup throws
     * anything, an Error included; the throwable is logged and not rethrown.
     */
    @Override
    public int close(int arg0) {
        try {
            this.enquiryView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the key "mandatoryCriteriaItems", with a newly built list. Every other key
     * yields null, and a null id does not throw because the constant is on the left of equals.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Ignores its argument and returns null, so nothing is performed through this context.
     */
    @Override
    public ValueContext action(ValueContext arg0) {
        return null;
    }
    
    /**
     * Gets the mandatory criteria items.
     * 
     * @return the mandatory criteria items
     */
    public List<CriteriaItem> getMandatoryCriteriaItems(){
        // A new list is built on every call, so a caller may change it without affecting later
        // calls. It always holds exactly one item.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        
        // Exact-match criterion on the organisation held by applicationHome. For example, an org
        // id of "A" yields orgId = "A".
        CriteriaItem citOrgId = new CriteriaItem("orgId", String.class);
        citOrgId.setKeyWord("=");
        citOrgId.setValue(orgId);
        mandatoryCriteriaItems.add(citOrgId);
        
        return mandatoryCriteriaItems;
    }

    /**
     * @return the block
     */
    private Block createProcurementBlock() {
        // Master block of Procurement beans read through ProcurementDBT. The constructor attaches
        // every shown detail block to it as a sub-block, and the enquiry is built on it.
        Block block = new Block(Procurement.class, ProcurementDBT.class);
        // Transforms and lookups only partly mirror each other. The purchase unit has both the
        // Stkuom_PuomName transform and the puomId lookup, while currId has a lookup but no
        // transform.
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkuom_PuomName());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Segday_DaysegName());

        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());

        // Each string key names the field a lookup serves. puomId and uomId share the STKUOM
        // lookup. The organisation lookup here is ORGSELF, whereas the RFQ and PO blocks use
        // ORGVIEW.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("puomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("daysegId", LOVBeanMarks.SEGDAY());

        // The procurement-specific switch is wrapped by the stock image switch. The RFQ and PO
        // blocks use the stock image switch alone, and the Fomas block sets no switch.
        block.setIndicationSwitch(new StockImageIndicationSwitch(new ProcurementIndicationSwitch()));
        
        return block;
    }
    
    /**
     * @return the block
     */
    private Block createEpbChartPurDtlBlock() {
        // Purchase history chart block. All three charts belong to the PURCHASE_HISTORY group and
        // plot qty and price against chartDate; they differ only in the index 0, 1 or 2 paired
        // with the MONTH, WEEK and DAY ids.
        Block block = new Block(EpbChartPurDtl.class, EpbChartPurDtlDBT.class);
        
        // Chart titles come from the MYPROCUREMENT CHART_TYPE constants. A key missing from this
        // map makes map.get return null, and that null becomes the chart's second argument.
        Map<String, String> map = BusinessUtility.getConstants("MYPROCUREMENT", "CHART_TYPE");
        
        block.addChart(new HistoryChart("PURCHASE_HISTORY_MONTH", map.get("PURCHASE_HISTORY_MONTH"), 
            0, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY"));
        
        block.addChart(new HistoryChart("PURCHASE_HISTORY_WEEK", map.get("PURCHASE_HISTORY_WEEK"), 
            1, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY"));
        
        block.addChart(new HistoryChart("PURCHASE_HISTORY_DAY", map.get("PURCHASE_HISTORY_DAY"), 
            2, "chartDate", "qty", "price", "chartId", "PURCHASE_HISTORY"));
        
        // Every map.get above has already read its value, so any new chart that takes its title
        // from this map must be added before this clear.
        map.clear();
        
        return block;
    }
    
    /**
     * @return the block
     */
    private Block createEpbChartDtlBlock() {
        // Sales chart block using the MYCRM constants. Three per-customer charts plot qty and amt
        // by period index 0, 1 and 2. A separate SALES_HISTORY_COMPARE group holds a single chart
        // of thisYear against lastYear, also at index 0.
        Block block = new Block(EpbChartDtl.class, EpbChartDtlDBT.class);
        
        Map<String, String> map = BusinessUtility.getConstants("MYCRM", "CHART_TYPE");
        
        block.addChart(new HistoryChart("SALES_HISTORY_CUST_MONTH", map.get("SALES_HISTORY_CUST_MONTH"),
            0, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST"));
        
        block.addChart(new HistoryChart("SALES_HISTORY_CUST_WEEK", map.get("SALES_HISTORY_CUST_WEEK"),
            1, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST"));
        
        block.addChart(new HistoryChart("SALES_HISTORY_CUST_DAY", map.get("SALES_HISTORY_CUST_DAY"),
            2, "chartDate", "qty", "amt", "chartId", "SALES_HISTORY_CUST"));
        
        block.addChart(new HistoryChart("SALES_HISTORY_COMPARE", map.get("SALES_HISTORY_COMPARE"),
            0, "chartDate", "thisYear", "lastYear", "chartId", "SALES_HISTORY_COMPARE"));
        
        // All four titles have been read by this point, so clearing the map does not affect the
        // charts.
        map.clear();
        
        return block;
    }
    
    /**
     * @return the block
     */
    private Block createEpbChartPursaleDtlBlock() {
        // Purchase-versus-sales chart block. Each of its three charts in the PURSALE_HISTORY group
        // plots purQty and salesQty against chartDate. It uses the same 0, 1, 2 index pattern and
        // the same MYPROCUREMENT constant set as the purchase charts.
        Block block = new Block(EpbChartPursaleDtl.class, EpbChartPursaleDtlDBT.class);
        
        Map<String, String> map = BusinessUtility.getConstants("MYPROCUREMENT", "CHART_TYPE");
        
        block.addChart(new HistoryChart("PURSALE_HISTORY_MONTH", map.get("PURSALE_HISTORY_MONTH"),
            0, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY"));
        
        block.addChart(new HistoryChart("PURSALE_HISTORY_WEEK", map.get("PURSALE_HISTORY_WEEK"),
            1, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY"));
        
        block.addChart(new HistoryChart("PURSALE_HISTORY_DAY", map.get("PURSALE_HISTORY_DAY"),
            2, "chartDate", "purQty", "salesQty", "chartId", "PURSALE_HISTORY"));
        
        // The three titles are read before the map is cleared.
        map.clear();
        
        return block;
    }
    
    
    /**
     * @return the block
     */
    private Block createEnqrfqBlock() {
        // RFQ line block. Its setup matches createEnqpoBlock entry for entry, except that its four
        // system-constant transforms come from the Enqrfq and Rfq families. A field added to one
        // of the two methods is not picked up by the other.
        Block block = new Block(Enqrfq.class, EnqrfqDBT.class);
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
        
        // These four entries are the only ones that differ from the PO block.
        block.addTransformSupport(SystemConstantMarks.Enqrfq_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Rfqmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Rfqline_LineType());
        block.addTransformSupport(SystemConstantMarks.Rfqline_UnitWeightUom());

        // itemDeptId and itemProjId reuse the same DEPT and PROJMAS lookups as deptId and projId.
        // Tax uses the OUTPUTTAX lookup.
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
        // stkId is bound to STKMASSUPP here, while the master and Fomas blocks bind it to STKMAS.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSUPP());
        // Both uom and uomId are bound to STKUOM, so either field name gets the unit lookup.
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

        // The stock image switch is used here without the procurement switch that the master block
        // wraps.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * @return the block
     */
    private Block createEnqpoBlock() {
        // PO line block, built like the RFQ block except for the four system-constant transforms,
        // which come from the Enqpo, Pomas and Poline families.
        Block block = new Block(Enqpo.class, EnqpoDBT.class);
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

        // These four entries are the only ones that differ from the RFQ block.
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

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private Block createFomasBlock() {
        // Fomas block with a shorter setup: five name transforms, one status-flag constant and
        // eight lookups, and no indication switch. Its custId customer lookup is registered by no
        // other block.
        Block block = new Block(Fomas.class, FomasDBT.class);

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
     * These run in declaration order before the constructor body. All seven blocks therefore exist
     * fully configured, chart constants already read, whether or not a display setting later
     * attaches them.
     */
    private final Block procurementBlock = createProcurementBlock();
    private final Block epbChartPurDtlBlock = createEpbChartPurDtlBlock();
    private final Block epbChartPursaleDtlBlock = createEpbChartPursaleDtlBlock();
    private final Block epbChartDtlBlock = createEpbChartDtlBlock();
    private final Block enqrfqBlock = createEnqrfqBlock();
    private final Block enqpoBlock = createEnqpoBlock();
    private final Block fomasBlock = createFomasBlock();

    /**
     * Both fields are assigned once in the constructor; the view is built from this enquiry.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    
    /**
     * Returns all seven blocks on every call, in a fixed order. That order ignores both the
     * display settings and the sort order used to attach the sub-blocks.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{procurementBlock, 
            epbChartPursaleDtlBlock, 
            epbChartPurDtlBlock, epbChartDtlBlock, 
            enqrfqBlock, enqpoBlock, fomasBlock};
    }

    /**
     * Constructs a <code>MYPROCUREMENTRAW</code>.
     */
    public MYPROCUREMENTRAW() {
        // Each setting does two jobs. The value "N" hides its sub-block, and any other value, null
        // included, is also that block's sort key in the map built below.
        String dispPurSaleSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPURSALE");
        String dispPurSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPUR");
        String dispSaleSetting = BusinessUtility.getAppSetting(applicationHome, "DISPSALE");
        String dispRfqSetting = BusinessUtility.getAppSetting(applicationHome, "DISPRFQ");
        String dispPoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPO");
        String dispFomasSetting = BusinessUtility.getAppSetting(applicationHome, "DISFOMAS");

        // Every shown sub-block lands in this set. A HashSet has no fixed iteration order, and
        // that order decides how the blocks appended after the sorted ones are arranged.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!NO.equals(dispPurSaleSetting)) {
            allSubBlocks.add(epbChartPursaleDtlBlock);
        }
        if (!NO.equals(dispPurSetting)) {
            allSubBlocks.add(epbChartPurDtlBlock);
        }
        if (!NO.equals(dispSaleSetting)) {
            allSubBlocks.add(epbChartDtlBlock);
        }
        if (!NO.equals(dispRfqSetting)) {
            allSubBlocks.add(enqrfqBlock);
        }
        if (!NO.equals(dispPoSetting)) {
            allSubBlocks.add(enqpoBlock);
        }
        if (!NO.equals(dispFomasSetting)) {
            allSubBlocks.add(fomasBlock);
        }

        // Keyed by setting value, so two sub-blocks with the same value collide and the later put
        // wins. For example, DISPPUR = "2" and DISPSALE = "2" leave only epbChartDtlBlock under
        // "2", and epbChartPurDtlBlock then reaches the master block only through the remainder
        // loop. Two missing settings collide the same way under the null key.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!NO.equals(dispPurSaleSetting)) {
            sortNoSettingToBlockMapping.put(dispPurSaleSetting, epbChartPursaleDtlBlock);
        }
        if (!NO.equals(dispPurSetting)) {
            sortNoSettingToBlockMapping.put(dispPurSetting, epbChartPurDtlBlock);
        }
        if (!NO.equals(dispSaleSetting)) {
            sortNoSettingToBlockMapping.put(dispSaleSetting, epbChartDtlBlock);
        }
        if (!NO.equals(dispRfqSetting)) {
            sortNoSettingToBlockMapping.put(dispRfqSetting, enqrfqBlock);
        }
        if (!NO.equals(dispPoSetting)) {
            sortNoSettingToBlockMapping.put(dispPoSetting, enqpoBlock);
        }
        if (!NO.equals(dispFomasSetting)) {
            sortNoSettingToBlockMapping.put(dispFomasSetting, fomasBlock);
        }

        // sub blocks ordered by their sort setting come first, the remaining displayed ones follow
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        // Sub-blocks are attached in the order of the returned list, and that order fixes their
        // position under the master block.
        for (Block b : subBlockBySortSet) {
            procurementBlock.addSubBlock(b);
        }

        // Adds the shown blocks the sorted list did not include, such as one displaced by a
        // duplicate sort value. The contains check stops any block from being attached twice.
        for (Block tempBlock : allSubBlocks) {
            if (subBlockBySortSet.contains(tempBlock)) {
                continue;
            } else {
                procurementBlock.addSubBlock(tempBlock);
            }
        }

        // These are local collections. subBlockBySortSet is cleared only after both loops above
        // have read it.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The enquiry is created on the master block only after every shown sub-block has been
        // attached to it.
        this.enquiry = new Enquiry(this.procurementBlock);
        // Paging is turned off for the three chart blocks. This applies whether or not a given
        // chart block was attached.
        this.epbChartDtlBlock.setPaginationAllowed(false);
        this.epbChartPurDtlBlock.setPaginationAllowed(false);
        this.epbChartPursaleDtlBlock.setPaginationAllowed(false);

        // applicationHome and this object both become value contexts of the enquiry; the second
        // gives access to getContextValue.
        this.enquiry.addValueContext(this.applicationHome);
        this.enquiry.addValueContext(this);
        
        // The key purPrice is tied to the PURPRICE privilege through this control, which is set on
        // the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        enquiry.setSecurityControl(securityControl);
        
        // The view exists only from here on, so every call below that takes enquiryView must stay
        // after this line. The app configuration is loaded for this object with the flag true.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        // The search style is fixed at 1 here, and the control for switching styles is hidden
        // further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // Of these preloaded criteria only orgId carries a value, an exact match on the current
        // organisation. The stkId, stkIdSupp, stkName and suppId items get a space-padded " LIKE "
        // keyword and no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem citOrgId = new CriteriaItem("orgId", String.class);
        citOrgId.setKeyWord("=");
        citOrgId.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(citOrgId);
        
        CriteriaItem citStkId = new CriteriaItem("stkId", String.class);
        citStkId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(citStkId);
        
        CriteriaItem citStkIdSupp = new CriteriaItem("stkIdSupp", String.class);
        citStkIdSupp.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(citStkIdSupp);
        
        CriteriaItem citStkName = new CriteriaItem("stkName", String.class);
        citStkName.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(citStkName);
        
        CriteriaItem citSuppId = new CriteriaItem("suppId", String.class);
        citSuppId.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(citSuppId);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // Each action is installed both as a component and as its own menu item on the master
        // block. The purge action is built from applicationHome rather than from the master block.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, procurementBlock);
        final Action myprocurementrawQtyAction = new MyprocurementrawQtyAction(enquiryView, procurementBlock);
        final Action myprocurementrawPurgeAction = new MyprocurementrawPurgeAction(enquiryView, applicationHome);

        // The BI shortcut panel receives both the view and this application object.
        EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, myprocurementrawQtyAction);
        EnquiryViewBuilder.installComponent(enquiryView, procurementBlock, myprocurementrawPurgeAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{myprocurementrawQtyAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, procurementBlock, new Action[]{myprocurementrawPurgeAction});

        {/*setup for view source*/
            // View-source actions exist only for RFQ and PO blocks that are shown. Both pass
            // srcCode and srcRecKey, but the RFQ action takes the location from srcLocId while the
            // PO action takes it from locId.
            if (!NO.equals(dispRfqSetting)) {
                Action viewSourceActionForEnqrfq = new ViewSourceAction(enquiryView, enqrfqBlock, 3,
                    "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
                EnquiryViewBuilder.installComponent(enquiryView, enqrfqBlock, viewSourceActionForEnqrfq);
                EnquiryViewBuilder.installMenuItem(enquiryView, enqrfqBlock, new Action[]{viewSourceActionForEnqrfq});
            }
            if (!NO.equals(dispPoSetting)) {
                Action viewSourceActionForEnqpo = new ViewSourceAction(enquiryView, enqpoBlock, 3,
                    "srcCode", "srcRecKey", "locId", bundle.getString("ACTION_VIEW_SOURCE"));
                EnquiryViewBuilder.installComponent(enquiryView, enqpoBlock, viewSourceActionForEnqpo);
                EnquiryViewBuilder.installMenuItem(enquiryView, enqpoBlock, new Action[]{viewSourceActionForEnqpo});
            }
        }
    }
}
