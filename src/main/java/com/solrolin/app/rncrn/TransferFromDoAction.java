/*
 * Defines the transfer action that pulls lines from DNN documents into an RNCRN document. The
 * constructor gives the base class the transfer bean, a DBT class and the two codes, then loads
 * the rncrn bundle and runs postInit. postInit sets the label and installs a security control that
 * ties price and total fields to privileges. Each overridden setup method builds a new collection
 * on every call. These give preset criteria that limit candidates by location, status flag and
 * positive balance, value transforms, list-of-values beans keyed by property name, and an
 * indication switch.
 */
package com.solrolin.app.rncrn;

import com.bririren.beans.TrnRncrFromDo;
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
import com.solrolin.app.replacern.TrnReplacerFromDoDBT;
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

/**
 * Transfer action that picks lines from delivery documents into this document, with price fields
 * gated by user privileges.
 */
class TransferFromDoAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The application home is used here only for its location id.
        ApplicationHome home = super.getApplicationHome();
        Set<CriteriaItem> itemSet = new HashSet<CriteriaItem>();

        // Only documents of the user's current location are offered.
        CriteriaItem locItem = new CriteriaItem("locId", String.class);
        locItem.setKeyWord("=");
        locItem.setValue(home.getLocId());
        itemSet.add(locItem);

        // Only documents with status flag 'E' or 'F' are offered.
        CriteriaItem statusFlgItem = new CriteriaItem("statusFlg", Character.class);
        // An IN criterion holds several values, so addValue is called once per allowed flag rather
        // than setValue. Adding a flag here widens the set of documents offered.
        statusFlgItem.setKeyWord(" IN ");
        statusFlgItem.addValue(new Character('E'));
        statusFlgItem.addValue(new Character('F'));
        itemSet.add(statusFlgItem);

        // Only documents with a balance quantity above zero are offered, so fully used documents
        // are left out.
        CriteriaItem outstandingQtyItem = new CriteriaItem("balQty", BigDecimal.class);
        // A balance of exactly zero fails this strict test, while any positive balance such as
        // 0.01 passes.
        outstandingQtyItem.setKeyWord(">");
        outstandingQtyItem.setValue(BigDecimal.ZERO);
        itemSet.add(outstandingQtyItem);

        // The LIKE criteria are given no preset value. They serve as the user's search fields.
        CriteriaItem idItem = new CriteriaItem("docId", String.class);
        idItem.setKeyWord(" LIKE ");
        itemSet.add(idItem);

        CriteriaItem nameItem = new CriteriaItem("name", String.class);
        nameItem.setKeyWord(" LIKE ");
        itemSet.add(nameItem);

        CriteriaItem custRefItem = new CriteriaItem("custRef", String.class);
        custRefItem.setKeyWord(" LIKE ");
        itemSet.add(custRefItem);

        CriteriaItem ourRefItem = new CriteriaItem("ourRef", String.class);
        ourRefItem.setKeyWord(" LIKE ");
        itemSet.add(ourRefItem);

        CriteriaItem remarkItem = new CriteriaItem("remark", String.class);
        remarkItem.setKeyWord(" LIKE ");
        itemSet.add(remarkItem);

        CriteriaItem stkIdItem = new CriteriaItem("stkId", String.class);
        stkIdItem.setKeyWord(" LIKE ");
        itemSet.add(stkIdItem);

        return itemSet;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformList = new ArrayList<TransformSupport>();
        // The list is rebuilt on every call, so the caller always gets a new list it can change
        // freely.
        transformList.add(SystemConstantMarks.Domas_StatusFlg());
        transformList.add(SystemConstantMarks.Doline_LineType());
        transformList.add(SystemConstantMarks._CompleteFlg());
        transformList.add(SystemConstantMarks._TaxFlg());
        transformList.add(SystemConstantMarks._ConsignmentFlg());
        transformList.add(PQMarks.Sbookmas_Name());
        transformList.add(PQMarks.EpDept_Name());
        transformList.add(PQMarks.EpEmp_Name());
        // Both employee name transforms are listed, just as the LOV map below gives both empId and
        // empId2 the EMP list.
        transformList.add(PQMarks.EpEmp_Name2());
        transformList.add(PQMarks.EpLoc_Name());
        transformList.add(PQMarks.Marking_Name());
        transformList.add(PQMarks.EpOrg_Name());
        transformList.add(PQMarks.Projmas_Name());
        transformList.add(PQMarks.Saletype_Name());
        transformList.add(PQMarks.Salescat1_Name());
        transformList.add(PQMarks.Salescat2_Name());
        transformList.add(PQMarks.Salescat3_Name());
        transformList.add(PQMarks.StkmasAttr1_Name());
        transformList.add(PQMarks.StkmasAttr2_Name());
        transformList.add(PQMarks.Stkattr3Dtl_Name());
        transformList.add(PQMarks.Stkattr4Dtl_Name());
        transformList.add(PQMarks.Stkattr5Dtl_Name());
        transformList.add(PQMarks.Storemas_Name());
        transformList.add(PQMarks.Trade_Name());
        transformList.add(PQMarks.Transport_Name());
        transformList.add(PQMarks.EpTerm_Name());
        transformList.add(PQMarks.EpUser_Name());
        transformList.add(PQMarks.Mlvessel_Name());
        // Two unit-of-measure transforms are listed, matching the uom and uomId keys that both use
        // STKUOM in the LOV map.
        transformList.add(PQMarks.Stkuom_UomName());
        transformList.add(PQMarks.Stkuom_UomIdName());
        return transformList;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // The keys are bean property names, and one LOV bean may serve several keys. Here empId
        // and empId2, stkId and refStkId, and uom and uomId each share one bean.
        Map<String, LOVBean> lovMap = new HashMap<String, LOVBean>();

        lovMap.put("userId", LOVBeanMarks.USER());
        lovMap.put("deptId", LOVBeanMarks.DEPT());
        lovMap.put("projId", LOVBeanMarks.PROJMAS());
        lovMap.put("custId", LOVBeanMarks.CUSTOMER());
        lovMap.put("currId", LOVBeanMarks.CURR());
        lovMap.put("taxId", LOVBeanMarks.OUTPUTTAX());
        lovMap.put("termId", LOVBeanMarks.TERM());
        lovMap.put("saletypeId", LOVBeanMarks.SALETYPE());
        lovMap.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        lovMap.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        lovMap.put("salescat3Id", LOVBeanMarks.SALESCAT3());
        lovMap.put("tradeId", LOVBeanMarks.TRADE());
        lovMap.put("transportId", LOVBeanMarks.TRANSPORT());
        lovMap.put("bookId", LOVBeanMarks.SBOOKMAS());
        lovMap.put("vslId", LOVBeanMarks.MLVESSEL());

        lovMap.put("marking", LOVBeanMarks.MARKING());
        lovMap.put("empId", LOVBeanMarks.EMP());
        lovMap.put("empId2", LOVBeanMarks.EMP());
        lovMap.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        lovMap.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        lovMap.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        lovMap.put("uom", LOVBeanMarks.STKUOM());
        lovMap.put("uomId", LOVBeanMarks.STKUOM());

        // The stkattrNId keys use the STKATTRn lists, while the plain stkattrN keys below use the
        // DTLALL lists. The two sets of keys take different LOVs.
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
        // The locId lookup uses LOCASSIGN, but the preset criterion above still fixes the search
        // to the home location.
        lovMap.put("locId", LOVBeanMarks.LOCASSIGN());
        lovMap.put("orgId", LOVBeanMarks.ORGSELF());
        lovMap.put("storeId", LOVBeanMarks.STOREMASLOC());

        return lovMap;
    }

    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // Each call returns a new TransferIndicationSwitch, so no switch state is shared between
        // calls.
        TransferIndicationSwitch indSwitch = new TransferIndicationSwitch();
        return indSwitch;
    }
    private final ResourceBundle bundle;

    /**
     * Runs from the constructor once the bundle is loaded, because the action name is read from
     * it.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_DO"));

        // A new control is made for each action instance. All privileges are registered on it
        // before it is handed to the base class at the end of this method.
        DefaultSecurityControl clientSecurityControl = new DefaultSecurityControl();
        // Each price, discount, total or tax field is tied to a privilege. Here a field with no
        // privilege listed is not gated by this control.
        clientSecurityControl.registerPrivilege("discNum", "SALEPRICE");
        clientSecurityControl.registerPrivilege("discChr", "SALEPRICE");
        clientSecurityControl.registerPrivilege("lineDiscNum", "SALEPRICE");
        clientSecurityControl.registerPrivilege("lineDiscChr", "SALEPRICE");
        // listPrice and pbPrice both need LISTPRICE, so one privilege controls both fields.
        clientSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        clientSecurityControl.registerPrivilege("netPrice", "SALEPRICE");
        // retailNetPrice and totalRetail share RETAILPRICE, apart from the SALEPRICE fields.
        clientSecurityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        // costPrice and trnCostPrice use different privileges, COSTPRICE and TRNCOSTPRICE, so a
        // user can hold one without the other.
        clientSecurityControl.registerPrivilege("costPrice", "COSTPRICE");
        clientSecurityControl.registerPrivilege("minPrice", "MINPRICE");
        clientSecurityControl.registerPrivilege("lineTotal", "SALEPRICE");
        clientSecurityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        clientSecurityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        clientSecurityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        clientSecurityControl.registerPrivilege("lineTax", "SALEPRICE");
        clientSecurityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        clientSecurityControl.registerPrivilege("pbPrice", "LISTPRICE");
        clientSecurityControl.registerPrivilege("beforeDisc", "SALEPRICE");
        clientSecurityControl.registerPrivilege("totalDisc", "SALEPRICE");
        clientSecurityControl.registerPrivilege("totalNet", "SALEPRICE");
        clientSecurityControl.registerPrivilege("totalTax", "SALEPRICE");
        clientSecurityControl.registerPrivilege("totalRetail", "RETAILPRICE");

        // The header totals use the same privilege as line net prices, so one privilege covers
        // both.
        clientSecurityControl.registerPrivilege("grantTotal", "SALEPRICE");
        clientSecurityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
        clientSecurityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
        clientSecurityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
        clientSecurityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");

        // The control takes effect only through this call, so a privilege registered after it
        // would not be part of the setup made here.
        super.setTransferSecurityControl(clientSecurityControl);
    }

    /**
     * The DBT class is imported from the replacern package and paired here with the TrnRncrFromDo
     * bean, so a change to that class affects this action as well.
     */
    public TransferFromDoAction(View compoundView, Block masterBlock, Properties clientConfig) {
        // This passes the transfer bean, its database type and the two document codes, "DNN" as
        // the source and "RNCRN" as the target.
        super(compoundView, masterBlock, clientConfig, TrnRncrFromDo.class, TrnReplacerFromDoDBT.class, "DNN", "RNCRN");

        // The bundle must be set before postInit, which reads the action name from it.
        bundle = ResourceBundle.getBundle("rncrn", BundleControl.getAppBundleControl());
        postInit();
    }
}
