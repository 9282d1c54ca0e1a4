package com.solrolin.epbwsc.util;

import com.bririren.ap.ReturnValueManager;

/**
 * Puts the answer of the application server into words for the user.
 */
public class ReturnValueManagerFormatter {

    /**
     * The message id and the message, one per line.
     */
    public static String getFormattedReturnValueManagerInformation(ReturnValueManager returnValueManager) {
        // isPositiveResponse never passes null, so only direct callers get this text.
        if (returnValueManager == null) {
            return "No reply from the application server";
        }
        final StringBuilder stringBuilder = new StringBuilder();
        // A null id prints as empty, so the ID line is always present: "Message ID: E1", then
        // "Message: …" only when there is a message.
        stringBuilder.append("Message ID: ").append(returnValueManager.getMsgID() == null ? "" : returnValueManager.getMsgID());
        if (returnValueManager.getMsg() != null && returnValueManager.getMsg().length() != 0) {
            stringBuilder.append("\n").append("Message: ").append(returnValueManager.getMsg());
        }
        return stringBuilder.toString();
    }
}
