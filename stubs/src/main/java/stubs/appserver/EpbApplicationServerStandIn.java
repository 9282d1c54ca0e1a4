/*
 * Stand-in for the application server that EpbWebServiceConsumer calls (the server side of
 * com.solrolin.epbwsc.EpbApplicationService), which can't be had. It publishes the same SOAP
 * operations on this machine, at the address of the setting ws.url, and does each operation's
 * work itself on the program's own database (com.bririren.persistence.LocalPersistence): new
 * record keys from a sequence, new account ids, document actions, stored value vouchers, prepaid
 * cards, work orders and mail; and the remote function calls of EPBRemoteFunctionCall (rows,
 * beans and reports pulled, beans pushed, report sendings counted).
 */
package stubs.appserver;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseRecordControl;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbwsc.EpbApplicationService;
import com.solrolin.epbwsc.EpbServiceReturn;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.jws.WebService;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.ws.Endpoint;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@WebService(endpointInterface = "com.solrolin.epbwsc.EpbApplicationService",
        targetNamespace = EpbApplicationService.NAMESPACE,
        serviceName = EpbApplicationService.SERVICE_NAME,
        portName = EpbApplicationService.PORT_NAME)
public class EpbApplicationServerStandIn implements EpbApplicationService {

    private static final Log LOG = LogFactory.getLog(EpbApplicationServerStandIn.class);

    private static final String OK = "OK";
    private static final String ERROR = "ERROR";
    private static final String PARAM_SEPARATOR = "\\^";
    private static final String VALUE_SEPARATOR = "`";
    private static final String REC_KEY = "REC_KEY";

    private static Endpoint endpoint;

    /**
     * Publishes the stand-in at the url (for example the setting ws.url,
     * http://localhost:9876/EPB_AP). Called by the start when the setting ws.standin names this
     * class.
     */
    public static synchronized void start(String url) {
        if (endpoint != null && endpoint.isPublished()) {
            return;
        }
        String address = url;
        if (address.toLowerCase().endsWith("?wsdl")) {
            address = address.substring(0, address.length() - "?wsdl".length());
        }
        endpoint = Endpoint.publish(address, new EpbApplicationServerStandIn());
        LOG.info("application server stand-in published at " + address);
    }

    // ------------------------------------------------------------------ record keys and ids

    @Override
    public EpbServiceReturn getManyRecKey(String charset, String count) {
        final int number;
        try {
            number = Integer.parseInt(count == null ? "" : count.trim());
        } catch (NumberFormatException ex) {
            return error("Invalid number of record keys: " + count);
        }
        if (number <= 0) {
            return error("Invalid number of record keys: " + count);
        }
        try {
            final EpbServiceReturn serviceReturn = ok();
            final List<String> recKeys = new ArrayList<String>();
            for (int i = 0; i < number; i++) {
                recKeys.add(DatabaseRecordControl.nextRecKey().toPlainString());
            }
            serviceReturn.setManyRecKey(recKeys);
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    @Override
    public EpbServiceReturn getRecKey(String charset) {
        try {
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setRecKey(DatabaseRecordControl.nextRecKey().toPlainString());
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * The next id after the largest numeric id of the organisation's VIPs (V), customers (C) or
     * suppliers (S), as wide as that id (leading zeros kept).
     */
    @Override
    public EpbServiceReturn getAccId(String charset, String orgId, String locId, String accType) {
        final String table;
        final String column;
        if ("V".equals(accType)) {
            table = "POS_VIP_MAS";
            column = "VIP_ID";
        } else if ("C".equals(accType)) {
            table = "CUSTOMER";
            column = "CUST_ID";
        } else if ("S".equals(accType)) {
            table = "SUPPLIER";
            column = "SUPP_ID";
        } else {
            return error("Unknown account type: " + accType);
        }
        try {
            final boolean byOrg = hasColumn(table, "ORG_ID");
            final List<Map<String, Object>> rows = query("SELECT " + column + " FROM " + table + (byOrg ? " WHERE ORG_ID = ? OR ORG_ID IS NULL" : ""), byOrg ? new Object[] {orgId} : new Object[0]);
            BigDecimal max = BigDecimal.ZERO;
            int width = 1;
            for (Map<String, Object> row : rows) {
                final Object id = row.get(column);
                if (id == null || !id.toString().trim().matches("[0-9]+")) {
                    continue;
                }
                final String digits = id.toString().trim();
                final BigDecimal number = new BigDecimal(digits);
                if (number.compareTo(max) >= 0) {
                    max = number;
                    width = Math.max(width, digits.length());
                }
            }
            String next = max.add(BigDecimal.ONE).toPlainString();
            while (next.length() < width) {
                next = "0" + next;
            }
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setMasNo(next);
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    // ------------------------------------------------------------------ documents

    @Override
    public EpbServiceReturn documentLogic(String charset, String siteNum, String recKeys, String timeStamp, String userId, String appCode, String actionType, String action, String param, String param2, String param3) {
        try {
            if ("UPDATEPRINT".equals(actionType)) {
                return updatePrint(appCode, recKeys);
            } else if ("TRANSITION".equals(actionType)) {
                return transition(appCode, recKeys, timeStamp, userId, action);
            } else if ("TRANSFER".equals(actionType) && "BATCH".equals(action)) {
                return transferBatches(appCode, param, param2, param3, userId);
            } else if ("TRANSFER".equals(actionType)) {
                return transfer(appCode, recKeys, action, param, param2, param3, userId);
            } else if ("COPY".equals(actionType)) {
                return copy(appCode, recKeys, action, param, userId);
            } else if ("ACTION".equals(actionType) && "GENPICKLIST".equals(action)) {
                return generatePicklist(appCode, recKeys, userId, param);
            } else if ("ACTION".equals(actionType) && "GETDOCTOTAL".equals(action)) {
                return getDocTotal(recKeys);
            } else if ("ACTION".equals(actionType) && "PURGE".equals(action)) {
                // the replenishment quantities the user confirmed in the organisation (param)
                update("DELETE FROM PROCURE_LOG WHERE USER_ID = ? AND ORG_ID = ?", userId, param);
                return ok();
            } else if ("ACTION".equals(actionType) && "CHANGECUSTID".equals(action)) {
                // the invoice or credit note (recKeys) moves to the customer (param), with the customer's name
                final String table = getMainTable(appCode);
                final int count = update("UPDATE " + table + " SET CUST_ID = ?, NAME = NVL((SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = " + table + ".ORG_ID), NAME) WHERE REC_KEY = ?", param, param, new BigDecimal(recKeys.trim()));
                return count == 0 ? error("No document " + recKeys) : ok();
            } else if ("ACTION".equals(actionType) && "BATCHCHANGESTK".equals(action)) {
                return batchChangeStk(param);
            } else if ("ACTION".equals(actionType) && "DISTRIBUTEBYDEPT".equals(action)) {
                final Map<String, String> conditions = parseParam(param);
                final String deptIds = conditions.get("DEPT_ID");
                if (deptIds == null || deptIds.length() == 0) {
                    return error("No department to distribute to");
                }
                final List<String> deptIdList = new ArrayList<String>();
                for (String deptId : deptIds.split(VALUE_SEPARATOR)) {
                    if (deptId.trim().length() != 0) {
                        deptIdList.add(deptId.trim());
                    }
                }
                return distributeVoucherLine(recKeys, timeStamp, userId, deptIdList);
            } else if ("ACTION".equals(actionType) && "REVERSE".equals(action) && "VOUN".equals(appCode)) {
                return reverseVoucher(recKeys, userId);
            } else if ("ACTION".equals(actionType) && "GENERATE".equals(action)) {
                return generateLineSuppliers(appCode, recKeys, param, userId);
            } else if ("HELPER".equals(actionType) || "BATCH".equals(actionType) || "B2B".equals(actionType)) {
                // a document's helper, batch and B2B functions (HELPERn, BATCHn, B2Bn) are the site's own procedures,
                // only the server's: the document named is answered plainly
                final String table = getMainTable(appCode);
                return table == null || query("SELECT REC_KEY FROM " + table + " WHERE REC_KEY = ?", new BigDecimal(recKeys.trim())).isEmpty() ? error("No document " + recKeys) : ok();
            } else if ("ACTION".equals(actionType) && "GINPUT".equals(action)) {
                return inputLines(appCode, recKeys, userId);
            } else if ("ACTION".equals(actionType) && "AUTOGENBATCH".equals(action)) {
                return generateLineBatch(appCode, recKeys, userId);
            } else if ("ACTION".equals(actionType) && "BATCHCLEAR".equals(action)) {
                // the batches (XXXLINE_BATCH) of the document line (recKeys) are removed
                final String mainTable = getMainTable(appCode);
                final String lineTable = mainTable == null ? null : getLineTable(mainTable);
                if (lineTable == null || !hasColumn(lineTable + "_BATCH", "MAS_REC_KEY")) {
                    return error("No line batches for " + appCode);
                }
                update("DELETE FROM " + lineTable + "_BATCH WHERE MAS_REC_KEY = ?", new BigDecimal(recKeys.trim()));
                return ok();
            }
            return error("Unsupported document action: " + actionType + " " + action);
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * The statuses a transition takes a document from, and the one it sets: A active, L locked
     * and C approving (the statuses the document screens let a user edit in), E posted (the
     * screens' posted status), F completed (counted as posted by the report view, and listed with
     * E by the transfers), H held, X cancelled, Z closed.
     */
    private static final Map<String, String[]> TRANSITIONS = new HashMap<String, String[]>();

    static {
        TRANSITIONS.put("LOCK", new String[]{"A", "L"});
        TRANSITIONS.put("UNLOCK", new String[]{"L", "A"});
        TRANSITIONS.put("POST", new String[]{"AL", "E"});
        TRANSITIONS.put("UNPOST", new String[]{"E", "A"});
        TRANSITIONS.put("CANCEL", new String[]{"AL", "X"});
        TRANSITIONS.put("UNCANCEL", new String[]{"X", "A"});
        TRANSITIONS.put("HOLD", new String[]{"AL", "H"});
        TRANSITIONS.put("UNHOLD", new String[]{"H", "A"});
        TRANSITIONS.put("COMPLETE", new String[]{"E", "F"});
        TRANSITIONS.put("UNCOMPLETE", new String[]{"F", "E"});
        TRANSITIONS.put("CLOSE", new String[]{"EF", "Z"});
        TRANSITIONS.put("DELETE", new String[]{"A", null});
    }

    /**
     * Changes the status of the document (its row in the application's main table) as the action
     * names, or deletes an active document with its lines (the rows of the tables named after the
     * document that point at it by MAS_REC_KEY). The document must not have changed since
     * timeStamp.
     */
    private EpbServiceReturn transition(String appCode, String recKey, String timeStamp, String userId, String action) throws SQLException {
        final String[] transition = TRANSITIONS.get(action);
        final String table = getMainTable(appCode);
        if (transition == null || table == null) {
            return error("Unsupported document action: TRANSITION " + action + (table == null ? " for " + appCode : ""));
        }
        final List<Map<String, Object>> rows = query("SELECT * FROM " + table + " WHERE REC_KEY = ?", new BigDecimal(recKey.trim()));
        if (rows.isEmpty()) {
            return error("No document " + recKey);
        }
        final Map<String, Object> row = rows.get(0);
        if (timeStamp != null && timeStamp.length() != 0 && !"NULL".equals(timeStamp) && row.get("TIME_STAMP") != null && !timeStamp.equals(row.get("TIME_STAMP").toString())) {
            return error("The document was changed by another user");
        }
        final Object statusFlg = row.get("STATUS_FLG");
        if (statusFlg == null || statusFlg.toString().length() != 1 || transition[0].indexOf(statusFlg.toString()) < 0) {
            return error("The document's status " + statusFlg + " does not allow " + action);
        }
        if (transition[1] == null) {
            final String prefix = table.endsWith("MAS") ? table.substring(0, table.length() - 3) : table;
            final List<Map<String, Object>> lineTables = query("SELECT TABLE_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE COLUMN_NAME = 'MAS_REC_KEY' AND TABLE_NAME LIKE ? AND TABLE_NAME <> ?", prefix + "%", table);
            for (Map<String, Object> lineTable : lineTables) {
                update("DELETE FROM " + lineTable.get("TABLE_NAME") + " WHERE MAS_REC_KEY = ?", row.get("REC_KEY"));
            }
            update("DELETE FROM " + table + " WHERE REC_KEY = ?", row.get("REC_KEY"));
            return ok();
        }
        final Map<String, Object> changes = new LinkedHashMap<String, Object>();
        changes.put("STATUS_FLG", transition[1]);
        changes.put("TIME_STAMP", String.valueOf(System.currentTimeMillis()));
        stamp(changes, userId, false);
        final List<String> columns = getColumns(table);
        final StringBuilder sql = new StringBuilder();
        final List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            if (columns.contains(change.getKey())) {
                sql.append(sql.length() == 0 ? "" : ", ").append(change.getKey()).append(" = ?");
                values.add(change.getValue());
            }
        }
        values.add(row.get("REC_KEY"));
        update("UPDATE " + table + " SET " + sql + " WHERE REC_KEY = ?", values.toArray());
        return ok();
    }

    /**
     * Generates one pick list (PICKMAS, status E, at the location given) from the chosen lines to
     * pick (keys separated by commas): STKQTY_PICK rows for GENPICKLIST, ENQWHOUT rows for
     * ENQWHOUT; each becomes a PICKLINE, columns of the same name copied.
     */
    private EpbServiceReturn generatePicklist(String appCode, String recKeys, String userId, String locId) throws SQLException {
        final String table = "ENQWHOUT".equals(appCode) ? "ENQWHOUT" : "STKQTY_PICK";
        final List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
        for (String recKey : recKeys.split(",")) {
            if (recKey.trim().length() != 0) {
                lines.addAll(query("SELECT * FROM " + table + " WHERE REC_KEY = ?", new BigDecimal(recKey.trim())));
            }
        }
        if (lines.isEmpty()) {
            return error("No line to pick");
        }
        final BigDecimal masRecKey = DatabaseRecordControl.nextRecKey();
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            final Map<String, Object> mas = new LinkedHashMap<String, Object>();
            mas.put("REC_KEY", masRecKey);
            mas.put("DOC_ID", masRecKey.toPlainString());
            mas.put("DOC_DATE", new java.sql.Date(today().getTime()));
            mas.put("ORG_ID", lines.get(0).get("ORG_ID"));
            mas.put("LOC_ID", locId);
            mas.put("USER_ID", userId);
            mas.put("STATUS_FLG", "E");
            mas.put("SRC_CODE", appCode);
            stamp(mas, userId, true);
            insert(connection, "PICKMAS", mas);
            int lineNo = 0;
            for (Map<String, Object> line : lines) {
                final Map<String, Object> pickline = new LinkedHashMap<String, Object>(line);
                pickline.put("REC_KEY", DatabaseRecordControl.nextRecKey());
                pickline.put("MAS_REC_KEY", masRecKey);
                pickline.put("LINE_NO", new BigDecimal(++lineNo));
                stamp(pickline, userId, true);
                insert(connection, "PICKLINE", pickline);
            }
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        final EpbServiceReturn serviceReturn = ok();
        serviceReturn.setRecKey(masRecKey.toPlainString());
        return serviceReturn;
    }

    /**
     * Copies a document of the source application into a new active document of the destination
     * application (head columns of the same name, the source named on it, the application code
     * the one of the destination's document, XXXN, where the table keeps it), with the chosen lines
     * (keys separated by commas) or, when none is chosen, all its lines; answers the new key. Lines
     * kept in another table than XXXLINE (DOC_TABLE, MAIN_FLG N) go to the destination's table of
     * the same ending.
     */
    private EpbServiceReturn copy(String destinationAppCode, String sourceRecKey, String sourceAppCode, String lineRecKeys, String userId) throws Exception {
        final String sourceTable = getMainTable(sourceAppCode);
        final String destinationTable = getMainTable(destinationAppCode);
        if (sourceTable == null || destinationTable == null) {
            return error("No document table for " + (sourceTable == null ? sourceAppCode : destinationAppCode));
        }
        final List<Map<String, Object>> heads = query("SELECT * FROM " + sourceTable + " WHERE REC_KEY = ?", new BigDecimal(sourceRecKey.trim()));
        if (heads.isEmpty()) {
            return error("No document " + sourceRecKey);
        }
        final Map<String, Object> head = new LinkedHashMap<String, Object>(heads.get(0));
        final BigDecimal recKey = DatabaseRecordControl.nextRecKey();
        head.put("REC_KEY", recKey);
        head.put("DOC_ID", recKey.toPlainString());
        head.put("DOC_DATE", new java.sql.Timestamp(today().getTime()));
        head.put("STATUS_FLG", "A");
        head.put("APP_CODE", destinationAppCode + "N");
        head.put("TIME_STAMP", String.valueOf(System.currentTimeMillis()));
        head.put("SRC_CODE", sourceAppCode);
        head.put("SRC_REC_KEY", heads.get(0).get("REC_KEY"));
        head.put("SRC_DOC_ID", heads.get(0).get("DOC_ID"));
        stamp(head, userId, true);
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            insert(connection, destinationTable, head);
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        // lines not named XXXLINE are the source's other table (DOC_TABLE, MAIN_FLG N: a work order's
        // WOFGR), copied here to the destination's table of the same ending (WOCHGFGR)
        final List<Map<String, Object>> others = getLineTable(sourceTable) != null ? new ArrayList<Map<String, Object>>() : query("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'N'", sourceAppCode);
        final String lineTable = others.isEmpty() ? getLineTable(sourceTable) : others.get(0).get("TABLE_NAME").toString();
        final StringBuilder keys = new StringBuilder();
        if (lineTable != null) {
            for (Map<String, Object> line : query("SELECT REC_KEY FROM " + lineTable + " WHERE " + getMasRecKeyColumn(lineTable) + " = ? ORDER BY REC_KEY", heads.get(0).get("REC_KEY"))) {
                if (lineRecKeys == null || ("," + lineRecKeys.replace(" ", "") + ",").contains("," + new BigDecimal(line.get("REC_KEY").toString()).toPlainString() + ",")) {
                    keys.append(keys.length() == 0 ? "" : ",").append(new BigDecimal(line.get("REC_KEY").toString()).toPlainString());
                }
            }
        }
        if (!others.isEmpty()) {
            int lineNo = 0;
            try {
                connection = LocalPersistence.getSharedConnection();
                for (String key : keys.length() == 0 ? new String[0] : keys.toString().split(",")) {
                    final Map<String, Object> newLine = toNewLine(new LinkedHashMap<String, Object>(query("SELECT * FROM " + lineTable + " WHERE REC_KEY = ?", new BigDecimal(key)).get(0)), head, ++lineNo);
                    newLine.put("SRC_CODE", sourceAppCode);
                    newLine.put("SRC_REC_KEY", heads.get(0).get("REC_KEY"));
                    newLine.put("SRC_LINE_REC_KEY", new BigDecimal(key));
                    newLine.put("SRC_DOC_ID", heads.get(0).get("DOC_ID"));
                    stamp(newLine, userId, true);
                    insert(connection, destinationTable.replaceAll("(MAS)?(_VIEW)?$", "") + lineTable.substring(sourceTable.replaceAll("(MAS)?(_VIEW)?$", "").length()), newLine);
                }
            } finally {
                LocalPersistence.closeConnection(connection);
            }
            keys.setLength(0);
        }
        final EpbServiceReturn serviceReturn = keys.length() == 0 ? ok() : transfer(destinationAppCode, recKey.toPlainString(), sourceAppCode, keys.toString(), null, null, userId);
        serviceReturn.setRecKey(recKey.toPlainString());
        return serviceReturn;
    }

    /**
     * Adds lines to the destination document: each source key names a line of the source
     * application's documents, or a whole document whose lines are all taken, or a row of a
     * source that has no lines (a stock item, an open item). A new line takes the
     * columns of the same name, the destination's keys, organisation and location, the next line
     * number and its source; a line or row named with a value (the quantity picked, the values
     * separated by commas as the keys) takes it as its stock quantity, as a batch's does (an open
     * item's value, an amount, finds no quantity in the clearing lines); a line of an item takes
     * what it lacks of the item's name, type and unit from STKMAS, then what it lacks of what a line
     * typed with the item gets (automateLine: its unit ratio, discount, weight, prices ...). The line
     * table is the one of the destination line named, where the document has several. The
     * document's totals are worked out again with its new lines.
     */
    private EpbServiceReturn transfer(String destinationAppCode, String destinationRecKey, String sourceAppCode, String sourceRecKeys, String transferValues, String destinationLineRecKey, String userId) throws Exception {
        final String destinationTable = getMainTable(destinationAppCode);
        // a master without a status (a kit) is the table of the source's name
        final String sourceTable = getMainTable(sourceAppCode) == null && hasColumn(sourceAppCode, "REC_KEY") ? sourceAppCode : getMainTable(sourceAppCode);
        // an open item goes to the document's clearing lines (XXXCLR) where it has them
        final String clearingTable = destinationTable == null ? null : destinationTable.replaceAll("(MAS)?(_VIEW)?$", "") + "CLR";
        final String destinationLineTable = destinationTable == null ? null : "ARAPDTL".equals(sourceAppCode) && hasColumn(clearingTable, "MAS_REC_KEY") ? clearingTable : getLineTable(destinationTable, destinationLineRecKey);
        // a source without lines (a stock item, an open item) gives its own rows
        final String sourceLineTable = sourceTable == null || getLineTable(sourceTable) == null ? sourceTable : getLineTable(sourceTable);
        final boolean ownRows = sourceLineTable != null && sourceLineTable.equals(sourceTable);
        if (destinationLineTable == null || sourceLineTable == null || sourceRecKeys == null) {
            return error("Nothing to transfer from " + sourceAppCode + " to " + destinationAppCode);
        }
        final List<Map<String, Object>> heads = query("SELECT * FROM " + destinationTable + " WHERE REC_KEY = ?", new BigDecimal(destinationRecKey.trim()));
        if (heads.isEmpty()) {
            return error("No document " + destinationRecKey);
        }
        final List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
        final String[] values = transferValues == null ? new String[0] : transferValues.split(",", -1);
        final String[] keys = sourceRecKeys.split(",");
        for (int i = 0; i < keys.length; i++) {
            final String sourceRecKey = keys[i];
            // a key named twice (the order of two lines checked in ENQSO) is taken once
            if (sourceRecKey.trim().length() != 0 && !Arrays.asList(keys).subList(0, i).contains(sourceRecKey)) {
                final BigDecimal key = new BigDecimal(sourceRecKey.trim());
                List<Map<String, Object>> sourceLines = query("SELECT * FROM " + sourceLineTable + " WHERE REC_KEY = ?", key);
                // a source whose pick lists differ by destination: its other tables (MAIN_FLG N)
                for (Map<String, Object> other : sourceLines.isEmpty() && ownRows ? query("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'N'", sourceAppCode) : new ArrayList<Map<String, Object>>()) {
                    sourceLines = sourceLines.isEmpty() ? query("SELECT * FROM " + other.get("TABLE_NAME") + " WHERE REC_KEY = ?", key) : sourceLines;
                }
                for (Map<String, Object> sourceLine : i < values.length && values[i].trim().length() != 0 ? sourceLines : new ArrayList<Map<String, Object>>()) {
                    sourceLine.put("STK_QTY", new BigDecimal(values[i].trim()));
                    sourceLine.put("UOM_QTY", toUomQty(sourceLine, new BigDecimal(values[i].trim())));
                }
                lines.addAll(sourceLines.isEmpty() && !ownRows ? query("SELECT * FROM " + sourceLineTable + " WHERE " + getMasRecKeyColumn(sourceLineTable) + " = ? ORDER BY REC_KEY", key) : sourceLines);
            }
        }
        if (lines.isEmpty()) {
            return error("No source line to transfer");
        }
        final Object masRecKey = heads.get(0).get("REC_KEY");
        int lineNo = lastLineNo(destinationLineTable, masRecKey);
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            for (Map<String, Object> line : lines) {
                final Object sourceRecKey = ownRows ? line.get("REC_KEY") : line.get(getMasRecKeyColumn(sourceLineTable));
                final List<Map<String, Object>> sourceHeads = hasColumn(sourceTable, "DOC_ID") ? query("SELECT DOC_ID FROM " + sourceTable + " WHERE REC_KEY = ?", sourceRecKey) : new ArrayList<Map<String, Object>>();
                final Map<String, Object> newLine = toNewLine(new LinkedHashMap<String, Object>(line), heads.get(0), ++lineNo);
                // an item named gives the line what it lacks of the item's name (a pick list's STK_NAME), type and unit, as the line input does
                for (Map<String, Object> stock : newLine.get("STK_ID") != null ? query("SELECT NAME, LINE_TYPE, UOM_ID, UOM_ID AS UOM FROM STKMAS WHERE STK_ID = ?", newLine.get("STK_ID")) : new ArrayList<Map<String, Object>>()) {
                    for (Map.Entry<String, Object> column : stock.entrySet()) {
                        newLine.put(column.getKey(), newLine.get(column.getKey()) == null ? column.getValue() : newLine.get(column.getKey()));
                    }
                }
                // a tax of another kind than the document's (a sales order's output tax on a purchase order) gives way to the document's
                if (!query("SELECT L.TAX_ID FROM EP_TAX L JOIN EP_TAX D ON D.ORG_ID = L.ORG_ID AND D.TAX_TYPE <> L.TAX_TYPE WHERE L.TAX_ID = ? AND D.TAX_ID = ? AND L.ORG_ID = ?", newLine.get("TAX_ID"), heads.get(0).get("TAX_ID"), heads.get(0).get("ORG_ID")).isEmpty()) {
                    newLine.put("TAX_ID", heads.get(0).get("TAX_ID"));
                }
                newLine.put("SRC_CODE", sourceAppCode);
                newLine.put("SRC_REC_KEY", sourceRecKey);
                newLine.put("SRC_LINE_REC_KEY", ownRows ? null : line.get("REC_KEY"));
                newLine.put("SRC_DOC_ID", sourceHeads.isEmpty() ? (ownRows ? line.get("DOC_ID") : null) : sourceHeads.get(0).get("DOC_ID"));
                stamp(newLine, userId, true);
                insert(connection, destinationLineTable, newLine);
                if (newLine.get("STK_ID") != null) {
                    automateLine(connection, destinationAppCode, destinationTable, heads.get(0), destinationLineTable, newLine, line, userId);
                }
            }
            // the document's totals take its new lines, as a save works them out
            if (destinationTable.endsWith("MAS")) {
                DatabaseRecordControl.workOutDocumentTotals(connection, destinationTable.substring(0, destinationTable.length() - 3), masRecKey);
            }
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return ok();
    }

    /**
     * Makes the document's new lines from the rows picked for it (TMP_GINPUT, the removed ones
     * skipped): the stock item with its name, type and unit, the quantity entered, then the picked
     * rows removed. A line takes the document's keys, organisation and location and the next line
     * number, as a transferred line does, and what a line typed with the item gets from the
     * document's stock item automator (AutomatorMarks.StkIdAutomatorForDocument: the item's
     * values, its unit of the document, tax, and its prices from the price books of the document's
     * organisation, location, customer or supplier and currency).
     */
    private EpbServiceReturn inputLines(String destinationAppCode, String destinationRecKey, String userId) throws Exception {
        final String destinationTable = getMainTable(destinationAppCode);
        final String destinationLineTable = destinationTable == null ? null : getLineTable(destinationTable);
        if (destinationLineTable == null) {
            return error("No lines to input to " + destinationAppCode);
        }
        final List<Map<String, Object>> heads = query("SELECT * FROM " + destinationTable + " WHERE REC_KEY = ?", new BigDecimal(destinationRecKey.trim()));
        if (heads.isEmpty()) {
            return error("No document " + destinationRecKey);
        }
        final Object masRecKey = heads.get(0).get("REC_KEY");
        int lineNo = lastLineNo(destinationLineTable, masRecKey);
        final List<Map<String, Object>> pickedRows = query("SELECT * FROM TMP_GINPUT WHERE TAR_REC_KEY = ? AND TAR_APP_CODE = ? AND (DELETE_FLG IS NULL OR DELETE_FLG <> 'Y') ORDER BY REC_KEY", masRecKey, destinationAppCode);
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            for (Map<String, Object> pickedRow : pickedRows) {
                final List<Map<String, Object>> stocks = query("SELECT NAME, LINE_TYPE, UOM_ID FROM STKMAS WHERE STK_ID = ?", pickedRow.get("STK_ID"));
                final Map<String, Object> newLine = toNewLine(new LinkedHashMap<String, Object>(), heads.get(0), ++lineNo);
                newLine.put("STK_ID", pickedRow.get("STK_ID"));
                newLine.put("NAME", stocks.isEmpty() ? null : stocks.get(0).get("NAME"));
                newLine.put("LINE_TYPE", stocks.isEmpty() ? null : stocks.get(0).get("LINE_TYPE"));
                newLine.put("UOM_ID", stocks.isEmpty() ? null : stocks.get(0).get("UOM_ID"));
                newLine.put("UOM", stocks.isEmpty() ? null : stocks.get(0).get("UOM_ID"));
                newLine.put("UOM_RATIO", BigDecimal.ONE);
                newLine.put("UOM_QTY", pickedRow.get("UOM_QTY"));
                newLine.put("STK_QTY", pickedRow.get("UOM_QTY"));
                stamp(newLine, userId, true);
                insert(connection, destinationLineTable, newLine);
                automateLine(connection, destinationAppCode, destinationTable, heads.get(0), destinationLineTable, newLine, new HashMap<String, Object>(), userId);
            }
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        update("DELETE FROM TMP_GINPUT WHERE TAR_REC_KEY = ? AND TAR_APP_CODE = ?", masRecKey, destinationAppCode);
        return ok();
    }

    /**
     * Gives the document's new line (written as newLine) what a line typed with its item gets from
     * the document's stock item automator (AutomatorMarks.StkIdAutomatorForDocument: the item's
     * values, its unit of the document, tax, and its prices from the price books of the document's
     * organisation, location, customer or supplier and currency); a column its source has a value
     * of (kept) keeps the line's own.
     */
    private static void automateLine(Connection connection, String appCode, final String table, final Map<String, Object> head, String lineTable, Map<String, Object> newLine, Map<String, Object> kept, String userId) throws Exception {
        final ValueContext[] valueContexts = {new ApplicationHome(appCode, null, (String) head.get("LOC_ID"), (String) head.get("ORG_ID"), userId), new ValueContext() {
            @Override
            public String getConextName() {
                return table;
            }

            @Override
            public Object getContextValue(String valueId) {
                // the head's column of the property (docDate: DOC_DATE)
                return head.get(valueId.replaceAll("([A-Z])", "_$1").toUpperCase());
            }
        }};
        final Automator stkIdAutomator = AutomatorMarks.StkIdAutomatorForDocument();
        final StringBuilder lineClassName = new StringBuilder("com.bririren.pst.entity.");
        for (String part : lineTable.split("_")) {
            lineClassName.append(part.charAt(0)).append(part.substring(1).toLowerCase());
        }
        final Object line = LocalPersistence.getResultList(Class.forName(lineClassName.toString()), "SELECT * FROM " + lineTable + " WHERE REC_KEY = ?", new Object[]{newLine.get("REC_KEY")}).get(0);
        stkIdAutomator.initialize(valueContexts);
        stkIdAutomator.action(line, valueContexts);
        stkIdAutomator.cleanup();
        final Map<String, Object> row = toRow(line);
        for (Map.Entry<String, Object> column : kept.entrySet()) {
            if (column.getValue() != null) {
                row.put(column.getKey(), newLine.get(column.getKey()));
            }
        }
        write(connection, lineTable, row, new ArrayList<String>(), false);
    }

    /**
     * Makes a row of the B2B input pushed for a document (TMP_GINPUTB: TAR_APP_CODE, TAR_REC_KEY)
     * the document's line of the same key (one flagged DELETE_FLG Y is removed from its lines):
     * the columns of the same name, the document's keys, organisation and location and, for a new
     * line, the next line number; then the pushed row is removed.
     */
    private void inputStagedLine(Map<String, Object> stagedRow, String userId) throws SQLException {
        final String destinationTable = getMainTable(String.valueOf(stagedRow.get("TAR_APP_CODE")));
        final String lineTable = destinationTable == null ? null : getLineTable(destinationTable);
        final List<Map<String, Object>> heads = lineTable == null ? new ArrayList<Map<String, Object>>() : query("SELECT * FROM " + destinationTable + " WHERE REC_KEY = ?", stagedRow.get("TAR_REC_KEY"));
        if (!heads.isEmpty()) {
            final Object masRecKey = heads.get(0).get("REC_KEY");
            final boolean known = !query("SELECT REC_KEY FROM " + lineTable + " WHERE REC_KEY = ?", stagedRow.get("REC_KEY")).isEmpty();
            if ("Y".equals(String.valueOf(stagedRow.get("DELETE_FLG")))) {
                update("DELETE FROM " + lineTable + " WHERE REC_KEY = ? AND " + getMasRecKeyColumn(lineTable) + " = ?", stagedRow.get("REC_KEY"), masRecKey);
            } else {
                final Map<String, Object> line = toNewLine(new LinkedHashMap<String, Object>(stagedRow), heads.get(0), known ? 0 : lastLineNo(lineTable, masRecKey) + 1);
                line.put("REC_KEY", stagedRow.get("REC_KEY"));
                if (known) {
                    line.remove("LINE_NO");
                }
                stamp(line, userId, !known);
                Connection connection = null;
                try {
                    connection = LocalPersistence.getSharedConnection();
                    write(connection, lineTable, line, new ArrayList<String>(), false);
                } finally {
                    LocalPersistence.closeConnection(connection);
                }
            }
        }
        update("DELETE FROM TMP_GINPUTB WHERE REC_KEY = ?", stagedRow.get("REC_KEY"));
    }

    /**
     * Spreads the destination line (its key) over the stock batches picked (keys of the pick
     * list's TRN_FROM_INVQTY rows, with the quantity given to each): each batch makes a line of its
     * quantity with the batch's own values of the same name (attributes, project ...), the line
     * itself keeping the quantity no batch takes, or else taking the first batch.
     */
    private EpbServiceReturn transferBatches(String destinationAppCode, String batchRecKeys, String trnQtys, String lineRecKey, String userId) throws SQLException {
        final String destinationTable = getMainTable(destinationAppCode);
        final String lineTable = destinationTable == null || lineRecKey == null ? null : getLineTable(destinationTable, lineRecKey);
        if (lineTable == null || batchRecKeys == null || trnQtys == null) {
            return error("Nothing to transfer from BATCH to " + destinationAppCode);
        }
        final Map<String, Object> line = query("SELECT * FROM " + lineTable + " WHERE REC_KEY = ?", new BigDecimal(lineRecKey.trim())).get(0);
        final String[] keys = batchRecKeys.split(",", -1);
        final String[] quantities = trnQtys.split(",", -1);
        final List<Map<String, Object>> batchLines = new ArrayList<Map<String, Object>>();
        BigDecimal balance = line.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(line.get("STK_QTY").toString());
        for (int i = 0; i < keys.length && i < quantities.length; i++) {
            final List<Map<String, Object>> batches = query("SELECT * FROM TRN_FROM_INVQTY WHERE REC_KEY = ?", new BigDecimal(keys[i].trim()));
            if (batches.isEmpty() || quantities[i].trim().length() == 0 || new BigDecimal(quantities[i].trim()).signum() <= 0) {
                continue;
            }
            final BigDecimal stkQty = new BigDecimal(quantities[i].trim());
            final Map<String, Object> batchLine = new LinkedHashMap<String, Object>(line);
            for (Map.Entry<String, Object> entry : batches.get(0).entrySet()) {
                if (entry.getValue() != null && !Arrays.asList("REC_KEY", "ORG_ID", "UOM", "UOM_ID", "REMARK").contains(entry.getKey())) {
                    batchLine.put(entry.getKey(), entry.getValue());
                }
            }
            batchLine.put("STK_QTY", stkQty);
            batchLine.put("UOM_QTY", toUomQty(line, stkQty));
            batchLines.add(batchLine);
            balance = balance.subtract(stkQty);
        }
        if (batchLines.isEmpty()) {
            return error("No batch quantity to transfer");
        }
        int lineNo = lastLineNo(lineTable, line.get("MAS_REC_KEY"));
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            execute(connection, "DELETE FROM " + lineTable + " WHERE REC_KEY = ?", line.get("REC_KEY"));
            if (balance.signum() > 0) {
                final Map<String, Object> rest = new LinkedHashMap<String, Object>(line);
                rest.put("STK_QTY", balance);
                rest.put("UOM_QTY", toUomQty(line, balance));
                stamp(rest, userId, false);
                insert(connection, lineTable, rest);
            }
            for (int i = 0; i < batchLines.size(); i++) {
                final Map<String, Object> batchLine = batchLines.get(i);
                final boolean own = i == 0 && balance.signum() <= 0;
                if (!own) {
                    batchLine.put("REC_KEY", DatabaseRecordControl.nextRecKey());
                    batchLine.put("LINE_NO", new BigDecimal(++lineNo));
                }
                stamp(batchLine, userId, !own);
                insert(connection, lineTable, batchLine);
            }
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return ok();
    }

    /**
     * The new line of the document (its head) with a new key, the document's keys, organisation and
     * location and the line number.
     */
    private static Map<String, Object> toNewLine(Map<String, Object> newLine, Map<String, Object> head, int lineNo) throws SQLException {
        newLine.put("REC_KEY", DatabaseRecordControl.nextRecKey());
        newLine.put("MAS_REC_KEY", head.get("REC_KEY"));
        newLine.put("MAIN_REC_KEY", head.get("REC_KEY"));
        newLine.put("ORG_ID", head.get("ORG_ID"));
        newLine.put("LOC_ID", head.get("LOC_ID"));
        newLine.put("LINE_NO", new BigDecimal(lineNo));
        return newLine;
    }

    /**
     * The highest line number of the document's lines in the line table; a line table without line
     * numbers (SCRNLINE) counts from none.
     */
    private static int lastLineNo(String lineTable, Object masRecKey) throws SQLException {
        final List<Map<String, Object>> lastLineNo = query("SELECT NVL(MAX(" + (hasColumn(lineTable, "LINE_NO") ? "LINE_NO" : "0") + "), 0) AS LINE_NO FROM " + lineTable + " WHERE " + getMasRecKeyColumn(lineTable) + " = ?", masRecKey);
        return new BigDecimal(lastLineNo.get(0).get("LINE_NO").toString()).intValue();
    }

    /**
     * A stock quantity in the line's unit (UOM_RATIO stock units each), when the line has one.
     */
    private static BigDecimal toUomQty(Map<String, Object> line, BigDecimal stkQty) {
        final Object uomRatio = line.get("UOM_RATIO");
        return uomRatio == null || new BigDecimal(uomRatio.toString()).signum() == 0 ? stkQty : stkQty.divide(new BigDecimal(uomRatio.toString()), 6, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    /**
     * The line table of a document's main table or, where the document has several (XXXINLINE, XXXOUTLINE), the one holding the line named,
     * with none named the in-lines (JOBN's kit: the item the job makes comes in).
     */
    private static String getLineTable(String mainTable, String lineRecKey) throws SQLException {
        final String lineTable = getLineTable(mainTable);
        final String prefix = mainTable.replaceAll("(MAS)?(_VIEW)?$", "");
        if (lineTable != null || lineRecKey == null || lineRecKey.trim().length() == 0) {
            return lineTable != null || !hasColumn(prefix + "INLINE", "MAS_REC_KEY") ? lineTable : prefix + "INLINE";
        }
        Connection connection = null;
        ResultSet resultSet = null;
        final List<String> tables = new ArrayList<String>();
        try {
            connection = LocalPersistence.getSharedConnection();
            resultSet = connection.getMetaData().getTables(null, null, prefix + "%LINE", null);
            while (resultSet.next()) {
                tables.add(resultSet.getString("TABLE_NAME").toUpperCase());
            }
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeConnection(connection);
        }
        for (String table : tables) {
            if (hasColumn(table, "MAS_REC_KEY") && !query("SELECT REC_KEY FROM " + table + " WHERE REC_KEY = ?", new BigDecimal(lineRecKey.trim())).isEmpty()) {
                return table;
            }
        }
        return null;
    }

    /**
     * The line table of a document's main table (XXXMAS or XXXMAS_VIEW: XXXLINE, else XXXITEM as
     * the price books' XXX_ITEM), when it exists.
     */
    private static String getLineTable(String mainTable) throws SQLException {
        final String lineTable = mainTable.replaceAll("(MAS)?(_VIEW)?$", "") + "LINE";
        final String itemTable = mainTable.replaceAll("(MAS)?(_VIEW)?$", "") + "ITEM";
        return hasColumn(lineTable, "MAS_REC_KEY") || hasColumn(lineTable, "MAIN_REC_KEY") ? lineTable : hasColumn(itemTable, "MAS_REC_KEY") ? itemTable : null;
    }

    /**
     * The column of a line table holding its document's key: MAS_REC_KEY, else MAIN_REC_KEY.
     */
    private static String getMasRecKeyColumn(String lineTable) throws SQLException {
        return hasColumn(lineTable, "MAS_REC_KEY") ? "MAS_REC_KEY" : "MAIN_REC_KEY";
    }

    /**
     * Gives each picked line of the document (param: lineRecKey=suppId pairs separated by ";") its
     * supplier: a new row of the line's suppliers (XXXLINE_SUPP) takes the line's purchase columns
     * of the same name, the supplier and the supplier's currency, and the line's source.
     */
    private EpbServiceReturn generateLineSuppliers(String appCode, String recKey, String param, String userId) throws SQLException {
        final String mainTable = getMainTable(appCode);
        final String lineTable = mainTable == null ? null : getLineTable(mainTable);
        if (lineTable == null || !hasColumn(lineTable + "_SUPP", "PUR_ACC_ID") || param == null) {
            return error("Nothing to generate for " + appCode);
        }
        final List<Map<String, Object>> heads = query("SELECT * FROM " + mainTable + " WHERE REC_KEY = ?", new BigDecimal(recKey.trim()));
        if (heads.isEmpty()) {
            return error("No document " + recKey);
        }
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            for (String pair : param.split(";")) {
                final String[] lineAndSupplier = pair.split("=", 2);
                if (lineAndSupplier.length != 2 || lineAndSupplier[1].trim().length() == 0 || "null".equals(lineAndSupplier[1].trim())) {
                    continue;
                }
                final List<Map<String, Object>> lines = query("SELECT * FROM " + lineTable + " WHERE REC_KEY = ? AND MAS_REC_KEY = ?", new BigDecimal(lineAndSupplier[0].trim()), heads.get(0).get(REC_KEY));
                if (lines.isEmpty()) {
                    return error("No line " + lineAndSupplier[0]);
                }
                final Map<String, Object> line = lines.get(0);
                final List<Map<String, Object>> suppliers = query("SELECT CURR_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", lineAndSupplier[1].trim(), heads.get(0).get("ORG_ID"));
                final Map<String, Object> supplier = new LinkedHashMap<String, Object>(line);
                supplier.put(REC_KEY, DatabaseRecordControl.nextRecKey());
                supplier.put("MAS_REC_KEY", line.get(REC_KEY));
                supplier.put("MAIN_REC_KEY", heads.get(0).get(REC_KEY));
                supplier.put("PUR_ACC_ID", lineAndSupplier[1].trim());
                supplier.put("PUR_CURR_ID", suppliers.isEmpty() || suppliers.get(0).get("CURR_ID") == null ? line.get("PUR_CURR_ID") : suppliers.get(0).get("CURR_ID"));
                supplier.put("PUR_UOM_QTY", line.get("PUR_UOM_QTY") == null ? line.get("UOM_QTY") : line.get("PUR_UOM_QTY"));
                supplier.put("PUR_UOM", line.get("PUR_UOM") == null ? line.get("UOM") : line.get("PUR_UOM"));
                supplier.put("PUR_UOM_RATIO", line.get("PUR_UOM_RATIO") == null ? line.get("UOM_RATIO") : line.get("PUR_UOM_RATIO"));
                supplier.put("PUR_STK_QTY", line.get("PUR_STK_QTY") == null ? line.get("STK_QTY") : line.get("PUR_STK_QTY"));
                supplier.put("PUR_UOM_ID", line.get("PUR_UOM_ID") == null ? line.get("UOM_ID") : line.get("PUR_UOM_ID"));
                supplier.put("SRC_CODE", appCode);
                supplier.put("SRC_LOC_ID", heads.get(0).get("LOC_ID"));
                supplier.put("SRC_REC_KEY", heads.get(0).get(REC_KEY));
                supplier.put("SRC_LINE_REC_KEY", line.get(REC_KEY));
                supplier.put("SRC_DOC_ID", heads.get(0).get("DOC_ID"));
                supplier.put("TIME_STAMP", String.valueOf(System.currentTimeMillis()));
                stamp(supplier, userId, true);
                insert(connection, lineTable + "_SUPP", supplier);
            }
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return ok();
    }

    /**
     * Puts the quantity of the document line (recKey) not yet in its batches (XXXLINE_BATCH) into
     * one new batch of the line's unit, with the next line number; the batch numbers are the
     * user's to give.
     */
    private EpbServiceReturn generateLineBatch(String appCode, String recKey, String userId) throws SQLException {
        final String mainTable = getMainTable(appCode);
        final String lineTable = mainTable == null ? null : getLineTable(mainTable);
        if (lineTable == null || !hasColumn(lineTable + "_BATCH", "MAS_REC_KEY")) {
            return error("No line batches for " + appCode);
        }
        final List<Map<String, Object>> lines = query("SELECT * FROM " + lineTable + " WHERE REC_KEY = ?", new BigDecimal(recKey.trim()));
        if (lines.isEmpty()) {
            return error("No line " + recKey);
        }
        final Map<String, Object> line = lines.get(0);
        final Map<String, Object> batched = query("SELECT NVL(SUM(STK_QTY), 0) AS STK_QTY, NVL(MAX(LINE_NO), 0) AS LINE_NO FROM " + lineTable + "_BATCH WHERE MAS_REC_KEY = ?", line.get(REC_KEY)).get(0);
        final BigDecimal stkQty = (line.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(line.get("STK_QTY").toString())).subtract(new BigDecimal(batched.get("STK_QTY").toString()));
        if (stkQty.signum() <= 0) {
            return error("The line's quantity is in its batches already");
        }
        final BigDecimal uomRatio = line.get("UOM_RATIO") == null || new BigDecimal(line.get("UOM_RATIO").toString()).signum() == 0 ? BigDecimal.ONE : new BigDecimal(line.get("UOM_RATIO").toString());
        final Map<String, Object> batch = new LinkedHashMap<String, Object>();
        batch.put(REC_KEY, DatabaseRecordControl.nextRecKey());
        batch.put("MAS_REC_KEY", line.get(REC_KEY));
        batch.put("MAIN_REC_KEY", line.get("MAS_REC_KEY"));
        batch.put("LINE_NO", new BigDecimal(batched.get("LINE_NO").toString()).add(BigDecimal.ONE));
        batch.put("UOM", line.get("UOM"));
        batch.put("UOM_ID", line.get("UOM_ID"));
        batch.put("UOM_RATIO", uomRatio);
        batch.put("UOM_QTY", stkQty.divide(uomRatio, Math.max(stkQty.scale(), 6), RoundingMode.HALF_UP).stripTrailingZeros());
        batch.put("STK_QTY", stkQty);
        stamp(batch, userId, true);
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            insert(connection, lineTable + "_BATCH", batch);
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return ok();
    }

    /**
     * Marks the documents (keys separated by commas) of the application's main table printed.
     */
    private EpbServiceReturn updatePrint(String appCode, String recKeys) throws SQLException {
        final String table = getMainTable(appCode);
        if (table == null) {
            return error("No document table for " + appCode);
        }
        for (String recKey : recKeys.split(",")) {
            if (recKey.trim().length() != 0) {
                update("UPDATE " + table + " SET PRINT_FLG = 'Y' WHERE REC_KEY = ?", new BigDecimal(recKey.trim()));
            }
        }
        return ok();
    }

    /**
     * Records on a shop day close the total of its sales (documents with a positive grand total)
     * and of its returns (the negative ones, as a negative total).
     */
    private EpbServiceReturn getDocTotal(String recKey) throws SQLException {
        final BigDecimal masRecKey = new BigDecimal(recKey.trim());
        final int count = update("UPDATE POS_DAY_CLOSE_MAS SET"
                + " TOTAL_SALES = (SELECT NVL(SUM(GRANT_TOTAL), 0) FROM POSMAS WHERE GRANT_TOTAL >= 0 AND DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?)),"
                + " TOTAL_RETURN = (SELECT NVL(SUM(GRANT_TOTAL), 0) FROM POSMAS WHERE GRANT_TOTAL < 0 AND DOC_ID IN (SELECT POS_DOC_ID FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY = ?))"
                + " WHERE REC_KEY = ?", masRecKey, masRecKey, masRecKey);
        return count == 0 ? error("No day close " + recKey) : ok();
    }

    /**
     * Moves the sales price book lines of the organisation from one stock item (STK_ID) to another
     * (STK_ID2).
     */
    private EpbServiceReturn batchChangeStk(String param) throws SQLException {
        final Map<String, String> values = parseParam(param);
        final String stkId = values.get("STK_ID");
        final String stkId2 = values.get("STK_ID2");
        final String orgId = values.get("ORG_ID");
        if (stkId == null || stkId2 == null || stkId.length() == 0 || stkId2.length() == 0) {
            return error("Both stock ids are needed");
        }
        if (query("SELECT STK_ID FROM STKMAS WHERE STK_ID = ?", stkId2).isEmpty()) {
            return error("No stock item " + stkId2);
        }
        update("UPDATE SALEPB_ITEM SET STK_ID = ? WHERE STK_ID = ? AND MAS_REC_KEY IN (SELECT REC_KEY FROM SALEPB_MAS WHERE ORG_ID = ?)", stkId2, stkId, orgId);
        return ok();
    }

    /**
     * Splits a voucher line into one line per department with equal shares of its amounts (the
     * last line takes what rounding leaves). The voucher must not have changed since timeStamp.
     */
    private EpbServiceReturn distributeVoucherLine(String lineRecKey, String timeStamp, String userId, List<String> deptIds) throws SQLException {
        if (deptIds.isEmpty()) {
            return error("No department to distribute to");
        }
        final List<Map<String, Object>> lines = query("SELECT * FROM VOULINE WHERE REC_KEY = ?", new BigDecimal(lineRecKey.trim()));
        if (lines.isEmpty()) {
            return error("No voucher line " + lineRecKey);
        }
        final Map<String, Object> line = lines.get(0);
        if (timeStamp != null && timeStamp.length() != 0 && !"NULL".equals(timeStamp) && line.get("MAS_REC_KEY") != null && hasColumn("VOUMAS", "TIME_STAMP")) {
            final List<Map<String, Object>> voumas = query("SELECT TIME_STAMP FROM VOUMAS WHERE REC_KEY = ?", line.get("MAS_REC_KEY"));
            if (!voumas.isEmpty() && voumas.get(0).get("TIME_STAMP") != null && !timeStamp.equals(voumas.get(0).get("TIME_STAMP").toString())) {
                return error("The voucher was changed by another user");
            }
        }
        final String[] amountColumns = {"DR", "CR", "CURR_DR", "CURR_CR", "AMT", "CURR_AMT", "HOME_AMT", "SRC_AMT", "CURR_SRC_AMT"};
        final Map<String, BigDecimal> remaining = new HashMap<String, BigDecimal>();
        for (String amountColumn : amountColumns) {
            if (line.get(amountColumn) instanceof Number) {
                remaining.put(amountColumn, new BigDecimal(line.get(amountColumn).toString()));
            }
        }
        final BigDecimal parts = new BigDecimal(deptIds.size());
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            for (int i = 0; i < deptIds.size(); i++) {
                final Map<String, Object> newLine = new LinkedHashMap<String, Object>(line);
                newLine.put("REC_KEY", DatabaseRecordControl.nextRecKey());
                newLine.put("DEPT_ID", deptIds.get(i));
                for (String amountColumn : remaining.keySet()) {
                    final BigDecimal total = new BigDecimal(line.get(amountColumn).toString());
                    final BigDecimal share;
                    if (i == deptIds.size() - 1) {
                        share = remaining.get(amountColumn);
                    } else {
                        share = total.divide(parts, Math.max(total.scale(), 2), RoundingMode.HALF_UP);
                        remaining.put(amountColumn, remaining.get(amountColumn).subtract(share));
                    }
                    newLine.put(amountColumn, share);
                }
                stamp(newLine, userId, false);
                insert(connection, "VOULINE", newLine);
            }
            execute(connection, "DELETE FROM VOULINE WHERE REC_KEY = ?", line.get("REC_KEY"));
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return ok();
    }

    /**
     * A new active voucher of today, numbered by its key, that reverses the one of the key: its lines with debit and
     * credit swapped, pointing back at it as their source.
     */
    private EpbServiceReturn reverseVoucher(String recKey, String userId) throws SQLException {
        final List<Map<String, Object>> voumas = query("SELECT * FROM VOUMAS WHERE REC_KEY = ?", new BigDecimal(recKey.trim()));
        if (voumas.isEmpty()) {
            return error("No voucher " + recKey);
        }
        final Map<String, Object> reversal = new LinkedHashMap<String, Object>(voumas.get(0));
        final Object reversalRecKey = DatabaseRecordControl.nextRecKey();
        reversal.put("REC_KEY", reversalRecKey);
        reversal.put("DOC_ID", String.valueOf(reversalRecKey));
        reversal.put("STATUS_FLG", "A");
        reversal.put("DOC_DATE", new java.sql.Timestamp(System.currentTimeMillis()));
        reversal.put("SRC_CODE", "VOUN");
        reversal.put("SRC_REC_KEY", voumas.get(0).get("REC_KEY"));
        reversal.put("TOTAL_DR", voumas.get(0).get("TOTAL_CR"));
        reversal.put("TOTAL_CR", voumas.get(0).get("TOTAL_DR"));
        stamp(reversal, userId, true);
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            insert(connection, "VOUMAS", reversal);
            for (Map<String, Object> line : query("SELECT * FROM VOULINE WHERE MAS_REC_KEY = ?", voumas.get(0).get("REC_KEY"))) {
                final Map<String, Object> reversalLine = new LinkedHashMap<String, Object>(line);
                reversalLine.put("REC_KEY", DatabaseRecordControl.nextRecKey());
                reversalLine.put("MAS_REC_KEY", reversalRecKey);
                reversalLine.put("MAIN_REC_KEY", reversalRecKey);
                reversalLine.put("DR", line.get("CR"));
                reversalLine.put("CR", line.get("DR"));
                reversalLine.put("CURR_DR", line.get("CURR_CR"));
                reversalLine.put("CURR_CR", line.get("CURR_DR"));
                stamp(reversalLine, userId, true);
                insert(connection, "VOULINE", reversalLine);
            }
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return ok();
    }

    private EpbServiceReturn moveReservationToBackOrder(BigDecimal resRecKey, BigDecimal boRecKey, BigDecimal qty, String userId) throws SQLException {
        final List<Map<String, Object>> reservations = query("SELECT * FROM STKQTY WHERE REC_KEY = ?", resRecKey);
        final List<Map<String, Object>> backOrders = query("SELECT * FROM STKQTY WHERE REC_KEY = ?", boRecKey);
        if (reservations.isEmpty() || backOrders.isEmpty()) {
            return error("No reservation " + resRecKey + " or back order " + boRecKey);
        }
        final Map<String, Object> reservation = new LinkedHashMap<String, Object>(backOrders.get(0));
        reservation.put("REC_KEY", DatabaseRecordControl.nextRecKey());
        reservation.put("TYPE", reservations.get(0).get("TYPE"));
        reservation.put("STK_QTY", qty);
        stamp(reservation, userId, true);
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            execute(connection, "UPDATE STKQTY SET STK_QTY = STK_QTY - ? WHERE REC_KEY IN (?, ?)", qty, resRecKey, boRecKey);
            insert(connection, "STKQTY", reservation);
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return ok();
    }

    @Override
    public EpbServiceReturn commonWsInterface(String charset, String functionName, String siteNum, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String param11, String param12, String param13, String param14, String param15) {
        try {
            if ("voucherDistribute".equals(functionName)) {
                // param1 voucher key, param2 line key, param3 time stamp, param4 user: the line is
                // spread over the active departments of the voucher's organisation.
                final List<Map<String, Object>> voumas = query("SELECT * FROM VOUMAS WHERE REC_KEY = ?", new BigDecimal(param1.trim()));
                final Object orgId = voumas.isEmpty() ? null : voumas.get(0).get("ORG_ID");
                final List<Map<String, Object>> depts = orgId == null
                        ? query("SELECT DEPT_ID FROM EP_DEPT WHERE STATUS_FLG = 'A' ORDER BY DEPT_ID")
                        : query("SELECT DEPT_ID FROM EP_DEPT WHERE STATUS_FLG = 'A' AND ORG_ID = ? ORDER BY DEPT_ID", orgId);
                final List<String> deptIds = new ArrayList<String>();
                for (Map<String, Object> dept : depts) {
                    deptIds.add(dept.get("DEPT_ID").toString());
                }
                return distributeVoucherLine(param2, param3, param4, deptIds);
            }
            if ("solineTransferSBom".equals(functionName) || "quotlineTransferSBom".equals(functionName)) {
                // param1 the sales order or quotation line key, param2 the user: the materials of
                // the bill of its stock item (BOMMAT) become the line's sbom rows.
                final String lineTable = "solineTransferSBom".equals(functionName) ? "SOLINE" : "QUOTLINE";
                final List<Map<String, Object>> lines = query("SELECT REC_KEY, MAS_REC_KEY, STK_ID FROM " + lineTable + " WHERE REC_KEY = ?", new BigDecimal(param1.trim()));
                if (lines.isEmpty()) {
                    return error("No line " + param1);
                }
                Connection connection = null;
                try {
                    connection = LocalPersistence.getSharedConnection();
                    for (Map<String, Object> material : query("SELECT STK_ID_MAT, LINE_TYPE FROM BOMMAT WHERE STK_ID = ? ORDER BY MAT_NO, REC_KEY", lines.get(0).get("STK_ID"))) {
                        final Map<String, Object> row = new LinkedHashMap<String, Object>(material);
                        row.put("REC_KEY", DatabaseRecordControl.nextRecKey());
                        row.put("MAS_REC_KEY", lines.get(0).get("REC_KEY"));
                        row.put("MAIN_REC_KEY", lines.get(0).get("MAS_REC_KEY"));
                        stamp(row, param2, true);
                        insert(connection, lineTable + "_SBOM", row);
                    }
                } finally {
                    LocalPersistence.closeConnection(connection);
                }
                return ok();
            }
            if ("prBatchUpdate".equals(functionName)) {
                // param1 purchase request key, param2 the line field, param3 its value: every line
                // of the request takes the value (only the fields the request's batch updates name).
                final String column = "projId".equals(param2) ? "PROJ_ID" : "deptId".equals(param2) ? "DEPT_ID" : "remark".equals(param2) ? "REMARK" : null;
                if (column == null) {
                    return error("No batch update of " + param2);
                }
                update("UPDATE PRLINE SET " + column + " = ? WHERE MAS_REC_KEY = ?", param3.length() == 0 ? null : param3, new BigDecimal(param1.trim()));
                return ok();
            }
            if ("prlineComplete".equals(functionName)) {
                // param1 purchase request line key: the line is marked complete.
                return update("UPDATE PRLINE SET COMPLETE_FLG = 'Y' WHERE REC_KEY = ?", new BigDecimal(param1.trim())) == 0 ? error("No line " + param1) : ok();
            }
            if ("prepareReport".equals(functionName)) {
                // param5 report table, param6 criteria: how a report's rows are prepared only the
                // server knows, so the rows stand in the report table as they are, and the answer
                // is a plain OK.
                return ok();
            }
            if ("stkqtyResToBo".equals(functionName)) {
                // param1 reservation key, param2 back order key, param3 quantity, param4 user: the
                // quantity leaves the reservation and the back order, and is reserved for the back
                // order's document.
                return moveReservationToBackOrder(new BigDecimal(param1.trim()), new BigDecimal(param2.trim()), new BigDecimal(param3.trim()), param4);
            }
            if (functionName.matches("(spmas|spline|pomas|poline|rfq|grmas|grline)Distribute")) {
                // param1 purchase (SP, PO), request for quotation (RFQ) or goods received (GR) key,
                // param2 the line key (none, or the header's own key, for every line), param3 time
                // stamp: each line's quantity is spread over the stores of its distribution lines.
                final String prefix = functionName.startsWith("sp") ? "SP" : functionName.startsWith("po") ? "PO" : functionName.startsWith("gr") ? "GR" : "RFQ";
                return distributeLines(prefix, param1, param2 == null || param2.trim().length() == 0 || param2.trim().equals(param1.trim()) ? null : param2, param3);
            }
            if ("solineComplete".equals(functionName)) {
                // param1 sales order line key: the line is marked complete.
                return update("UPDATE SOLINE SET COMPLETE_FLG = 'Y' WHERE REC_KEY = ?", new BigDecimal(param1.trim())) == 0 ? error("No line " + param1) : ok();
            }
            if (functionName.matches("(somas|quotmas)BatchUpdateDisc")) {
                // param1 sales order (quotation) key: every line takes the document's discount.
                return batchUpdateDiscount(functionName.startsWith("so") ? "SO" : "QUOT", new BigDecimal(param1.trim()));
            }
            if ("stktakeDiffGenerate".equals(functionName)) {
                // param1 organisation, param2 stock take plan: the take's differences.
                return generateStockTakeDifferences(param1, param2);
            }
            if (functionName.matches("(so|quot)linePriceCalculator")) {
                // param1 sales order (quotation) line key: the line's prices from the price books.
                return calculateLinePrice(functionName.startsWith("so") ? "SO" : "QUOT", new BigDecimal(param1.trim()));
            }
            if ("somasAdjustInsufficientQty".equals(functionName)) {
                // param1 sales order key: line quantities cut to the stock in the line's store.
                return adjustInsufficientQuantities(new BigDecimal(param1.trim()));
            }
            if (functionName.matches("(somas|sochgmas|quotmas)CustomizeUpdate")) {
                // param1 sales order (order change, quotation) key, param2 user: the site's own
                // customized update is only the server's; the active document is answered plainly.
                final String table = functionName.substring(0, functionName.length() - "CustomizeUpdate".length()).toUpperCase();
                return activeDocument(table, new BigDecimal(param1.trim())) == null ? error("No active document " + param1) : ok();
            }
            return error("Unsupported function: " + functionName);
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Spreads the stock quantity of each line of the document (prefix + MAS, its lines prefix +
     * LINE), or of the one line named, over the line's distribution lines (prefix + LINE_DIST,
     * one per store, pointing at the line by MAS_REC_KEY): equal shares at the scale of the
     * quantity, the last taking what the division leaves. The document must be active and not
     * changed since timeStamp.
     */
    private EpbServiceReturn distributeLines(String prefix, String masRecKey, String lineRecKey, String timeStamp) throws SQLException {
        final List<Map<String, Object>> documents = query("SELECT * FROM " + prefix + "MAS WHERE REC_KEY = ?", new BigDecimal(masRecKey.trim()));
        if (documents.isEmpty()) {
            return error("No document " + masRecKey);
        }
        final Map<String, Object> document = documents.get(0);
        if (timeStamp != null && timeStamp.length() != 0 && !"NULL".equals(timeStamp) && document.get("TIME_STAMP") != null && !timeStamp.equals(document.get("TIME_STAMP").toString())) {
            return error("The document was changed by another user");
        }
        if (!"A".equals(String.valueOf(document.get("STATUS_FLG")))) {
            return error("The document's status " + document.get("STATUS_FLG") + " does not allow a distribution");
        }
        final List<Map<String, Object>> lines = lineRecKey == null
                ? query("SELECT REC_KEY, STK_QTY FROM " + prefix + "LINE WHERE MAS_REC_KEY = ? ORDER BY REC_KEY", document.get(REC_KEY))
                : query("SELECT REC_KEY, STK_QTY FROM " + prefix + "LINE WHERE MAS_REC_KEY = ? AND REC_KEY = ?", document.get(REC_KEY), new BigDecimal(lineRecKey.trim()));
        int distributed = 0;
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            for (Map<String, Object> line : lines) {
                final List<Map<String, Object>> targets = query("SELECT REC_KEY FROM " + prefix + "LINE_DIST WHERE MAS_REC_KEY = ? ORDER BY REC_KEY", line.get(REC_KEY));
                if (targets.isEmpty() || line.get("STK_QTY") == null) {
                    continue;
                }
                final BigDecimal quantity = new BigDecimal(line.get("STK_QTY").toString());
                final BigDecimal share = quantity.divide(new BigDecimal(targets.size()), Math.max(quantity.stripTrailingZeros().scale(), 0), RoundingMode.DOWN);
                BigDecimal remaining = quantity;
                for (int i = 0; i < targets.size(); i++) {
                    final BigDecimal stkQty = i == targets.size() - 1 ? remaining : share;
                    remaining = remaining.subtract(stkQty);
                    execute(connection, "UPDATE " + prefix + "LINE_DIST SET STK_QTY = ? WHERE REC_KEY = ?", stkQty, targets.get(i).get(REC_KEY));
                }
                distributed++;
            }
        } finally {
            LocalPersistence.closeConnection(connection);
        }
        return distributed == 0 ? error("No line with distribution lines to distribute to") : ok();
    }

    /**
     * Gives every line of the sales order (prefix SO) or quotation (QUOT) the document's discount
     * (DISC_CHR, DISC_NUM: percent payable, none being the full price) and works out again its
     * net price (LIST_PRICE * DISC_NUM / 100) and its totals.
     */
    private EpbServiceReturn batchUpdateDiscount(String prefix, BigDecimal recKey) throws SQLException {
        final List<Map<String, Object>> documents = query("SELECT DISC_CHR, NVL(DISC_NUM, 100) DISC_NUM FROM " + prefix + "MAS WHERE REC_KEY = ?", recKey);
        if (documents.isEmpty()) {
            return error("No document " + recKey);
        }
        final Object discChr = documents.get(0).get("DISC_CHR");
        final BigDecimal discNum = new BigDecimal(documents.get(0).get("DISC_NUM").toString());
        // the rate as a factor (H2 divides its unbounded numbers slowly)
        update("UPDATE " + prefix + "LINE SET DISC_CHR = ?, DISC_NUM = ?, NET_PRICE = LIST_PRICE * ? WHERE MAS_REC_KEY = ?", discChr, discNum, discNum.movePointLeft(2), recKey);
        workOutDocumentTotals(prefix, recKey);
        return ok();
    }

    /**
     * Works out again, as a save does, the totals of the document's lines and the document's as
     * their sums (DatabaseRecordControl.workOutDocumentTotals).
     */
    private static void workOutDocumentTotals(String prefix, Object masRecKey) throws SQLException {
        DatabaseRecordControl.workOutDocumentTotals(LocalPersistence.getSharedConnection(), prefix, masRecKey);
    }

    /**
     * The document of the table and key when it is active, else null.
     */
    private static Map<String, Object> activeDocument(String table, Object recKey) throws SQLException {
        final List<Map<String, Object>> documents = query("SELECT * FROM " + table + " WHERE REC_KEY = ? AND STATUS_FLG = 'A'", recKey);
        return documents.isEmpty() ? null : documents.get(0);
    }

    /**
     * Prices the line of an active sales order (prefix SO) or quotation (QUOT) again as its stock
     * item's automator does (EpSalespbutl: the price books of the document's organisation,
     * location, customer, salesman and currency, else the stock master's list price), per unit of
     * the line's uom: list, discount, net, minimum and price book price, then its totals.
     */
    private EpbServiceReturn calculateLinePrice(String prefix, BigDecimal lineRecKey) throws SQLException {
        final List<Map<String, Object>> lines = query("SELECT * FROM " + prefix + "LINE WHERE REC_KEY = ?", lineRecKey);
        final Map<String, Object> document = lines.isEmpty() ? null : activeDocument(prefix + "MAS", lines.get(0).get("MAS_REC_KEY"));
        if (document == null) {
            return error("No line " + lineRecKey + " of an active document");
        }
        final Map<String, Object> line = lines.get(0);
        final SellingPriceBean price = EpSalespbutl.getSellingPrice((String) document.get("ORG_ID"), (String) document.get("LOC_ID"),
                (String) document.get("EMP_ID"), (String) document.get("CUST_ID"), (Date) document.get("DOC_DATE"), (String) document.get("SALETYPE_ID"),
                (String) document.get("CURR_ID"), (BigDecimal) document.get("CURR_RATE"), String.valueOf(line.get("LINE_TYPE")), (String) line.get("STK_ID"),
                (BigDecimal) line.get("UOM_QTY"), (String) line.get("UOM"), (BigDecimal) line.get("UOM_RATIO"), (BigDecimal) line.get("STK_QTY"), true);
        update("UPDATE " + prefix + "LINE SET LIST_PRICE = ?, DISC_CHR = ?, DISC_NUM = ?, NET_PRICE = ?, MIN_PRICE = ?, PB_PRICE = ?, PB_CODE = ? WHERE REC_KEY = ?",
                price.getListPrice(), price.getDiscChr(), price.getDiscNum(), price.getNetPrice(), price.getMinPrice(), price.getPbPrice(), price.getPbCode(), lineRecKey);
        workOutDocumentTotals(prefix, line.get("MAS_REC_KEY"));
        return ok();
    }

    /**
     * Cuts the quantity of each stock line (type S) of the active sales order to the stock of
     * its item in its store (INV_STORE_ATTR; in all stores when the line names none), none below
     * zero, its uom quantity in step (over its uom ratio) and its totals worked out again.
     */
    private EpbServiceReturn adjustInsufficientQuantities(BigDecimal recKey) throws SQLException {
        if (activeDocument("SOMAS", recKey) == null) {
            return error("No active sales order " + recKey);
        }
        final String stock = "(SELECT GREATEST(NVL(SUM(X.STK_QTY), 0), 0) FROM INV_STORE_ATTR X WHERE X.STK_ID = SOLINE.STK_ID AND X.STORE_ID = NVL(SOLINE.STORE_ID, X.STORE_ID))";
        update("UPDATE SOLINE SET STK_QTY = " + stock + ", UOM_QTY = " + stock + " / NVL(UOM_RATIO, 1)"
                + " WHERE MAS_REC_KEY = ? AND NVL(LINE_TYPE, 'S') = 'S' AND STK_ID IS NOT NULL AND STK_QTY > " + stock, recKey);
        workOutDocumentTotals("SO", recKey);
        return ok();
    }

    /**
     * Writes the differences of the organisation's stock take plan into its locked items
     * (STKTAKELOCKS): the quantity taken is the number of its counted pieces (STKTAKETMP rows of
     * the take, store, item and attributes), the difference that less the store's quantity of the
     * item (INV_STORE_ATTR).
     */
    private EpbServiceReturn generateStockTakeDifferences(String orgId, String takeId) throws SQLException {
        final String sameItem = " AND X.STORE_ID = STKTAKELOCKS.STORE_ID AND X.STK_ID = STKTAKELOCKS.STK_ID"
                + " AND NVL(X.STKATTR1, ' ') = NVL(STKTAKELOCKS.STKATTR1, ' ') AND NVL(X.STKATTR2, ' ') = NVL(STKTAKELOCKS.STKATTR2, ' ')"
                + " AND NVL(X.STKATTR3, ' ') = NVL(STKTAKELOCKS.STKATTR3, ' ') AND NVL(X.STKATTR4, ' ') = NVL(STKTAKELOCKS.STKATTR4, ' ')"
                + " AND NVL(X.STKATTR5, ' ') = NVL(STKTAKELOCKS.STKATTR5, ' ')";
        final String counted = "(SELECT COUNT(*) FROM STKTAKETMP X WHERE X.ORG_ID = STKTAKELOCKS.ORG_ID AND X.TAKE_ID = STKTAKELOCKS.TAKE_ID" + sameItem + ")";
        final int count = update("UPDATE STKTAKELOCKS SET FINAL_QTY = " + counted + ", FINAL_DIFF_QTY = " + counted
                + " - (SELECT NVL(SUM(X.STK_QTY), 0) FROM INV_STORE_ATTR X WHERE 1 = 1" + sameItem + ")"
                + " WHERE ORG_ID = ? AND TAKE_ID = ?", orgId, takeId);
        return count == 0 ? error("No locked item of the stock take " + takeId) : ok();
    }

    /**
     * Generates a work order for a sales order line: the line's stock item, for genCompQty units,
     * in the organisation and location given, dated today.
     */
    @Override
    public EpbServiceReturn sotraceGenMps(String charset, String siteNum, String orgId, String locId, String userId, String empId, String recKey, String lineRecKey, String genCompQty) {
        try {
            final BigDecimal quantity = new BigDecimal(genCompQty.trim());
            if (quantity.signum() <= 0) {
                return error("Nothing to generate");
            }
            final List<Map<String, Object>> solines = query("SELECT * FROM SOLINE WHERE REC_KEY = ?", new BigDecimal(lineRecKey.trim()));
            if (solines.isEmpty()) {
                return error("No sales order line " + lineRecKey);
            }
            final Map<String, Object> soline = solines.get(0);
            final List<Map<String, Object>> somas = query("SELECT * FROM SOMAS WHERE REC_KEY = ?", new BigDecimal(recKey.trim()));
            final BigDecimal woRecKey = DatabaseRecordControl.nextRecKey();
            final Map<String, Object> womas = new LinkedHashMap<String, Object>();
            womas.put("REC_KEY", woRecKey);
            womas.put("DOC_ID", woRecKey.toPlainString());
            womas.put("DOC_DATE", new java.sql.Timestamp(today().getTime()));
            womas.put("ORG_ID", orgId);
            womas.put("LOC_ID", locId);
            womas.put("STK_ID", soline.get("STK_ID"));
            womas.put("STATUS_FLG", "A");
            womas.put("EMP_ID", empId);
            womas.put("USER_ID", userId);
            womas.put("STK_QTY", quantity);
            womas.put("WO_QTY", quantity);
            womas.put("SRC_APP_CODE", "SON");
            womas.put("SRC_REC_KEY", soline.get("MAS_REC_KEY") == null ? new BigDecimal(recKey.trim()) : soline.get("MAS_REC_KEY"));
            womas.put("SRC_LINE_REC_KEY", soline.get("REC_KEY"));
            womas.put("SRC_DOC_ID", somas.isEmpty() ? null : somas.get(0).get("DOC_ID"));
            womas.put("DESCRIPTION", "Sales order " + (somas.isEmpty() ? recKey : somas.get(0).get("DOC_ID")));
            stamp(womas, userId, true);
            Connection connection = null;
            try {
                connection = LocalPersistence.getSharedConnection();
                insert(connection, "WOMAS", womas);
            } finally {
                LocalPersistence.closeConnection(connection);
            }
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setRecKey(woRecKey.toPlainString());
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Generates a document of appCode from an imported sales document (SALESMAS with its
     * SALESLINE lines): a quotation (QUOTMAS/QUOTLINE) for SIP_RFQ_EPB, a sales order
     * (SOMAS/SOLINE) for SIP_PO_EPB. Columns of the same name are copied; the import is marked
     * generated (status E).
     */
    @Override
    public EpbServiceReturn importSalesmasGenerateDoc(String charset, String orgId, String locId, String recKey, String userId, String appCode) {
        try {
            final String masTable;
            final String lineTable;
            if ("SIP_RFQ_EPB".equals(appCode) || "RFQ_XML".equals(appCode)) {
                masTable = "QUOTMAS";
                lineTable = "QUOTLINE";
            } else if ("SIP_PO_EPB".equals(appCode)) {
                masTable = "SOMAS";
                lineTable = "SOLINE";
            } else {
                return error("Unsupported import: " + appCode);
            }
            final BigDecimal srcRecKey = new BigDecimal(recKey.trim());
            final List<Map<String, Object>> salesmas = query("SELECT * FROM SALESMAS WHERE REC_KEY = ?", srcRecKey);
            if (salesmas.isEmpty()) {
                return error("No imported document " + recKey);
            }
            if (!"A".equals(String.valueOf(salesmas.get(0).get("STATUS_FLG")))) {
                return error("The imported document was generated already");
            }
            final BigDecimal destRecKey = DatabaseRecordControl.nextRecKey();
            Connection connection = null;
            try {
                connection = LocalPersistence.getSharedConnection();
                final Map<String, Object> mas = new LinkedHashMap<String, Object>(salesmas.get(0));
                mas.put("REC_KEY", destRecKey);
                mas.put("DOC_ID", destRecKey.toPlainString());
                mas.put("ORG_ID", orgId);
                mas.put("LOC_ID", locId);
                mas.put("USER_ID", userId);
                mas.put("STATUS_FLG", "A");
                mas.put("SRC_REC_KEY", srcRecKey);
                mas.put("SRC_APP_CODE", appCode);
                stamp(mas, userId, true);
                insert(connection, masTable, mas);
                for (Map<String, Object> salesline : query("SELECT * FROM SALESLINE WHERE MAS_REC_KEY = ? ORDER BY REC_KEY", srcRecKey)) {
                    final Map<String, Object> line = new LinkedHashMap<String, Object>(salesline);
                    line.put("REC_KEY", DatabaseRecordControl.nextRecKey());
                    line.put("MAS_REC_KEY", destRecKey);
                    line.put("MAIN_REC_KEY", destRecKey);
                    line.put("ORG_ID", orgId);
                    line.put("LOC_ID", locId);
                    stamp(line, userId, true);
                    insert(connection, lineTable, line);
                }
                execute(connection, "UPDATE SALESMAS SET STATUS_FLG = 'E' WHERE REC_KEY = ?", srcRecKey);
            } finally {
                LocalPersistence.closeConnection(connection);
            }
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setRecKey(destRecKey.toPlainString());
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Clears the work in progress of a work order: the order is marked WIP-cleared (sub status C).
     */
    @Override
    public EpbServiceReturn woWipClr(String charset, String siteNum, String woRecKey, String userId, String timeStamp) {
        try {
            final List<Map<String, Object>> womas = query("SELECT * FROM WOMAS WHERE REC_KEY = ?", new BigDecimal(woRecKey.trim()));
            if (womas.isEmpty()) {
                return error("No work order " + woRecKey);
            }
            if ("C".equals(String.valueOf(womas.get(0).get("SUB_STATUS")))) {
                return error("The work in progress of this work order is cleared already");
            }
            update("UPDATE WOMAS SET SUB_STATUS = 'C' WHERE REC_KEY = ?", new BigDecimal(woRecKey.trim()));
            return ok();
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * The point of sale documents of the shop (POSMAS) not posted (nor cancelled): OK when there
     * are none, else their numbers.
     */
    @Override
    public EpbServiceReturn checkUnpostItem(String charset, String siteNum, String shopId) {
        try {
            final List<Map<String, Object>> unposted = query("SELECT DOC_ID FROM POSMAS WHERE SHOP_ID = ? AND (STATUS_FLG IS NULL OR STATUS_FLG NOT IN ('E', 'X')) ORDER BY DOC_ID", shopId);
            if (unposted.isEmpty()) {
                return ok();
            }
            final StringBuilder docIds = new StringBuilder();
            for (Map<String, Object> row : unposted) {
                docIds.append(docIds.length() == 0 ? "" : ", ").append(row.get("DOC_ID"));
            }
            return error("Documents not posted: " + docIds);
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Hands a shop tax invoice (POS_TAXINV_MAS and its lines) over to the site given.
     */
    @Override
    public EpbServiceReturn synTaxInvToSite(String charset, String siteNum, String recKey) {
        try {
            final BigDecimal masRecKey = new BigDecimal(recKey.trim());
            final int count = update("UPDATE POS_TAXINV_MAS SET SITE_NUM = ? WHERE REC_KEY = ?", new BigDecimal(siteNum.trim()), masRecKey);
            if (count == 0) {
                return error("No tax invoice " + recKey);
            }
            update("UPDATE POS_TAXINV_LINE SET SITE_NUM = ? WHERE MAS_REC_KEY = ?", new BigDecimal(siteNum.trim()), masRecKey);
            return ok();
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    // ------------------------------------------------------------------ vouchers and cards

    /**
     * A: generates svNum vouchers numbered svPrefix + startNo (svId), startNo + 1 ... of the type
     * and amount given (status A). B: issues the vouchers from svId to toSvId (status B, issue date
     * svDate, the customer, expiry date). U: uses voucher recKey (status U, used date svDate).
     */
    @Override
    public EpbServiceReturn svAction(String charset, String siteNum, String recKey, String userId, String orgId, String action, String svPrefix, String svId, String svNum, String svtypeId, String svDate, String svAmt, String shopId, String remark, String csFlg, String csId, String csName, String expiryDate, String toSvId) {
        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            if ("A".equals(action)) {
                final int number = Integer.parseInt(svNum.trim());
                final String startNo = svId.trim();
                final BigDecimal start = new BigDecimal(startNo);
                final String prefix = svPrefix == null ? "" : svPrefix.trim();
                final BigDecimal amount = svAmt == null || svAmt.trim().length() == 0 ? null : new BigDecimal(svAmt.trim());
                final List<String> newSvIds = new ArrayList<String>();
                for (int i = 0; i < number; i++) {
                    String digits = start.add(new BigDecimal(i)).toPlainString();
                    while (digits.length() < startNo.length()) {
                        digits = "0" + digits;
                    }
                    newSvIds.add(prefix + digits);
                }
                for (String newSvId : newSvIds) {
                    if (!query("SELECT SV_ID FROM SVMAS WHERE SV_ID = ? AND ORG_ID = ?", newSvId, orgId).isEmpty()) {
                        return error("Voucher " + newSvId + " exists already");
                    }
                }
                Connection connection = null;
                try {
                    connection = LocalPersistence.getSharedConnection();
                    for (String newSvId : newSvIds) {
                        final Map<String, Object> svmas = new LinkedHashMap<String, Object>();
                        svmas.put("REC_KEY", DatabaseRecordControl.nextRecKey());
                        svmas.put("SV_ID", newSvId);
                        svmas.put("ORG_ID", orgId);
                        svmas.put("SVTYPE_ID", svtypeId);
                        svmas.put("SV_AMT", amount);
                        svmas.put("SHOP_ID", shopId);
                        svmas.put("REMARK", remark);
                        svmas.put("STATUS_FLG", "A");
                        stamp(svmas, userId, true);
                        insert(connection, "SVMAS", svmas);
                    }
                } finally {
                    LocalPersistence.closeConnection(connection);
                }
                return ok();
            } else if ("B".equals(action)) {
                final String lastSvId = toSvId == null || toSvId.trim().length() == 0 ? svId : toSvId.trim();
                final java.sql.Timestamp issueDate = svDate == null ? new java.sql.Timestamp(today().getTime()) : new java.sql.Timestamp(dateFormat.parse(svDate).getTime());
                final java.sql.Timestamp expiry = expiryDate == null || expiryDate.length() == 0 ? null : new java.sql.Timestamp(dateFormat.parse(expiryDate).getTime());
                final List<Map<String, Object>> vouchers = query("SELECT REC_KEY, STATUS_FLG, SV_ID FROM SVMAS WHERE ORG_ID = ? AND SV_ID >= ? AND SV_ID <= ? ORDER BY SV_ID", orgId, svId, lastSvId);
                if (vouchers.isEmpty()) {
                    return error("No voucher from " + svId + " to " + lastSvId);
                }
                for (Map<String, Object> voucher : vouchers) {
                    if (!"A".equals(String.valueOf(voucher.get("STATUS_FLG")))) {
                        return error("Voucher " + voucher.get("SV_ID") + " can't be issued");
                    }
                }
                for (Map<String, Object> voucher : vouchers) {
                    update("UPDATE SVMAS SET STATUS_FLG = 'B', ISSUE_DATE = ?, ISSUE_USER_ID = ?, CS_FLG = ?, CS_ID = ?, CS_NAME = ?, EXPIRY_DATE = ?, REMARK = ? WHERE REC_KEY = ?",
                            issueDate, userId, csFlg, csId, csName, expiry, remark, voucher.get("REC_KEY"));
                }
                return ok();
            } else if ("U".equals(action)) {
                final List<Map<String, Object>> vouchers = query("SELECT STATUS_FLG, SV_ID FROM SVMAS WHERE REC_KEY = ?", new BigDecimal(recKey.trim()));
                if (vouchers.isEmpty()) {
                    return error("No voucher " + svId);
                }
                if (!"B".equals(String.valueOf(vouchers.get(0).get("STATUS_FLG")))) {
                    return error("Voucher " + vouchers.get(0).get("SV_ID") + " is not issued");
                }
                final java.sql.Timestamp usedDate = svDate == null ? new java.sql.Timestamp(today().getTime()) : new java.sql.Timestamp(dateFormat.parse(svDate).getTime());
                update("UPDATE SVMAS SET STATUS_FLG = 'U', USED_DATE = ?, USED_USER_ID = ?, REMARK = ? WHERE REC_KEY = ?", usedDate, userId, remark, new BigDecimal(recKey.trim()));
                return ok();
            }
            return error("Unsupported voucher action: " + action);
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Prepaid card payRef (PPCARD.PP_ID): Check answers its balance in recKey; Adjust charges the
     * amount to the card (negative to release it back) and the balance can't go below zero.
     */
    @Override
    public EpbServiceReturn ePpAction(String charset, String siteNum, String userId, String orgId, String payRef, String operation, String locId, String shopId, String docId, String srcDocId, String vipId, String remark, String amount) {
        try {
            final List<Map<String, Object>> cards = query("SELECT * FROM PPCARD WHERE PP_ID = ?", payRef);
            if (cards.isEmpty()) {
                return error("No prepaid card " + payRef);
            }
            final Map<String, Object> card = cards.get(0);
            if (card.get("STATUS_FLG") != null && !"A".equals(card.get("STATUS_FLG").toString())) {
                return error("Prepaid card " + payRef + " is not active");
            }
            final BigDecimal balance = card.get("BAL_AMT") == null ? BigDecimal.ZERO : new BigDecimal(card.get("BAL_AMT").toString());
            if ("Check".equals(operation)) {
                final EpbServiceReturn serviceReturn = ok();
                serviceReturn.setRecKey(balance.toPlainString());
                return serviceReturn;
            } else if ("Adjust".equals(operation)) {
                final BigDecimal newBalance = balance.subtract(new BigDecimal(amount.trim()));
                if (newBalance.signum() < 0) {
                    return error("The balance of prepaid card " + payRef + " is not enough");
                }
                update("UPDATE PPCARD SET BAL_AMT = ? WHERE PP_ID = ?", newBalance, payRef);
                final EpbServiceReturn serviceReturn = ok();
                serviceReturn.setRecKey(newBalance.toPlainString());
                return serviceReturn;
            }
            return error("Unsupported prepaid card operation: " + operation);
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    // ------------------------------------------------------------------ data, mail, outside calls

    @Override
    public EpbServiceReturn getOracleCachedRowSet(String sql, int maxRows, int offset) {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            resultSet = statement.executeQuery(sql);
            final OracleCachedRowSet rowSet = new OracleCachedRowSet();
            if (maxRows > 0) {
                rowSet.setMaxRows(maxRows);
            }
            // populate(resultSet, n) skips the first n rows; populate(resultSet) skips none
            if (offset > 0) {
                rowSet.populate(resultSet, offset);
            } else {
                rowSet.populate(resultSet);
            }
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(rowSet);
            objectOutputStream.close();
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setRowSet(byteArrayOutputStream.toByteArray());
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Sends mail EP_MAIL recKey to its TO_LIST and CC_LIST over SMTP at the settings
     * mail.smtp.host / mail.smtp.port (default localhost:25), then marks it sent (status S, send
     * date now). The lists are separated by ; or , and hold user ids (a composed mail's, each
     * perhaps followed by its name in [ ]), sent to the user's EP_USER.EMAIL_ADDR, or addresses
     * (a report's mail).
     */
    @Override
    public EpbServiceReturn sendMail(String recKey, String charset, String siteNum) {
        try {
            final BigDecimal mailRecKey = new BigDecimal(recKey.trim());
            final List<Map<String, Object>> mails = query("SELECT * FROM EP_MAIL WHERE REC_KEY = ?", mailRecKey);
            if (mails.isEmpty()) {
                return error("No mail " + recKey);
            }
            final Map<String, Object> mail = mails.get(0);
            final Properties properties = new Properties();
            properties.put("mail.smtp.host", System.getProperty("mail.smtp.host", "localhost"));
            properties.put("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));
            final Session session = Session.getInstance(properties);
            final MimeMessage message = new MimeMessage(session);
            final Object fromUserId = mail.get("FROM_USER_ID");
            final List<Map<String, Object>> users = fromUserId == null ? new ArrayList<Map<String, Object>>() : query("SELECT EMAIL_ADDR FROM EP_USER WHERE USER_ID = ?", fromUserId);
            final Object fromAddress = users.isEmpty() ? null : users.get(0).get("EMAIL_ADDR");
            message.setFrom(new InternetAddress(fromAddress != null ? fromAddress.toString() : (fromUserId == null ? "epb" : fromUserId.toString()) + "@localhost"));
            final String toList = mail.get("TO_LIST") == null ? "" : mail.get("TO_LIST").toString();
            final String ccList = mail.get("CC_LIST") == null ? "" : mail.get("CC_LIST").toString();
            if (toList.trim().length() == 0) {
                return error("The mail has no recipient");
            }
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(toMailAddresses(toList)));
            if (ccList.trim().length() != 0) {
                message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(toMailAddresses(ccList)));
            }
            message.setSubject(mail.get("SUBJECT") == null ? "" : mail.get("SUBJECT").toString(), "UTF-8");
            message.setText(mail.get("MESSAGE") == null ? "" : mail.get("MESSAGE").toString(), "UTF-8");
            message.setSentDate(new Date());
            Transport.send(message);
            update("UPDATE EP_MAIL SET STATUS_FLG = 'S', SEND_DATE = ? WHERE REC_KEY = ?", new java.sql.Timestamp(System.currentTimeMillis()), mailRecKey);
            return ok();
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * The mail addresses of a recipient list, separated by ",": a user id's EP_USER.EMAIL_ADDR,
     * else the entry itself. Fails for a user id without an address.
     */
    private static String toMailAddresses(String recipientList) throws SQLException {
        final StringBuilder addresses = new StringBuilder();
        for (String recipient : recipientList.split("[;,]")) {
            final String userId = (recipient.indexOf('[') < 0 ? recipient : recipient.substring(0, recipient.indexOf('['))).trim();
            if (userId.length() == 0) {
                continue;
            }
            final List<Map<String, Object>> users = query("SELECT EMAIL_ADDR FROM EP_USER WHERE USER_ID = ?", userId);
            final Object address = users.isEmpty() ? userId : users.get(0).get("EMAIL_ADDR");
            if (address == null || address.toString().trim().length() == 0) {
                throw new IllegalStateException("The user " + userId + " has no mail address");
            }
            addresses.append(addresses.length() == 0 ? "" : ",").append(address.toString().trim());
        }
        return addresses.toString();
    }

    /**
     * Posts the JSON to the outside service at url, with the PKCS12 client certificate certFile
     * (password certPassword) when one is given, and answers the service's reply in msg.
     */
    @Override
    public EpbServiceReturn epbAppleCareJsonEx(String charset, String siteNum, String userId, String certFile, String certPassword, String url, String json) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection && certFile != null && certFile.length() != 0) {
                final KeyStore keyStore = KeyStore.getInstance("PKCS12");
                final char[] password = certPassword == null ? new char[0] : certPassword.toCharArray();
                final InputStream certInputStream = new FileInputStream(certFile);
                try {
                    keyStore.load(certInputStream, password);
                } finally {
                    certInputStream.close();
                }
                final KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyManagerFactory.init(keyStore, password);
                final SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            final OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
            } finally {
                outputStream.close();
            }
            final int status = connection.getResponseCode();
            final InputStream inputStream = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            final ByteArrayOutputStream reply = new ByteArrayOutputStream();
            if (inputStream != null) {
                try {
                    final byte[] buffer = new byte[8192];
                    for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                        reply.write(buffer, 0, read);
                    }
                } finally {
                    inputStream.close();
                }
            }
            final String body = new String(reply.toByteArray(), StandardCharsets.UTF_8);
            return status < 400 ? new EpbServiceReturn(OK, body) : new EpbServiceReturn(ERROR, "HTTP " + status + " " + body);
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    // ------------------------------------------------------------------ remote function calls

    /**
     * The rows of the query, its parameters bound in order, in one row set; no row set when the
     * query has no row.
     */
    @Override
    public EpbServiceReturn pullRowSets(String sql, byte[] parameters) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            bind(preparedStatement, parameters == null ? new Object[0] : (Object[]) deserialize(parameters));
            resultSet = preparedStatement.executeQuery();
            final OracleCachedRowSet rowSet = new OracleCachedRowSet();
            rowSet.populate(resultSet);
            final ArrayList<OracleCachedRowSet> rowSets = new ArrayList<OracleCachedRowSet>();
            if (rowSet.size() != 0) {
                rowSets.add(rowSet);
            }
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setSerializedObject(serialize(rowSets));
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * The rows of the query as beans of the class named, columns to properties by their mapping.
     */
    @Override
    public EpbServiceReturn pullEntities(String sql, byte[] parameters, String className) {
        try {
            final Class beanClass = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
            final List beans = LocalPersistence.getResultList(beanClass, sql, parameters == null ? new Object[0] : toDatabaseValues((Object[]) deserialize(parameters)));
            if (beans == null) {
                return error("The query failed: " + sql);
            }
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setSerializedObject(serialize(new ArrayList<Object>(beans)));
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Writes the beans in one transaction. A bean goes to its table (@Table, else its class name
     * in database style) unless tableName is given, its properties to their columns (@Column, else
     * the name in database style); properties the table has no column for, and skipped columns,
     * are left out. Without flatWhere a negative REC_KEY is first replaced by a new key (other
     * *_REC_KEY columns holding such a key follow it), then each row is updated by its primary
     * key (REC_KEY when the table has none) or inserted when no row has that key. With flatWhere
     * the rows of tableName matching it are deleted and the beans inserted. The answer maps each
     * replaced key to its new key. Rows of the B2B input (TMP_GINPUTB) then become their
     * document's lines.
     */
    @Override
    public synchronized EpbServiceReturn pushEntities(String charset, String appCode, String orgId, String locId, String userId, byte[] entities, String tableName, List<String> skippedColumns, String flatWhere) {
        final boolean flat = flatWhere != null && flatWhere.trim().length() != 0;
        final boolean ownTable = tableName == null || tableName.trim().length() == 0;
        if (flat && ownTable) {
            return error("No table to push to");
        }
        Connection connection = null;
        Boolean autoCommit = null;
        try {
            final List<?> beans = entities == null ? new ArrayList<Object>() : (List<?>) deserialize(entities);
            final List<String> skipped = new ArrayList<String>();
            if (skippedColumns != null) {
                for (String skippedColumn : skippedColumns) {
                    if (skippedColumn != null) {
                        skipped.add(skippedColumn.trim().toUpperCase());
                    }
                }
            }
            final List<String> tables = new ArrayList<String>();
            final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            final HashMap<String, String> newKeys = new HashMap<String, String>();
            final Map<BigInteger, BigDecimal> newKeyByOldKey = new HashMap<BigInteger, BigDecimal>();
            for (Object bean : beans) {
                tables.add((ownTable ? LocalPersistence.getTableName(bean.getClass()) : tableName.trim()).toUpperCase());
                final Map<String, Object> row = toRow(bean);
                final Object recKey = row.get(REC_KEY);
                if (isNegativeNumber(recKey)) {
                    final BigInteger oldKey = new BigDecimal(recKey.toString()).toBigInteger();
                    BigDecimal newKey = newKeyByOldKey.get(oldKey);
                    if (newKey == null) {
                        newKey = DatabaseRecordControl.nextRecKey();
                        newKeyByOldKey.put(oldKey, newKey);
                    }
                    newKeys.put(recKey.toString(), newKey.toPlainString());
                    row.put(REC_KEY, newKey);
                }
                rows.add(row);
            }
            for (Map<String, Object> row : rows) {
                for (Map.Entry<String, Object> entry : row.entrySet()) {
                    if (entry.getKey().endsWith("_" + REC_KEY) && isNegativeNumber(entry.getValue())) {
                        final BigDecimal newKey = newKeyByOldKey.get(new BigDecimal(entry.getValue().toString()).toBigInteger());
                        if (newKey != null) {
                            entry.setValue(newKey);
                        }
                    }
                }
            }
            connection = LocalPersistence.getSharedConnection();
            autoCommit = Boolean.valueOf(connection.getAutoCommit());
            connection.setAutoCommit(false);
            try {
                if (flat) {
                    execute(connection, "DELETE FROM " + tableName.trim() + " WHERE " + flatWhere);
                }
                for (int i = 0; i < rows.size(); i++) {
                    write(connection, tables.get(i), rows.get(i), skipped, flat);
                }
                connection.commit();
            } catch (Throwable throwable) {
                connection.rollback();
                throw throwable;
            }
            for (int i = 0; i < rows.size(); i++) {
                if ("TMP_GINPUTB".equals(tables.get(i))) {
                    inputStagedLine(rows.get(i), userId);
                }
            }
            final EpbServiceReturn serviceReturn = ok();
            serviceReturn.setSerializedObject(serialize(newKeys));
            return serviceReturn;
        } catch (Throwable throwable) {
            return error(throwable);
        } finally {
            try {
                if (connection != null && autoCommit != null) {
                    connection.setAutoCommit(autoCommit.booleanValue());
                }
            } catch (SQLException ex) {
                LOG.error("error restoring auto commit", ex);
            }
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Fills the compiled report report/reportCode.jasper under the launch path (as the program
     * takes it: the setting epb.launchPath, else the working directory) on the database for the
     * documents: one TMP_PRINT_POOL row a document under a new print key, which the report gets
     * as P_PRN_KEY; the rows are removed afterwards.
     */
    @Override
    public EpbServiceReturn pullDocumentJasperPrint(String charset, String appCode, String orgId, String locId, String userId, String reportCode, List<String> recKeys) {
        BigDecimal prnKey = null;
        try {
            final File reportFile = getCompiledReportFile(reportCode);
            if (!reportFile.isFile()) {
                return error("No compiled report " + reportFile.getPath());
            }
            final JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
            prnKey = DatabaseRecordControl.nextRecKey();
            final Connection connection = LocalPersistence.getSharedConnection();
            try {
                if (recKeys != null) {
                    for (String recKey : recKeys) {
                        if (recKey == null || recKey.trim().length() == 0) {
                            continue;
                        }
                        final Map<String, Object> tmpPrintPool = new LinkedHashMap<String, Object>();
                        tmpPrintPool.put(REC_KEY, DatabaseRecordControl.nextRecKey());
                        tmpPrintPool.put("PRN_KEY", prnKey);
                        tmpPrintPool.put("REF_REC_KEY", new BigDecimal(recKey.trim()));
                        tmpPrintPool.put("PRN_DATE", new java.sql.Timestamp(System.currentTimeMillis()));
                        insert(connection, "TMP_PRINT_POOL", tmpPrintPool);
                    }
                }
                final Map<String, Object> reportParameters = new HashMap<String, Object>();
                reportParameters.put("P_PRN_KEY", toParameterValue(jasperReport, "P_PRN_KEY", prnKey));
                final JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, reportParameters, connection);
                final EpbServiceReturn serviceReturn = ok();
                serviceReturn.setSerializedObject(serialize(jasperPrint));
                return serviceReturn;
            } finally {
                execute(connection, "DELETE FROM TMP_PRINT_POOL WHERE PRN_KEY = ?", prnKey);
                LocalPersistence.closeConnection(connection);
            }
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Fills the compiled report report/reportCode.jasper under the launch path on the database
     * with the caller's report parameters. The stand-in runs no preparation procedure; the report
     * selects its rows itself.
     */
    @Override
    public EpbServiceReturn pullQueryJasperPrint(String charset, String appCode, String orgId, String locId, String userId, String reportCode, String procedureParameters, String whereSql, byte[] whereParameters, byte[] reportParameters) {
        try {
            final File reportFile = getCompiledReportFile(reportCode);
            if (!reportFile.isFile()) {
                return error("No compiled report " + reportFile.getPath());
            }
            final JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
            final Map<String, Object> parameters = new HashMap<String, Object>();
            if (reportParameters != null) {
                parameters.putAll((Map<String, Object>) deserialize(reportParameters));
            }
            final Connection connection = LocalPersistence.getSharedConnection();
            try {
                final JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, connection);
                final EpbServiceReturn serviceReturn = ok();
                serviceReturn.setSerializedObject(serialize(jasperPrint));
                return serviceReturn;
            } finally {
                LocalPersistence.closeConnection(connection);
            }
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    /**
     * Counts the sending on each document (keys separated by commas) of the application's main
     * table: EMAIL_COUNT for EMAIL, FAX_COUNT for FAX. Fails when the table keeps no such count.
     */
    @Override
    public EpbServiceReturn logReportOutput(String charset, String outputType, String rptCode, String appCode, String docIds, String docRecKeys, String orgId, String locId, String email, String userId) {
        try {
            final String column = "EMAIL".equals(outputType) ? "EMAIL_COUNT" : "FAX".equals(outputType) ? "FAX_COUNT" : null;
            if (column == null) {
                return error("Unknown output type: " + outputType);
            }
            final String table = getMainTable(appCode);
            if (table == null || !hasColumn(table, column)) {
                return error("No " + column + " kept for " + appCode);
            }
            for (String recKey : (docRecKeys == null ? "" : docRecKeys).split(",")) {
                if (recKey.trim().length() == 0) {
                    continue;
                }
                final BigDecimal key = new BigDecimal(recKey.trim());
                final List<Map<String, Object>> documents = query("SELECT " + column + " FROM " + table + " WHERE REC_KEY = ?", key);
                if (documents.isEmpty()) {
                    continue;
                }
                final Object count = documents.get(0).get(column);
                final BigDecimal newCount = (count == null || count.toString().trim().length() == 0 ? BigDecimal.ZERO : new BigDecimal(count.toString().trim())).add(BigDecimal.ONE);
                update("UPDATE " + table + " SET " + column + " = ? WHERE REC_KEY = ?", newCount, key);
            }
            return ok();
        } catch (Throwable throwable) {
            return error(throwable);
        }
    }

    private static File getCompiledReportFile(String reportCode) {
        return new File(new File(EpbSharedObjects.getApplicationLaunchPath(), "report"), reportCode + ".jasper");
    }

    /**
     * The value as the report declares the parameter (Integer, Long, Short, BigInteger, String),
     * else as it is.
     */
    private static Object toParameterValue(JasperReport jasperReport, String name, BigDecimal value) {
        for (JRParameter parameter : jasperReport.getParameters()) {
            if (!name.equals(parameter.getName())) {
                continue;
            }
            final Class type = parameter.getValueClass();
            if (type == Integer.class) {
                return Integer.valueOf(value.intValue());
            } else if (type == Long.class) {
                return Long.valueOf(value.longValue());
            } else if (type == Short.class) {
                return Short.valueOf(value.shortValue());
            } else if (type == BigInteger.class) {
                return value.toBigInteger();
            } else if (type == String.class) {
                return value.toPlainString();
            }
        }
        return value;
    }

    /**
     * Column (upper case) to value of each readable property of the bean.
     */
    private static Map<String, Object> toRow(Object bean) throws Exception {
        final Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(bean.getClass())) {
            if (descriptor.getReadMethod() == null || "class".equals(descriptor.getName())) {
                continue;
            }
            row.put(LocalPersistence.getColumnName(bean.getClass(), descriptor.getName()).toUpperCase(), PropertyUtils.getSimpleProperty(bean, descriptor.getName()));
        }
        return row;
    }

    /**
     * Updates the row by its key and inserts it when no row has that key (always inserts when
     * insertOnly); columns the table lacks and skipped columns are left out.
     */
    private static void write(Connection connection, String table, Map<String, Object> row, List<String> skipped, boolean insertOnly) throws SQLException {
        final List<String> columns = getColumns(table);
        if (columns.isEmpty()) {
            throw new SQLException("No table " + table);
        }
        final List<String> keyColumns = getKeyColumns(table, columns);
        final List<String> names = new ArrayList<String>();
        final List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            final String column = entry.getKey();
            if (columns.contains(column) && !names.contains(column) && !skipped.contains(column) && !skipped.contains(table + "." + column)) {
                names.add(column);
                values.add(entry.getValue());
            }
        }
        boolean keyed = !insertOnly && !keyColumns.isEmpty();
        for (String keyColumn : keyColumns) {
            keyed = keyed && row.get(keyColumn) != null;
        }
        if (keyed) {
            final StringBuilder where = new StringBuilder();
            final List<Object> keyValues = new ArrayList<Object>();
            for (String keyColumn : keyColumns) {
                where.append(where.length() == 0 ? " WHERE " : " AND ").append(keyColumn).append(" = ?");
                keyValues.add(row.get(keyColumn));
            }
            final StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
            final List<Object> parameters = new ArrayList<Object>();
            for (int i = 0; i < names.size(); i++) {
                if (!keyColumns.contains(names.get(i))) {
                    sql.append(parameters.isEmpty() ? "" : ", ").append(names.get(i)).append(" = ?");
                    parameters.add(values.get(i));
                }
            }
            final int count;
            if (parameters.isEmpty()) {
                count = count(connection, "SELECT COUNT(*) FROM " + table + where, keyValues.toArray());
            } else {
                parameters.addAll(keyValues);
                count = execute(connection, sql.append(where).toString(), toDatabaseValues(parameters.toArray()));
            }
            if (count != 0) {
                return;
            }
        }
        final StringBuilder sql = new StringBuilder("INSERT INTO ").append(table).append(" (");
        final StringBuilder marks = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(names.get(i));
            marks.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES (").append(marks).append(")");
        execute(connection, sql.toString(), toDatabaseValues(values.toArray()));
    }

    /**
     * The primary key columns of the table, else REC_KEY when it has one.
     */
    private static List<String> getKeyColumns(String table, List<String> columns) throws SQLException {
        final List<String> keyColumns = new ArrayList<String>();
        ResultSet resultSet = null;
        try {
            resultSet = LocalPersistence.getSharedConnection().getMetaData().getPrimaryKeys(null, null, table.toUpperCase());
            while (resultSet.next()) {
                final String column = resultSet.getString("COLUMN_NAME").toUpperCase();
                if (columns.contains(column) && !keyColumns.contains(column)) {
                    keyColumns.add(column);
                }
            }
        } finally {
            LocalPersistence.closeResultSet(resultSet);
        }
        if (keyColumns.isEmpty() && columns.contains(REC_KEY)) {
            keyColumns.add(REC_KEY);
        }
        return keyColumns;
    }

    private static int count(Connection connection, String sql, Object... parameters) throws SQLException {
        final PreparedStatement preparedStatement = connection.prepareStatement(sql);
        try {
            bind(preparedStatement, parameters);
            final ResultSet resultSet = preparedStatement.executeQuery();
            try {
                return resultSet.next() ? resultSet.getInt(1) : 0;
            } finally {
                resultSet.close();
            }
        } finally {
            preparedStatement.close();
        }
    }

    private static boolean isNegativeNumber(Object value) {
        return value instanceof Number && new BigDecimal(value.toString()).signum() < 0;
    }

    /**
     * Values as the database takes them: a Character as a one-letter string, a java.util.Date as
     * a timestamp, a BigInteger as a BigDecimal.
     */
    private static Object[] toDatabaseValues(Object[] values) {
        final Object[] databaseValues = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            final Object value = values[i];
            if (value instanceof Character) {
                databaseValues[i] = value.toString();
            } else if (value instanceof Date && !(value instanceof java.sql.Timestamp) && !(value instanceof java.sql.Date)) {
                databaseValues[i] = new java.sql.Timestamp(((Date) value).getTime());
            } else if (value instanceof BigInteger) {
                databaseValues[i] = new BigDecimal((BigInteger) value);
            } else {
                databaseValues[i] = value;
            }
        }
        return databaseValues;
    }

    private static void bind(PreparedStatement preparedStatement, Object[] parameters) throws SQLException {
        final Object[] values = toDatabaseValues(parameters);
        for (int i = 0; i < values.length; i++) {
            preparedStatement.setObject(i + 1, values[i]);
        }
    }

    private static byte[] serialize(Object object) throws java.io.IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        try {
            objectOutputStream.writeObject(object);
        } finally {
            objectOutputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }

    private static Object deserialize(byte[] bytes) throws java.io.IOException, ClassNotFoundException {
        final ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes)) {

            @Override
            protected Class<?> resolveClass(java.io.ObjectStreamClass objectStreamClass) throws java.io.IOException, ClassNotFoundException {
                try {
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

    // ------------------------------------------------------------------ helpers

    private static EpbServiceReturn ok() {
        return new EpbServiceReturn(OK, null);
    }

    private static EpbServiceReturn error(String message) {
        return new EpbServiceReturn(ERROR, message);
    }

    private static EpbServiceReturn error(Throwable throwable) {
        LOG.error("operation failed", throwable);
        return new EpbServiceReturn(ERROR, throwable.getMessage() == null ? throwable.toString() : throwable.getMessage());
    }

    private static Date today() {
        final java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * "KEY^op^value^KEY2^op^value2..." as KEY to value.
     */
    private static Map<String, String> parseParam(String param) {
        final Map<String, String> values = new HashMap<String, String>();
        if (param == null) {
            return values;
        }
        final String[] parts = param.split(PARAM_SEPARATOR, -1);
        for (int i = 0; i + 2 < parts.length; i += 3) {
            values.put(parts[i].trim(), parts[i + 2].trim());
        }
        return values;
    }

    /**
     * The main table of an application's documents: DOC_TABLE's main table, else the table named
     * after the application code (without a trailing N) followed by MAS, else the table of that
     * name itself when it holds documents with a status.
     */
    private static String getMainTable(String appCode) throws SQLException {
        if (appCode == null) {
            return null;
        }
        if (hasColumn("DOC_TABLE", "TABLE_NAME")) {
            final List<Map<String, Object>> rows = query("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'Y'", appCode);
            if (!rows.isEmpty() && rows.get(0).get("TABLE_NAME") != null) {
                return rows.get(0).get("TABLE_NAME").toString();
            }
        }
        if (hasColumn(appCode + "MAS", "REC_KEY")) {
            return appCode + "MAS";
        }
        if (appCode.endsWith("N") && hasColumn(appCode.substring(0, appCode.length() - 1) + "MAS", "REC_KEY")) {
            return appCode.substring(0, appCode.length() - 1) + "MAS";
        }
        if (hasColumn(appCode, "STATUS_FLG")) {
            return appCode;
        }
        if (appCode.endsWith("N") && hasColumn(appCode.substring(0, appCode.length() - 1), "STATUS_FLG")) {
            return appCode.substring(0, appCode.length() - 1);
        }
        return null;
    }

    private static boolean hasColumn(String table, String column) throws SQLException {
        return getColumns(table).contains(column);
    }

    private static List<String> getColumns(String table) throws SQLException {
        final List<String> columns = new ArrayList<String>();
        Connection connection = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            final DatabaseMetaData metaData = connection.getMetaData();
            resultSet = metaData.getColumns(null, null, table.toUpperCase(), null);
            while (resultSet.next()) {
                columns.add(resultSet.getString("COLUMN_NAME").toUpperCase());
            }
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeConnection(connection);
        }
        return columns;
    }

    /**
     * Sets the create (when creating) and last update stamps where the row has such columns.
     */
    private static void stamp(Map<String, Object> row, String userId, boolean creating) {
        final java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        if (creating) {
            row.put("CREATE_DATE", now);
            row.put("CREATE_USER_ID", userId);
        }
        row.put("LASTUPDATE", now);
        row.put("LASTUPDATE_USER_ID", userId);
    }

    /**
     * Inserts the values of the row whose columns the table has; the others are left out.
     */
    private static void insert(Connection connection, String table, Map<String, Object> row) throws SQLException {
        final List<String> columns = getColumns(table);
        if (columns.isEmpty()) {
            throw new SQLException("No table " + table);
        }
        final List<String> names = new ArrayList<String>();
        final List<Object> values = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            if (columns.contains(entry.getKey()) && !names.contains(entry.getKey())) {
                names.add(entry.getKey());
                values.add(entry.getValue());
            }
        }
        final StringBuilder sql = new StringBuilder("INSERT INTO ").append(table).append(" (");
        final StringBuilder marks = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(names.get(i));
            marks.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") VALUES (").append(marks).append(")");
        execute(connection, sql.toString(), values.toArray());
    }

    private static int execute(Connection connection, String sql, Object... parameters) throws SQLException {
        final PreparedStatement preparedStatement = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < parameters.length; i++) {
                preparedStatement.setObject(i + 1, parameters[i]);
            }
            return preparedStatement.executeUpdate();
        } finally {
            preparedStatement.close();
        }
    }

    private static int update(String sql, Object... parameters) throws SQLException {
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            return execute(connection, sql, parameters);
        } finally {
            LocalPersistence.closeConnection(connection);
        }
    }

    private static List<Map<String, Object>> query(String sql, Object... parameters) throws SQLException {
        final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql);
            for (int i = 0; i < parameters.length; i++) {
                preparedStatement.setObject(i + 1, parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            final ResultSetMetaData metaData = resultSet.getMetaData();
            while (resultSet.next()) {
                final Map<String, Object> row = new LinkedHashMap<String, Object>();
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    row.put(metaData.getColumnLabel(i).toUpperCase(), resultSet.getObject(i));
                }
                rows.add(row);
            }
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return rows;
    }
}
