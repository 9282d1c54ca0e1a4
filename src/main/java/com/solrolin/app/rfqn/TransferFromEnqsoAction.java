/*
 * Configures a DefaultTransferAction for the SON source code and RFQN target code, with
 * TrnFromEnqso as the bean class and TrnFromEnqsoDBT as its companion class. The constructor runs
 * the superclass constructor first, then the bundle field initializer, then postInit, which sets
 * the action's label and registers privileges on sales and purchase price fields. The three setup
 * methods supply the superclass with search criteria, display transforms and pick lists. Each of
 * them builds a new collection on every call and shares no state with the others. Compared with
 * the CSRMASN transfer, the criteria add custRef and ourRef but no status filter. The lists here
 * also cover category, sales, trade, shipping and purchase fields.
 */
package com.solrolin.app.rfqn;

import com.bririren.beans.TrnFromEnqso;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.AbstractAction;

class TransferFromEnqsoAction extends DefaultTransferAction {

    /**
     * Builds the search criteria offered for picking a sales order. Only locId gets a fixed value,
     * the current location with "=". docId, name, custRef, ourRef, remark and stkId get a LIKE
     * operator and no value. No status criterion is added, so status is not narrowed here. The
     * HashSet does not keep the order of the adds.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        // Read from applicationHome on each call, so the criterion follows the location current at
        // that moment.
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("docId", String.class);
        // LIKE is padded with spaces, unlike "="; the other pattern fields below use the same
        // padded form.
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("custRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("stkId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        return preloadedCriteriaItems;
    }

    /**
     * Lists the code translations and name lookups for the superclass. The ArrayList keeps them in
     * the order added, here SystemConstantMarks before PQMarks, which is the reverse of the
     * CSRMASN transfer. ArrayList accepts repeated entries, so each add is kept as given.
     */
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        
        // These entries translate stored codes such as status, line type, tax flag, kit flags and
        // weight unit through SystemConstantMarks.
        customizeTransformSupports.add(SystemConstantMarks.Somas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitPriceFlg());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitQtyFlg());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());
        
        // From here on, PQMarks entries cover name lookups for master data: staff, location, stock
        // categories, units, sales categories, terms and shipping.
        customizeTransformSupports.add(PQMarks.Sbookmas_Name());
        customizeTransformSupports.add(PQMarks.Crmcampaign_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());        
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.Stkhs_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());        
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Accmas_PurAccName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        // The purchase unit fields get their own name lookups, separate from the sales unit
        // lookups just above.
        customizeTransformSupports.add(PQMarks.Stkuom_PurUomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_PurUomName());
        customizeTransformSupports.add(PQMarks.Saletype_Name());        
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());        
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());        
        customizeTransformSupports.add(PQMarks.EpTerm_Name());        
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());        
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    /**
     * Maps field names to pick lists, so a field with no key here gets no list from this map. A
     * later put with the same key would replace the earlier value. Several fields share one list:
     * uom, uomId, purUom and purUomId all use STKUOM, and currId and purCurrId both use CURR.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());       
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());        
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        // storeId uses STOREMAS here, whereas the CSRMASN transfer uses STOREMASLOC.
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());     
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("hsId", LOVBeanMarks.STKHS());       
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());        
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());       
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());       
        customizeLOVBeans.put("salescat1Id", LOVBeanMarks.SALESCAT1());       
        customizeLOVBeans.put("salescat2Id", LOVBeanMarks.SALESCAT2());                            
        customizeLOVBeans.put("salescat3Id", LOVBeanMarks.SALESCAT3());       
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());       
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());       
        customizeLOVBeans.put("campaignId", LOVBeanMarks.CRMCAMPAIGN());        
        customizeLOVBeans.put("bookId", LOVBeanMarks.SBOOKMAS());        
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        // stkId uses STKMAS and refStkId uses STKMASSALESINPUT, which is the reverse of the
        // CSRMASN transfer.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        
        // This block covers purchase-side fields, plus tax and user, and the order of the puts
        // does not matter to a HashMap.
        customizeLOVBeans.put("purAccId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("purCurrId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("purUom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("purUomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        
        return customizeLOVBeans;
    }

    /**
     * Runs at the end of the constructor, after the bundle field is set. getString throws
     * MissingResourceException if the rfqn bundle lacks ACTION_TRANSFER_FROM_SO.
     */
    private void postInit() {
        // NAME is the standard Swing action key, used as the text of buttons and menu items built
        // from this action.
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_SO"));
        
        // Registers field-to-privilege pairs. All discount fields, netPrice and purPrice map to
        // PURPRICE, listPrice maps to LISTPRICE, and purNetPrice maps to RETAILPRICE. The control
        // goes to the superclass only after all eight fields are registered.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");        
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");  
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");       
        securityControl.registerPrivilege("purNetPrice", "RETAILPRICE");  
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Loaded once per instance through the application's bundle control. A missing rfqn bundle
     * makes getBundle throw MissingResourceException and construction fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfqn", BundleControl.getAppBundleControl());

    /**
     * compoundView and clientConfig go only to the superclass. postInit must follow super(...)
     * because it calls putValue and setTransferSecurityControl on the finished superclass state.
     */
    public TransferFromEnqsoAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromEnqso.class, TrnFromEnqsoDBT.class, "SON", "RFQN");
        postInit();
    }
}
