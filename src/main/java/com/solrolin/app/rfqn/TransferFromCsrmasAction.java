/*
 * Configures a DefaultTransferAction for the CSRMASN source code and RFQN target code, with
 * TrnFromCsrmas as the bean class and TrnFromCsrmasDBT as its companion class. The constructor
 * runs the superclass constructor first, then the bundle field initializer, then postInit, which
 * sets the action's label and installs a security control on price and discount fields. The three
 * setup methods return the search criteria, display transforms and pick lists that the superclass
 * asks for. Each of them builds a new collection on every call and shares no state with the
 * others.
 */
package com.solrolin.app.rfqn;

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
import javax.swing.AbstractAction;

class TransferFromCsrmasAction extends DefaultTransferAction {

    /**
     * Builds the search criteria offered for picking a source document. locId and statusFlg get
     * fixed values with "=", which limits results to the current location and status 'E'. docId,
     * name, remark and stkId get a LIKE operator but no value here. Because the result is a
     * HashSet, its iteration order does not follow the order of the adds.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final ApplicationHome applicationHome = super.getApplicationHome();
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        // The location is read from applicationHome on each call rather than cached, so a change
        // of location shows on the next call.
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("docId", String.class);
        // The LIKE keyword is padded with spaces, while "=" is not; new pattern fields below use
        // the same padded form.
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("name", String.class);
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
     * Lists the PQMarks name lookups and SystemConstantMarks code translations for the superclass.
     * The ArrayList keeps them in the order they are added, with PQMarks entries before
     * SystemConstantMarks entries.
     */
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Csrtype_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());        
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());

        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Csrmas_AccType());
        customizeTransformSupports.add(SystemConstantMarks.Csrline_LineType());        
        
        return customizeTransformSupports;
    }

    /**
     * Maps field names to pick lists, so a field with no key here gets no list from this map. In a
     * HashMap a later put with the same key replaces the earlier value. uom and uomId share the
     * STKUOM list.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("accId", LOVBeanMarks.CSVIPMAS());
        customizeLOVBeans.put("csrtypeId", LOVBeanMarks.CSRTYPE());

        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMAS());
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
        // Here locId uses LOCASSIGN and storeId uses STOREMASLOC.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        
        return customizeLOVBeans;
    }

    /**
     * Runs at the end of the constructor, after the bundle field is set. getString throws
     * MissingResourceException if the rfqn bundle lacks ACTION_TRANSFER_FROM_CSRMAS.
     */
    private void postInit() {
        // NAME is the standard Swing action key, which buttons and menu items built from this
        // action show as their text.
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_CSRMAS"));
        
        // Ties both discount fields and netPrice to PURPRICE, and listPrice to LISTPRICE. The
        // control is handed to the superclass only after every field is registered.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        super.setTransferSecurityControl(securityControl);
    }
    /**
     * Loaded once per instance through the application's bundle control. getBundle throws
     * MissingResourceException if no rfqn bundle is found, which makes construction fail.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfqn", BundleControl.getAppBundleControl());

    /**
     * compoundView and clientConfig go only to the superclass. postInit must run after super(...)
     * because it calls putValue and setTransferSecurityControl on the finished superclass state.
     */
    public TransferFromCsrmasAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig,TrnFromCsrmas.class,TrnFromCsrmasDBT.class,"CSRMASN", "RFQN");
        postInit();
    }
}
