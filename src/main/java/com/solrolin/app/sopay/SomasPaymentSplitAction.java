/*
 * Splits one payment line into two lines whose currency amounts add up to the original. `act`
 * reloads the selected line from SOMAS_PAYMENT by its record key and shows it in
 * `SomasPaymentSplitView`. It then checks the four amount strings the user entered and requests
 * one new record key from the web service. It pushes two entities together: the original,
 * rewritten with the first amounts, and a copy under the new key carrying the second amounts. Each
 * failed check shows a bundle message and stops before anything is sent.
 */
package com.solrolin.app.sopay;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.SomasPayment;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SomasPaymentSplitAction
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
        try {
            lineRecKey = new BigDecimal(PropertyUtils.getProperty(bean, PROPERTY_LINE_REC_KEY).toString());
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        List<SomasPayment> oriSomasPayments = new ArrayList();
        // Fetches the rows whose REC_KEY equals the selected key. The elements are cast to
        // SomasPayment, and only the first one is used.
        List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities(
            "SELECT * FROM SOMAS_PAYMENT WHERE REC_KEY = ?",
            new Object[]{lineRecKey},
            SomasPayment.class);
        if (lineEntities != null && !lineEntities.isEmpty()) {
            for (Object entity : lineEntities) {
                oriSomasPayments.add((SomasPayment) entity);
            }
        }
        // The remote result list is emptied once its entities have been copied out. When nothing
        // is found, the action returns without a message.
        if (lineEntities != null) {
            lineEntities.clear();
        }
        if (oriSomasPayments.isEmpty()) {
            return;
        }

        SomasPaymentSplitView view = new SomasPaymentSplitView(applicationHome, oriSomasPayments.get(0));
        View.showDialog(view, (String) super.getValue(NAME));
        if (view.isCancelled()) {
            return;
        }

        // all four amounts must be filled in
        if(view.getCurrAmt1() == null || "".equals(view.getCurrAmt1()) 
                || view.getCurrAmt2() == null || "".equals(view.getCurrAmt2())
                || view.getHomeAmt1() == null || "".equals(view.getHomeAmt1())
                || view.getHomeAmt2() == null || "".equals(view.getHomeAmt2()) ){
            JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_CURRAMT1_ISNULL"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // A missing first element or a null main record key stops the split with the generic error
        // message.
        if (oriSomasPayments.get(0) == null || oriSomasPayments.get(0).getMainRecKey() == null) {
            JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_UNKOWN_ERR"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // check the amounts are valid numbers
        {
            boolean isPass;
            // The emptiness check above has already run, so these calls only catch text that is
            // not a number. Each one stops at the first bad amount and shows a message for it.
            isPass = checkValidNumber(view.getCurrAmt1());
            if(!isPass)return;
            isPass = checkValidNumber(view.getHomeAmt1());
            if(!isPass)return;
            isPass = checkValidNumber(view.getCurrAmt2());
            if(!isPass)return;
            isPass = checkValidNumber(view.getHomeAmt2());
            if(!isPass)return;
        }

        // Commas are stripped before parsing, so "1,234.50" becomes 1234.50. Parsing cannot fail
        // here because the validation above has already passed.
        BigDecimal currAmt1 = new BigDecimal(view.getCurrAmt1().replaceAll(",", "")); 
        BigDecimal homeAmt1 = new BigDecimal(view.getHomeAmt1().replaceAll(",", "")); 
        BigDecimal currAmt2 = new BigDecimal(view.getCurrAmt2().replaceAll(",", "")); 
        BigDecimal homeAmt2 = new BigDecimal(view.getHomeAmt2().replaceAll(",", "")); 
        // currAmt1 is checked against the original amount, and currAmt1 + currAmt2 must equal it.
        // The home amounts are not compared with the original. If the stored amount were null,
        // compareTo would throw.
        BigDecimal currAmt = oriSomasPayments.get(0).getCurrAmt();

        // The checks run in order: greater than the original, equal to it, negative, zero, then
        // the sum. Each has its own message except the sum, which reuses the generic error. For
        // example, with an original of 1000, a first amount of 400 and a second of 600 pass, while
        // 400 and 500 fail at the sum check (900 ≠ 1000).
        if (currAmt1.compareTo(currAmt) > 0 ) {
            JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_CURRAMT1_GREATER_CURRAMT"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // currAmt1 must not equal the current amount
        if( currAmt1.compareTo(currAmt) == 0){
            JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_CURRAMT1_EQUAL_CURRAMT"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // currAmt1 must not be negative
        if( currAmt1.compareTo(java.math.BigDecimal.ZERO) < 0){
            JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_CURRAMT1_LESS_CURRAMT"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // currAmt1 must not be zero
        if( currAmt1.compareTo(java.math.BigDecimal.ZERO) == 0){

            JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_CURRAMT1_EQUAL_ZERO"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }else{

            // currAmt1 + currAmt2 must equal the original amount
            if (currAmt1.add(currAmt2).compareTo(currAmt) != 0) {
                JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_UNKOWN_ERR"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            ReturnValueManager returnValueManager;
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // 傳入字串 "1" 代表請求一個RecKey
            returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(applicationHome.getCharset(), Integer.toString(1));

            // If the key request is not both responsive and positive, the method ends without
            // pushing or showing anything.
            if (EpbWebServiceConsumer.isResponsive(returnValueManager) /*connection is ok*/
                && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)
            /*request is ok*/) {
                List<String> recKeyStrings = returnValueManager.getManyRecKey();
                // The first returned key becomes the second line's record key.
                BigDecimal newRecKey = new BigDecimal(recKeyStrings.get(0));
                // Both pushed rows leave these two columns out, so the stored creation values are
                // not overwritten.
                String[] skippingArrays = new String[]{
                    "CREATE_DATE",
                    "CREATE_USER_ID"
                };
                List<Object> somasPayments = new ArrayList();

                // 将oriSomasPayments - currAmt1 存到 somasPayments中
                SomasPayment somasPayment = oriSomasPayments.get(0);
                somasPayment.setCurrAmt(currAmt1);
                somasPayment.setHomeAmt(homeAmt1);

                somasPayment.setLastupdate(new Date());
                somasPayment.setLastupdateUserId(applicationHome.getUserId());
                somasPayments.add(somasPayment);

                // 复制oriSomasPayments Obj into somasPayment2（newRecKey，currAmt2,homeAmt2）
                SomasPayment somasPayment2 = new SomasPayment();
                // The copy is taken after the first amounts and update stamp are set. The key and
                // amounts must be replaced after copying, otherwise both lines would share the
                // original key and the first amounts.
                EpbBeansUtility.tryToCopyContent(somasPayment, somasPayment2);
                somasPayment2.setRecKey(newRecKey);
                somasPayment2.setCurrAmt(currAmt2);
                somasPayment2.setHomeAmt(homeAmt2);

                somasPayment2.setLastupdate(new Date());
                somasPayment2.setLastupdateUserId(applicationHome.getUserId());
                somasPayments.add(somasPayment2);

                // Both lines go in one push call.
                Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), somasPayments, skippingArrays);
                boolean isPushSuccess = (EPBRemoteFunctionCall.isResponsive(properties) /*connection is ok*/ && EPBRemoteFunctionCall.isPositiveResponse(properties)/*push is ok*/);
                if (!isPushSuccess) {
                    return;
                }

                JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_EDIT_SUCCEEDED"), (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    // empty counts as valid; otherwise shows a message and returns false when the amount is not a number
    private boolean checkValidNumber( String amount ){
        try{
            if( amount == null || "".equals(amount) )
                return true;
            new BigDecimal(amount.replaceAll(",", ""));
            return true;
        }catch( Throwable throwable ){
            JOptionPane.showMessageDialog(null, RB.getString("MESSAGE_INVALID_NUMBER")+amount, (String) super.getValue(NAME), JOptionPane.INFORMATION_MESSAGE);            
            return false;
        }
    }

    private void postInit() {
        super.putValue(NAME, RB.getString("ACTION_SPLIT"));
    }

    /**
     * The logger is created with SomasPaymentEditAction.class, so this action's errors are logged
     * under the edit action's logger name.
     */
    private static final Log LOG = LogFactory.getLog(SomasPaymentEditAction.class);
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    /**
     * This instance field is initialised after the superclass constructor returns but before the
     * constructor body, so RB is ready when postInit calls it.
     */
    private final ResourceBundle RB = ResourceBundle.getBundle("sopay", BundleControl.getAppBundleControl());

    public SomasPaymentSplitAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
