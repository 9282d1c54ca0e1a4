package com.bririren.epb_applecare;

import java.lang.reflect.Field;

/**
 * The cancel of a repair order as the point of sale sends it, as JSON, to the outside order
 * service.
 */
public class AppleCancelOrder {

    public String shipTo;
    public String timeZone;
    public String langCode;
    public String deviceId;
    public String purchaseOrderNumber;
    public String cancellationDate;
    public String cancelReasonCode;

    /**
     * The fields as one JSON object ({"shipTo":"...",...}); a null field is a JSON null.
     */
    public String beanToJson() throws IllegalAccessException {
        final StringBuilder json = new StringBuilder("{");
        // Every public field, in no set order, must be a String or the cast below throws.
        for (Field field : AppleCancelOrder.class.getFields()) {
            final String value = (String) field.get(this);
            json.append(json.length() == 1 ? "" : ",").append('"').append(field.getName()).append("\":");
            // Backslashes are doubled before quotes are escaped, so a"b becomes a\"b with no
            // doubled backslash.
            json.append(value == null ? "null" : '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"');
        }
        return json.append('}').toString();
    }
}
