/*
 * Sets up a transfer action that lets the user pick TrnPalletFromSo records and bring them into
 * the current destination document. The constructor passes the source bean class, the buffering
 * thread class TrnPalletFromSoDBT and the codes "SON" and "PALLETN" to DefaultTransferAction. It
 * then calls postInit, which sets the action's label and attaches a security control that ties
 * price and cost columns to privilege codes. The three setup methods give the superclass its
 * preloaded search criteria, its display transforms and its list-of-values lookups. The criteria
 * read the destination bean from the action context, so vessel, marking and customer values
 * already on the document narrow the search.
 */
package com.solrolin.app.palletn;

import com.bririren.beans.TrnPalletFromSo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromSoAction extends DefaultTransferAction {
    
    /**
     * Returns a set of criteria: up to three equality filters copied from the destination bean,
     * then fixed filters on location, status 'E' and positive balance, then six LIKE criteria. All
     * three bean reads share one try block, so a failure on an early read skips the reads after
     * it. The failure is only logged, and the fixed criteria below the catch are added in every
     * case.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> pcs = new HashSet<CriteriaItem>();
        try {
            Object destinationBean = super.getContextValue("destinationBean");
            // The cast means a property that is not a String throws ClassCastException, which the
            // catch below logs.
            String dbt_vslId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_VSL_ID);
            // Null and empty are both treated as unset. For example, a vessel field of "" adds no
            // vessel filter, so records are not narrowed to a blank vessel.
            if (dbt_vslId != null && dbt_vslId.length() != 0) {
                CriteriaItem ci = new CriteriaItem(PROPERTY_VSL_ID, String.class);
                ci.setKeyWord("=");
                ci.setValue(dbt_vslId);
                pcs.add(ci);
            }
            String dbt_marking = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_MARKING);
            if (dbt_marking != null && dbt_marking.length() != 0) {
                CriteriaItem ci = new CriteriaItem(PROPERTY_MARKING, String.class);
                ci.setKeyWord("=");
                ci.setValue(dbt_marking);
                pcs.add(ci);
            }
            String dbt_custId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CUST_ID);
            if (dbt_custId != null && dbt_custId.length() != 0) {
                CriteriaItem ci = new CriteriaItem(PROPERTY_CUST_ID, String.class);
                ci.setKeyWord("=");
                ci.setValue(dbt_custId);
                pcs.add(ci);
            }
        } catch (Throwable t) {
            LOG.error("error setting up", t);
        }        
        // The location filter comes from the logged-in application context, not from the
        // destination bean, so it applies even when the bean reads failed.
        CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(applicationHome.getLocId());
        pcs.add(locId);        
        CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        statusFlg.setValue(new Character('E'));
        pcs.add(statusFlg);
        // The strict ">" against zero drops fully used records. A balance of 0 is excluded, while
        // a balance of 0.5 is kept.
        CriteriaItem outstanding = new CriteriaItem("balQty", BigDecimal.class);
        outstanding.setKeyWord(">");
        outstanding.setValue(BigDecimal.ZERO);
        pcs.add(outstanding);
        // These six items carry only the LIKE operator, and no value is set here.
        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        pcs.add(docId);
        CriteriaItem name = new CriteriaItem("name", String.class);
        name.setKeyWord(" LIKE ");
        pcs.add(name);
        CriteriaItem custRef = new CriteriaItem("custRef", String.class);
        custRef.setKeyWord(" LIKE ");
        pcs.add(custRef);
        CriteriaItem ourRef = new CriteriaItem("ourRef", String.class);
        ourRef.setKeyWord(" LIKE ");
        pcs.add(ourRef);
        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        pcs.add(remark);
        CriteriaItem stkId = new CriteriaItem("stkId", String.class);
        stkId.setKeyWord(" LIKE ");
        pcs.add(stkId);
        return pcs;
    }
    
    /**
     * Returns a new list on each call, in insertion order. The first five entries come from
     * SystemConstantMarks and the rest from PQMarks.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> tss = new ArrayList<TransformSupport>();
        tss.add(SystemConstantMarks.Somas_StatusFlg());
        tss.add(SystemConstantMarks.Soline_LineType());
        tss.add(SystemConstantMarks._CompleteFlg());
        tss.add(SystemConstantMarks._TaxFlg());
        tss.add(SystemConstantMarks._ConsignmentFlg());    
        tss.add(PQMarks.Sbookmas_Name());
        tss.add(PQMarks.EpDept_Name());
        tss.add(PQMarks.EpEmp_Name());
        tss.add(PQMarks.EpEmp_Name2());
        tss.add(PQMarks.EpLoc_Name());
        tss.add(PQMarks.Marking_Name());
        tss.add(PQMarks.EpOrg_Name());
        tss.add(PQMarks.Projmas_Name());
        tss.add(PQMarks.Saletype_Name());
        tss.add(PQMarks.Salescat1_Name());
        tss.add(PQMarks.Salescat2_Name());
        tss.add(PQMarks.Salescat3_Name());
        tss.add(PQMarks.StkmasAttr1_Name());
        tss.add(PQMarks.StkmasAttr2_Name());
        tss.add(PQMarks.Stkattr3Dtl_Name());
        tss.add(PQMarks.Stkattr4Dtl_Name());
        tss.add(PQMarks.Stkattr5Dtl_Name());
        tss.add(PQMarks.Storemas_Name());
        tss.add(PQMarks.Trade_Name());
        tss.add(PQMarks.Transport_Name());
        tss.add(PQMarks.EpTerm_Name());
        tss.add(PQMarks.EpUser_Name());
        tss.add(PQMarks.Mlvessel_Name());
        tss.add(PQMarks.Stkuom_UomName());
        tss.add(PQMarks.Stkuom_UomIdName());        
        tss.add(PQMarks.Stkbrand_Name());
        tss.add(PQMarks.Stkcat1_Name());
        tss.add(PQMarks.Stkcat2_Name());
        tss.add(PQMarks.Stkcat3_Name());
        tss.add(PQMarks.Stkcat4_Name());
        tss.add(PQMarks.Stkcat5_Name());
        tss.add(PQMarks.Stkcat6_Name());
        tss.add(PQMarks.Stkcat7_Name());
        tss.add(PQMarks.Stkcat8_Name());
        return tss;
    }
    
    /**
     * Maps bean property names to lookup definitions. Some lookups are reused under several keys:
     * EMP for empId and empId2, STKMASSALESINPUT for refStkId and stkId, and STKUOM for uom and
     * uomId. A repeated key in this HashMap would replace the earlier entry.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lbs = new HashMap<String, LOVBean>();
        lbs.put("userId", LOVBeanMarks.USER());
        lbs.put("empId", LOVBeanMarks.EMP());
        lbs.put("deptId", LOVBeanMarks.DEPT());
        lbs.put("projId", LOVBeanMarks.PROJMAS());
        lbs.put("termId", LOVBeanMarks.TERM());
        lbs.put("saletypeId", LOVBeanMarks.SALETYPE());
        lbs.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        lbs.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        lbs.put("salescat3Id", LOVBeanMarks.SALESCAT3());        
        lbs.put("tradeId", LOVBeanMarks.TRADE());
        lbs.put("transportId", LOVBeanMarks.TRANSPORT());
        lbs.put("campaignId", LOVBeanMarks.CRMCAMPAIGN());              
        lbs.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());        
        lbs.put("bookId", LOVBeanMarks.SBOOKMAS());
        lbs.put("custId", LOVBeanMarks.CUSTOMER());
        lbs.put("currId", LOVBeanMarks.CURR());
        lbs.put("vslId", LOVBeanMarks.MLVESSEL());
        lbs.put("marking", LOVBeanMarks.MARKING());
        lbs.put("empId2", LOVBeanMarks.EMP());
        lbs.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        lbs.put("stkId", LOVBeanMarks.STKMASSALESINPUT());        
        lbs.put("uom", LOVBeanMarks.STKUOM());
        lbs.put("uomId", LOVBeanMarks.STKUOM());
        lbs.put("taxId", LOVBeanMarks.OUTPUTTAX());
        lbs.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        lbs.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        lbs.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        lbs.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        lbs.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        lbs.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        lbs.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        lbs.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        lbs.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        lbs.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        lbs.put("locId", LOVBeanMarks.LOCASSIGN());
        lbs.put("orgId", LOVBeanMarks.ORGSELF());
        lbs.put("storeId", LOVBeanMarks.STOREMASLOC());
        lbs.put("brandId", LOVBeanMarks.STKBRAND());
        lbs.put("cat1Id", LOVBeanMarks.STKCAT1());
        lbs.put("cat2Id", LOVBeanMarks.STKCAT2());
        lbs.put("cat3Id", LOVBeanMarks.STKCAT3());
        lbs.put("cat4Id", LOVBeanMarks.STKCAT4());
        lbs.put("cat5Id", LOVBeanMarks.STKCAT5());
        lbs.put("cat6Id", LOVBeanMarks.STKCAT6());
        lbs.put("cat7Id", LOVBeanMarks.STKCAT7());
        lbs.put("cat8Id", LOVBeanMarks.STKCAT8());
        return lbs;
    }
    
    /**
     * Called from the constructor after super() returns. By then the bundle field initializer has
     * already run, so bundle is not null here.
     */
    private void postInit() {
        // getString throws MissingResourceException if the key is missing from the "palletn"
        // bundle, and that would fail construction.
        final String actionName = bundle.getString("ACTION_TRANSFER_FROM_SO");
        putValue(Action.NAME, actionName);
        
        // Each call links one column property name to one privilege code, and several columns
        // share a code. For example, netPrice, lineTotal and totalTax all use SALEPRICE, while
        // trnCostPrice, trnMargin and totalTrnCost use TRNCOSTPRICE.
        DefaultSecurityControl sc = new DefaultSecurityControl();
        sc.registerPrivilege("discNum", "SALEPRICE");
        sc.registerPrivilege("discChr", "SALEPRICE");
        sc.registerPrivilege("lineDiscNum", "SALEPRICE");
        sc.registerPrivilege("lineDiscChr", "SALEPRICE");
        sc.registerPrivilege("totalAftdisc", "SALEPRICE");
        sc.registerPrivilege("purDiscNum", "SALEPRICE");
        sc.registerPrivilege("purDiscChr", "SALEPRICE");
        sc.registerPrivilege("listPrice", "LISTPRICE");
        
        sc.registerPrivilege("lastPrice", "LISTPRICE");
        sc.registerPrivilege("netPrice", "SALEPRICE");
        sc.registerPrivilege("retailNetPrice", "RETAILPRICE");
        sc.registerPrivilege("costPrice", "COSTPRICE");
        sc.registerPrivilege("minPrice", "MINPRICE");
        sc.registerPrivilege("lineTotal", "SALEPRICE");
        sc.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        sc.registerPrivilege("lineTax", "SALEPRICE");
        sc.registerPrivilege("lineTotalNet", "SALEPRICE");
        sc.registerPrivilege("purPrice", "PURPRICE");        
        sc.registerPrivilege("purNetPrice", "PURPRICE");        
        sc.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        sc.registerPrivilege("trnMargin", "TRNCOSTPRICE");
        sc.registerPrivilege("otherCost1", "COSTPRICE");
        sc.registerPrivilege("otherCost2", "COSTPRICE");
        sc.registerPrivilege("otherCost3", "COSTPRICE");
        sc.registerPrivilege("otherCost4", "COSTPRICE");
        sc.registerPrivilege("otherCost5", "COSTPRICE");
        sc.registerPrivilege("otherCost6", "COSTPRICE");
        sc.registerPrivilege("otherCost7", "COSTPRICE");
        sc.registerPrivilege("otherCost8", "COSTPRICE");
        sc.registerPrivilege("markup", "COSTPRICE");
        sc.registerPrivilege("stdCost", "COSTPRICE");
        sc.registerPrivilege("pbPrice", "LISTPRICE");
        
        sc.registerPrivilege("beforeDisc", "SALEPRICE");
        sc.registerPrivilege("totalDisc", "SALEPRICE");        
        sc.registerPrivilege("totalNet", "SALEPRICE");
        sc.registerPrivilege("totalRetail", "RETAILPRICE");
        sc.registerPrivilege("totalTax", "SALEPRICE");
        sc.registerPrivilege("grantTotal", "SALEPRICE");
        sc.registerPrivilege("totalProfit", "COSTPRICE");
        sc.registerPrivilege("grossMargin", "COSTPRICE");
        sc.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
        sc.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");

        sc.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
        sc.registerPrivilege("homtTotalNet", "SALEPRICE");
        sc.registerPrivilege("homtTotalTax", "SALEPRICE");
        sc.registerPrivilege("homtGrandTotal", "SALEPRICE");
        
        // The control is handed to the superclass only after every column has been registered.
        super.setTransferSecurityControl(sc);        
    }
    
    private static final Log LOG = LogFactory.getLog(TransferFromSoAction.class);
    /**
     * This is an instance field, so it is set after the superclass constructor finishes and before
     * postInit runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("palletn", BundleControl.getAppBundleControl());
    /**
     * These property names are used both to read the destination bean and to name the criteria.
     * Each value therefore filters the source property of the same name.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_VSL_ID = "vslId";
    private static final String PROPERTY_MARKING = "marking";
    
    /**
     * The superclass is built first, then postInit sets the label and security control. Code that
     * runs inside the superclass constructor would see bundle as null.
     */
    public TransferFromSoAction(View view, Properties cfg) {
        super(view, cfg, TrnPalletFromSo.class, TrnPalletFromSoDBT.class, "SON", "PALLETN");
        postInit();
    }
}
