/*
 * Sets up a transfer action that queries TrnFromAr rows through TrnFromArDBT and offers them for
 * transfer under the codes "AR" and "CRNN". The constructor hands the bean class, DBT class and
 * codes to DefaultTransferAction, then postInit labels the action from the "crnn" bundle and
 * installs a DefaultSecurityControl. The setup methods each build and return a new collection on
 * every call: preset query criteria, value transforms for code and name columns, and
 * list-of-values pickers keyed by property name. The class has no selection callbacks of its own.
 */
package com.solrolin.app.crnn;

import com.bririren.beans.TrnFromAr;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromArAction extends DefaultTransferAction {
    /**
     * Only the block-flag item gets a preset value. The four text items only set their operator,
     * so they carry no value from here.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();

        {
            // Uses the bean property name like the others; the preset
            // value 'N' limits the default query to unblocked rows.
            CriteriaItem blockFlgCriteriaItem = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
            blockFlgCriteriaItem.setKeyWord("=");
            blockFlgCriteriaItem.setValue(new Character('N'));
            preloadedCriteriaItems.add(blockFlgCriteriaItem);
        }

        {
            // Text criteria use " LIKE " padded with spaces, unlike the bare "=" used for the
            // flag.
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
        }

        {
            CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
            itemRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(itemRefCriteriaItem);
        }

        {
            CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef", String.class);
            payRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(payRefCriteriaItem);
        }

        {
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }

        return preloadedCriteriaItems;
    }

    /**
     * Entries come from SystemConstantMarks for flag-style codes and from PQMarks for name
     * lookups. They are kept in an ArrayList, so insertion order is preserved.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
        customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
        customizeTransformSupports.add(SystemConstantMarks.Invmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Paytype_Name());        
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    /**
     * Keys are bean property names that match the style of the criteria items. Here locId gets
     * LOCASSIGN, whereas the ARAPDTL action maps the same key to LOC.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();

        {
            customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        }
        {
            customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        }
        {
            customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        }
        {
            customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        }
        {
            customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        }
        {
            customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        }
        {
            customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE());
        }
        {
            customizeLOVBeans.put("ctrlAcc", LOVBeanMarks.ACCMASCONT());
        }
        {
            customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        }
        {
            customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        }        
        return customizeLOVBeans;
    }

    /**
     * Called from the constructor after super() returns, so the bundle field is already set when
     * getString runs.
     */
    private void postInit() {
        // getString throws MissingResourceException if the "crnn" bundle has no
        // ACTION_TRANSFER_FROM_AR key.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_AR"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Returning true opts this action into the base class's auto-query behaviour.
     */
    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public TransferFromArAction(View compoundView, Properties clientConfig) {
        // The codes "AR" and "CRNN" go straight to the superclass. Changing them changes what the
        // base action is told it transfers from and to.
        super(compoundView, clientConfig, TrnFromAr.class, TrnFromArDBT.class, "AR", "CRNN");
        postInit();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constants">
    private static final Log LOG = LogFactory.getLog(TransferFromArAction.class);
    /**
     * An instance field initializer runs after the superclass constructor finishes and before
     * postInit, so the bundle is ready when postInit needs it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("crnn", BundleControl.getAppBundleControl());
    /**
     * Bean property names, kept as constants so they are not retyped as string literals.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_CURR_RATE = "currRate";

    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_CLR_OPEN_AMT = "clrOpenAmt";
    private static final String PROPERTY_CR = "cr";
    private static final String PROPERTY_DR = "dr";

    private static final String PROPERTY_CLR_CURR_SRC_AMT = "clrCurrSrcAmt";
    private static final String PROPERTY_CLR_SRC_AMT = "clrSrcAmt";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";

    private static final Character YES = new Character('Y');
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Properties">
    private BigDecimal totalClrCurrOpenAmt = BigDecimal.ZERO;
    // </editor-fold>
}
