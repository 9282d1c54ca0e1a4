package com.solrolin.epbdtm.model;

import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sql.rowset.RowSetMetaDataImpl;
import javax.swing.SwingUtilities;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The rows of a table: the columns (result set meta data) and one vector of values per row. An
 * online model runs its queries on the database in the background (isWorking tells whether one is
 * running); an offline model runs them at once. Either can be given rows from elsewhere (restore).
 * Listeners hear when each piece of work is done.
 */
public class DataModel {

    private static final Log LOG = LogFactory.getLog(DataModel.class);

    private final boolean online;
    /**
     * Copy-on-write so that listeners can be added from any thread while fireWorkDone iterates.
     */
    private final List<DataModelListener> dataModelListeners = new CopyOnWriteArrayList<DataModelListener>();
    private volatile ResultSetMetaData metaData;
    /**
     * Replaced whole by load, restore and cleanUp, so a reader sees either the old rows or the new
     * ones.
     */
    private volatile Vector<Vector<Object>> dataVector = new Vector<Vector<Object>>();
    private volatile boolean working;

    public DataModel(boolean online) {
        this.online = online;
    }

    public void addDataModelListener(DataModelListener dataModelListener) {
        dataModelListeners.add(dataModelListener);
    }

    public ResultSetMetaData getMetaData() {
        return metaData;
    }

    public Vector<Vector<Object>> getDataVector() {
        return dataVector;
    }

    public boolean isWorking() {
        return working;
    }

    /**
     * Replaces the rows by those of the query (SQL as given); whenDone runs after, before the
     * listeners are told (for an online model on the event dispatch thread).
     */
    public void query(final String sql, final Runnable whenDone) {
        // Set before the branch, so for an online model isWorking is already true when query
        // returns.
        working = true;
        if (!online) {
            load(sql);
            working = false;
            whenDone.run();
            fireWorkDone();
            return;
        }
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                // The finally clears working and runs whenDone even if load throws. Load logs its
                // own errors and then keeps the previous columns and rows.
                try {
                    load(sql);
                } finally {
                    working = false;
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            whenDone.run();
                            fireWorkDone();
                        }
                    });
                }
            }
        }, "DataModel query");
        // Daemon, so a running query does not keep the program from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    private void load(String sql) {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            resultSet = statement.executeQuery(sql);
            final ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            final Vector<Vector<Object>> rows = new Vector<Vector<Object>>();
            while (resultSet.next()) {
                final Vector<Object> row = new Vector<Object>();
                for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                    final Object value = resultSet.getObject(i);
                    // Oracle gives every NUMBER as a BigDecimal; H2 gives an integer literal as Integer or Long
                    row.add(value instanceof Integer || value instanceof Long ? new BigDecimal(value.toString()) : value);
                }
                rows.add(row);
            }
            // Assigned only after every row is read, so a failure midway leaves the old columns
            // and rows. The columns are set first, so a reader can briefly see new columns with
            // old rows.
            metaData = copyOf(resultSetMetaData);
            dataVector = rows;
        } catch (Throwable throwable) {
            LOG.error("error querying: " + sql, throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * The columns kept apart from the result set, which is closed after reading.
     */
    private static ResultSetMetaData copyOf(ResultSetMetaData resultSetMetaData) throws java.sql.SQLException {
        final RowSetMetaDataImpl copy = new RowSetMetaDataImpl();
        copy.setColumnCount(resultSetMetaData.getColumnCount());
        for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
            copy.setColumnName(i, resultSetMetaData.getColumnName(i));
            copy.setColumnLabel(i, resultSetMetaData.getColumnLabel(i));
            copy.setColumnType(i, resultSetMetaData.getColumnType(i));
            copy.setColumnTypeName(i, resultSetMetaData.getColumnTypeName(i));
            // Some drivers report negative values for unknown sizes, and RowSetMetaDataImpl
            // rejects negatives with an SQLException; they are clamped to 0.
            copy.setPrecision(i, Math.max(0, resultSetMetaData.getPrecision(i)));
            copy.setScale(i, Math.max(0, resultSetMetaData.getScale(i)));
            copy.setColumnDisplaySize(i, Math.max(0, resultSetMetaData.getColumnDisplaySize(i)));
            copy.setNullable(i, resultSetMetaData.isNullable(i));
        }
        return copy;
    }

    /**
     * Takes the columns and rows given (no rows when null).
     */
    public void restore(ResultSetMetaData resultSetMetaData, Vector<? extends Vector> rows) {
        metaData = resultSetMetaData;
        final Vector<Vector<Object>> newRows = new Vector<Vector<Object>>();
        if (rows != null) {
            for (Vector row : rows) {
                // Each row is copied, so later changes to the caller's vectors do not reach this
                // model.
                newRows.add(new Vector<Object>(row));
            }
        }
        dataVector = newRows;
        // Listeners are told on the caller's thread.
        fireWorkDone();
    }

    /**
     * Drops all rows, keeping the columns.
     */
    public void cleanUp() {
        dataVector = new Vector<Vector<Object>>();
        fireWorkDone();
    }

    private void fireWorkDone() {
        final DataModelEvent dataModelEvent = new DataModelEvent(this);
        for (DataModelListener dataModelListener : dataModelListeners) {
            try {
                dataModelListener.dataModelWorkDone(dataModelEvent);
            } catch (Throwable throwable) {
                LOG.error("error in data model listener", throwable);
            }
        }
    }
}
