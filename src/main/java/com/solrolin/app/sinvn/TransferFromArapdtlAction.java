/*
 * Configures a transfer action that lets the user pick "ARAPDTL" lines of type TrnFromArapdtl for
 * a destination bean, with preloaded query criteria, display transforms, lookup lists, calculators
 * and sign renderers. Its selection control sends select and deselect events to private methods
 * that share one running total, totalClrCurrOpenAmt. Each selected line gets clearing amounts
 * capped by the destination's totalNet plus totalTax minus what earlier selections already took.
 * Deselecting gives a line's amount back and zeroes its clearing properties, and the control's
 * cleanup resets the total to zero. isSelectAllowed decides whether a line may be picked at all,
 * and uses the same cap.
 */
package com.solrolin.app.sinvn;

import com.bririren.beans.TrnFromArapdtl;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.AccountingSignRendererDelegate;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Specialises DefaultTransferAction through its setup hooks; the selection state lives in
 * totalClrCurrOpenAmt and is touched only by the selection control's callbacks.
 */
class TransferFromArapdtlAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlAction.class);
    /**
     * Supplies the action's display name and the texts of the block and over-amount messages shown
     * by isSelectAllowed.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sinvn", BundleControl.getAppBundleControl());

    // bean property names
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * On the destination bean, totalNet plus totalTax is the ceiling that all selected lines'
     * clrCurrOpenAmt may add up to.
     */
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_CURR_RATE = "currRate";
    /**
     * currOpenAmt and openAmt are read from the source line and always taken as absolute values,
     * so a negative open balance yields a positive clearing amount.
     */
    private static final String PROPERTY_CURR_OPEN_AMT="currOpenAmt";
    private static final String PROPERTY_OPEN_AMT="openAmt";
    /**
     * The clr* properties are written by the selection callbacks and zeroed again on deselect.
     */
    private static final String PROPERTY_CLR_CURR_OPEN_AMT="clrCurrOpenAmt";
    private static final String PROPERTY_CLR_OPEN_AMT="clrOpenAmt";
    private static final String PROPERTY_CR="cr";
    private static final String PROPERTY_DR="dr";
    /**
     * A source line whose blockFlg equals YES cannot be selected.
     */
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final String PROPERTY_CLR_CURR_SRC_AMT = "clrCurrSrcAmt";
    private static final String PROPERTY_CLR_SRC_AMT = "clrSrcAmt";
    
    /**
     * Compared with YES.equals, so a null blockFlg counts as not blocked.
     */
    private static final Character YES=new Character('Y');

    // running total of clrCurrOpenAmt assigned to the selected beans
    private BigDecimal totalClrCurrOpenAmt = BigDecimal.ZERO;

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // BLOCK_FLG = 'N' is the only criterion given a value, so the preloaded query only returns
        // unblocked lines.
        CriteriaItem blockFlgCriteriaItem = new CriteriaItem("BLOCK_FLG", Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(blockFlgCriteriaItem);

        // These four text criteria carry only the LIKE keyword and no value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId",String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef",String.class);
        itemRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(itemRefCriteriaItem);

        CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef",String.class);
        payRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(payRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark",String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * Registers display transforms for system-constant flags and for name lookups of location,
     * voucher type, project, department, employee, accounts, term, pay type and organisation.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();

        // Customize the overriding region :: begin
        customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());

        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Accmas_ContAccName());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Paytype_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        // Customize the overriding region :: end

        return customizeTransformSupports;
    }

    /**
     * Lookup lists are keyed by the source bean's property name they fill in.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();

        // Customize the overriding region :: begin
        customizeLOVBeans.put("locId",LOVBeanMarks.LOC());
        customizeLOVBeans.put("projId",LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId",LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId",LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType",LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put("accId",LOVBeanMarks.ACCCUSTSUPP());
        customizeLOVBeans.put("contAcc",LOVBeanMarks.ACCMASCONT());
        customizeLOVBeans.put("currId",LOVBeanMarks.CURR());
        customizeLOVBeans.put("termId",LOVBeanMarks.TERM());
        customizeLOVBeans.put("payId",LOVBeanMarks.PAYTYPE());
        customizeLOVBeans.put("refId",LOVBeanMarks.EXPDISTMAS());
        customizeLOVBeans.put("orgId",LOVBeanMarks.ORGSELF());
        // Customize the overriding region :: end

        return customizeLOVBeans;
    }

    /**
     * Passes the bean and DBT classes, the clrCurrOpenAmt property name and the "ARAPDTL" and
     * "SINVN" codes to the parent, then postInit sets the name and security control.
     */
    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "ARAPDTL", "SINVN");
        postInit();
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous control forwards to private methods of this instance, so every callback
        // updates the same totalClrCurrOpenAmt.
        return new DefaultSelectionControl() {
            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.isSelectAllowed(bean, valueContexts);
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromArapdtlAction.this.isDeselectAllowed(bean, valueContexts);
            }

            @Override
            public void cleanup() {
                // Resetting here keeps a new selection round from starting with the cap already
                // used up by an earlier one.
                totalClrCurrOpenAmt = BigDecimal.ZERO;
            }


        };
    }

    private void postInit() {
        // The action's visible name comes from the bundle key ACTION_TRANSFER_FROM_ARAPDTL.
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));

        // A fresh DefaultSecurityControl is installed on the parent for this transfer.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);

    }

    /**
     * Works out and writes the four clearing amounts for a newly selected line. The destination
     * bean is taken from the transfer-action value context, and the result is added to the running
     * total; it returns false on any failure.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts,
                    "destinationBean",
                    TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

            // The destination's ceiling is totalNet plus totalTax.
            BigDecimal parentTotalAmt =((BigDecimal)PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET)).add(((BigDecimal)PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_TAX)));
            String destinationOrgId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            BigDecimal destinationCurrRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
            if(destinationBean == null || parentTotalAmt == null){
                return false;
            }
            
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
            BigDecimal sign =(cr == null? BigDecimal.ZERO: cr).subtract(dr==null? BigDecimal.ZERO: dr).compareTo(BigDecimal.ZERO) > 0 ?BigDecimal.ONE:new BigDecimal("-1");
            // Room left for this line. Example: totalNet 900 plus totalTax 100 gives 1000; if
            // earlier selections hold 700, availableCurrAmt is 300.
            BigDecimal availableCurrAmt =parentTotalAmt.subtract(totalClrCurrOpenAmt);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal assigningClrCurrOpenAmt;
            // With no clearing amount yet (null or zero), the default is the line's full absolute
            // open amount, capped by the room left. Example: currOpenAmt -450 becomes 450; with
            // 300 available, 300 is assigned.
            if(clrCurrOpenAmt == null || clrCurrOpenAmt.compareTo(BigDecimal.ZERO) == 0){
                BigDecimal currOpenAmt = ((BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
                if(currOpenAmt == null){
                    assigningClrCurrOpenAmt =  BigDecimal.ZERO;
                }else{
                    assigningClrCurrOpenAmt = currOpenAmt.compareTo(availableCurrAmt) <= 0 ? currOpenAmt: availableCurrAmt;
                }
            }else{
                // A clearing amount already on the line is kept if it fits, otherwise it is cut
                // down to the room left.
                assigningClrCurrOpenAmt = clrCurrOpenAmt.compareTo(availableCurrAmt) <= 0 ? clrCurrOpenAmt: availableCurrAmt;
            }
            BigDecimal currOpenAmt = ((BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            BigDecimal assigningClrOpenAmt;
            // When the whole open amount is cleared, the absolute openAmt is copied directly, so
            // the home amount matches the line exactly instead of being recomputed and rounded.
            if(currOpenAmt.compareTo(assigningClrCurrOpenAmt) == 0){
                assigningClrOpenAmt = ((BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
            }else{
                // A partial clearing is converted with the line's own currRate and rounded for the
                // destination organisation. Example: 300 at rate 7.8 gives 2340 before rounding.
                assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId,assigningClrCurrOpenAmt.multiply(currRate));
            }
            // clrSrcAmt uses the destination's currRate rather than the line's, rounded the same
            // way.
            BigDecimal assigningClrSrcAmt = Calculator.getHomeRoundedValue(destinationOrgId,assigningClrCurrOpenAmt.multiply(destinationCurrRate));
            System.out.println("_____ <>"+destinationCurrRate+"_____line_curr_rate="+currRate+"assigningClrSrcAmt = "+assigningClrSrcAmt);

            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);
            // clrCurrSrcAmt is set to the same value as clrCurrOpenAmt.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, assigningClrSrcAmt);
            // The total is updated only after all four properties are set, and it must equal the
            // sum of the selected lines' clrCurrOpenAmt so deselecting subtracts correctly.
            totalClrCurrOpenAmt = totalClrCurrOpenAmt.add(assigningClrCurrOpenAmt);
            return true;
        } catch (Throwable throwable) {
            // Any exception is logged and reported as a failed update by returning false.
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Gives the line's clearing amount back to the running total and zeroes its clearing
     * properties; returns false if a property access fails.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            // Subtracts whatever clrCurrOpenAmt the bean holds now; a null value leaves the total
            // unchanged.
            if(clrCurrOpenAmt != null){
                totalClrCurrOpenAmt = totalClrCurrOpenAmt.subtract(clrCurrOpenAmt);
            }
            // Zeroing clrCurrOpenAmt means a later reselection takes the default branch and is
            // offered the full open amount again, capped by the room left.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Allows selection only if the line is not blocked, its clearing amount does not exceed its
     * absolute open amount, and some of the destination's totalNet + totalTax is still uncovered,
     * the same cap used in postUpdateSelectedBean.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts,
                    "destinationBean",
                    TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

            if (destinationBean == null) {
                return false;
            }

            BigDecimal totalNet = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET);
            BigDecimal totalTax = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_TAX);
            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal currOpenAmt = ((BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();
            if (YES.equals(blockFlg)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // A null currOpenAmt on the line throws, and the catch turns that into "not allowed"
            // without showing a message. An unset clrCurrOpenAmt is accepted.
            if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(currOpenAmt) > 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // Strictly greater than: once the running total reaches totalNet + totalTax, no more
            // lines can be selected. A null totalNet or totalTax counts as zero.
            if ((totalNet == null ? BigDecimal.ZERO : totalNet).add(totalTax == null ? BigDecimal.ZERO : totalTax).compareTo(totalClrCurrOpenAmt) > 0) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Deselecting is always permitted.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    /**
     * Adds two calculators from CalculatorMarks for the dr/cr clearing amounts in line and home
     * currency; on any error it logs and returns null.
     */
    @Override
    public List<com.bririren.framework.Calculator> setupCalculators() {
        try {
            List<com.bririren.framework.Calculator> calculators = new ArrayList<com.bririren.framework.Calculator>();
            calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
            calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }

    /**
     * openAmt and currOpenAmt are drawn with the accounting-sign renderer, keyed by property name.
     */
    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> rendererDelegates = new HashMap<String, RendererDelegate>();
        rendererDelegates.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        rendererDelegates.put(PROPERTY_CURR_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_CURR_OPEN_AMT));
        return rendererDelegates;
    }
    
    /**
     * Returning true enables the parent's automatic query.
     */
    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

}
