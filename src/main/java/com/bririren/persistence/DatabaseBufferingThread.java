package com.bririren.persistence;

import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A buffering thread that loads its block from the database. A subclass sets, in setup(), the
 * statement to run (preparedStatementSQL) and the values of its "?" in order
 * (preparedStatementParameters); the rows come back as beans of the block's template class.
 */
public abstract class DatabaseBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(DatabaseBufferingThread.class);
    /**
     * Rows reach the block in arrays of at most this many; 250 rows go as 100, 100 and 50.
     */
    private static final int BATCH_SIZE = 100;

    /**
     * Whether the rows are read from the local database rather than the application server's.
     * Both are the one shared database here, so the flag does not change where rows come from.
     */
    protected boolean local;
    protected String preparedStatementSQL;
    protected Object[] preparedStatementParameters;

    private PreparedStatement preparedStatement;

    public DatabaseBufferingThread(Block block) {
        super(block);
    }

    /**
     * Sets preparedStatementSQL and preparedStatementParameters; leaving the SQL null loads
     * nothing.
     */
    public abstract void setup();

    /**
     * The class of the beans made from the rows.
     */
    protected Class getBeanClass() {
        return super.getEffectiveTemplateClass();
    }

    @Override
    public void doHeavyJob() {
        ResultSet resultSet = null;
        try {
            setup();
            // A subclass that leaves the SQL null gets no load: nothing is read and no buffer is
            // fired.
            if (preparedStatementSQL == null) {
                return;
            }
            final Connection connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            LocalPersistence.setParameters(preparedStatement, preparedStatementParameters);
            resultSet = preparedStatement.executeQuery();
            final LocalPersistence.BeanReader beanReader = new LocalPersistence.BeanReader(getBeanClass(), resultSet.getMetaData());
            final List<Object> beans = new ArrayList<Object>(BATCH_SIZE);
            // The exit check comes before next(), so a scheduled exit stops without taking another
            // row; the rows already gathered are still fired below.
            while (!super.isExitScheduled() && resultSet.next()) {
                beans.add(beanReader.read(resultSet));
                if (beans.size() == BATCH_SIZE) {
                    // toArray makes a new array, so clearing the list afterwards leaves the fired
                    // batch intact.
                    super.fireBufferLoaded(beans.toArray());
                    beans.clear();
                }
            }
            if (!beans.isEmpty()) {
                super.fireBufferLoaded(beans.toArray());
                beans.clear();
            }
        } catch (final Throwable th) {
            // Any failure, setup() included, is logged and ends the load; batches fired before it
            // stand.
            LOG.error("error loading: " + preparedStatementSQL, th);
        } finally {
            // Only the result set is closed here; the statement stays open until cleanup().
            LocalPersistence.closeResultSet(resultSet);
        }
    }

    @Override
    public void cleanup() {
        LocalPersistence.closeStatement(preparedStatement);
        preparedStatement = null;
        preparedStatementParameters = null;
    }
}
