/*
 * Configures a transfer action whose rows are TrnPrFromInvoutr beans, following the same pattern
 * as the customer-request transfer. The preloaded criteria pin the current location and a status
 * flag of 'E' and leave document id, name, remark and stock id open for LIKE matching. The
 * transforms and lookup map add project, department, vessel, marking, customer and currency to the
 * usual user, employee, unit, store and attribute entries. postInit runs after the parent setup
 * and ties the list, discount and net price fields to privilege codes.
 */
package com.solrolin.app.prnn;

import com.bririren.beans.TrnPrFromInvoutr;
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
import javax.swing.Action;

class TransferFromInvoutrAction extends DefaultTransferAction {

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The application home comes from the parent and supplies the location at the moment this
        // method runs.
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> items = new HashSet<CriteriaItem>();

        CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        // Rows are limited to the current location with an exact-match keyword; this is the only
        // criterion filled from runtime state.
        locId.setValue(applicationHome.getLocId());
        items.add(locId);

        CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        // The status criterion is fixed to 'E' with "=", while the next four use " LIKE " and
        // start with no value.
        statusFlg.setValue(new Character('E'));
        items.add(statusFlg);

        CriteriaItem docId = new CriteriaItem("docId", String.class);
        docId.setKeyWord(" LIKE ");
        items.add(docId);

        CriteriaItem name = new CriteriaItem("name", String.class);
        name.setKeyWord(" LIKE ");
        items.add(name);

        CriteriaItem remark = new CriteriaItem("remark", String.class);
        remark.setKeyWord(" LIKE ");
        items.add(remark);

        CriteriaItem stkId = new CriteriaItem("stkId", String.class);
        stkId.setKeyWord(" LIKE ");
        items.add(stkId);
        return items;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> tss = new ArrayList<TransformSupport>();
        // The system-constant transforms for status and line type come first, then the name
        // lookups; the list keeps this insertion order.
        tss.add(SystemConstantMarks.Invoutrmas_StatusFlg());
        tss.add(SystemConstantMarks.Invoutrline_LineType());

        tss.add(PQMarks.EpLoc_Name());
        tss.add(PQMarks.EpOrg_Name());
        tss.add(PQMarks.EpUser_Name());
        tss.add(PQMarks.EpEmp_Name());

        tss.add(PQMarks.Projmas_Name());
        tss.add(PQMarks.EpDept_Name());
        tss.add(PQMarks.Mlvessel_Name());
        tss.add(PQMarks.Marking_Name());

        tss.add(PQMarks.Stkuom_UomIdName());
        tss.add(PQMarks.Stkuom_UomName());
        tss.add(PQMarks.Storemas_Name());
        tss.add(PQMarks.StkmasAttr1_Name());
        tss.add(PQMarks.StkmasAttr2_Name());
        tss.add(PQMarks.Stkattr3Dtl_Name());
        tss.add(PQMarks.Stkattr4Dtl_Name());
        tss.add(PQMarks.Stkattr5Dtl_Name());

        return tss;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; stkId uses the inventory-input stock lookup and pluId the
        // inventory PLU lookup, unlike the sales variants in the customer-request transfer.
        Map<String, LOVBean> lovMap = new HashMap<String, LOVBean>();
        lovMap.put("userId", LOVBeanMarks.USER());
        lovMap.put("empId", LOVBeanMarks.EMP());
        lovMap.put("deptId", LOVBeanMarks.DEPT());
        lovMap.put("projId", LOVBeanMarks.PROJMAS());
        lovMap.put("vslId", LOVBeanMarks.MLVESSEL());
        lovMap.put("marking", LOVBeanMarks.MARKING());


        lovMap.put("pluId", LOVBeanMarks.PLUMASINV());
        lovMap.put("stkId", LOVBeanMarks.STKMASINVINPUT());
        lovMap.put("uom", LOVBeanMarks.STKUOM());
        lovMap.put("uomId", LOVBeanMarks.STKUOM());
        // The Id-suffixed attribute keys map to the attribute masters, while the bare stkattr keys
        // map to the all-detail lookups; uom and uomId share the unit lookup.
        lovMap.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        lovMap.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        lovMap.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        lovMap.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        lovMap.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        lovMap.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        lovMap.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        lovMap.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        lovMap.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        lovMap.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        lovMap.put("locId", LOVBeanMarks.LOCASSIGN());
        lovMap.put("orgId", LOVBeanMarks.ORGSELF());
        lovMap.put("storeId", LOVBeanMarks.STOREMASLOC());

        lovMap.put("custId", LOVBeanMarks.CUSTOMER());
        lovMap.put("currId", LOVBeanMarks.CURR());

        return lovMap;
    }

    /**
     * Post init.
     */
    private void postInit() {
        // The bundle field is initialised after the super constructor returns, so this lookup
        // depends on postInit being called from the constructor body.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVOUTR"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each call pairs a bean property with a privilege code; listPrice uses LISTPRICE, while
        // the two discount fields and netPrice share PURPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        super.setTransferSecurityControl(securityControl);
    }
    // <editor-fold defaultstate="collapsed" desc=" Variable ">
    /**
     * The bundle containing internationalized strings.
     */
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
    // </editor-fold>

    /**
     * Constructor
     * @param compoundView
     */
    public TransferFromInvoutrAction(View compoundView, Properties clientConfig) {
        // The view, config, row bean class, DBT class and two codes go to the parent unchanged;
        // postInit must follow because it reads the bundle field.
        super(compoundView, clientConfig, TrnPrFromInvoutr.class, TrnPrFromInvoutrDBT.class, "INVOUTRN", "PRNN");
        postInit();
    }
}
