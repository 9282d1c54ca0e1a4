/*
 * Configures the dialog that copies outstanding "GRN" lines, read through TrnScrnFromGrDBT into
 * TrnScrnFromGr beans, into an "SCRNN" document. The constructor passes these types and codes to
 * DefaultTransferAction and then calls postInit, which reads the bundle field for the label and
 * installs the price privileges. Each setup method builds a new object on every call: search
 * criteria limited to the current location, code-to-name display transforms, pick lists keyed by
 * property, and the row indication switch. The bundle is the only state kept in the class.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.TrnScrnFromGr;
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

class TransferFromGrAction extends DefaultTransferAction {

    /**
     * Default criteria for the goods-received transfer: rows at the user's current location, with
     * status 'E', and with balQty above zero so only lines still to be transferred show. The LIKE
     * items start empty for free-text search.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The location is read from the application home when this method runs, so the filter uses
        // whatever location is current at that moment.
        final ApplicationHome applicationHome = super.getApplicationHome();
        // A HashSet keeps no insertion order, so nothing that reads these criteria can count on
        // them appearing in the order they are added below.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        final CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class); //NOI18N
        locIdCriteriaItem.setKeyWord("="); //NOI18N
        // Of all the items, only this one takes its value from the environment; the others are
        // literals or left blank.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // The declared value class is Character, so the status is given as a single char rather
        // than as a String.
        final CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class); //NOI18N
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        final CriteriaItem outstandingCriteriaItem = new CriteriaItem("balQty", BigDecimal.class); //NOI18N
        // Strictly greater than zero: a line with balQty 3 is listed, while a line with 0 or a
        // negative balance is left out.
        outstandingCriteriaItem.setKeyWord(">");
        outstandingCriteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(outstandingCriteriaItem);
        
        // Unlike "=" and ">", the LIKE keyword has a space on each side; keep the same padding
        // when adding more LIKE items.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class); //NOI18N
        docIdCriteriaItem.setKeyWord(" LIKE "); //NOI18N
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
       final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class); //NOI18N
        nameCriteriaItem.setKeyWord(" LIKE "); //NOI18N
        preloadedCriteriaItems.add(nameCriteriaItem);
        
       final CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class); //NOI18N
        suppRefCriteriaItem.setKeyWord(" LIKE "); //NOI18N
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        
       final CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class); //NOI18N
        ourRefCriteriaItem.setKeyWord(" LIKE "); //NOI18N
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        
       final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class); //NOI18N
        remarkCriteriaItem.setKeyWord(" LIKE "); //NOI18N
        preloadedCriteriaItems.add(remarkCriteriaItem);
        

        return preloadedCriteriaItems;
    }

    /**
     * Display transforms for the grid. Status, line type, complete and tax flags map through
     * system constants; the rest swap ids for names.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // An ArrayList keeps the order of the adds below, with the system constant transforms
        // first and the PQMarks name lookups after them.
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        //Generic:
        customizeTransformSupports.add(SystemConstantMarks.Grmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Grline_LineType());
        customizeTransformSupports.add(SystemConstantMarks._CompleteFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        //specific:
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
     * Pick lists keyed by transfer bean property. "uom" and "uomId" share one list. The stkattrN
     * keys use the detail lists that include all values, while stkattrNId use the plain attribute
     * lists.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names, and a HashMap holds one entry per key, so a repeated put
        // would silently replace the earlier list.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

        // pluId and stkId use the purchase-side lists, while refStkId further down uses
        // STKMASSALESINPUT.
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASPURSUPP());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASPURINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        // The locId pick list is LOCASSIGN, which is separate from the preloaded criterion that
        // fixes the search to the home location.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("purcat1Id", LOVBeanMarks.PURCAT1());
        customizeLOVBeans.put("purcat2Id", LOVBeanMarks.PURCAT2());
        customizeLOVBeans.put("purcat3Id", LOVBeanMarks.PURCAT3());
        customizeLOVBeans.put("purtypeId", LOVBeanMarks.PURTYPE());

        // Each attribute has two keys, stkattrN and stkattrNId, and each key gets its own list.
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
     * Uses the module's TransferIndicationSwitch to mark rows in the transfer grid.
     */
    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // A new switch is created on every call, so no indication state carries over from one call
        // to the next.
        final TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();

        return indicationSwitch;
    }

    /**
     * Price and discount columns need PURPRICE and list price needs LISTPRICE; users without the
     * privilege cannot see those values. The control must be set on super before the dialog is
     * used.
     */
    private void postInit() {
        // Action.NAME holds the text that a button or menu shows for this action; getString throws
        // MissingResourceException if the key is absent, and construction then fails.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_GR"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");

        // All four rules are registered before the control is handed to super, so the base action
        // receives them together.
        super.setTransferSecurityControl(securityControl);
    }
    /**
     * The bundle uses the "scrnn" base name, the same one the other scrnn actions use; getBundle
     * throws MissingResourceException if no bundle is found, and the action then cannot be built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());

    /**
     * Source "GRN" and target "SCRNN" with the given block; postInit runs after super so the
     * bundle field and base action already exist.
     */
    public TransferFromGrAction(View compoundView, Block block, Properties clientConfig) {
        // In each sibling action the bean class, the DBT class and the source code change
        // together, so switching the source means changing all three.
        super(compoundView, block, clientConfig, TrnScrnFromGr.class, TrnScrnFromGrDBT.class, "GRN", "SCRNN");
        postInit();
    }
}
