/*
 * Builds a flat JSON object from the station's account fields and every public field of an order,
 * posts it with HttpURLConnection to the configured address, and copies the string and number
 * values of the reply onto the public fields of an order return, matched by name. Every failure
 * along the way ends as msgId "ERROR" in that return object rather than as a thrown exception.
 */
package com.bririren.epb_gsx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The port of the outside order service: posts an order as JSON to the service's address, with
 * the station's account (user, password, ship-to), and reads its answer.
 */
public class EpbGsx {

    /**
     * Matches a quoted name followed by either a quoted string (escapes allowed) or a bare number;
     * true, false, null, objects and arrays are skipped, and names inside nested objects match as
     * if they were top level.
     */
    private static final Pattern JSON_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?[0-9.]+))");

    private final String url;
    private final String userId;
    private final String password;
    private final String shipTo;

    public EpbGsx(String url, String userId, String password, String shipTo) {
        this.url = url;
        this.userId = userId;
        this.password = password;
        this.shipTo = shipTo;
    }

    /**
     * Sends the order and answers the service's reply; a service that can't be reached answers
     * msgId "ERROR" with the reason.
     */
    public AeOrderReturn createAEOrder(AeOrder aeOrder) {
        final AeOrderReturn aeOrderReturn = new AeOrderReturn();
        try {
            final StringBuilder json = new StringBuilder("{");
            appendJson(json, "userId", userId);
            appendJson(json, "password", password);
            appendJson(json, "shipTo", shipTo);
            for (Field field : AeOrder.class.getFields()) {
                // Every public field of the order is a String, so the cast holds; Class.getFields
                // promises no order, so the field order in the request may vary.
                appendJson(json, field.getName(), (String) field.get(aeOrder));
            }
            // Each appended pair ends with a comma, and the last comma is turned into the closing
            // brace; this works because the three account pairs are always appended.
            json.setCharAt(json.length() - 1, '}');
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            final OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(json.toString().getBytes(StandardCharsets.UTF_8));
            } finally {
                outputStream.close();
            }
            // A status of 400 or more is read from the error stream, so the service's error body
            // is still parsed into the return.
            final InputStream inputStream = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            final ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try {
                final byte[] buffer = new byte[4096];
                for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                    reply.write(buffer, 0, read);
                }
            } finally {
                inputStream.close();
            }
            final Matcher matcher = JSON_FIELD.matcher(new String(reply.toByteArray(), StandardCharsets.UTF_8));
            while (matcher.find()) {
                final Field field;
                try {
                    field = AeOrderReturn.class.getField(matcher.group(1));
                } catch (NoSuchFieldException ex) {
                    continue;
                }
                final String value = matcher.group(2) != null ? matcher.group(2).replaceAll("\\\\(.)", "$1") : matcher.group(3);
                // BigDecimal fields are parsed, so "netPriceNum":12.50 gives a BigDecimal of scale
                // 2. A value that is not a number throws, and the reply becomes ERROR, while any
                // fields already set keep their values.
                field.set(aeOrderReturn, field.getType() == BigDecimal.class ? new BigDecimal(value) : value);
            }
        } catch (Exception ex) {
            aeOrderReturn.msgId = "ERROR";
            aeOrderReturn.msg = ex.toString();
        }
        return aeOrderReturn;
    }

    private static void appendJson(StringBuilder json, String name, String value) {
        json.append('"').append(name).append("\":");
        if (value == null) {
            json.append("null,");
        } else {
            json.append('"').append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append("\",");
        }
    }
}
