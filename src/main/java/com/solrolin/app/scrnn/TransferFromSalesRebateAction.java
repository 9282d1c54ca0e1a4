/*
 * Configures the transfer action labelled by ACTION_TRANSFER_FROM_SALES_REBATE by overriding the
 * setup hooks of DefaultTransferAction. The constructor gives the base class the bean class
 * TrnScrnFromSalesRebate, the buffering thread class TrnScrnFromSalesRebateDBT and the codes
 * "SALESREBATE" and "SCRNN". It then runs postInit for the name and the price-field security
 * control. Each setup method returns a newly built collection on every call: criteria restricting
 * the source rows, ordered transform supports, a map from field name to LOV bean, and an
 * indication switch. Only the bundle field persists across calls.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.TrnScrnFromSalesRebate;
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

@SuppressWarnings("serial")
class TransferFromSalesRebateAction extends DefaultTransferAction {

    /**
     * Looked up once per instance with the application's bundle control; a missing "scrnn" bundle
     * makes getBundle throw MissingResourceException during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The location value is taken from the application home when this method runs, not when
        // the action is built.
        final ApplicationHome home = super.getApplicationHome();
        // Held in a HashSet, so the criteria have no defined order; each one names a property, its
        // Java type and an operator.
        final Set<CriteriaItem> retValue = new HashSet<CriteriaItem>();

        final CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(home.getLocId());
        retValue.add(locId);

        // The status flag must equal 'E' exactly.
        final CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        statusFlg.setValue(Character.valueOf('E'));
        retValue.add(statusFlg);

        // Because the comparison is a strict ">" against zero, a row with balQty 0 is dropped and
        // a row with 0.5 is kept.
        final CriteriaItem outstanding = new CriteriaItem("balQty", BigDecimal.class);
        outstanding.setKeyWord(">");
        outstanding.setValue(BigDecimal.ZERO);
        retValue.add(outstanding);

        // The text criteria below are given " LIKE " with spaces on both sides but no value, so
        // this method sets no fixed restriction on docId, name, suppRef, ourRef or remark.
        final CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        retValue.add(docId);
        final CriteriaItem name = new CriteriaItem("name", String.class);
        name.setKeyWord(" LIKE ");
        retValue.add(name);
        final CriteriaItem suppRef = new CriteriaItem("suppRef", String.class);
        suppRef.setKeyWord(" LIKE ");
        retValue.add(suppRef);
        final CriteriaItem ourRef = new CriteriaItem("ourRef", String.class);
        ourRef.setKeyWord(" LIKE ");
        retValue.add(ourRef);
        final CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        retValue.add(remark);
        return retValue;
    }




    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The list is built anew on each call, and its order follows the add calls below.
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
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

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Maps each destination field name to its LOV bean; putting the same key twice would keep
        // only the later bean. Both "uom" and "uomId" use STKUOM.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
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
        // The suffix-free attribute keys use the DTLALL variants, while the Id keys further down
        // use the plain STKATTR beans.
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

        customizeLOVBeans.put("marking",LOVBeanMarks.MARKING());
        customizeLOVBeans.put("userId",LOVBeanMarks.USER());
        return customizeLOVBeans;
    }

    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // Each call returns its own TransferIndicationSwitch instance.
        final IndicationSwitch retValue = new TransferIndicationSwitch();
        return retValue;
    }

    /**
     * Only the constructor calls this, after super(...) returns, which is when the bundle field
     * initializer has already run.
     */
    private void postInit() {
        
        // Reads ACTION_TRANSFER_FROM_SALES_REBATE from the bundle; if the key is absent, getString
        // throws MissingResourceException.
        super.putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_SALES_REBATE"));
        final DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        // Registers three fields under PURPRICE and listPrice under LISTPRICE; the control takes
        // effect only once it is handed to the base class on the last line.
        defaultSecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        defaultSecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        defaultSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        defaultSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        super.setTransferSecurityControl(defaultSecurityControl);
    }

    /**
     * postInit is called after super(...) because Java initialises the bundle field only once the
     * superclass constructor has finished.
     */
    public TransferFromSalesRebateAction(View source, Block destination, Properties parameters) {
        super(source, destination, parameters, TrnScrnFromSalesRebate.class, TrnScrnFromSalesRebateDBT.class, "SALESREBATE", "SCRNN");
        postInit();
    }
}
