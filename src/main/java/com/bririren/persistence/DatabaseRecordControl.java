package com.bririren.persistence;

import com.bririren.framework.LOVBean;
import com.bririren.framework.RecordControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The record control of the blocks (named by the system property recordControlClassName): reads
 * and writes the rows of the beans in the shared database, each row found by its REC_KEY. A row
 * new to the database (recKey empty or negative, as a block gives it) gets a key from the
 * sequence EPB_REC_KEY_SEQ, and the other "...RecKey" properties of the rows committed with it
 * that hold its old negative key get the new one. A new head without a document number is
 * numbered by its key (DOC_ID, as the application server numbers the documents it makes), a new
 * line without a line number takes the next one of its document (MAS_REC_KEY). The lines written
 * of a document (a table ...LINE of its ...MAS) get their totals worked out, and the document the
 * sums of them. The new keys, numbers and totals reach the beans only when the commit succeeds.
 */
public class DatabaseRecordControl implements RecordControl {

    private static final Log LOG = LogFactory.getLog(DatabaseRecordControl.class);
    private static final String REC_KEY = "recKey";
    private static final String REC_KEY_SUFFIX = "RecKey";
    private static final String REC_KEY_COLUMN = "REC_KEY";
    private static final String REC_KEY_SEQUENCE = "EPB_REC_KEY_SEQ";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String MAS_REC_KEY = "masRecKey";
    /**
     * Totals copied back from the stored row after a commit or a lock; a bean without one of these
     * properties skips it.
     */
    private static final String[] TOTALS = {"lineTotal", "lineTotalAftdisc", "lineTotalNet", "lineTax", "lineTotalWithTax", "totalNet", "totalTax", "grantTotal"};
    /**
     * SAVE updates and inserts when no row matches; UPDATE fails when no row matches; a new SAVE
     * or INSERT becomes INSERT once it gets a key.
     */
    private static final int SAVE = 0;
    private static final int INSERT = 1;
    private static final int UPDATE = 2;
    private static final int DELETE = 3;

    /**
     * No lock is held in the database: the rows can be locked when they are all still stored. Each
     * takes the totals stored for it (a document locked again after a save of its lines alone).
     */
    @Override
    public boolean lockRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> records) {
        // A null set locks nothing and succeeds.
        if (records == null) return true;
        for (final Object record : records) {
            final Object stored = readRecord(templateClass, record);
            // One row gone from the database fails the whole lock; totals already copied into
            // earlier records stay.
            if (stored == null) return false;
            copyTotals(stored, record);
        }
        return true;
    }

    /**
     * Nothing is held, so nothing is to release.
     */
    @Override
    public boolean unlockRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> records) {
        return true;
    }

    @Override
    public Object refreshRecord(ValueContext[] valueContexts, Object record) {
        return record == null ? null : readRecord(record.getClass(), record);
    }

    /**
     * A copy of the row with the field's value as stored: a shown value (a name) typed into a
     * field shown transformed goes back to its code; a value of a list of values takes the case
     * and spacing of the one list key it matches; a post-query field of the row gets the shown
     * value of the corrected one. Null when the field is empty.
     */
    @Override
    public Object rectifyRecord(ValueContext[] valueContexts, Object record, String fieldName, TransformSupport transformSupport, LOVBean lovBean) {
        try {
            if (record == null || fieldName == null || !PropertyUtils.isWriteable(record, fieldName)) return null;
            // The caller's record is not touched; it changes only if the caller takes the returned
            // copy.
            final Object rectifiedRecord = BeanUtils.cloneBean(record);
            Object value = PropertyUtils.getProperty(rectifiedRecord, fieldName);
            // A blank field gives null, so a blank value is never turned into a code.
            if (value == null || value.toString().trim().length() == 0) return null;

            // Only when the field shown is the bound field itself: a value that is not a key of
            // the mapping is taken as a shown value and turned back.
            if (transformSupport != null && fieldName.equals(transformSupport.getBoundFieldName())
                    && fieldName.equals(transformSupport.getTransformedFieldName())) {
                transformSupport.initialize(valueContexts);
                final Map<String, String> mapping = transformSupport.peekMapping(valueContexts);
                if (mapping != null && !mapping.containsKey(value.toString())) {
                    final Object storedValue = transformSupport.reverseTransform(value, rectifiedRecord, valueContexts);
                    if (storedValue != null) BeanUtils.setProperty(rectifiedRecord, fieldName, storedValue);
                }
                if (mapping != null) mapping.clear();
                transformSupport.cleanup();
                // Read again so the list and post-query steps see the value as stored.
                value = PropertyUtils.getProperty(rectifiedRecord, fieldName);
            }

            // Only text values are matched against the list.
            if (lovBean != null && value instanceof String) {
                final String listKey = findListKey(lovBean, (String) value);
                if (listKey != null) {
                    BeanUtils.setProperty(rectifiedRecord, fieldName, listKey);
                    value = listKey;
                }
            }

            // Post-query: the bound field differs from the field shown, and the field shown must
            // be writable.
            if (transformSupport != null && fieldName.equals(transformSupport.getBoundFieldName())
                    && !fieldName.equals(transformSupport.getTransformedFieldName())
                    && PropertyUtils.isWriteable(rectifiedRecord, transformSupport.getTransformedFieldName())) {
                transformSupport.initialize(valueContexts);
                final Object shownValue = transformSupport.transform(value, rectifiedRecord, valueContexts);
                transformSupport.cleanup();
                BeanUtils.setProperty(rectifiedRecord, transformSupport.getTransformedFieldName(), shownValue);
            }
            return rectifiedRecord;
        } catch (final Throwable th) {
            LOG.error("error rectifying " + fieldName, th);
            // Any failure gives null, as for an empty field.
            return null;
        }
    }

    /**
     * The head is updated (inserted when it is new or no longer stored), the lines inserted,
     * updated and deleted, all in one transaction.
     */
    @Override
    public boolean commitDocument(ValueContext[] valueContexts, Object head, Set<Object> insertingLines, Set<Object> updatingLines, Set<Object> removingLines) {
        final Commitment commitment = new Commitment();
        // The head is added first, so it is written before its lines; each line's table comes from
        // its own class.
        if (head != null) commitment.add(SAVE, head, head.getClass());
        commitment.addAll(INSERT, insertingLines, null);
        commitment.addAll(UPDATE, updatingLines, null);
        commitment.addAll(DELETE, removingLines, null);
        return commitment.commit();
    }

    /**
     * The rows of the block's table inserted, updated and deleted in one transaction; locked rows
     * hold no change.
     */
    @Override
    public boolean commitRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> insertingRecords, Set<Object> updatingRecords, Set<Object> removingRecords, Set<Object> lockingRecords) {
        final Commitment commitment = new Commitment();
        // Every bean here is written to the block's table, whatever its class.
        commitment.addAll(INSERT, insertingRecords, templateClass);
        commitment.addAll(UPDATE, updatingRecords, templateClass);
        commitment.addAll(DELETE, removingRecords, templateClass);
        return commitment.commit();
    }

    /**
     * The row of the table of the class with the record's REC_KEY, as a new bean of the class;
     * null when there is none.
     */
    private static Object readRecord(Class beanClass, Object record) {
        final Object recKey = getRecKey(record);
        if (recKey == null) return null;
        final List rows = LocalPersistence.getResultList(beanClass,
                "SELECT * FROM " + LocalPersistence.getTableName(beanClass) + " WHERE " + REC_KEY_COLUMN + " = ?",
                new Object[]{toDatabaseValue(recKey)});
        // Only the first row is taken when the key matches several.
        return rows == null || rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The key of the list of values written as the value is, ignoring case and outer spaces, when
     * exactly one key is so written; null otherwise.
     */
    private static String findListKey(LOVBean lovBean, String value) {
        // The key field is the list's key field, else its first field.
        final String keyFieldName = lovBean.getKeyFieldName() != null ? lovBean.getKeyFieldName()
                : lovBean.getFieldNames().length == 0 ? null : lovBean.getFieldNames()[0];
        if (keyFieldName == null || lovBean.getTemplateClass() == null) return null;
        final String keyColumn = LocalPersistence.getColumnName(lovBean.getTemplateClass(), keyFieldName);
        // Case and outer spaces are ignored in the match; DISTINCT counts a key found in several
        // rows once.
        final String sql = "SELECT DISTINCT " + keyColumn + " FROM " + LocalPersistence.getTableName(lovBean.getTemplateClass())
                + " WHERE UPPER(TRIM(" + keyColumn + ")) = UPPER(TRIM(?))";
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql);
            LocalPersistence.setParameters(preparedStatement, new Object[]{value});
            resultSet = preparedStatement.executeQuery();
            final List<String> keys = new ArrayList<String>();
            while (resultSet.next()) {
                keys.add(resultSet.getString(1));
            }
            // With no match or several, null leaves the value as it was typed.
            return keys.size() == 1 ? keys.get(0) : null;
        } catch (final Throwable th) {
            LOG.error("error reading " + sql, th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    private static Object getRecKey(Object bean) {
        try {
            // A bean without a readable recKey has no key, which isNew counts as new.
            return bean != null && PropertyUtils.isReadable(bean, REC_KEY) ? PropertyUtils.getSimpleProperty(bean, REC_KEY) : null;
        } catch (final Exception ex) {
            LOG.error("error reading recKey", ex);
            return null;
        }
    }

    /**
     * Whether the bean has the property, writable, and it holds nothing.
     */
    private static boolean isEmpty(Object bean, String propertyName) throws Exception {
        // A missing or read-only property counts as not empty, so nothing is assigned to it.
        if (!PropertyUtils.isReadable(bean, propertyName) || !PropertyUtils.isWriteable(bean, propertyName)) return false;
        final Object value = PropertyUtils.getSimpleProperty(bean, propertyName);
        return value == null || value.toString().trim().length() == 0;
    }

    /**
     * Whether the table has all the columns.
     */
    private static boolean hasColumns(Connection connection, String table, String... columns) throws SQLException {
        final Set<String> names = new HashSet<String>();
        final ResultSet resultSet = connection.getMetaData().getColumns(null, null, table, null);
        try {
            while (resultSet.next()) {
                names.add(resultSet.getString("COLUMN_NAME"));
            }
        } finally {
            resultSet.close();
        }
        // Names compare exactly as the metadata gives them, so the columns asked for must be in
        // that case.
        return names.containsAll(Arrays.asList(columns));
    }

    /**
     * Works out the totals of the lines (table prefix LINE) whose column holds the value, on their
     * quantity (UOM_QTY, else STK_QTY): before the discount (LIST_PRICE), after it (NET_PRICE),
     * net, tax at the line's rate (TAX_RATE, else its document's, prefix MAS) on top, and with tax,
     * to the cent. The application server stand-in works them out here too.
     */
    public static void workOutLineTotals(Connection connection, String prefix, String column, Object value) throws SQLException {
        final String update = "UPDATE " + prefix + "LINE SET ";
        final String where = " WHERE " + column + " = ?";
        // Rate is the line's TAX_RATE, else its document's, else 0; a table without TAX_RATE is
        // left out of the COALESCE. A null line rate under a document at 5 gives 5.
        final String rate = "COALESCE(" + (hasColumns(connection, prefix + "LINE", "TAX_RATE") ? "TAX_RATE, " : "")
                + (hasColumns(connection, prefix + "MAS", "TAX_RATE") ? "(SELECT M.TAX_RATE FROM " + prefix + "MAS M WHERE M.REC_KEY = " + prefix + "LINE.MAS_REC_KEY), " : "") + "0)";
        // Quantity is UOM_QTY, else STK_QTY: 3 at list 9.99 gives 29.97, at net 8.50 gives 25.50.
        Commitment.execute(connection, update + "LINE_TOTAL = ROUND(NVL(UOM_QTY, STK_QTY) * LIST_PRICE, 2), LINE_TOTAL_AFTDISC = ROUND(NVL(UOM_QTY, STK_QTY) * NET_PRICE, 2)" + where, new Object[]{value});
        // Its own statement, so LINE_TAX reads the LINE_TOTAL_AFTDISC just set: 25.50 at rate 5 is
        // 1.275, rounded to 1.28.
        Commitment.execute(connection, update + "LINE_TOTAL_NET = LINE_TOTAL_AFTDISC, LINE_TAX = ROUND(LINE_TOTAL_AFTDISC * " + rate + " * 0.01, 2)" + where, new Object[]{value});
        // Its own statement for the same reason: 25.50 + 1.28 = 26.78.
        Commitment.execute(connection, update + "LINE_TOTAL_WITH_TAX = LINE_TOTAL_NET + LINE_TAX" + where, new Object[]{value});
    }

    /**
     * Works out the totals of the document's lines (prefix LINE: a table with the totals, the
     * quantities and prices) and the document's (prefix MAS) as the sums of them; answers the
     * tables totalled. The application server stand-in works them out here after a transfer.
     */
    public static List<String> workOutDocumentTotals(Connection connection, String prefix, Object key) throws SQLException {
        final List<String> totalled = new ArrayList<String>();
        // A line table lacking any of these columns totals nothing and gives an empty list.
        if (!hasColumns(connection, prefix + "LINE", "MAS_REC_KEY", "UOM_QTY", "STK_QTY",
                "LIST_PRICE", "NET_PRICE", "LINE_TOTAL", "LINE_TOTAL_AFTDISC", "LINE_TOTAL_NET", "LINE_TAX", "LINE_TOTAL_WITH_TAX")) return totalled;
        totalled.add(prefix + "LINE");
        workOutLineTotals(connection, prefix, "MAS_REC_KEY", key);
        // The lines are totalled even when the document table lacks the total columns.
        if (!hasColumns(connection, prefix + "MAS", "TOTAL_NET", "TOTAL_TAX", "GRANT_TOTAL")) return totalled;
        totalled.add(prefix + "MAS");
        final String sum = " FROM " + prefix + "LINE WHERE MAS_REC_KEY = ?)";
        Commitment.execute(connection, "UPDATE " + prefix + "MAS SET TOTAL_NET = (SELECT NVL(SUM(LINE_TOTAL_NET), 0)" + sum + ", TOTAL_TAX = (SELECT NVL(SUM(LINE_TAX), 0)" + sum
                + ", GRANT_TOTAL = (SELECT NVL(SUM(LINE_TOTAL_WITH_TAX), 0)" + sum + " WHERE REC_KEY = ?", new Object[]{key, key, key, key});
        return totalled;
    }

    /**
     * The totals worked out on a save (TOTALS) copied from the stored row into the bean.
     */
    private static void copyTotals(Object stored, Object bean) {
        for (final String name : TOTALS) {
            try {
                // A stored value is converted to the property's type; a failing property is logged
                // and the rest still copied.
                if (stored != null && PropertyUtils.isWriteable(bean, name)) BeanUtils.setProperty(bean, name, PropertyUtils.getSimpleProperty(stored, name));
            } catch (final Exception ex) {
                LOG.error("error setting " + name, ex);
            }
        }
    }

    private static boolean isNew(Object recKey) {
        // A blank or negative key is new: "-3" is new, while 0 and 12 count as stored.
        return recKey == null || recKey.toString().trim().length() == 0 || new BigDecimal(recKey.toString()).signum() < 0;
    }

    private static Object toDatabaseValue(Object value) {
        // A BigInteger goes to the driver as a BigDecimal of the same value.
        return value instanceof BigInteger ? new BigDecimal((BigInteger) value) : value;
    }

    /**
     * The next record key, from the sequence EPB_REC_KEY_SEQ; the sequence is made when missing.
     * The application server stand-in takes its keys here too.
     */
    public static synchronized BigDecimal nextRecKey() throws SQLException {
        final Connection connection = LocalPersistence.getSharedConnection();
        try {
            return nextValue(connection);
        } catch (final SQLException ex) {
            final Statement statement = connection.createStatement();
            try {
                statement.execute("CREATE SEQUENCE IF NOT EXISTS " + REC_KEY_SEQUENCE + " START WITH 1000000");
            } finally {
                statement.close();
            }
            return nextValue(connection);
        }
    }

    private static BigDecimal nextValue(Connection connection) throws SQLException {
        final PreparedStatement preparedStatement = connection.prepareStatement("SELECT " + REC_KEY_SEQUENCE + ".NEXTVAL FROM DUAL");
        try {
            final ResultSet resultSet = preparedStatement.executeQuery();
            try {
                resultSet.next();
                return new BigDecimal(resultSet.getObject(1).toString());
            } finally {
                resultSet.close();
            }
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * The writes of one commit, run in one transaction.
     */
    private static final class Commitment {

        /**
         * The three lists run in step: the same index is one write.
         */
        private final List<Integer> kinds = new ArrayList<Integer>();
        private final List<Object> beans = new ArrayList<Object>();
        private final List<String> tables = new ArrayList<String>();
        /** Property values to write instead of the bean's own, set into the beans after the commit. */
        private final Map<Object, Map<String, Object>> changes = new IdentityHashMap<Object, Map<String, Object>>();
        /**
         * Column names per table, read once for the life of the commit.
         */
        private final Map<String, Set<String>> tableColumns = new HashMap<String, Set<String>>();
        /** The documents (prefix and key) and tables whose totals are worked out. */
        private final Set<String> totalled = new HashSet<String>();

        void add(int kind, Object bean, Class tableClass) {
            kinds.add(Integer.valueOf(kind));
            beans.add(bean);
            // The table is named by tableClass when given, else by the bean's class; addAll leaves
            // out null beans.
            tables.add(LocalPersistence.getTableName(tableClass == null ? bean.getClass() : tableClass));
        }

        void addAll(int kind, Set<Object> beanSet, Class tableClass) {
            if (beanSet == null) return;
            for (final Object bean : beanSet) {
                if (bean != null) add(kind, bean, tableClass);
            }
        }

        boolean commit() {
            synchronized (DatabaseRecordControl.class) {
                Connection connection = null;
                Boolean autoCommit = null;
                try {
                    // Keys are drawn before the transaction; the beans see them only through
                    // changes, so a failed commit leaves their old keys.
                    assignNewKeys();
                    connection = LocalPersistence.getSharedConnection();
                    // Kept for the finally; null when no connection was had, and then nothing is
                    // restored.
                    autoCommit = Boolean.valueOf(connection.getAutoCommit());
                    connection.setAutoCommit(false);
                    try {
                        // After the keys, so a line of a new head numbers under the head's new
                        // key.
                        assignLineNumbers(connection);
                        for (int i = 0; i < beans.size(); i++) {
                            write(connection, kinds.get(i).intValue(), beans.get(i), tables.get(i));
                        }
                        // After all the writes, so the sums take in this commit's lines in the
                        // same transaction.
                        workOutTotals(connection);
                        connection.commit();
                    } catch (final Throwable th) {
                        // Rolled back and thrown on, so the outer catch logs it and answers false.
                        connection.rollback();
                        throw th;
                    }
                } catch (final Throwable th) {
                    LOG.error("error committing", th);
                    return false;
                } finally {
                    try {
                        if (connection != null && autoCommit != null) connection.setAutoCommit(autoCommit.booleanValue());
                    } catch (final SQLException ex) {
                        LOG.error("error restoring auto commit", ex);
                    }
                    LocalPersistence.closeConnection(connection);
                }
                // Reached only on success: only now do the beans get their new keys, numbers and
                // docIds.
                applyChanges();
                // After applyChanges, so the rows are read by the new keys.
                readTotals();
                return true;
            }
        }

        /**
         * New rows get keys from the sequence; references to their old negative keys follow.
         */
        private void assignNewKeys() throws Exception {
            final Map<BigInteger, BigDecimal> newKeyByOldKey = new HashMap<BigInteger, BigDecimal>();
            for (int i = 0; i < beans.size(); i++) {
                final int kind = kinds.get(i).intValue();
                final Object bean = beans.get(i);
                // Only SAVE and INSERT get keys; updates and deletes keep theirs.
                if (kind != SAVE && kind != INSERT || !PropertyUtils.isWriteable(bean, REC_KEY)) continue;
                final Object recKey = getRecKey(bean);
                if (!isNew(recKey)) continue;
                final BigDecimal newKey = nextRecKey();
                change(bean, REC_KEY, newKey);
                // A new head without a docId is numbered by its key: key 1000005 gives "1000005".
                if (kind == SAVE && isEmpty(bean, DOC_ID)) change(bean, DOC_ID, newKey.toPlainString());
                kinds.set(i, Integer.valueOf(INSERT));
                // A blank old key gets a key too, but nothing can refer to it.
                if (recKey != null && recKey.toString().trim().length() != 0) {
                    // Mapped by integer value, so -3, -3.0 and a BigInteger -3 all find the same
                    // new key.
                    newKeyByOldKey.put(new BigDecimal(recKey.toString()).toBigInteger(), newKey);
                }
            }
            if (newKeyByOldKey.isEmpty()) return;
            for (int i = 0; i < beans.size(); i++) {
                final Object bean = beans.get(i);
                // References in deleted beans are not rewritten.
                if (kinds.get(i).intValue() == DELETE) continue;
                for (final PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(bean)) {
                    final String name = descriptor.getName();
                    // Only the other "...RecKey" properties with a getter and a setter; recKey
                    // itself was set above.
                    if (!name.endsWith(REC_KEY_SUFFIX) || REC_KEY.equals(name) || descriptor.getReadMethod() == null || descriptor.getWriteMethod() == null) continue;
                    final Object reference = PropertyUtils.getSimpleProperty(bean, name);
                    if (reference == null || reference.toString().trim().length() == 0) continue;
                    final BigDecimal newKey = newKeyByOldKey.get(new BigDecimal(reference.toString()).toBigInteger());
                    // A reference to a key not new in this commit stays as it is.
                    if (newKey != null) change(bean, name, newKey);
                }
            }
            newKeyByOldKey.clear();
        }

        /**
         * Each new line without a line number takes the next one of its document: after the
         * highest stored, and after those numbered before it in this commit.
         */
        private void assignLineNumbers(Connection connection) throws Exception {
            final Map<String, Integer> lastLineNos = new HashMap<String, Integer>();
            for (int i = 0; i < beans.size(); i++) {
                final Object bean = beans.get(i);
                // Only inserts, new SAVEs included, with a blank lineNo and a readable masRecKey.
                if (kinds.get(i).intValue() != INSERT || !isEmpty(bean, LINE_NO) || !PropertyUtils.isReadable(bean, MAS_REC_KEY)) continue;
                final Map<String, Object> beanChanges = changes.get(bean);
                final Object masRecKey = beanChanges != null && beanChanges.containsKey(MAS_REC_KEY)
                        ? beanChanges.get(MAS_REC_KEY) : PropertyUtils.getSimpleProperty(bean, MAS_REC_KEY);
                final String lineNoColumn = LocalPersistence.getColumnName(bean.getClass(), LINE_NO).toUpperCase();
                final String masRecKeyColumn = LocalPersistence.getColumnName(bean.getClass(), MAS_REC_KEY).toUpperCase();
                final Set<String> columns = getColumns(connection, tables.get(i));
                if (masRecKey == null || !columns.contains(lineNoColumn) || !columns.contains(masRecKeyColumn)) continue;
                // Counted per table and document key.
                final String document = tables.get(i) + " " + masRecKey;
                Integer lineNo = lastLineNos.get(document);
                if (lineNo == null) {
                    // A document's first new line follows the highest stored, 0 when none: a
                    // stored highest of 4 gives 5, then 6.
                    lineNo = Integer.valueOf(count(connection, "SELECT NVL(MAX(" + lineNoColumn + "), 0) FROM " + tables.get(i)
                            + " WHERE " + masRecKeyColumn + " = ?", masRecKey));
                }
                lineNo = Integer.valueOf(lineNo.intValue() + 1);
                lastLineNos.put(document, lineNo);
                change(bean, LINE_NO, new BigDecimal(lineNo.intValue()));
            }
        }

        /**
         * The lines of each document written (prefix LINE: a table with the totals, the quantities
         * and prices) get their totals worked out, and the document (prefix MAS) the sums of them.
         */
        private void workOutTotals(Connection connection) throws Exception {
            for (int i = 0; i < beans.size(); i++) {
                // A table ending in LINE names its document by masRecKey, one ending in MAS by its
                // own recKey; others are skipped.
                final boolean line = tables.get(i).endsWith("LINE");
                final String property = line ? MAS_REC_KEY : REC_KEY;
                if (!line && !tables.get(i).endsWith("MAS") || !PropertyUtils.isReadable(beans.get(i), property)) continue;
                final Map<String, Object> beanChanges = changes.get(beans.get(i));
                final Object key = beanChanges != null && beanChanges.containsKey(property) ? beanChanges.get(property) : PropertyUtils.getSimpleProperty(beans.get(i), property);
                // ABCLINE and ABCMAS both give the prefix ABC.
                final String prefix = tables.get(i).substring(0, tables.get(i).length() - (line ? 4 : 3));
                // Each document is totalled once per commit; the table names added mark the beans
                // for readTotals.
                if (key != null && totalled.add(prefix + " " + key)) totalled.addAll(workOutDocumentTotals(connection, prefix, key));
            }
        }

        /**
         * The beans written of the tables totalled get the totals stored for their rows.
         */
        private void readTotals() {
            for (int i = 0; i < beans.size(); i++) {
                // Deleted beans and beans of tables not totalled are skipped.
                if (kinds.get(i).intValue() != DELETE && totalled.contains(tables.get(i))) copyTotals(readRecord(beans.get(i).getClass(), beans.get(i)), beans.get(i));
            }
            totalled.clear();
        }

        private void change(Object bean, String propertyName, Object value) throws Exception {
            // Keyed by identity, so beans equal by equals() keep their own changes.
            Map<String, Object> beanChanges = changes.get(bean);
            if (beanChanges == null) {
                beanChanges = new HashMap<String, Object>();
                changes.put(bean, beanChanges);
            }
            // The value goes in converted to the property's type, as it is written into the bean.
            final Class type = PropertyUtils.getPropertyType(bean, propertyName);
            beanChanges.put(propertyName, type == BigInteger.class && value instanceof BigDecimal ? ((BigDecimal) value).toBigInteger() : value);
        }

        private void applyChanges() {
            for (final Map.Entry<Object, Map<String, Object>> entry : changes.entrySet()) {
                for (final Map.Entry<String, Object> change : entry.getValue().entrySet()) {
                    try {
                        // A failing property is logged and the others are still set.
                        BeanUtils.setProperty(entry.getKey(), change.getKey(), change.getValue());
                    } catch (final Exception ex) {
                        LOG.error("error setting " + change.getKey(), ex);
                    }
                }
            }
            changes.clear();
        }

        private void write(Connection connection, int kind, Object bean, String table) throws Exception {
            if (kind == DELETE) {
                final Object recKey = getRecKey(bean);
                // A row never stored has nothing to delete.
                if (isNew(recKey)) return;
                execute(connection, "DELETE FROM " + table + " WHERE " + REC_KEY_COLUMN + " = ?", new Object[]{recKey});
                return;
            }
            final Set<String> columns = getColumns(connection, table);
            final List<String> names = new ArrayList<String>();
            final List<Object> values = new ArrayList<Object>();
            final Map<String, Object> beanChanges = changes.get(bean);
            for (final PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(bean)) {
                // Read-only properties are written too; only "class" is left out.
                if (descriptor.getReadMethod() == null || "class".equals(descriptor.getName())) continue;
                final String column = LocalPersistence.getColumnName(bean.getClass(), descriptor.getName()).toUpperCase();
                // Only columns the table has; when two properties map to one column, the first
                // wins.
                if (!columns.contains(column) || names.contains(column)) continue;
                names.add(column);
                // Pending changes go in over the bean's own values, so new keys and numbers are
                // written.
                values.add(beanChanges != null && beanChanges.containsKey(descriptor.getName())
                        ? beanChanges.get(descriptor.getName()) : PropertyUtils.getSimpleProperty(bean, descriptor.getName()));
            }
            if (kind == SAVE || kind == UPDATE) {
                final int recKeyIndex = names.indexOf(REC_KEY_COLUMN);
                final Object recKey = recKeyIndex < 0 ? null : values.get(recKeyIndex);
                // An update needs REC_KEY among the columns written.
                if (recKey == null) throw new SQLException("No REC_KEY to update " + table);
                final StringBuilder sql = new StringBuilder("UPDATE ").append(table).append(" SET ");
                final List<Object> parameters = new ArrayList<Object>();
                for (int i = 0; i < names.size(); i++) {
                    if (i == recKeyIndex) continue;
                    sql.append(parameters.isEmpty() ? "" : ", ").append(names.get(i)).append(" = ?");
                    parameters.add(values.get(i));
                }
                parameters.add(recKey);
                sql.append(" WHERE ").append(REC_KEY_COLUMN).append(" = ?");
                // With REC_KEY the only column there is nothing to set, so the row is counted to
                // learn whether it exists.
                final int count = parameters.size() == 1
                        ? count(connection, "SELECT COUNT(*) FROM " + table + " WHERE " + REC_KEY_COLUMN + " = ?", recKey)
                        : execute(connection, sql.toString(), parameters.toArray());
                // No row matched: a SAVE falls through to an insert.
                if (count != 0) return;
                if (kind == UPDATE) throw new SQLException("No row " + recKey + " in " + table + " to update");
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

        private Set<String> getColumns(Connection connection, String table) throws SQLException {
            Set<String> columns = tableColumns.get(table);
            if (columns != null) return columns;
            columns = new HashSet<String>();
            final Statement statement = connection.createStatement();
            try {
                // WHERE 1 = 0 gives the column names without rows; upper-cased to match the
                // upper-cased names they are checked against.
                final ResultSet resultSet = statement.executeQuery("SELECT * FROM " + table + " WHERE 1 = 0");
                try {
                    final ResultSetMetaData metaData = resultSet.getMetaData();
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        columns.add(metaData.getColumnLabel(i).toUpperCase());
                    }
                } finally {
                    resultSet.close();
                }
            } finally {
                statement.close();
            }
            tableColumns.put(table, columns);
            return columns;
        }

        private static int execute(Connection connection, String sql, Object[] parameters) throws SQLException {
            final PreparedStatement preparedStatement = connection.prepareStatement(sql);
            try {
                bind(preparedStatement, parameters);
                return preparedStatement.executeUpdate();
            } finally {
                preparedStatement.close();
            }
        }

        private static int count(Connection connection, String sql, Object recKey) throws SQLException {
            final PreparedStatement preparedStatement = connection.prepareStatement(sql);
            try {
                bind(preparedStatement, new Object[]{recKey});
                final ResultSet resultSet = preparedStatement.executeQuery();
                try {
                    // No row counts as 0.
                    return resultSet.next() ? resultSet.getInt(1) : 0;
                } finally {
                    resultSet.close();
                }
            } finally {
                preparedStatement.close();
            }
        }

        private static void bind(PreparedStatement preparedStatement, Object[] parameters) throws SQLException {
            final Object[] databaseValues = new Object[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                databaseValues[i] = toDatabaseValue(parameters[i]);
            }
            LocalPersistence.setParameters(preparedStatement, databaseValues);
        }
    }
}
