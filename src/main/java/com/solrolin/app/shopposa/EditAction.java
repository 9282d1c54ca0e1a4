/*
 * Lets the user change the payment method, name and payment reference of one selected POS payment
 * line, and keeps any prepaid card balance in step. The update method reads the selected bean,
 * looks up its VIP id, and shows an EditView dialog. If a prepaid card method or reference
 * changes, it calls the card web service to take the amount off the old card, then checks and
 * charges the new card. After that it pushes one Pospay entity that writes only the edited and
 * audit columns, and it copies the new values back into the bean only after that push succeeds.
 */
package com.solrolin.app.shopposa;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Pospay;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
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
import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EditAction extends SingleSelectUpdateAction {
    /**
     * Runs every step in order and stops at the first failure. Because the card web service is
     * called before the database push, a failed push after a successful card adjustment leaves the
     * card changed while the payment row is not. Any unexpected exception is logged by the outer
     * catch.
     */
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            // Without an application home there is no org, user, location or charset to pass to
            // the later calls, so the edit is dropped.
            final ApplicationHome AH = super.getApplicationHome();
            if (AH == null) {
                return;
            }

            // get properties
            final BigInteger recKey;
            final String pmId;
            final String name;
            final BigDecimal payCurrMoney;
            final BigDecimal payMoney;
            final String payCurrId;
            final BigDecimal payCurrRate;
            final Date docDate;
            final String docId;
            final BigDecimal payReceive;
            final BigDecimal payChange;
            final String shopId;
            final String posNo;
            final BigDecimal lineNo;
            final String payRef;
            // Stays null unless the POSMAS lookup below finds a matching row and the bean exposes
            // a vipId property.
            String vipId = null;
            try {
                recKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                pmId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PM_ID);
                name = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_NAME);
                payCurrMoney = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_MONEY);
                payMoney = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_MONEY);
                payCurrId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_ID);
                payCurrRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CURR_RATE);
                docDate = (Date) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_DATE);
                docId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DOC_ID);
                payReceive = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_RECEIVE);
                payChange = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_CHANGE);
                shopId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_SHOP_ID);
                posNo = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_POS_NO);
                lineNo = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LINE_NO);
                payRef = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PAY_REF);
                // get vipId through SQL
                String sql = "SELECT * FROM POSMAS WHERE DOC_ID = '" + (docId == null ? null : docId.replace("'", "''")) + "'";
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                // Only a single result set that has at least one row is read, and next() moves the
                // cursor onto that first row.
                if (rowSets!=null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    final Map description = PropertyUtils.describe(beanCopyToUpdate);
                    // The bean's own property names decide whether vipId is read: the column name
                    // is derived from the bean property vipId through StyleConvertor, not written
                    // out by hand.
                    for (Object key : description.keySet()) {
                        String field = (String) key;
                        if ("vipId".equals(field)) // get vipId
                        {
                            String columnName = StyleConvertor.toDatabaseStyle(field);
                            vipId = rowSets.get(0).getString(columnName);
                        }
                    }
                    rowSets.clear();
                }
            } catch (Exception e) {
                // If any property cannot be read or cast, or the lookup fails, nothing has been
                // shown or changed yet, so the method returns quietly.
                LOG.error("error getting properties", e);
                return;
            }

            // prompt
            final Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("PM_ID", pmId);
            parameterMap.put("NAME", name);
            parameterMap.put("PAY_CURR_MONEY", payCurrMoney);
            parameterMap.put("PAY_MONEY", payMoney);
            parameterMap.put("PAY_RECEIVE", payReceive);
            parameterMap.put("PAY_CHANGE", payChange);
            parameterMap.put("PAY_CURR_ID", payCurrId);
            parameterMap.put("PAY_CURR_RATE", payCurrRate);
            parameterMap.put("DOC_DATE", docDate);
            parameterMap.put("DOC_ID", docId);
            parameterMap.put("SHOP_ID", shopId);
            parameterMap.put("POS_NO", posNo);
            parameterMap.put("LINE_NO", lineNo);
            parameterMap.put("PAY_REF", payRef);

            EditView EV = new EditView(AH, parameterMap);
            View.showDialog(EV, (String) getValue(Action.NAME));
            // A cancelled dialog or a blank payment method ends the edit before anything is
            // written.
            if (EV.isCancelled() || EV.getPmId() == null || EV.getPmId().length() == 0) {
                return;
            }

            // update database
            Set<String> skippingFields = getSkippingFieldNames();
            skippingFields.remove("REC_KEY");
            skippingFields.remove("PM_ID");
            skippingFields.remove("NAME");
            skippingFields.remove("PAY_REF");

            skippingFields.remove("LASTUPDATE");
            skippingFields.remove("LASTUPDATE_USER_ID");
            String[] skippingFieldArray = new String[0];
            int offset = 0;
            for (String fieldName : skippingFields) {
                skippingFieldArray = Arrays.copyOf(skippingFieldArray, skippingFieldArray.length + 1);
                // Each remaining column is qualified with the upper-case entity name, so PAY_MONEY
                // becomes POSPAY.PAY_MONEY.
                skippingFieldArray[skippingFieldArray.length - 1] = Pospay.class.getSimpleName().toUpperCase() + "." + fieldName;
                offset++;
            }
            Pospay PP = new Pospay();


            final String orgId = AH.getOrgId();
            final String newPmId = EV.getPmId();
            final String newPayRef = EV.getPayRef();
            // Both the old and the new method are looked up because releasing the old card and
            // charging the new one depend on them separately.
            final boolean isPpOriPm = isPpPm(orgId, pmId);
            final boolean isPpNewPm = isPpPm(orgId, newPmId);
            // The entity's key is a BigDecimal, while the bean holds a BigInteger.
            PP.setRecKey(new BigDecimal(recKey));
            PP.setPmId(newPmId);
            PP.setName(EV.getName());
            PP.setPayRef(newPayRef);                                           // compulsary update filed
            final Date lastupdate = new Date();
            PP.setLastupdate(lastupdate);                                      // compulsary update filed
            PP.setLastupdateUserId(AH.getUserId());                            // compulsary update filed

            // PP involved and payment method or ref changed (ref can be changed with method unchanged!)
            if (((isPpNewPm && (newPayRef != null && !"".equals(newPayRef))) || (isPpOriPm && (payRef != null && !"".equals(payRef))))
                    && !(pmId.equals(newPmId) && ((payRef == null ? "" : payRef).equals(newPayRef)))) {
                // from PP to non PP or from a PP to another PP with existing payment ref: adjust back to PP
                if (isPpOriPm && payCurrMoney != null && payRef != null && !"".equals(payRef)) {
                    // release from PP
                    String DOC_ID = null;
                    // The old card gets back the payment amount as a negative adjustment: 50.00 is
                    // sent as the text -50.00.
                    String OPERATION = "Adjust";
                    EpbWebServiceConsumer epbWebServiceConsumer  = new EpbWebServiceConsumer();
                    ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeePpAction(AH.getCharset(), EpbSharedObjects.getSiteNum(), AH.getUserId(), AH.getOrgId(), payRef, OPERATION, AH.getLocId(),shopId,DOC_ID,docId,vipId,null,"-" + payCurrMoney + "");
                    // A null result means the service could not be reached, and any message id
                    // other than OK carries the service's own error text. Either way, the edit
                    // stops before the database push.
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return;
                    } else if (!returnValueManager.getMsgID().equals("OK")) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    }
                }
                // from non PP or or from a PP to another PP with non-existing payment ref: check and adjust
                if (isPpNewPm && payCurrMoney != null && (newPayRef != null && !"".equals(newPayRef))) {
                    EpbWebServiceConsumer epbWebServiceConsumer;
                    ReturnValueManager returnValueManager;
                    String DOC_ID = null;
                    String OPERATION = "Check";
                    epbWebServiceConsumer = new EpbWebServiceConsumer();
                    // The Check call passes the location id and docId in the same slots as the Adjust calls.
                    returnValueManager = epbWebServiceConsumer.consumeePpAction(AH.getCharset(), EpbSharedObjects.getSiteNum(), AH.getUserId(), AH.getOrgId(), newPayRef, OPERATION, AH.getLocId(),shopId,DOC_ID,docId,vipId,null,null);
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return;
                    } else if (!returnValueManager.getMsgID().equals("OK")) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    }
                    // The Check call returns the card balance in its rec key slot.
                    BigDecimal balAmt = new BigDecimal(returnValueManager.getRecKey());
                    // If the new card cannot cover the amount, for example a balance of 30 against
                    // 50, the earlier release on the old card is undone by adding the amount back
                    // before the user is told.
                    if (balAmt.compareTo(payCurrMoney) < 0) {
                        if (isPpOriPm && payRef != null && !"".equals(payRef)) {
                            // restore the amount released from the original card
                            new EpbWebServiceConsumer().consumeePpAction(AH.getCharset(), EpbSharedObjects.getSiteNum(), AH.getUserId(), AH.getOrgId(), payRef, "Adjust", AH.getLocId(), shopId, DOC_ID, docId, vipId, null, payCurrMoney + "");
                        }
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PAY_GREATER_CARDBAL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    // The new card is charged the positive amount, for example 50.00.
                    returnValueManager = new EpbWebServiceConsumer().consumeePpAction(AH.getCharset(), EpbSharedObjects.getSiteNum(), AH.getUserId(), AH.getOrgId(), newPayRef, "Adjust",  AH.getLocId(), shopId, DOC_ID, docId,vipId,null,payCurrMoney + "");
                    if (returnValueManager == null) {
                        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                        return;
                    } else if (!returnValueManager.getMsgID().equals("OK")) {
                        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                        return;
                    }
                }
            }
            List<Object> pospays = new ArrayList<Object>();
            pospays.add(PP);
            // The single Pospay entity is pushed with the skip list built above.
            final Properties PROPERTIES = EPBRemoteFunctionCall.customPushEntities(AH.getCharset(), AH.getAppCode(), AH.getOrgId(), AH.getLocId(), AH.getUserId(), pospays, skippingFieldArray);
            // Success needs both a response and a positive one. When the push fails, the bean
            // keeps its old values.
            boolean pushSuccess = EPBRemoteFunctionCall.isResponsive(PROPERTIES) && EPBRemoteFunctionCall.isPositiveResponse(PROPERTIES);
            if (!pushSuccess) {
                return;
            } else {
                // The selected bean is updated in place with exactly the values that were written,
                // including the same lastupdate timestamp sent to the database.
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PM_ID, EV.getPmId());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_NAME, EV.getName());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE, lastupdate);
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LASTUPDATE_USER_ID, AH.getUserId());
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PAY_REF, newPayRef);
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception e) {
            LOG.error("error updating", e);
        }
    }

    private Set<String> getSkippingFieldNames() {
        final Set<String> fieldNames = new HashSet<String>();
        Field[] beanFields;
        try {
            beanFields = Pospay.class.getDeclaredFields();
        } catch (SecurityException e) {
            return fieldNames;
        }
        for (Field beanField : beanFields) {
            Annotation annotation = beanField.getAnnotation(Column.class);
            if (annotation != null) {
                String columnName = ((Column) annotation).name();
                fieldNames.add(columnName.toUpperCase());
            }
        }
        return fieldNames;
    }

    /**
     * Looks up the payment method for the organisation. It is a prepaid card method only when that
     * row exists and its ppcard flag is exactly Y; a missing row or a null flag counts as not a
     * card.
     */
    private boolean isPpPm(String orgId, String pmId) {
        PosPayMethod pospaymetod = EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD "
                + "WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{orgId, pmId}));
        if (pospaymetod != null && pospaymetod.getPpcardFlg() != null && pospaymetod.getPpcardFlg().equals(new Character('Y'))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs from the constructor after field initialisers, so bundle is already loaded when the
     * action name is read.
     */
    private void postInit() {
        // Edits go ahead without the framework's record control check.
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }

    private final static Log LOG = LogFactory.getLog(EditAction.class);

    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_PM_ID = "pmId";
    private final static String PROPERTY_NAME = "name";
    private final static String PROPERTY_PAY_CURR_ID = "payCurrId";
    private final static String PROPERTY_PAY_CURR_RATE = "payCurrRate";
    private final static String PROPERTY_PAY_CURR_MONEY = "payCurrMoney";
    private final static String PROPERTY_PAY_MONEY = "payMoney";
    private final static String PROPERTY_PAY_RECEIVE = "payReceive";
    private final static String PROPERTY_PAY_CHANGE = "payChange";
    private final static String PROPERTY_DOC_DATE = "docDate";
    private final static String PROPERTY_DOC_ID = "docId";
    private final static String PROPERTY_SHOP_ID = "shopId";
    private final static String PROPERTY_POS_NO = "posNo";
    private final static String PROPERTY_LINE_NO = "lineNo";
    private final static String PROPERTY_PAY_REF = "payRef";
    private final static String PROPERTY_LASTUPDATE = "lastupdate";
    private final static String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";

    /**
     * Supplies the action name and the balance and success messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shopposa", BundleControl.getAppBundleControl());

    public EditAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
