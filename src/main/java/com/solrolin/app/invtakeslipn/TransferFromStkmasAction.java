/*
 * Transfer action over TrnSalesFromStkmas beans loaded by TrnSalesFromStkmasDBT. The search is
 * preset to statusFlg 'A' and lineType 'S', plus empty LIKE filters on name, remark and stkId.
 * Status, line type, source and type codes are translated by system-constant transforms, and
 * brand, category, organisation and unit codes by name transforms. postInit sets the action label
 * and places the four price and discount fields under the COSTPRICE privilege. Selection control
 * and calculators are not overridden here, so they come from DefaultTransferAction.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.beans.TrnSalesFromStkmas;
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

class TransferFromStkmasAction extends DefaultTransferAction {
    /**
     * Field initializers run before the constructor body, so the bundle is ready when postInit
     * reads the label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtakeslipn", BundleControl.getAppBundleControl());
    
    public TransferFromStkmasAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnSalesFromStkmas.class, TrnSalesFromStkmasDBT.class, "STKMAS", "INVTAKESLIPN");
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> criteriaItems = new HashSet();
        CriteriaItem criteriaItemStatusFlg = new CriteriaItem("statusFlg", Character.class);
        criteriaItemStatusFlg.setKeyWord("=");
        // This preset value restricts the candidates to stock records whose statusFlg is 'A'.
        criteriaItemStatusFlg.setValue(new Character('A'));
        criteriaItems.add(criteriaItemStatusFlg);
        
        CriteriaItem criteriaItemLineType = new CriteriaItem("lineType", Character.class);
        // The IN keyword is given a single Character value, 'S'.
        criteriaItemLineType.setKeyWord(" IN ");
        criteriaItemLineType.setValue(new Character('S'));
        criteriaItems.add(criteriaItemLineType);
        
        CriteriaItem criteriaItemName = new CriteriaItem("name", String.class);
        criteriaItemName.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItemName);
        
        CriteriaItem criteriaItemRemark = new CriteriaItem("remark", String.class);
        criteriaItemRemark.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItemRemark);
        
        CriteriaItem criteriaItemStkId = new CriteriaItem("stkId", String.class);
        criteriaItemStkId.setKeyWord(" LIKE ");
        criteriaItems.add(criteriaItemStkId);
        return criteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> tss = new ArrayList<TransformSupport>();
        tss.add(SystemConstantMarks.Stkmas_StatusFlg());
        tss.add(SystemConstantMarks.Stkmas_LineType());
        tss.add(SystemConstantMarks.Stkmas_Source());
        tss.add(SystemConstantMarks.Stkmas_Type());
        tss.add(PQMarks.Stkbrand_Name());
        tss.add(PQMarks.Stkcat1_Name());
        tss.add(PQMarks.Stkcat2_Name());
        tss.add(PQMarks.Stkcat3_Name());
        tss.add(PQMarks.Stkcat4_Name());
        tss.add(PQMarks.Stkcat5_Name());
        tss.add(PQMarks.Stkcat6_Name());
        tss.add(PQMarks.Stkcat7_Name());
        tss.add(PQMarks.Stkcat8_Name());
        tss.add(PQMarks.EpOrg_Name());
        tss.add(PQMarks.Stkuom_UomIdName());
        return tss;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lovBeanMap = new HashMap<String, LOVBean>();
        lovBeanMap.put("brandId", LOVBeanMarks.STKBRAND());
        lovBeanMap.put("cat1Id", LOVBeanMarks.STKCAT1());
        lovBeanMap.put("cat2Id", LOVBeanMarks.STKCAT2());
        lovBeanMap.put("cat3Id", LOVBeanMarks.STKCAT3());
        lovBeanMap.put("cat4Id", LOVBeanMarks.STKCAT4());
        lovBeanMap.put("cat5Id", LOVBeanMarks.STKCAT5());
        lovBeanMap.put("cat6Id", LOVBeanMarks.STKCAT6());
        lovBeanMap.put("cat7Id", LOVBeanMarks.STKCAT7());
        lovBeanMap.put("cat8Id", LOVBeanMarks.STKCAT8());
        lovBeanMap.put("uomId", LOVBeanMarks.STKUOM());
        // orgId uses the ORGSELF lookup rather than a general organisation list.
        lovBeanMap.put("orgId", LOVBeanMarks.ORGSELF());
        lovBeanMap.put("stkId", LOVBeanMarks.STKMAS());
        // refStkId uses the same STKMAS lookup as stkId.
        lovBeanMap.put("refStkId", LOVBeanMarks.STKMAS());
        return lovBeanMap;
    }
    
    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_STKMAS"));
        DefaultSecurityControl defaultSecurityControl = new DefaultSecurityControl();
        // discNum, discChr, listPrice and netPrice are all registered under the same COSTPRICE
        // privilege name.
        defaultSecurityControl.registerPrivilege("discNum", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("discChr", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("listPrice", "COSTPRICE");
        defaultSecurityControl.registerPrivilege("netPrice", "COSTPRICE");
        super.setTransferSecurityControl(defaultSecurityControl);
    }
}
