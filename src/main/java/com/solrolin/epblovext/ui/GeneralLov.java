/*
 * Builds the rows of a list of values from a framework LOV id. The id is resolved by reflection to
 * a bean that names a template class and its fields. The class's table and column annotations turn
 * these into a SELECT. An organisation filter is added only when an organisation is given and the
 * table has an ORG_ID column. Each call to getResultList opens a connection and reads the rows
 * anew, and a failure is logged, leaving an empty or partly filled list instead of an exception.
 */
package com.solrolin.epblovext.ui;

import com.bririren.framework.LOVBean;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epblov.ui.AbstractLov;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The list of values of a LOV id of the framework (LOVBeanMarks): the rows of its bean's table,
 * its fields, those of the organisation (or of no organisation, or of its master organisation)
 * when the table has organisations, in the order of the first field.
 */
class GeneralLov extends AbstractLov {

    private static final Log LOG = LogFactory.getLog(GeneralLov.class);

    /**
     * Either value may be null: a null or empty LOV id gives no bean and so no rows, and a null
     * organisation leaves the query unfiltered.
     */
    private final String lovId;
    private final String orgId;

    GeneralLov(String lovId, String orgId) {
        this.lovId = lovId;
        this.orgId = orgId;
    }

    /**
     * The names of the fields shown, or none when the LOV id is unknown.
     */
    String[] getFieldNames() {
        final LOVBean lovBean = getLovBean();
        return lovBean == null ? new String[0] : lovBean.getFieldNames();
    }

    private LOVBean getLovBean() {
        if (lovId == null || lovId.length() == 0) {
            return null;
        }
        try {
            // The LOV id must name a public, parameterless static method of LOVBeanMarks that
            // returns a LOVBean. invoke(null) works only for a static method, and any mismatch (an
            // unknown name, another return type, or a throw inside the method) is caught below.
            return (LOVBean) LOVBeanMarks.class.getMethod(lovId).invoke(null);
        } catch (Throwable throwable) {
            LOG.error("no list of values " + lovId, throwable);
            return null;
        }
    }

    @Override
    public List<Object[]> getResultList() {
        final List<Object[]> rows = new ArrayList<Object[]>();
        final LOVBean lovBean = getLovBean();
        // An empty field list is refused before any SQL is built, because the ORDER BY below reads
        // fieldNames[0].
        if (lovBean == null || lovBean.getFieldNames().length == 0) {
            return rows;
        }
        final Class templateClass = lovBean.getTemplateClass();
        final String table = EpbBeansUtility.parseTableAnnotation(templateClass);
        final String[] fieldNames = lovBean.getFieldNames();
        final StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < fieldNames.length; i++) {
            // Each field becomes its annotated column, comma separated: fields mapped to columns
            // CODE and NAME give "SELECT CODE, NAME FROM" followed by the table.
            sql.append(i == 0 ? "" : ", ").append(EpbBeansUtility.parseColumnAnnotation(templateClass, fieldNames[i]));
        }
        sql.append(" FROM ").append(table);
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Checking for the ORG_ID column needs the open connection, so the WHERE clause is
            // appended here, after the connection opens and before ORDER BY.
            final boolean byOrg = orgId != null && hasOrgId(connection, table);
            if (byOrg) {
                // Keeps rows shared by all organisations (ORG_ID null or empty), the
                // organisation's own rows, and those of its master organisation in EP_ORG; the
                // organisation id fills both placeholders.
                sql.append(" WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
            }
            sql.append(" ORDER BY ").append(EpbBeansUtility.parseColumnAnnotation(templateClass, fieldNames[0]));
            preparedStatement = connection.prepareStatement(sql.toString());
            if (byOrg) {
                preparedStatement.setObject(1, orgId);
                preparedStatement.setObject(2, orgId);
            }
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                final Object[] row = new Object[fieldNames.length];
                for (int i = 0; i < fieldNames.length; i++) {
                    // JDBC columns count from 1, so field i is read from column i + 1.
                    row[i] = resultSet.getObject(i + 1);
                }
                rows.add(row);
            }
        } catch (Throwable throwable) {
            // A failure while reading keeps the rows already added, so the caller may get a
            // partial list.
            LOG.error("error reading list of values " + lovId, throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return rows;
    }

    private static boolean hasOrgId(Connection connection, String table) throws java.sql.SQLException {
        final DatabaseMetaData metaData = connection.getMetaData();
        // The null catalog and schema match any; the result is true when at least one ORG_ID
        // column is reported for the upper-cased table name.
        final ResultSet columns = metaData.getColumns(null, null, table.toUpperCase(), "ORG_ID");
        try {
            return columns.next();
        } finally {
            columns.close();
        }
    }
}
