package com.bririren.rfc;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbApplicationService;
import com.solrolin.epbwsc.EpbServiceReturn;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sql.RowSet;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;

import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Remote function calls on the application server (at the setting ws.url, through the operations
 * of EpbApplicationService): rows and beans pulled by a query, beans pushed to their tables,
 * reports filled by the server, report sendings logged.
 * <p>
 * The push and log calls answer Properties: the server's message id under MSG_ID ("OK" on
 * success) and its message under MSG; after a push each replaced (negative) record key, as a
 * string, maps to its new key. They answer null when the server can't be reached. The pull calls
 * answer an empty list, and pullJasperPrint null, when the call fails.
 */
public final class EPBRemoteFunctionCall {

    private static final Log LOG = LogFactory.getLog(EPBRemoteFunctionCall.class);

    public static final String MSG_ID = "MSG_ID";
    public static final String MSG = "MSG";

    private static final String OK = "OK";
    private static final String SETTING_WS_URL = "ws.url";
    private static final String WSDL_SUFFIX = "?wsdl";
    private static final String OUTPUT_EMAIL = "EMAIL";
    private static final String OUTPUT_FAX = "FAX";

    /**
     * Service descriptions keyed by address with any "?wsdl" cut off. Only getPort touches this,
     * under its own lock, because HashMap is not safe for concurrent use. Entries are never
     * removed, so a changed ws.url adds an entry and the old one stays.
     */
    private static final Map<String, Service> SERVICES = new HashMap<String, Service>();

    // ------------------------------------------------------------------ answers

    public static boolean isResponsive(Properties properties) {
        return isResponsive(properties, true);
    }

    /**
     * Whether the server answered at all; the user is told when not and showMessage.
     */
    public static boolean isResponsive(Properties properties, boolean showMessage) {
        if (properties == null) {
            if (showMessage) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            }
            return false;
        }
        return true;
    }

    public static boolean isPositiveResponse(Properties properties) {
        return isPositiveResponse(properties, true);
    }

    /**
     * Whether the server answered "OK"; the user is shown the server's message when not and
     * showMessage.
     */
    public static boolean isPositiveResponse(Properties properties, boolean showMessage) {
        // Only the exact, case-sensitive "OK" counts as success. A null answer returns false with
        // no message, so callers check isResponsive first to tell the user about that case.
        if (properties != null && OK.equals(properties.getProperty(MSG_ID))) {
            return true;
        }
        if (properties != null && showMessage) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(new ReturnValueManager(properties.getProperty(MSG_ID), properties.getProperty(MSG))));
        }
        return false;
    }

    // ------------------------------------------------------------------ pull

    public static List<Object> pullEntities(String sql, Class entityClass) {
        return pullEntities(sql, new Object[0], entityClass);
    }

    /**
     * The rows of the query, its parameters bound in order, as beans of the class.
     */
    public static List<Object> pullEntities(String sql, Object[] parameters, Class entityClass) {
        try {
            // A null parameter array is sent as an empty one. A null entityClass throws here, and
            // like any failure it ends in an empty list. Only the log tells that apart from a
            // query with no rows.
            final EpbServiceReturn serviceReturn = getPort().pullEntities(sql, serialize(parameters == null ? new Object[0] : parameters), entityClass.getName());
            if (isFailed(serviceReturn)) {
                return new ArrayList<Object>();
            }
            // Copied into a fresh ArrayList, so callers get a modifiable list whatever list type
            // the server serialized.
            return new ArrayList<Object>((List<?>) deserialize(serviceReturn.getSerializedObject()));
        } catch (Throwable throwable) {
            LOG.error("error pulling entities: " + sql, throwable);
            return new ArrayList<Object>();
        }
    }

    public static List<RowSet> pullRowSet(String sql) {
        return pullRowSet(sql, new Object[0]);
    }

    /**
     * The rows of the query, its parameters bound in order, in row sets; none when it has no row.
     */
    public static List<RowSet> pullRowSet(String sql, Object[] parameters) {
        try {
            final EpbServiceReturn serviceReturn = getPort().pullRowSets(sql, serialize(parameters == null ? new Object[0] : parameters));
            if (isFailed(serviceReturn)) {
                return new ArrayList<RowSet>();
            }
            final List<RowSet> rowSets = new ArrayList<RowSet>();
            for (Object rowSet : (List<?>) deserialize(serviceReturn.getSerializedObject())) {
                // A single element that is not a RowSet throws ClassCastException, caught below.
                // The whole result is then dropped, not just that element.
                rowSets.add((RowSet) rowSet);
            }
            return rowSets;
        } catch (Throwable throwable) {
            LOG.error("error pulling row sets: " + sql, throwable);
            return new ArrayList<RowSet>();
        }
    }

    /**
     * Report reportCode filled by the server for appCode's documents (their record keys).
     */
    public static JasperPrint pullJasperPrint(String charset, String appCode, String orgId, String locId, String userId, String reportCode, String[] recKeys) {
        try {
            final EpbServiceReturn serviceReturn = getPort().pullDocumentJasperPrint(charset, appCode, orgId, locId, userId, reportCode, recKeys == null ? new ArrayList<String>() : Arrays.asList(recKeys));
            return isFailed(serviceReturn) ? null : (JasperPrint) deserialize(serviceReturn.getSerializedObject());
        } catch (Throwable throwable) {
            LOG.error("error pulling jasper print " + reportCode, throwable);
            return null;
        }
    }

    /**
     * Report reportCode filled by the server from its preparation procedure parameters, where
     * clause with parameters and report parameters.
     */
    public static JasperPrint pullJasperPrint(String charset, String appCode, String orgId, String locId, String userId, String reportCode, String procedureParameters, String whereSql, Object[] whereParameters, Map<String, Object> reportParameters) {
        try {
            // The report parameters are copied into a HashMap, so the serialized map has a
            // serializable type whatever Map the caller passed. The values themselves must still
            // be serializable.
            final EpbServiceReturn serviceReturn = getPort().pullQueryJasperPrint(charset, appCode, orgId, locId, userId, reportCode, procedureParameters, whereSql,
                    serialize(whereParameters == null ? new Object[0] : whereParameters), serialize(reportParameters == null ? new HashMap<String, Object>() : new HashMap<String, Object>(reportParameters)));
            return isFailed(serviceReturn) ? null : (JasperPrint) deserialize(serviceReturn.getSerializedObject());
        } catch (Throwable throwable) {
            LOG.error("error pulling jasper print " + reportCode, throwable);
            return null;
        }
    }

    // ------------------------------------------------------------------ push

    /**
     * Writes the beans to their tables: a row is updated by its key, else inserted; a negative
     * record key is replaced by a new one (see the class comment for the answer).
     */
    public static Properties pushEntities(String charset, String appCode, String orgId, String locId, String userId, List<?> entities) {
        return push(charset, appCode, orgId, locId, userId, entities, null, null, null);
    }

    /**
     * As pushEntities, leaving out the skipped columns ("TABLE.COLUMN" or "COLUMN").
     */
    public static Properties customPushEntities(String charset, String appCode, String orgId, String locId, String userId, List<?> entities, String[] skippedColumns) {
        return push(charset, appCode, orgId, locId, userId, entities, null, skippedColumns, null);
    }

    /**
     * As customPushEntities, all beans going to the table given.
     */
    public static Properties importEntities(String charset, String appCode, String orgId, String locId, String userId, String tableName, String[] skippedColumns, List<?> entities) {
        return push(charset, appCode, orgId, locId, userId, entities, tableName, skippedColumns, null);
    }

    /**
     * Deletes the rows of the table matching the where clause, then inserts the beans into it.
     */
    public static Properties pushFlatEntities(String charset, String appCode, String orgId, String locId, String userId, List<?> entities, String tableName, String whereClause) {
        return push(charset, appCode, orgId, locId, userId, entities, tableName, null, whereClause);
    }

    // ------------------------------------------------------------------ logs

    /**
     * Logs that report rptCode of appCode's documents (ids and record keys separated by commas)
     * was emailed to email.
     */
    public static Properties logEmail(String charset, String rptCode, String appCode, String docIds, String docRecKeys, String orgId, String locId, String email, String userId) {
        return logReportOutput(charset, OUTPUT_EMAIL, rptCode, appCode, docIds, docRecKeys, orgId, locId, email, userId);
    }

    /**
     * Logs that report rptCode of appCode's documents was faxed.
     */
    public static Properties logFax(String charset, String rptCode, String appCode, String docIds, String docRecKeys, String orgId, String locId, String fax, String userId) {
        return logReportOutput(charset, OUTPUT_FAX, rptCode, appCode, docIds, docRecKeys, orgId, locId, fax, userId);
    }

    // ------------------------------------------------------------------ helpers

    private static Properties logReportOutput(String charset, String outputType, String rptCode, String appCode, String docIds, String docRecKeys, String orgId, String locId, String address, String userId) {
        try {
            return toProperties(getPort().logReportOutput(charset, outputType, rptCode, appCode, docIds, docRecKeys, orgId, locId, address, userId));
        } catch (Throwable throwable) {
            LOG.error("error calling web service", throwable);
            return null;
        }
    }

    /**
     * A null tableName sends each bean to its own table, and null skippedColumns skips none. A
     * non-null flatWhere selects the delete-then-insert form.
     */
    private static Properties push(String charset, String appCode, String orgId, String locId, String userId, List<?> entities, String tableName, String[] skippedColumns, String flatWhere) {
        try {
            // The list is copied for the same reason: the caller's list type may not be
            // serializable. Null entities are sent as an empty list.
            final EpbServiceReturn serviceReturn = getPort().pushEntities(charset, appCode, orgId, locId, userId,
                    serialize(new ArrayList<Object>(entities == null ? new ArrayList<Object>() : entities)),
                    tableName, skippedColumns == null ? new ArrayList<String>() : Arrays.asList(skippedColumns), flatWhere);
            final Properties properties = toProperties(serviceReturn);
            // New keys are merged only on an "OK" answer that has a payload. On any other answer
            // the caller gets just MSG_ID and MSG.
            if (properties != null && OK.equals(serviceReturn.getMsgID()) && serviceReturn.getSerializedObject() != null) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) deserialize(serviceReturn.getSerializedObject())).entrySet()) {
                    // Uses put, not setProperty, so keys and values go in as the server sent them,
                    // without requiring Strings.
                    properties.put(entry.getKey(), entry.getValue());
                }
            }
            return properties;
        } catch (Throwable throwable) {
            LOG.error("error calling web service", throwable);
            return null;
        }
    }

    private static Properties toProperties(EpbServiceReturn serviceReturn) {
        if (serviceReturn == null) {
            return null;
        }
        final Properties properties = new Properties();
        // Properties rejects null values, so a missing id or message becomes "".
        // isPositiveResponse then reads that as not OK.
        properties.setProperty(MSG_ID, serviceReturn.getMsgID() == null ? "" : serviceReturn.getMsgID());
        properties.setProperty(MSG, serviceReturn.getMsg() == null ? "" : serviceReturn.getMsg());
        return properties;
    }

    private static boolean isFailed(EpbServiceReturn serviceReturn) {
        // An "OK" answer without a payload also counts as failure. An empty result therefore has
        // to arrive as a serialized empty list.
        if (serviceReturn == null || !OK.equals(serviceReturn.getMsgID()) || serviceReturn.getSerializedObject() == null) {
            LOG.error("remote function call failed: " + (serviceReturn == null ? null : serviceReturn.getMsg()));
            return true;
        }
        return false;
    }

    private static byte[] serialize(Object object) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        try {
            objectOutputStream.writeObject(object);
        } finally {
            // Closing flushes the buffered block data. toByteArray must come after it, or the
            // bytes are cut short.
            objectOutputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }

    private static Object deserialize(byte[] bytes) throws IOException, ClassNotFoundException {
        final ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes)) {

            @Override
            protected Class<?> resolveClass(ObjectStreamClass objectStreamClass) throws IOException, ClassNotFoundException {
                try {
                    // The context class loader is tried first, without running static
                    // initializers, so classes the default lookup may not see still resolve. A
                    // null context loader means the bootstrap loader, and a miss there falls back
                    // to the default lookup.
                    return Class.forName(objectStreamClass.getName(), false, Thread.currentThread().getContextClassLoader());
                } catch (ClassNotFoundException ex) {
                    return super.resolveClass(objectStreamClass);
                }
            }
        };
        try {
            return objectInputStream.readObject();
        } finally {
            objectInputStream.close();
        }
    }

    /**
     * A proxy of the server at the setting ws.url; the service description is read from the
     * server once per address.
     */
    private static EpbApplicationService getPort() throws Exception {
        // Read on every call, so a changed setting applies from the next call on.
        String address = System.getProperty(SETTING_WS_URL);
        if (address == null || address.length() == 0) {
            throw new IllegalStateException("the setting " + SETTING_WS_URL + " (application server address) is not set");
        }
        // The suffix is matched in any case and removed, so "x" and "x?WSDL" share one cache
        // entry.
        if (address.toLowerCase().endsWith(WSDL_SUFFIX)) {
            address = address.substring(0, address.length() - WSDL_SUFFIX.length());
        }
        Service service;
        // Service.create reads the description over the network while the lock is held, so other
        // callers wait for that first fetch. A failing fetch caches nothing and is retried on the
        // next call.
        synchronized (SERVICES) {
            service = SERVICES.get(address);
            if (service == null) {
                service = Service.create(new URL(address + WSDL_SUFFIX), new QName(EpbApplicationService.NAMESPACE, EpbApplicationService.SERVICE_NAME));
                SERVICES.put(address, service);
            }
        }
        // A port is requested on every call, and this class keeps no proxy.
        return service.getPort(new QName(EpbApplicationService.NAMESPACE, EpbApplicationService.PORT_NAME), EpbApplicationService.class);
    }

    /**
     * Static methods only, so no instances are made.
     */
    private EPBRemoteFunctionCall() {
    }
}
