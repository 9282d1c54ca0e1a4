/*
 * Configures the dialog that copies outstanding "WRNSN" lines, read by TrnScrnFromWrnsDBT into
 * TrnScrnFromWrns beans, into an "SCRNN" document. The constructor passes these to
 * DefaultTransferAction and then calls postInit, which reads the bundle field for the label and
 * installs the price privileges. The setup methods build fresh criteria, transforms, pick lists
 * and an indication switch on every call and share no state.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.TrnScrnFromWrns;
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

/**
 * Same transfer pattern as the SINVN action, but the source is "WRNSN" documents loaded through
 * TrnScrnFromWrnsDBT. Its transforms and lookups cover a smaller set of fields.
 */
class TransferFromWrnsAction extends DefaultTransferAction {

    /**
     * Instance initialisers run after super(...) returns and before postInit, so the label lookup
     * in postInit finds the "scrnn" bundle already loaded.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());

    /**
     * The criteria match those of the GR and SINVN scrnn actions item for item: fixed filters on
     * home location, status 'E' and a positive balQty, plus five blank LIKE fields.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final ApplicationHome home = super.getApplicationHome();
        final Set<CriteriaItem> retValue = new HashSet<CriteriaItem>();

        final CriteriaItem locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(home.getLocId());
        retValue.add(locId);

        final CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        statusFlg.setValue(Character.valueOf('E'));
        retValue.add(statusFlg);

        // A strict ">" against zero: balQty 2 is listed, while 0 or a negative value is not.
        final CriteriaItem outstanding = new CriteriaItem("balQty", BigDecimal.class);
        outstanding.setKeyWord(">");
        outstanding.setValue(BigDecimal.ZERO);
        retValue.add(outstanding);

        // The LIKE items get no value here, and their keyword has a space on each side, unlike "="
        // and ">".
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

    /**
     * There are twenty transforms here against twenty-nine in the GR action: no line-type constant
     * and no Plumassale, StkmasAttr, Stkattr, Mlvessel or Marking name transforms.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        // Status uses the Wrnsmas constant, not Grmas or Sinvmas; the shared tax and complete
        // flags are added in the reverse of the order the other actions use.
        customizeTransformSupports.add(SystemConstantMarks.Wrnsmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());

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
        // The unit transforms come later in the list here than in the other actions.
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        return customizeTransformSupports;
    }

    /**
     * There are twenty-one pick lists, keyed by bean property name, with no entries for pluId,
     * vslId, marking or any stkattr key.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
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
        // Both stock keys use the plain STKMAS list, whereas the other actions use
        // STKMASSALESINPUT for refStkId and STKMASPURINPUT for stkId.
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("userId",LOVBeanMarks.USER());
        return customizeLOVBeans;
    }

    /**
     * A new TransferIndicationSwitch is made on every call; it is the same switch class the other
     * transfer actions use.
     */
    @Override
    public IndicationSwitch setupIndicationSwitch() {
        final IndicationSwitch retValue = new TransferIndicationSwitch();
        return retValue;
    }

    /**
     * Label and price-field privileges, using the same mapping as the SINVN transfer.
     */
    private void postInit() {
        
        // The literal "Name" is the value of Action.NAME, so this sets the same label property
        // that the GR action sets through the constant.
        super.putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_WRNS"));
        // Each field name is paired with the privilege it needs, and all four are registered
        // before the control goes to super.
        final DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        defaultSecurityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        defaultSecurityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        defaultSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        defaultSecurityControl.registerPrivilege("netPrice", "PURPRICE");
        super.setTransferSecurityControl(defaultSecurityControl);
    }

    public TransferFromWrnsAction(View source, Block destination, Properties parameters) {
        // Source type "WRNSN" feeds destination "SCRNN".
        super(source, destination, parameters, TrnScrnFromWrns.class, TrnScrnFromWrnsDBT.class, "WRNSN", "SCRNN");
        // Java requires super(...) to come first, so postInit can only run once the base action
        // has been built.
        postInit();
    }
}
