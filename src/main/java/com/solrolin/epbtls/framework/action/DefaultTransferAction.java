package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.TransferAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.List;
import java.util.Properties;

import javax.swing.Action;

/**
 * Transfer whose work the application server does: the checked source rows (their record keys,
 * and the values of the transfer field when one is named) are sent as document logic
 * ("TRANSFER", source app code) for the destination document, and the selected destination line
 * when there is one.
 */
public abstract class DefaultTransferAction extends TransferAction {

    private static final String ACTION_TYPE_TRANSFER = "TRANSFER"; // NOI18N
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_TIME_STAMP = "timeStamp"; // NOI18N
    private static final String PROPERTY_TRN_QTY = "trnQty"; // NOI18N
    private static final String SEPARATOR = ","; // NOI18N

    private final String transferFieldName;

    /**
     * Without a transfer field, only the record keys are sent.
     */
    protected DefaultTransferAction(View compoundView, Properties clientConfig, Class sourceTemplateClass, Class sourceBufferingThreadClass, String sourceAppCode, String destinationAppCode) {
        this(compoundView, clientConfig, sourceTemplateClass, sourceBufferingThreadClass, null, sourceAppCode, destinationAppCode);
    }

    /**
     * @param transferFieldName field of the source rows whose values (quantities or amounts) are
     *        transferred with them
     */
    protected DefaultTransferAction(View compoundView, Properties clientConfig, Class sourceTemplateClass, Class sourceBufferingThreadClass, String transferFieldName, String sourceAppCode, String destinationAppCode) {
        super(compoundView, clientConfig, sourceTemplateClass, sourceBufferingThreadClass, sourceAppCode, destinationAppCode);
        this.transferFieldName = transferFieldName;
        putValue(Action.NAME, ActionSupport.getString("ACTION_TRANSFER", "Transfer")); // NOI18N
    }

    /**
     * This form always sends each picked row's trnQty.
     */
    protected DefaultTransferAction(View compoundView, Block block, Properties clientConfig, Class sourceTemplateClass, Class sourceBufferingThreadClass, String sourceAppCode, String destinationAppCode) {
        super(compoundView, block, clientConfig, sourceTemplateClass, sourceBufferingThreadClass, sourceAppCode, destinationAppCode);
        // the quantity the user gives each picked row for the line (a batch's share of it)
        this.transferFieldName = PROPERTY_TRN_QTY;
        putValue(Action.NAME, ActionSupport.getString("ACTION_TRANSFER", "Transfer")); // NOI18N
    }

    @Override
    protected boolean transfer(Object destinationBean, Object destinationLineBean, List<Object> sourceBeans) {
        ApplicationHome applicationHome = super.getApplicationHome();
        String destinationRecKey = ActionSupport.getStringProperty(destinationBean, PROPERTY_REC_KEY);
        if (applicationHome == null || destinationRecKey == null) {
            return false;
        }
        // Both strings get a separator at the same time, so the n-th value belongs to the n-th
        // key. For example, keys "11,12,13" with values "5,,3" when the second row has no value.
        StringBuilder sourceRecKeys = new StringBuilder();
        StringBuilder transferValues = new StringBuilder();
        for (Object sourceBean : sourceBeans) {
            if (sourceRecKeys.length() != 0) {
                sourceRecKeys.append(SEPARATOR);
                transferValues.append(SEPARATOR);
            }
            sourceRecKeys.append(ActionSupport.getStringProperty(sourceBean, PROPERTY_REC_KEY));
            if (transferFieldName != null) {
                Object transferValue = ActionSupport.getProperty(sourceBean, transferFieldName);
                transferValues.append(transferValue == null ? "" : transferValue.toString()); // NOI18N
            }
        }
        // The source app code goes in the logic slot and the keys and values go as parameters.
        // Values are null, not empty, when no transfer field is named. The destination line's
        // recKey is sent last.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), destinationRecKey,
                ActionSupport.getStringProperty(destinationBean, PROPERTY_TIME_STAMP), applicationHome.getUserId(), getDestinationAppCode(), ACTION_TYPE_TRANSFER, getSourceAppCode(),
                sourceRecKeys.toString(), transferFieldName == null ? null : transferValues.toString(), ActionSupport.getStringProperty(destinationLineBean, PROPERTY_REC_KEY));
        return ActionSupport.checkResponse(compoundView, (String) getValue(Action.NAME), returnValueManager);
    }
}
