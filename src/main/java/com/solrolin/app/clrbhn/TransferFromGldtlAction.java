/*
 * Sets up the dialog that transfers TrnFromGldtl rows into a destination record.
 * DefaultTransferAction calls the setup methods for preset criteria, transforms, lookup lists, a
 * selection control, calculators and renderers. The criteria and selection-control methods take
 * currId, accId and recKey from the context value "destinationBean", which must be present first.
 * Failures there are logged and give null. After the superclass constructor runs, postInit sets
 * the label and security control.
 */
package com.solrolin.app.clrbhn;

import com.bririren.beans.TrnFromGldtl;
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
 * Custom action in gl transfer dialog.
 */
class TransferFromGldtlAction extends DefaultTransferAction {
    
    /**
     * Property names must match the TrnFromGldtl bean and the destination bean, because they are
     * used in query criteria, renderer keys and PropertyUtils lookups.
     */
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_OPEN_FLG = "openFlg";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * 'Y' and 'N' are the values that openFlg and blockFlg are filtered against.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');
    private static final Log LOG = LogFactory.getLog(TransferFromGldtlAction.class);
    /**
     * The bundle is initialized after super(...) returns and before postInit runs, so getString
     * there sees a ready bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("clrbhn", BundleControl.getAppBundleControl());
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The preset filters allow only unblocked, open rows; the open-amount test is below.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        
        criteriaItem = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(NO);
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        // Open amount must be non-zero: rows with either a positive or a negative balance are
        // listed in this dialog.
        criteriaItem.setKeyWord("!=");
        // Zero is the only value excluded; for example, an openAmt of -12.50 or 12.50 stays in the
        // list.
        criteriaItem.setValue(BigDecimal.ZERO);
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(YES);
        preloadedCriteriaItems.add(criteriaItem);
        
        // The docId, itemRef, payRef and remark items set a LIKE operator but no value.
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
        
        // Everything from here reads the destination bean. Any error, including a cast failure, is
        // caught below.
        try {
            Object destinationBean = getContextValue("destinationBean");
            
            //criteria for 'currId'
            final String currId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            // Matches source rows to the destination's currency; a null currId is still set as the
            // value.
            criteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(currId);
            preloadedCriteriaItems.add(criteriaItem);
            
            //criteria for 'accId'
            final String accId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ACC_ID);
            // Matches source rows to the destination's account in the same way.
            criteriaItem = new CriteriaItem(PROPERTY_ACC_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(accId);
            preloadedCriteriaItems.add(criteriaItem);
            // The set is returned only when both bean reads succeed.
            return preloadedCriteriaItems;
        } catch (Throwable t) {
            // After a failure, null is returned and the fixed criteria built earlier are lost.
            LOG.error("error setting up", t);
        }
        return null;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The flag transforms include _BudgetFlg; the name lookups cover location, voucher type,
        // project, department, employee, account, Csmas, organisation, cost, pay type, term,
        // vessel and marking.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(SystemConstantMarks._BudgetFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Csmas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Costmas_Description());
        customizeTransformSupports.add(PQMarks.Paytype_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Lookup lists keyed by bean property name, including one per analysis field from anaId1
        // to anaId10, each backed by its own GLANAID source.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("accId", LOVBeanMarks.ACCCUSTSUPP());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("csId", LOVBeanMarks.CSMAS());
        customizeLOVBeans.put("anaId1", LOVBeanMarks.GLANAID01());
        customizeLOVBeans.put("anaId2", LOVBeanMarks.GLANAID02());
        customizeLOVBeans.put("anaId3", LOVBeanMarks.GLANAID03());
        customizeLOVBeans.put("anaId4", LOVBeanMarks.GLANAID04());
        customizeLOVBeans.put("anaId5", LOVBeanMarks.GLANAID05());
        customizeLOVBeans.put("anaId6", LOVBeanMarks.GLANAID06());
        customizeLOVBeans.put("anaId7", LOVBeanMarks.GLANAID07());
        customizeLOVBeans.put("anaId8", LOVBeanMarks.GLANAID08());
        customizeLOVBeans.put("anaId9", LOVBeanMarks.GLANAID09());
        customizeLOVBeans.put("anaId10", LOVBeanMarks.GLANAID10());
        customizeLOVBeans.put("costId", LOVBeanMarks.COSTMAS());
        customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE());
        customizeLOVBeans.put("refId", LOVBeanMarks.EXPDISTMAS());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        return customizeLOVBeans;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        try {
            Object destinationBean = getContextValue("destinationBean");
            // The destination's recKey is passed to the selection control. A missing property or a
            // non-BigDecimal value makes the method log and return null.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            return new TransferFromGldtlSelectionControl(recKey);
        } catch (Throwable t) {
            LOG.error("error setting up selection control", t);
        }
        return null;
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            // Registers the two debit/credit calculators, with the clrCurrOpenAmt one first.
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
        // The map key and the delegate's constructor argument are the same property name, so each
        // amount column gets its own accounting-sign renderer.
        rendererDelegates.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        rendererDelegates.put("currOpenAmt", new AccountingSignRendererDelegate("currOpenAmt"));
        return rendererDelegates;
    }
    
    @Override
    protected boolean allowAutoQuery() {
        // Enables the superclass's auto query.
        return true;
    }
    
    private void postInit() {
        // Sets the action label from the clrbhn bundle under "Name"; getString throws if the key
        // is absent.
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_GLDTL"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Installs a new DefaultSecurityControl for this action instance.
        super.setTransferSecurityControl(securityControl);
    }
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Returns the superclass decision as it is; the catch makes any Throwable end as
            // false, which disables the row.
            boolean pass = super.furtherCheckEnabled(bean);
            return pass;
        } catch (Throwable t) {
            LOG.error("error checking enabled", t);
        }
        return false;
    }
    
    /**
     * Creates a new instance of TransferFromGldtlAction
     */
    public TransferFromGldtlAction(View compoundView, Properties clientConfig) {
        // Passes the bean and DBT classes, the clrCurrOpenAmt property and the two codes to the
        // superclass.
        super(compoundView, clientConfig, TrnFromGldtl.class, TrnFromGldtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "GLDTL", "CLRBHN");
        // Runs after the superclass and field initializers finish, so its label and security
        // control are the ones left in effect.
        postInit();
    }
}
