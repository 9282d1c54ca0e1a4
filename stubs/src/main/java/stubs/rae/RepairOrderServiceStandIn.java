/*
 * Stand-in for the outside repair order service (AppleCare agreements for a device) that the
 * point of sale's repair order dialogs call, which can't be had. Published on this machine at the
 * setting rae.url by the start (setting rae.standin): a create (rae.url + "/create", the JSON of
 * com.bririren.epb_gsx.AeOrder) is answered with a new agreement number; a cancel
 * (rae.url + "/cancel", the JSON of com.bririren.epb_applecare.AppleCancelOrder, handed on by the
 * application server's epbAppleCareJsonEx) cancels the agreement it made for that device and
 * purchase order. The POSN settings RAE_JSON_CREATEURL and RAE_JSON_CANCELURL point at these two.
 * The orders are kept while the stand-in runs.
 */
package stubs.rae;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RepairOrderServiceStandIn {

    private static final Log LOG = LogFactory.getLog(RepairOrderServiceStandIn.class);

    private static final Pattern JSON_FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final String OK = "OK";
    private static final String[] CREATE_REQUIRED = {"purchaseOrder", "serialNumber", "dateOfPurchase", "firstName", "lastName", "emailAddress"};
    private static final String[] CANCEL_REQUIRED = {"deviceId", "purchaseOrderNumber", "cancellationDate", "cancelReasonCode"};

    private static HttpServer server;
    private static final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();

    /**
     * Serves the create and cancel under the path of url (for example
     * http://127.0.0.1:18081/RAE) on its host and port.
     */
    public static synchronized void start(String url) throws IOException {
        if (server != null) {
            return;
        }
        final URL address = new URL(url);
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        final String path = address.getPath().endsWith("/") ? address.getPath().substring(0, address.getPath().length() - 1) : address.getPath();
        server.createContext(path + "/create", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, create(read(exchange)));
            }
        });
        server.createContext(path + "/cancel", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, cancel(read(exchange)));
            }
        });
        server.start();
        LOG.info("repair order service stand-in at " + url);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * A new agreement for the device, unless a field the order needs is empty or the device
     * already has an agreement not cancelled.
     */
    static synchronized Map<String, String> create(Map<String, String> order) {
        final String missing = firstMissing(order, CREATE_REQUIRED);
        if (missing != null) {
            return error("RAE_REQUIRED", missing + " is required");
        }
        for (Map<String, String> known : orders) {
            if (known.get("serialNumber").equals(order.get("serialNumber")) && known.get("cancellationDate") == null) {
                return error("RAE_EXISTS", "Device " + order.get("serialNumber") + " already has agreement " + known.get("agreementNumber"));
            }
        }
        order.put("agreementNumber", String.format("AE%08d", orders.size() + 1));
        order.put("operationId", String.valueOf(orders.size() + 1));
        orders.add(order);
        final Map<String, String> answer = ok();
        answer.put("operationId", order.get("operationId"));
        answer.put("agreementNumber", order.get("agreementNumber"));
        answer.put("quantity", "1");
        answer.put("coverageDurationStatement", "From " + order.get("dateOfPurchase"));
        return answer;
    }

    /**
     * Cancels the agreement made for the device and purchase order, once.
     */
    static synchronized Map<String, String> cancel(Map<String, String> cancel) {
        final String missing = firstMissing(cancel, CANCEL_REQUIRED);
        if (missing != null) {
            return error("RAE_REQUIRED", missing + " is required");
        }
        for (Map<String, String> order : orders) {
            if ((cancel.get("deviceId").equals(order.get("serialNumber")) || cancel.get("deviceId").equals(order.get("alternateDeviceId")))
                    && cancel.get("purchaseOrderNumber").equals(order.get("purchaseOrder")) && order.get("cancellationDate") == null) {
                order.put("cancellationDate", cancel.get("cancellationDate"));
                final Map<String, String> answer = ok();
                answer.put("cancellationDesc", "Cancelled on " + cancel.get("cancellationDate") + ", reason " + cancel.get("cancelReasonCode"));
                answer.put("agreementNumber", order.get("agreementNumber"));
                answer.put("applecareSalesDate", order.get("dateOfPurchase"));
                answer.put("customerEmailId", order.get("emailAddress"));
                answer.put("serialNumber", order.get("serialNumber"));
                return answer;
            }
        }
        return error("RAE_NOT_FOUND", "No agreement to cancel for device " + cancel.get("deviceId") + " and purchase order " + cancel.get("purchaseOrderNumber"));
    }

    private static String firstMissing(Map<String, String> request, String[] required) {
        for (String name : required) {
            if (request.get(name) == null || request.get(name).trim().length() == 0) {
                return name;
            }
        }
        return null;
    }

    private static Map<String, String> ok() {
        final Map<String, String> answer = new LinkedHashMap<String, String>();
        answer.put("msgId", OK);
        answer.put("msg", "");
        return answer;
    }

    private static Map<String, String> error(String msgId, String msg) {
        final Map<String, String> answer = new LinkedHashMap<String, String>();
        answer.put("msgId", msgId);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, String> read(HttpExchange exchange) throws IOException {
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final InputStream inputStream = exchange.getRequestBody();
        try {
            final byte[] buffer = new byte[4096];
            for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                body.write(buffer, 0, read);
            }
        } finally {
            inputStream.close();
        }
        final Map<String, String> fields = new HashMap<String, String>();
        final Matcher matcher = JSON_FIELD.matcher(new String(body.toByteArray(), StandardCharsets.UTF_8));
        while (matcher.find()) {
            fields.put(matcher.group(1), matcher.group(2).replaceAll("\\\\(.)", "$1"));
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, Map<String, String> answer) throws IOException {
        final StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            json.append(json.length() == 1 ? "" : ",").append('"').append(entry.getKey()).append("\":\"")
                    .append(entry.getValue() == null ? "" : entry.getValue().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
        }
        final byte[] bytes = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        final OutputStream outputStream = exchange.getResponseBody();
        try {
            outputStream.write(bytes);
        } finally {
            outputStream.close();
        }
    }
}
