/*
 * Lists detail lines with BLOCK_FLG 'N' preloaded as a criterion, and lets the user pick lines to
 * clear against a destination bean that supplies totalNet, totalTax, orgId and currRate. Selecting
 * a line writes four clearing amounts onto it, each capped by the destination's net plus tax minus
 * what earlier selections already took. Deselecting zeroes those amounts and gives the share back.
 * The running total totalClrCurrOpenAmt is shared by all selection callbacks and reset by the
 * selection control's cleanup. The constructor hands the bean classes and codes to the framework,
 * then postInit sets the action name and security control.
 */
package com.solrolin.app.invn;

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

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromArapdtlAction extends DefaultTransferAction {
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // BLOCK_FLG gets '=' with the value 'N'; the four text criteria get a LIKE keyword but no
        // value, so they filter only once the user fills one in.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        {
            CriteriaItem blockFlgCriteriaItem = new CriteriaItem("BLOCK_FLG", Character.class);
            blockFlgCriteriaItem.setKeyWord("=");
            blockFlgCriteriaItem.setValue(new Character('N'));
            preloadedCriteriaItems.add(blockFlgCriteriaItem);
            
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
            
            CriteriaItem itemRefCriteriaItem = new CriteriaItem("itemRef", String.class);
            itemRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(itemRefCriteriaItem);
            
            CriteriaItem payRefCriteriaItem = new CriteriaItem("payRef", String.class);
            payRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(payRefCriteriaItem);
            
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }
        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The framework receives these transform supports as one list, in the order they are
        // added.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        {
            customizeTransformSupports.add(SystemConstantMarks.Vouline_AccType());
            customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
            customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
            customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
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
        }
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        {
            // Each key must match a property name of the listed lines exactly, because the
            // framework attaches the LOV bean by that name.
            customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
            customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
            customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
            customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
            customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
            customizeLOVBeans.put("accId", LOVBeanMarks.ACCCUSTSUPP());
            customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
            customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE());
            customizeLOVBeans.put("refId", LOVBeanMarks.EXPDISTMAS());
            customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
            customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
            customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
            customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        }
        return customizeLOVBeans;
    }
    
    @Override
    public SelectionControl setupSelectionControl() {
        // An anonymous subclass forwards the four selection hooks to the outer private methods so
        // that they all update and read the same totalClrCurrOpenAmt.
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
                // Resetting to zero lets the next selection round start with the destination's
                // full net plus tax available.
                totalClrCurrOpenAmt = BigDecimal.ZERO;
            }
            
        };
    }
    
    /**
     * Runs from the constructor: it takes the displayed action name from the bundle and installs a
     * plain DefaultSecurityControl for the transfer.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Assigns the line's cleared currency amount: its entered clrCurrOpenAmt, or its absolute
     * currOpenAmt when nothing was entered, capped at the destination's totalNet plus totalTax
     * minus the running total. For example, net 800 plus tax 200 with 700 already cleared leaves
     * 300, so a line with currOpenAmt -500 gets 300. The home and source amounts are derived from
     * that figure, and the running total grows by it.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // The destination bean comes from the transfer action's value context under the name
            // destinationBean.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentTotalAmt = ((BigDecimal)PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET)).add(
                                        ((BigDecimal)PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_TAX)));
            String destinationOrgId = (String)PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            BigDecimal destinationCurrRate = (BigDecimal)PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
            
            if (destinationBean == null || parentTotalAmt == null) {
                return false;
            }
                
                
            BigDecimal cr = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
            BigDecimal dr = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
                
            BigDecimal sign = (dr == null ? BigDecimal.ZERO : dr).subtract((cr == null ? BigDecimal.ZERO : cr)).compareTo(BigDecimal.ZERO) > 0 ? BigDecimal.ONE : new BigDecimal("-1");
                
            BigDecimal availableCurrAmt = parentTotalAmt.subtract(totalClrCurrOpenAmt);
            BigDecimal assigningClrCurrOpenAmt;
            BigDecimal clrCurrOpenAmt = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            // A null or zero entered amount counts as nothing entered, so the line's whole open
            // amount is offered, subject to the cap.
            if (clrCurrOpenAmt == null || clrCurrOpenAmt.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal currOpenAmt = ((BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
                if (currOpenAmt == null) {
                    assigningClrCurrOpenAmt = BigDecimal.ZERO;
                } else {
                    assigningClrCurrOpenAmt = currOpenAmt.compareTo(availableCurrAmt) <= 0 ? currOpenAmt : availableCurrAmt;
                }
            } else {
                assigningClrCurrOpenAmt = clrCurrOpenAmt.compareTo(availableCurrAmt) <= 0 ? clrCurrOpenAmt : availableCurrAmt;
            }
                
            //Assign Value
            BigDecimal assigningClrOpenAmt;
            BigDecimal currOpenAmt = ((BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currRate = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            // A full clearance copies the absolute openAmt, so the home amount matches the line
            // exactly. A partial one is the currency amount times the line's currRate, rounded for
            // the destination org; for example 300 × 7.8 gives 2340.
            if (currOpenAmt.compareTo(assigningClrCurrOpenAmt) == 0) {
                assigningClrOpenAmt = ((BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
            } else {
                assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));
            }
                    
            // The source amount uses the destination's currRate rather than the line's.
            // clrCurrSrcAmt is set equal to the cleared currency amount.
            BigDecimal assigningClrSrcAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(destinationCurrRate));
                    
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt); 
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt); 
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, assigningClrSrcAmt);
            // The running total changes only after all four properties have been written; if any
            // step throws, it is left as it was.
            totalClrCurrOpenAmt = totalClrCurrOpenAmt.add(assigningClrCurrOpenAmt);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }
    
    /**
     * Subtracts the line's cleared currency amount from the running total and zeroes all four
     * clearing fields; for example, 1000 minus 300 leaves 700. A null cleared amount leaves the
     * total unchanged.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal clrCurrOpenAmt = (BigDecimal)PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            if (clrCurrOpenAmt != null) {
                totalClrCurrOpenAmt = totalClrCurrOpenAmt.subtract(clrCurrOpenAmt);
            }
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
    
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            // Without a destination bean there is no cap to measure against, so selection is
            // refused at once.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            BigDecimal totalNet = (BigDecimal)PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET);
            BigDecimal totalTax = (BigDecimal)PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_TAX);
            // blockFlg and clrCurrOpenAmt are read before the destination-independent checks; a
            // null cleared amount means nothing has been entered yet and passes the check below.
            Character blockFlg = (Character)PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal currOpenAmt = ((BigDecimal)PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();
            if (YES.equals(blockFlg)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), (String)this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // Blocked lines and lines whose entered clearance is above their open amount are
            // refused with a message. Otherwise selection is allowed only while total net plus tax,
            // the cap used when a line is selected, is still above the running total.
            if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(currOpenAmt) > 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), (String)this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            } else if ((totalNet == null ? BigDecimal.ZERO : totalNet).add(totalTax == null ? BigDecimal.ZERO : totalTax).compareTo(totalClrCurrOpenAmt) > 0) {
                return true;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
        // Reached when the cap is used up: the selection is refused silently.
        return false;
    }
    
    /**
     * Deselection is never blocked; the share is returned in postUpdateDeselectedBean.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
            return true;
    }
    
    @Override
    public List<com.bririren.framework.Calculator> setupCalculators() {
        // Both calculators come from CalculatorMarks. If building the list fails, the error is
        // logged and null is returned in place of a list.
        try {
            List<com.bririren.framework.Calculator> calculators = new ArrayList<>();
            {
                calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
                calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
            }
            return calculators;
        } catch (Throwable t) {
            LOG.error("error calculting", t);
            return null;
        }
    }
    
    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        // openAmt and currOpenAmt are drawn through AccountingSignRendererDelegate, each keyed by
        // its own property name.
        Map<String, RendererDelegate> rendererDelegates = new HashMap<>();
        rendererDelegates.put(PROPERTY_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT));
        rendererDelegates.put(PROPERTY_CURR_OPEN_AMT, new AccountingSignRendererDelegate(PROPERTY_CURR_OPEN_AMT));
        return rendererDelegates;
    }
    
    @Override
    protected boolean allowAutoQuery() {
        // Returning true lets the framework run the source query automatically.
        return true;
    }

    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlAction.class);
    /**
     * Supplies the action name and the MESSAGE_IS_BLOCK and MESSAGE_IS_OVER texts.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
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
    /**
     * A line whose blockFlg equals this value is refused for selection with a message.
     */
    private static final Character YES = new Character('Y');

    /**
     * The share of the destination's net plus tax already claimed: raised on select, lowered on
     * deselect, zeroed by the selection control's cleanup.
     */
    private BigDecimal totalClrCurrOpenAmt = BigDecimal.ZERO;
    
    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        // Passes the line bean class, its DBT class, clrCurrOpenAmt and two codes to the
        // framework. postInit runs after super returns, when the bundle field has already been
        // initialized.
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "ARAPDTL", "INVN");
        postInit();
    }

}
