/*
 * Configures a transfer action whose rows are TrnFromCsrmas beans. It preloads search criteria
 * that pin the current location and a status flag of 'E', and leaves four more criteria open for
 * matching. It also lists display transforms and maps bean properties to lookups. postInit runs
 * from the constructor after the parent setup, names the action from the resource bundle, and
 * installs a security control that ties the discount and price fields to privilege codes.
 */
package com.solrolin.app.prnn;

import com.bririren.beans.TrnFromCsrmas;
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

class TransferFromCsrmasAction extends DefaultTransferAction {

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The application home comes from the parent and supplies the location at the moment this
        // method runs.
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> items = new HashSet<CriteriaItem>();

        CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        // This is the only criterion filled from runtime state; the result set is limited to the
        // current location with an exact-match keyword.
        locId.setValue(applicationHome.getLocId());
        items.add(locId);

        CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        // The status criterion is fixed to 'E' with "=", while the remaining four use " LIKE " and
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
        // Name lookups for location, user, employee, organisation, type, units, store and the five
        // stock attributes come first, then the constant transforms for status, account type and
        // line type.
        tss.add(PQMarks.EpLoc_Name());
        tss.add(PQMarks.EpUser_Name());
        tss.add(PQMarks.EpEmp_Name());
        tss.add(PQMarks.EpOrg_Name());
        tss.add(PQMarks.Csrtype_Name());
        tss.add(PQMarks.Stkuom_UomIdName());
        tss.add(PQMarks.Stkuom_UomName());
        tss.add(PQMarks.Storemas_Name());
        tss.add(PQMarks.StkmasAttr1_Name());
        tss.add(PQMarks.StkmasAttr2_Name());
            tss.add(PQMarks.Stkattr3Dtl_Name());
            tss.add(PQMarks.Stkattr4Dtl_Name());
            tss.add(PQMarks.Stkattr5Dtl_Name());



        tss.add(SystemConstantMarks.Enqdoc_StatusFlg());
        tss.add(SystemConstantMarks.Csrmas_AccType());
        tss.add(SystemConstantMarks.Csrline_LineType());
        return tss;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names, and a later put for an existing key replaces the earlier
        // entry.
        Map<String, LOVBean> lovMap = new HashMap<String, LOVBean>();
        lovMap.put("userId", LOVBeanMarks.USER());
        lovMap.put("empId", LOVBeanMarks.EMP());
        lovMap.put("accId", LOVBeanMarks.CSVIPMAS());

        lovMap.put("csrtypeId", LOVBeanMarks.CSRTYPE());
        lovMap.put("empId", LOVBeanMarks.EMP());

        lovMap.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        lovMap.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        lovMap.put("refStkId", LOVBeanMarks.STKMAS());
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
        lovMap.put("storeId", LOVBeanMarks.STOREMASLOC());

        return lovMap;
    }

    /**
     * Post init.
     */
    private void postInit() {
        // The bundle field is initialised after the super constructor returns, so this lookup
        // works only because postInit runs from the constructor body.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_CSRMAS"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each call pairs a bean property with a privilege code; the discount fields and netPrice
        // share PURPRICE, and listPrice uses LISTPRICE.
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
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
    public TransferFromCsrmasAction(View compoundView, Properties clientConfig) {
        // The view, config, row bean class, DBT class and two codes go to the parent unchanged;
        // postInit follows so that the bundle field is ready.
        super(compoundView, clientConfig, TrnFromCsrmas.class, TrnFromCsrmasDBT.class, "CSRMASN", "PRNN");

        postInit();
    }
}
