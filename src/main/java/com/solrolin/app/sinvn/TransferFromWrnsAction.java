/*
 * Configures a transfer action on top of DefaultTransferAction by supplying fixed filter criteria,
 * value transforms, lookup lists keyed by property name and a TransferIndicationSwitch.
 * Construction hands the superclass the TrnSinvFromWrns bean class, the TrnSinvFromWrnsDBT
 * buffering thread class and the codes "WRNSN" and "SINVN". It then loads the "sinvn" bundle and
 * runs postInit. postInit reads that bundle for the action's name and installs a security control
 * that ties price fields to privileges, so the bundle must be assigned before postInit runs.
 */
package com.solrolin.app.sinvn;

import com.bririren.beans.TrnSinvFromWrns;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

class TransferFromWrnsAction extends DefaultTransferAction {          
    
    /**
     * Builds a new set on each call. The first three items carry fixed values: locId must equal
     * the current location from the application home, statusFlg must equal 'E', and balQty must be
     * strictly greater than zero, so a row with a balance of 0 is left out. The five LIKE items
     * are created without a value. Being a HashSet, the result keeps no order among its items.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            // The location is read from the application home each time the set is built.
            criteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(criteriaItem);        
        }
        
        {
            CriteriaItem criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(new Character('E'));
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        {
            CriteriaItem criteriaItem = new CriteriaItem("balQty", BigDecimal.class);
            criteriaItem.setKeyWord(">");
            criteriaItem.setValue(BigDecimal.ZERO);
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        {
            // The LIKE keyword is padded with a space on each side, while "=" and ">" above are
            // given bare.
            CriteriaItem criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        {
            CriteriaItem criteriaItem = new CriteriaItem("name", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        {
            CriteriaItem criteriaItem = new CriteriaItem("suppRef", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        {
            CriteriaItem criteriaItem = new CriteriaItem("ourRef", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        
        {
            CriteriaItem criteriaItem = new CriteriaItem("remark", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }

        return preloadedCriteriaItems;        
    }

    /**
     * Returns a new list on each call, in insertion order: three system constant transforms
     * followed by sixteen name transforms.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Dpmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Purcat1_Name());
        customizeTransformSupports.add(PQMarks.Purcat2_Name());
        customizeTransformSupports.add(PQMarks.Purcat3_Name());
        customizeTransformSupports.add(PQMarks.Purtype_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_RefStkName());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        return customizeTransformSupports;
    }

    /**
     * Maps bean property names to the lookup list each one uses. Some keys share a lookup: uom and
     * uomId both use STKUOM, and stkId and refStkId both use STKMAS. A new map is built on each
     * call, so a caller changing it does not affect later calls.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("purcat1Id", LOVBeanMarks.PURCAT1());
        customizeLOVBeans.put("purcat2Id", LOVBeanMarks.PURCAT2());
        customizeLOVBeans.put("purcat3Id", LOVBeanMarks.PURCAT3());
        customizeLOVBeans.put("purtypeId", LOVBeanMarks.PURTYPE());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        return customizeLOVBeans;
    }

    /**
     * Returns a new TransferIndicationSwitch on each call, so no switch state is carried from one
     * call to the next.
     */
    public IndicationSwitch setupIndicationSwitch() {
        TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();
        return indicationSwitch;
    }

    /**
     * Runs once, from the constructor, after bundle is assigned; before that point bundle is null
     * and the first line would throw. The fields lineDiscNum, lineDiscChr and netPrice are tied to
     * the PURPRICE privilege, and listPrice to LISTPRICE.
     */
    private void postInit() {
        // If the bundle lacks the ACTION_TRANSFER_FROM_WRNS key, getString throws
        // MissingResourceException and construction fails.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_WRNS"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Final and set once in the constructor, so postInit and any later reader see the same bundle.
     */
    private final ResourceBundle bundle;

    /**
     * The superclass constructor runs first, then the bundle is loaded through the application's
     * bundle control, then postInit. Keep this order, because postInit reads bundle.
     */
    public TransferFromWrnsAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnSinvFromWrns.class, TrnSinvFromWrnsDBT.class, "WRNSN", "SINVN");
        this.bundle = ResourceBundle.getBundle("sinvn", BundleControl.getAppBundleControl());
        this.postInit();
    }
}
