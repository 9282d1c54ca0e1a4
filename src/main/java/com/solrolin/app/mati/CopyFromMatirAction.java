/*
 * Sets up a copy action that uses MATIR documents as the source for a MATI document.
 * setupPreloadedCriteriaItems gives the starting search: home location, status E, and a date rule
 * taken from the MATIRN app settings. setupHeadBlock and setupLineBlock pair the Matirmas and
 * Matirline entities with their loaders, display lookups, pickers and cost-field privileges. The
 * constructor passes the source and target app codes up, then sets the action label from the mati
 * bundle.
 */
package com.solrolin.app.mati;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Matirline;
import com.bririren.pst.entity.Matirmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultCopyAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

public class CopyFromMatirAction extends DefaultCopyAction {
    
    /**
     * Adds the home location as an equality filter, and docId, description and remark as LIKE
     * items with no value set. It then adds a docDate item chosen by DEFDATE and a status E
     * filter. A HashSet holds them, so no iteration order is promised.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems(){
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final ApplicationHome applicationHome = super.getApplicationHome();
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The app settings are read under the MATIRN app code, not under the home app code of
        // this action.
        modifiedApplicationHomeVariable.setHomeAppCode("MATIRN");
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // The location comes from the unmodified application home, not from the MATIRN variable.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        
        String defdateAppSetting = "";
        
        // DEFDATE A gives docDate >= today, and B gives docDate <= today. C gives BETWEEN today
        // and today. A null or any other value adds no date criterion, because each test calls
        // equals on the literal.
        defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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
            // BETWEEN needs two values, so today is added twice, as the lower and the upper bound.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
           
        
        
        
    
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // The status E filter is added whatever DEFDATE holds.
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        
        return preloadedCriteriaItems;
    }
    
    /**
     * Header block for the source documents. The display lookups and LOV pickers are the same as
     * the MATI header block, except that userId uses USER here where MATI uses EPUSER.
     */
    public Block setupHeadBlock(){
        // Header rows are loaded with MatirmasDBT. Its setup adds the organization filter and, for
        // non-admins under DOCLOCCONT Y, the MATIR location-role filter.
        Block block =  new Block(Matirmas.class, MatirmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Matouttype_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        
        
        // WoType is registered through SystemConstantMarks, unlike the other lookups, which come
        // from PQMarks.
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        
        // Each call binds one field name to a picker. userId, createUserId and lastupdateUserId
        // all use USER. stkIdProd and stkId both use ITEMMAS.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());   
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("matouttypeId", LOVBeanMarks.MATOUTTYPE());
            
        return block;
    }
    
    /**
     * Line block for the source documents. It uses the same quantity pool fields as the MATI line
     * block.
     */
    public Block setupLineBlock(){
        // Lines are loaded with MatirlineDBT. It turns the recKey criterion into a masRecKey
        // equality and orders by lineNo, then recKey, when the user gives no ordering.
        Block block =  new Block(Matirline.class, MatirlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());        
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());        
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // The ten names are passed to the TmpQtydtl pool in one array, from atpQty through lineMsg
        // and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
            "atpQty",
            "atdQty",
            "onhandQty",
            "incomingQty",
            "docReservedQty",
            "docLocatedQty",
            "docBackorderQty",
            "inqcQty",
            "lineMsg",
            "colorMap"
        }));        

        
        // Cost fields are shown only to users holding the matching privilege. The same mapping is
        // registered on the MATI enquiry.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each field is paired with the privilege code that guards it. A new cost field added to
        // the line is not covered until it is registered here too.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        block.setSecurityControl(securityControl);
        
        
        return block;
    }
    
    private void postInit(){
        // The label is read from key ACTION_COPY_FROM_MATIR in the mati bundle and stored under
        // NAME.
        putValue(NAME, bundle.getString("ACTION_COPY_FROM_MATIR"));
    }
    
    /**
     * Field initializers run only after the superclass constructor returns. bundle is therefore
     * null during super(...), and postInit must run after it, as the constructor does.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mati", BundleControl.getAppBundleControl());
    
    /**
     * "MATIR" is the source app and "MATI" the target app for the copy. postInit sets the action
     * label after the superclass constructor has run.
     */
    public CopyFromMatirAction(View clientEnquiryView, Properties clientConfig){
        // MATIR is passed as the source app code and MATI as the target.
        super(clientEnquiryView, clientConfig, "MATIR", "MATI");
        this.postInit();
    }
    
    
}
