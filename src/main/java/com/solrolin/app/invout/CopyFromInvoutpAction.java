/*
 * Configures a copy action that lets the user pick INVOUTP documents and copy their content into
 * an INVOUT document. It fills the hooks DefaultCopyAction declares. setupPreloadedCriteriaItems
 * gives the search its starting filters, and setupHeadBlock and setupLineBlock describe the master
 * and line blocks with their display-name transforms, pick lists and price privileges. The
 * constructor passes the source and target app codes to the base class and then sets the action's
 * display name from the invout bundle.
 */
package com.solrolin.app.invout;

import com.bririren.beans.InvoutpmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Invoutpline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

/**
 *Copy content from INVOUTP documents
 */
public class CopyFromInvoutpAction extends DefaultCopyAction {
    
     /**
      * Filters fixed to the current user, current location and status 'E' are always present.
      * docId, ourRef and remark start empty for the user to fill with LIKE patterns. A docDate
      * filter is added only for the DEFDATE values A, B or C.
      */
     public Set<CriteriaItem> setupPreloadedCriteriaItems(){
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        ApplicationHome applicationHome = super.getApplicationHome();
        // The DEFDATE setting is read under app code INVOUTPN rather than this action's own INVOUTP
        // code, so only the copy of the home is modified and the original home stays unchanged.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("INVOUTPN");
        // userId and locId are pre-filled from the live application home, not from the modified
        // copy, so only the DEFDATE lookup sees the INVOUTPN code.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // These three items carry a keyword but no value; they appear as blank criteria fields
        // that match with LIKE once filled.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // Setting A keeps documents dated today or later; B keeps documents dated today or
        // earlier.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        // Status is stored as a Character, so the value is boxed as 'E' to match that type.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }
     
    /**
     * Head rows come from InvoutpmasView loaded through InvoutpmasViewDBT. Each registered LOV
     * bean gives the named field a pick list of valid ids.
     */
    @Override
    public Block setupHeadBlock() {
        // The head block lists INVOUTP master views, and each transform support adds a display name
        // for the matching id column.
        final Block headBlock = new Block(InvoutpmasView.class, InvoutpmasViewDBT.class);
        headBlock.addTransformSupport(PQMarks.EpLoc_Name());
        headBlock.addTransformSupport(PQMarks.EpOrg_Name());
        headBlock.addTransformSupport(PQMarks.EpUser_Name());
        headBlock.addTransformSupport(PQMarks.EpDept_Name());
        headBlock.addTransformSupport(PQMarks.EpEmp_Name());
        headBlock.addTransformSupport(PQMarks.Projmas_Name());
        headBlock.addTransformSupport(PQMarks.Storemas_Name());
        headBlock.addTransformSupport(PQMarks.Mlvessel_Name());
        headBlock.addTransformSupport(PQMarks.Marking_Name());
        headBlock.addTransformSupport(PQMarks.Invmove_Name());
        headBlock.addTransformSupport(PQMarks.Customer_Name());
        headBlock.addTransformSupport(PQMarks.Supplier_Name());
        headBlock.addTransformSupport(SystemConstantMarks.Invoutrmas_StatusFlg());
        headBlock.addTransformSupport(SystemConstantMarks._PrintFlg());
        headBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        headBlock.registerLOVBean("userId", LOVBeanMarks.USER());
        headBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        headBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        headBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        headBlock.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        headBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        headBlock.registerLOVBean("marking", LOVBeanMarks.MARKING());
        headBlock.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        headBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        headBlock.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        // The ten analysis fields anaId1 to anaId10 each get their own GL analysis pick list,
        // numbered 01 to 10.
        headBlock.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        headBlock.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        headBlock.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        headBlock.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        headBlock.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        headBlock.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        headBlock.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        headBlock.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        headBlock.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        headBlock.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        // The indication switch is set to CopyCountIndicationSwitch for the head rows.
        headBlock.setIndicationSwitch(new CopyCountIndicationSwitch());
        // Each field is tied to a privilege code here: totalRetail to RETAILPRICE and grantTotal
        // to NETPRICE.
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        defaultSecurityControl.registerPrivilege("totalRetail", "RETAILPRICE");
        defaultSecurityControl.registerPrivilege("grantTotal", "NETPRICE");
        headBlock.setSecurityControl(defaultSecurityControl);
        return headBlock;
    }

    /**
     * Lines come from Invoutpline loaded through InvoutplineDBT, and each transform adds a name
     * for a project, department, store, stock attribute, unit or assortment id.
     */
    @Override
    public Block setupLineBlock() {
        final Block lineBlock = new Block(Invoutpline.class, InvoutplineDBT.class);
        lineBlock.addTransformSupport(PQMarks.Projmas_Name());
        lineBlock.addTransformSupport(PQMarks.EpDept_Name());
        lineBlock.addTransformSupport(PQMarks.Storemas_Name());
        lineBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        lineBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        lineBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        lineBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        lineBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        lineBlock.addTransformSupport(PQMarks.Stkuom_UomName());
        lineBlock.addTransformSupport(PQMarks.Stkuom_UomIdName());
        lineBlock.addTransformSupport(PQMarks.Assortment_Name());
        lineBlock.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        // The eight listed fields, from atpQty to packQty, are supplied together through one
        // TmpQtydtl transform support pool rather than as separate transforms.
        lineBlock.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty", "atdQty", "onhandQty",
                "incomingQty", "inqcQty","lineMsg","colorMap", "packQty" }));
        lineBlock.addTransformSupport(SystemConstantMarks.Invoutrline_LineType());
        lineBlock.addTransformSupport(SystemConstantMarks.Invoutrline_UnitWeightUom());
        lineBlock.addTransformSupport(SystemConstantMarks._CompleteFlg());
        // Price fields on the lines are tied to privilege codes: discNum, discChr, netPrice to
        // NETPRICE; listPrice, pbPrice to LISTPRICE; retailNetPrice to RETAILPRICE.
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        defaultSecurityControl.registerPrivilege("discNum", "NETPRICE");
        defaultSecurityControl.registerPrivilege("discChr", "NETPRICE");
        defaultSecurityControl.registerPrivilege("listPrice", "LISTPRICE");
        defaultSecurityControl.registerPrivilege("netPrice", "NETPRICE");
        defaultSecurityControl.registerPrivilege("pbPrice", "LISTPRICE");
        defaultSecurityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        lineBlock.setSecurityControl(defaultSecurityControl);
        return lineBlock;
    }
    
     private void postInit() {
        // The display name comes from the invout bundle. This method runs after super(), and by
        // then the bundle field initializer has already run.
        putValue(Action.NAME, bundle.getString("ACTION_COPY_FROM_INVOUTP"));
    }
    
    public CopyFromInvoutpAction(View clientEnquiryView, Properties clientConfig) {
       // The source documents are INVOUTP and the target application is INVOUT.
       super(clientEnquiryView, clientConfig, APP_CODE, "INVOUT");
       postInit();
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("invout", BundleControl.getAppBundleControl());
    /**
     * APP_CODE is static, so it can be passed as an argument to super(...), where instance fields
     * such as bundle cannot yet be used.
     */
    private final static String APP_CODE = "INVOUTP";
}
