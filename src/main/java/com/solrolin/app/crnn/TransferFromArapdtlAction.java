/*
 * Configures a transfer action over TrnFromArapdtl rows that also splits a destination total
 * across the rows a user selects. Setup methods supply preset criteria, transforms, list-of-values
 * pickers, two Dr/Cr calculators and sign-aware renderers for the open amounts.
 * setupSelectionControl returns a control whose callbacks forward to private methods here, so they
 * all share one running sum, totalClrCurrOpenAmt. isSelectAllowed gates a row first.
 * postUpdateSelectedBean then assigns the row a clearing amount capped by what remains of the
 * destination's totalNet plus totalTax, and adds it to the sum. Deselecting subtracts the row's
 * amount and zeroes its clearing fields, and cleanup resets the sum to zero.
 */
package com.solrolin.app.crnn;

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
import com.solrolin.app.invn.TrnFromArapdtlDBT;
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
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();

        {
            // Preset to 'N' with "=", so the default query starts filtered on the block flag. The
            // other items only set the LIKE operator.
            CriteriaItem blockFlgCriteriaItem = new CriteriaItem("BLOCK_FLG", Character.class);
            blockFlgCriteriaItem.setKeyWord("=");
            blockFlgCriteriaItem.setValue(new Character('N'));
            preloadedCriteriaItems.add(blockFlgCriteriaItem);
        }

        {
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
     * This list adds _OpenFlg and omits several entries used by the AR action. Order follows
     * insertion into the ArrayList.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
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
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        return customizeTransformSupports;
    }

    /**
     * locId is mapped to LOC here, and only seven keys get a picker.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();

        {
            customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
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
            customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        }
        {
            customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        }
        return customizeLOVBeans;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous subclass delegates to the outer instance rather than holding its own
        // state. This is how select, deselect and cleanup all see the same totalClrCurrOpenAmt.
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
                // Resetting to zero lets the next run of selections start with nothing yet
                // cleared. Without it, the old sum would shrink the cap for new rows.
                TransferFromArapdtlAction.this.totalClrCurrOpenAmt = BigDecimal.ZERO;
            }
        };
    }

    private void postInit() {
        // getString throws MissingResourceException if the key ACTION_TRANSFER_FROM_ARAPDTL is
        // absent from the "crnn" bundle.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Fills the four clearing properties of a newly selected row and grows the running sum. For
     * example, with totalNet 100, totalTax 10 and 80 already cleared, 30 is available. A row with
     * clrCurrOpenAmt 0 and currOpenAmt -50 gets min(50, 30) = 30, and the sum reaches 110. The sum
     * is updated only after all four setProperty calls succeed, so an exception leaves it
     * unchanged and the method returns false.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // Looks up the bean being transferred into, stored under "destinationBean" in the
            // transfer action's context.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts,
                    "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentTotalAmt =
					((BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET)).add(
						((BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_TAX)));// totalAR = totalNet + totalTax;
			String destinationOrgId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
			BigDecimal destinationCurrRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);
            if (destinationBean == null || parentTotalAmt == null) {
                return false;
            }
			
            final BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
            final BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
            // sign is +1 only when cr minus dr is positive, with null treated as zero; equal
            // values give -1. For example, cr 0 and dr 50 give -50, so sign is -1.
            final BigDecimal sign = (cr == null ? BigDecimal.ZERO : cr).subtract(dr == null ? BigDecimal.ZERO : dr).compareTo(BigDecimal.ZERO) > 0 ? BigDecimal.ONE : new BigDecimal(-1);		
			
			// amount still left to clear against the destination total
			BigDecimal availableCurrAmt = parentTotalAmt.subtract(totalClrCurrOpenAmt);
									
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
			BigDecimal assigningClrCurrOpenAmt;
			// compareTo ignores scale, so 0.00 is treated as zero and goes
			// to the else branch.
			if(clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(BigDecimal.ZERO) != 0){
				// Keeps an already set clearing amount but caps it at what is available. For
				// example, 40 with 30 available becomes 30.
				assigningClrCurrOpenAmt = clrCurrOpenAmt.compareTo(availableCurrAmt) <= 0 ? clrCurrOpenAmt : availableCurrAmt;				
			}else{
				// With no usable clearing amount, the row offers its whole open amount as a
				// positive value, so -50 becomes 50 before the cap is applied.
				BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
				if(currOpenAmt == null){
					assigningClrCurrOpenAmt = BigDecimal.ZERO;
				}else{
				assigningClrCurrOpenAmt = currOpenAmt.compareTo(availableCurrAmt) <= 0 ? currOpenAmt : availableCurrAmt;	
				}
			}
			
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            BigDecimal assigningClrOpenAmt;
            // When the whole open amount is cleared, the row's own openAmt (made positive) is
            // copied. The home amount then matches the stored figure exactly instead of a rate
            // product.
            if (currOpenAmt.compareTo(assigningClrCurrOpenAmt) == 0) {
                assigningClrOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
            } else {
                // For a partial clearance, the home amount is the currency amount times the row's
                // currRate, rounded by Calculator for the destination org. For example, 30 at rate
                // 7.8 gives 234 before rounding.
                assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId,
                        assigningClrCurrOpenAmt.multiply(currRate));
            }
			
			// The source amount uses the destination's currRate, not the row's, with the same home
			// rounding for the destination org.
			BigDecimal assigningClrSrcAmt = Calculator.getHomeRoundedValue(destinationOrgId,assigningClrCurrOpenAmt.multiply(destinationCurrRate));

            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);			
			// clrCurrSrcAmt takes the same value as clrCurrOpenAmt.
			PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, assigningClrSrcAmt);
            totalClrCurrOpenAmt = totalClrCurrOpenAmt.add(assigningClrCurrOpenAmt);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Reverses a selection. For example, with a sum of 110 and a row holding 30, the sum drops to
     * 80. A null clrCurrOpenAmt leaves the sum as is. Any exception is logged and returns false.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // Must be read before the zeroing below; otherwise the subtraction would remove
            // nothing.
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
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
        // Any exception raised while reading the beans, such as from a missing amount, is logged
        // and refuses the selection.
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts,
                    "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            BigDecimal totalNet = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_NET);
            BigDecimal totalTax = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TOTAL_TAX);
            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
			BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();
			// A row flagged 'Y' is refused with an information dialog titled with this action's
			// name.
			if (YES.equals(blockFlg)) {
				JOptionPane.showMessageDialog(
						null, 
						bundle.getString("MESSAGE_IS_BLOCK"), 
						(String) getValue(Action.NAME), 
						JOptionPane.INFORMATION_MESSAGE); 
                return false;
            }
			// Refuses a row whose clearing amount exceeds its open amount in absolute value. For
			// example, 60 against currOpenAmt -50 (abs 50) shows MESSAGE_IS_OVER and returns
			// false.
			if (clrCurrOpenAmt.compareTo(currOpenAmt) > 0) {
				JOptionPane.showMessageDialog(
						null, 
						bundle.getString("MESSAGE_IS_OVER"), 
						(String) getValue(Action.NAME), 
						JOptionPane.INFORMATION_MESSAGE); 
                return false;
            }
            // Selection is allowed only while totalNet plus totalTax, the cap in
            // postUpdateSelectedBean, is above the cleared total.
            return ((totalNet == null ? BigDecimal.ZERO : totalNet).add(totalTax == null ? BigDecimal.ZERO : totalTax).compareTo(totalClrCurrOpenAmt) > 0);
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Any row may be deselected; postUpdateDeselectedBean does the bookkeeping.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    @Override
    public List<com.bririren.framework.Calculator> setupCalculators() {
        try {
            List<com.bririren.framework.Calculator> calculators = new ArrayList();
            calculators.add(CalculatorMarks.Dr_Cr_ClrCurrOpenAmt());
            calculators.add(CalculatorMarks.Dr_Cr_ClrOpenAmt());
            return calculators;
        } catch (Throwable e) {
            // On failure, the error is logged and null is returned instead of a list.
            LOG.error("error calculting", e);
            return null;
        }
    }

    /**
     * Each delegate is built with the property it renders and stored under that same key, so
     * openAmt and currOpenAmt are each shown through their own sign-aware renderer.
     */
    public Map<String, RendererDelegate> setupRendererDelegates() {
        Map<String, RendererDelegate> rendererDelegates = new HashMap();
        AccountingSignRendererDelegate openAmtAccountingSignRendererDelegate = new AccountingSignRendererDelegate(PROPERTY_OPEN_AMT);
        rendererDelegates.put(PROPERTY_OPEN_AMT, openAmtAccountingSignRendererDelegate);
        AccountingSignRendererDelegate currOpenAmtAccountingSignRendererDelegate = new AccountingSignRendererDelegate(PROPERTY_CURR_OPEN_AMT);
        rendererDelegates.put(PROPERTY_CURR_OPEN_AMT, currOpenAmtAccountingSignRendererDelegate);

        return rendererDelegates;
    }

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    // <editor-fold defaultstate="collapsed" desc="Constructor">
    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        // Unlike the AR action, this passes PROPERTY_CLR_CURR_OPEN_AMT as an extra argument, along
        // with the codes "ARAPDTL" and "CRNN".
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, PROPERTY_CLR_CURR_OPEN_AMT, "ARAPDTL", "CRNN");
        postInit();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Constants">
    private static final Log LOG = LogFactory.getLog(TransferFromArapdtlAction.class);
    /**
     * Initialised after super() returns and before postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("crnn", BundleControl.getAppBundleControl());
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
    private BigDecimal totalClrCurrOpenAmt;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Initialization">
    {
        // The instance initializer runs before the constructor body, so the sum is never null when
        // the selection callbacks use it.
        totalClrCurrOpenAmt = BigDecimal.ZERO;
    }
    // </editor-fold>
}
