/*
 * Configures the dialog that pulls TrnFromArapdtl rows into a destination record. The
 * DefaultTransferAction superclass calls the setup methods to get preset filter criteria,
 * code-to-text transforms, lookup lists, a selection control, calculators and renderers. The
 * criteria and selection-control methods read currId, accId and recKey from the context value
 * "destinationBean", so that value must exist before they run. If reading it fails, they log the
 * error and return null. The constructor passes the bean and DBT classes, the clrCurrOpenAmt
 * property and two codes to the superclass, then postInit sets the label and the security control.
 */
package com.solrolin.app.clrbhn;

import com.bririren.beans.TrnFromArapdtl;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.app.invn.TrnFromArapdtlDBT;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.AccountingSignRendererDelegate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Custom action in arap transfer dialog.
 */
class TransferFromArapdtlAction extends DefaultTransferAction {
    
    /**
     * These property names are used as query criteria, renderer keys and PropertyUtils lookups, so
     * each must match a real bean property name.
     */
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_OPEN_FLG = "openFlg";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * The flag values that blockFlg and openFlg are compared against in the preset criteria.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlAction.class);
    /**
     * Instance field initializers run after the super constructor returns, so bundle is already
     * set when the constructor body calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("clrbhn", BundleControl.getAppBundleControl());
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The fixed filters keep only rows with blockFlg = 'N', a non-zero openAmt and openFlg =
        // 'Y'.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        
        criteriaItem = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(NO);
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        // "<>" drops only rows whose open amount is exactly zero; for example, -5 and 5 both pass.
        criteriaItem.setKeyWord("<>");
        criteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(YES);
        preloadedCriteriaItems.add(criteriaItem);
        
        // The four LIKE items (docId, itemRef, payRef, remark) carry only a property and an
        // operator, with no value set here.
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("itemRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("payRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        // The remaining criteria depend on the destination bean. A failure in getContextValue, in
        // getProperty or in the String cast goes to the catch below.
        try {
            Object destinationBean = getContextValue("destinationBean");
            
            //criteria for 'currId'
            final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            // Limits source rows to the destination's currency. A null currId is still stored as
            // the criterion value.
            criteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(currId);
            preloadedCriteriaItems.add(criteriaItem);
            
            //criteria for 'accId'
            final String accId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ACC_ID);
            // Limits source rows to the destination's account, in the same way as the currency
            // filter.
            criteriaItem = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(accId);
            preloadedCriteriaItems.add(criteriaItem);
            return preloadedCriteriaItems;
        } catch (Throwable t) {
            // On failure, the fixed criteria built above are discarded and null is returned, not a
            // partial set.
            LOG.error("error setting up", t);
        }
        return null;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Transforms for flag codes (account type, status, tax, open, source, system, block) come
        // first, then the name lookups.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Paytype_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Each key is a bean property name that gets a lookup list; both currId and accId have
        // one, as well as being filters.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("accId", LOVBeanMarks.ACCCUSTSUPP());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put("contAcc", LOVBeanMarks.ACCMASCONT());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE());
        customizeLOVBeans.put("refId", LOVBeanMarks.EXPDISTMAS());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        return customizeLOVBeans;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationBean = getContextValue("destinationBean");
            // recKey identifies the destination record for the selection control. If it is not a
            // BigDecimal, the cast throws and the method returns null.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            return new TransferFromArapdtlSelectionControl(recKey);
        } catch (Throwable t) {
            LOG.error("error setting up selection control", t);
        }
        return null;
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            // Both debit/credit calculators are registered, the clrCurrOpenAmt one first.
            List<Calculator> calculators = new ArrayList<Calculator>();
            calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
            calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
            return calculators;
        } catch (Throwable t) {
            LOG.error("error calculting", t);
        }
        return null;
    }
    
    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> rendererDelegates = new HashMap<String, RendererDelegate>();
        // Each delegate is given the same property name as its map key, so openAmt and currOpenAmt
        // are each drawn by a delegate for that column.
        rendererDelegates.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        rendererDelegates.put("currOpenAmt", new AccountingSignRendererDelegate("currOpenAmt"));
        return rendererDelegates;
    }
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The superclass result is passed through unchanged. Any Throwable is logged and
            // becomes false, so an error disables the row instead of enabling it.
            boolean pass = super.furtherCheckEnabled(bean);
            return pass;
        } catch (Throwable t) {
            LOG.error("error checking enabled", t);
        }
        return false;
    }
    
    @Override
    protected boolean allowAutoQuery() {
        // Returning true turns on the superclass's auto query for this dialog.
        return true;
    }
    
    private void postInit() {
        // Stores the localized label from the clrbhn bundle under the key "Name"; a missing key
        // throws from getString.
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each action instance gets its own new DefaultSecurityControl.
        super.setTransferSecurityControl(securityControl);
    }
    
    /**
     * Creates a new instance of TransferFromArapdtlAction
     */
    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        // Hands the superclass the bean and DBT classes, clrCurrOpenAmt as the transfer property,
        // and the two codes.
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "ARAPDTL", "CLRBHN");
        // Runs only after the superclass is fully built, so the label and security control replace
        // whatever the superclass set.
        postInit();
    }
}
