/*
 * Lets the user edit one selected payment line and saves the changes back through a remote entity
 * push. `act` reads the selected bean's properties, passes them in an upper-case keyed map to
 * `SomasPaymentEditView`, and waits for the dialog to close. It then builds a new `SomasPayment`
 * from the dialog's values. It also builds a skip list covering every mapped column except the
 * editable ones, so the push writes only the editable columns. The action's NAME, set from the
 * "sopay" bundle at construction, titles every dialog it opens.
 */
package com.solrolin.app.sopay;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.SomasPayment;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SomasPaymentEditAction
    extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }

        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        BigDecimal lineRecKey;
        BigDecimal lineNo;
        String termId;
        Date payDate;
        Short payDay;
        String currId;
        BigDecimal currRate;
        String remark;
        Character lineStatusFlg;
        String payMethod;
        BigDecimal currAmt;
        String timeStamp = "";
        BigDecimal homeAmt;
        BigDecimal recCurrAmt;
        BigDecimal recHomeAmt;
        String taxInvNo;
        String custId;
        String custName;
        try {
            // Going through toString lets the key be any numeric type. A null property throws a
            // NullPointerException, and a wrong type in the casts below throws a
            // ClassCastException. Either one lands in the catch, which logs it and leaves without
            // opening a dialog.
            lineRecKey = new BigDecimal(PropertyUtils.getProperty(bean, PROPERTY_LINE_REC_KEY).toString());
            lineNo = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_LINE_NO);
            termId = (String) PropertyUtils.getProperty(bean, PROPERTY_TERM_ID);
            payDate = (Date) PropertyUtils.getProperty(bean, PROPERTY_PAY_DATE);
            // The property is read twice and parsed from its text, so an Integer or a String such
            // as "12" both become the Short 12. A null property stays null.
            payDay = PropertyUtils.getProperty(bean, PROPERTY_PAY_DAY) == null ? null : (Short.valueOf(PropertyUtils.getProperty(bean, PROPERTY_PAY_DAY).toString()));
            currId = (String) PropertyUtils.getProperty(bean, PROPERTY_CURR_ID);
            currRate = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_RATE);
            remark = (String) PropertyUtils.getProperty(bean, PROPERTY_REMARK);
            lineStatusFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            payMethod = (String) PropertyUtils.getProperty(bean, PROPERTY_PAY_METHOD);
            currAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_AMT);
            homeAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_HOME_AMT);
            recCurrAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_CURR_AMT);
            recHomeAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_HOME_AMT);
            taxInvNo = (String) PropertyUtils.getProperty(bean, PROPERTY_TAX_INV_NO);
            custId = (String) PropertyUtils.getProperty(bean, PROPERTY_CUST_ID);
            custName = (String) PropertyUtils.getProperty(bean, PROPERTY_CUST_NAME);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        // Keys are the upper-case names the edit view reads. TIME_STAMP is always the empty string
        // set above. LINE_STATUS_FLG, REC_CURR_AMT, REC_HOME_AMT, CUST_ID and CUST_NAME go to the
        // view, but none of them is copied back into the entity below.
        Map<String, Object> parameterMap = new HashMap();
        parameterMap.put("REC_KEY", lineRecKey);
        parameterMap.put("LINE_NO", lineNo);
        parameterMap.put("TERM_ID", termId);
        parameterMap.put("PAY_DATE", payDate);
        parameterMap.put("PAY_DAY", payDay);
        parameterMap.put("CURR_ID", currId);
        parameterMap.put("CURR_RATE", currRate);
        parameterMap.put("LINE_STATUS_FLG", lineStatusFlg);
        parameterMap.put("REMARK", remark);
        parameterMap.put("TIME_STAMP", timeStamp);
        // Amounts reach the dialog as absolute values, so a stored -150.00 is shown as 150.00.
        // Null amounts stay null instead of throwing.
        parameterMap.put("CURR_AMT", currAmt == null ? null : currAmt.abs());
        parameterMap.put("HOME_AMT", homeAmt == null ? null : homeAmt.abs());
        parameterMap.put("REC_CURR_AMT", recCurrAmt == null ? null : recCurrAmt.abs());
        parameterMap.put("REC_HOME_AMT", recHomeAmt == null ? null : recHomeAmt.abs());
        parameterMap.put("PAY_METHOD", payMethod);
        parameterMap.put("TAX_INV_NO", taxInvNo);
        parameterMap.put("CUST_ID", custId);
        parameterMap.put("CUST_NAME", custName);

        SomasPaymentEditView view = new SomasPaymentEditView(applicationHome, parameterMap);
        View.showDialog(view, (String) super.getValue(NAME));
        if (view.isCancelled()) {
            return;
        }

        // The helper returns a fresh set of every @Column name on SomasPayment. Removing the
        // editable names below leaves only the columns the push must not touch. The names removed
        // here must match the setters called on the entity further down.
        Set<String> skippingFieldNames = this.getSkippingFieldNames();
        skippingFieldNames.remove("REC_KEY");
        skippingFieldNames.remove("LINE_NO");
        skippingFieldNames.remove("TERM_ID");
        skippingFieldNames.remove("PAY_DATE");
        skippingFieldNames.remove("PAY_DAY");
        skippingFieldNames.remove("CURR_ID");
        skippingFieldNames.remove("CURR_RATE");
        skippingFieldNames.remove("REMARK");
        skippingFieldNames.remove("CURR_AMT");
        skippingFieldNames.remove("HOME_AMT");
        skippingFieldNames.remove("PAY_METHOD");
        skippingFieldNames.remove("TAX_INV_NO");
        skippingFieldNames.remove("STATUS_FLG");
        // Each remaining column X becomes "SOMAS_PAYMENT.X", and the array grows by one per name.
        // Its order follows HashSet iteration, which is unspecified.
        String[] skippingArrays = new String[0];
        int i = 0;
        for (String fieldName : skippingFieldNames) {
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            skippingArrays[skippingArrays.length - 1] = "SOMAS_PAYMENT." + fieldName;
            ++i;
        }

        SomasPayment somasPayment = new SomasPayment();
        // The record key comes from the selected bean, not from the dialog, so the push updates
        // the row the user selected.
        somasPayment.setRecKey(lineRecKey);
        somasPayment.setLineNo(view.getLineNo());
        somasPayment.setTermId(view.getTermId());
        somasPayment.setTaxInvNo(view.getTaxInvNo());
        somasPayment.setPayDate(view.getPayDate());
        somasPayment.setPayDay(view.getPayDay());
        somasPayment.setPayMethod(view.getPayMethod());
        somasPayment.setRemark(view.getRemark());
        somasPayment.setCurrId(view.getCurrId());
        somasPayment.setCurrRate(view.getCurrRate());
        somasPayment.setCurrAmt(view.getCurrAmt());
        somasPayment.setHomeAmt(view.getHomeAmt());
        somasPayment.setStatusFlg(view.getStatusFlg());
        List<Object> somasPayments = new ArrayList();
        somasPayments.add(somasPayment);

        Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), somasPayments, skippingArrays);
        // Because of the short-circuit `&&`, isPositiveResponse is consulted only when the reply
        // was responsive.
        boolean isPushSuccess = (EPBRemoteFunctionCall.isResponsive(properties) /*connection is ok*/ && EPBRemoteFunctionCall.isPositiveResponse(properties)/*push is ok*/);
        // When the push fails isResponsive or isPositiveResponse has already shown the reason; the
        // success dialog appears only after a responsive, positive reply.
        if (!isPushSuccess) {
            return;
        }

        JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_EDIT_SUCCEEDED"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
    }

    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();
        Field[] entityClassFields;
        try {
            entityClassFields = SomasPayment.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }

        for (Field field : entityClassFields) {
            Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }

        return skippingFieldNames;
    }

    private void postInit() {
        // Sets the action's display name. act uses this value as the title of its dialog and its
        // success message.
        super.putValue(NAME, RB.getString("ACTION_EDIT"));
    }

    private static final Log LOG = LogFactory.getLog(SomasPaymentEditAction.class);
    /**
     * Bean property names read from the selected row. PROPERTY_STATUS_FLG reads the property
     * "lineStatusFlg".
     */
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_TERM_ID = "termId";
    private static final String PROPERTY_PAY_DATE = "payDate";
    private static final String PROPERTY_PAY_DAY = "payDay";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_PAY_METHOD = "payMethod";
    private static final String PROPERTY_CURR_AMT = "currAmt";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_HOME_AMT = "homeAmt";
    private static final String PROPERTY_TAX_INV_NO = "taxInvNo";
    private static final String PROPERTY_REC_CURR_AMT = "recCurrAmt";
    private static final String PROPERTY_REC_HOME_AMT = "recHomeAmt";
    private static final String PROPERTY_STATUS_FLG = "lineStatusFlg";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CUST_NAME = "custName";
    private static final String PROPERTY_REMARK = "remark";
    /**
     * This instance field is initialised after the superclass constructor returns but before the
     * constructor body, so RB is ready when postInit calls it.
     */
    private final ResourceBundle RB = ResourceBundle.getBundle("sopay", BundleControl.getAppBundleControl());

    public SomasPaymentEditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
