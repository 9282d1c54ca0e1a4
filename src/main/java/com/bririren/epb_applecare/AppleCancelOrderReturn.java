package com.bririren.epb_applecare;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The order service's answer to a cancel: msgId "OK" with the cancelled agreement, else the
 * service's message id and message.
 */
public class AppleCancelOrderReturn {

    /**
     * Matches only "name": "text" pairs. Numbers, true, false, null and nested values are skipped,
     * so their fields keep what they held.
     */
    private static final Pattern JSON_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public String msgId;
    public String msg;
    public String cancellationDesc;
    public String agreementNumber;
    public String applecareSalesDate;
    public String customerEmailId;
    public String partNumber;
    public String productDescription;
    public String serialNumber;

    /**
     * Sets the fields named in the JSON object from its string values; other names are passed
     * over.
     */
    public void jsonToBean(String json) throws IllegalAccessException {
        // Null is read as empty, so no field changes.
        final Matcher matcher = JSON_FIELD.matcher(json == null ? "" : json);
        while (matcher.find()) {
            try {
                // Each backslash escape is reduced to its next character, so \" reads as a quote.
                // The field must be a String.
                AppleCancelOrderReturn.class.getField(matcher.group(1)).set(this, matcher.group(2).replaceAll("\\\\(.)", "$1"));
            } catch (NoSuchFieldException ex) {
                // not a field of the answer
            }
        }
    }

    /**
     * Logs the answer.
     */
    public void print() {
        Logger.getLogger(AppleCancelOrderReturn.class.getName()).log(Level.INFO, "msgId={0} msg={1} agreementNumber={2} serialNumber={3} cancellationDesc={4}",
                new Object[]{msgId, msg, agreementNumber, serialNumber, cancellationDesc});
    }
}
