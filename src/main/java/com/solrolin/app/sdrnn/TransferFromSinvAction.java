/*
 * Configures a transfer action over TrnSdrnFromSinv beans, read through TrnSdrnFromSinvDBT, by
 * overriding the DefaultTransferAction setup hooks. The search filter pins location, status 'E'
 * and a positive balQty, and adds blank LIKE fields. The conversion list, the lookup map and a
 * TransferIndicationSwitch describe how bean fields are shown and picked. The constructor gives
 * the superclass the bean and DBT classes with the codes "SINVN" and "SDRNN", and postInit then
 * sets the action name from the sdrnn bundle and registers price privileges. Each hook returns a
 * freshly built collection and shares no fields with the others.
 */
package com.solrolin.app.sdrnn;

import com.bririren.beans.TrnSdrnFromSinv;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.app.rncrn.TransferIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Customize set up preloaded criteria items, transformable and LOV beans for
 * transferred source and destination beans.
 */
class TransferFromSinvAction extends DefaultTransferAction {

    /**
     * Builds the search filter for SINV-sourced rows in a HashSet, so the items have no order. The
     * location id is taken from the application home each time this is called.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        java.util.Set<CriteriaItem> preloadedCriteriaItems = new java.util.HashSet<CriteriaItem>();

        // Exact match on the application home's current locId, so rows from other locations fall
        // outside the search.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // Only documents with status 'E' are offered by this preloaded filter. It is ANDed with
        // the mandatory status clause built in TrnSdrnFromSinvDBT, so a row must satisfy both
        // conditions.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // Only rows with balQty strictly above zero qualify: 0 is excluded and 0.01 is kept. Using
        // ">=" instead would admit zero balances.
        CriteriaItem outstandingCriteriaItem = new CriteriaItem("balQty", BigDecimal.class);
        outstandingCriteriaItem.setKeyWord(">");
        outstandingCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(outstandingCriteriaItem);

        // The six LIKE items from docId to stkId are registered with no value, only the keyword "
        // LIKE " with its spaces.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);

        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Conversion list in insertion order, built anew on each call.
     */
    @Override
    public java.util.List<TransformSupport> setupTransformSupports() {
        java.util.List<TransformSupport> customizeTransformSupports = new java.util.ArrayList<TransformSupport>();
        // Unlike the SDRNR transfer, this list starts with the Sinvmas status flag and the
        // Sinvline line type constants, before the shared _CompleteFlg and _TaxFlg.
        customizeTransformSupports.add(SystemConstantMarks.Sinvmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Sinvline_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Plumassale_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Purcat1_Name());
        customizeTransformSupports.add(PQMarks.Purcat2_Name());
        customizeTransformSupports.add(PQMarks.Purcat3_Name());
        customizeTransformSupports.add(PQMarks.Purtype_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_RefStkName());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    /**
     * Field-name keys to lookup lists. A repeated key in the HashMap would overwrite the earlier
     * entry, and shared lists such as STKUOM() for both "uom" and "uomId" are intended duplicates
     * of the value, not of the key.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        java.util.Map<String, LOVBean> customizeLOVBeans = new java.util.HashMap<String, LOVBean>();
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASPURSUPP());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASPURINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("purcat1Id", LOVBeanMarks.PURCAT1());
        customizeLOVBeans.put("purcat2Id", LOVBeanMarks.PURCAT2());
        customizeLOVBeans.put("purcat3Id", LOVBeanMarks.PURCAT3());
        customizeLOVBeans.put("purtypeId", LOVBeanMarks.PURTYPE());
        // Each attribute number has two keys: stkattrN uses the DTLALL list, and stkattrNId,
        // below, uses STKATTRN.
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        return customizeLOVBeans;
    }

    /**
     * Supplies a new TransferIndicationSwitch per call, unchanged from its defaults.
     */
    @Override
    public IndicationSwitch setupIndicationSwitch() {
        TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();
        return indicationSwitch;
    }
    
    /**
     * Called once, from the constructor, after super(...) has returned. By then the bundle field
     * is set and the security control can be passed to the superclass.
     */
    private void postInit() {
        // Reads key ACTION_TRANSFER_FROM_SINV from the sdrnn bundle; a missing key makes getString
        // throw MissingResourceException.
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_SINV"));
        DefaultSecurityControl securityControl;
        securityControl = new DefaultSecurityControl();
        // Privilege codes per field: lineDiscNum, lineDiscChr and netPrice need PURPRICE, and
        // listPrice needs LISTPRICE.
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Set only after the superclass constructor completes, as with any instance field initializer,
     * so it is null for any code run from within super(...).
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sdrnn", BundleControl.getAppBundleControl());

    /**
     * Hands TrnSdrnFromSinv, its DBT class and the codes "SINVN" and "SDRNN" to
     * DefaultTransferAction, and then calls postInit. Moving postInit before the field is
     * initialised is not possible, because super(...) must come first.
     */
    public TransferFromSinvAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnSdrnFromSinv.class, TrnSdrnFromSinvDBT.class, "SINVN", "SDRNN");
        postInit();
    }
}
