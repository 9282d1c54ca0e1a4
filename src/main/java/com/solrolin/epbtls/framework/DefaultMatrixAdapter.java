/*
 * Feeds a stock quantity matrix from beans and two attribute tables. The row and column sections
 * are the attribute values listed for the bean's stkId. Each input row is placed by its stkattr1
 * and stkattr2 values and valued by its stkQty, and updateBean writes a cell back into those same
 * three properties. Section queries run on the shared connection, and property reads go through
 * getString. Failures are logged and end as an empty list or a null instead of an exception.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.Block;
import com.bririren.framework.MatrixAdapter;
import com.bririren.framework.MatrixSection;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stock quantity matrix of one stock item: the first attribute (STKMAS_ATTR1) gives the rows, the
 * second (STKMAS_ATTR2) the columns and stkQty the value of a cell.
 */
public class DefaultMatrixAdapter implements MatrixAdapter {

    private static final Log LOG = LogFactory.getLog(DefaultMatrixAdapter.class);
    private static final String PROPERTY_STK_ID = "stkId"; // NOI18N
    private static final String PROPERTY_STKATTR1 = "stkattr1"; // NOI18N
    private static final String PROPERTY_STKATTR2 = "stkattr2"; // NOI18N
    private static final String PROPERTY_STK_QTY = "stkQty"; // NOI18N
    private static final int DISPLAY_MODE_BOTH = 2;

    @Override
    public int getSectionDisplayMode() {
        return DISPLAY_MODE_BOTH;
    }

    @Override
    public boolean isMatrixApplicable(Object beanCopy) {
        String stkId = getString(beanCopy, PROPERTY_STK_ID);
        // The matrix applies only when the bean has a non-empty stkId and at least one row
        // attribute is listed for it. This runs the same row query that setupRowSections runs;
        // column attributes are not checked.
        return stkId != null && !stkId.isEmpty()
                && !setupSections("SELECT STKATTR1, NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? ORDER BY STKATTR1", stkId).isEmpty(); // NOI18N
    }

    @Override
    public List<MatrixSection> setupRowSections(Object beanCopy) {
        return setupSections("SELECT STKATTR1, NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? ORDER BY STKATTR1", getString(beanCopy, PROPERTY_STK_ID)); // NOI18N
    }

    @Override
    public List<MatrixSection> setupColumnSections(Object beanCopy) {
        return setupSections("SELECT STKATTR2, NAME FROM STKMAS_ATTR2 WHERE STK_ID = ? ORDER BY STKATTR2", getString(beanCopy, PROPERTY_STK_ID)); // NOI18N
    }

    @Override
    public BigDecimal toMatrixValue(Object inputBlockRow) {
        try {
            Object value = PropertyUtils.getProperty(inputBlockRow, PROPERTY_STK_QTY);
            // The value goes through toString into BigDecimal, so an Integer 5 gives 5 and a
            // Double 1.5 gives 1.5. A text that is no valid number makes the constructor throw,
            // which is logged and gives null, as a missing stkQty does.
            return value == null ? null : new BigDecimal(value.toString());
        } catch (Throwable throwable) {
            LOG.error("error getting matrix value", throwable); // NOI18N
            return null;
        }
    }

    @Override
    public String toRowSectionKey(Object inputBlockRow) {
        return getString(inputBlockRow, PROPERTY_STKATTR1);
    }

    @Override
    public String toColumnSectionKey(Object inputBlockRow) {
        return getString(inputBlockRow, PROPERTY_STKATTR2);
    }

    @Override
    public void updateBean(Object beanCopy, String rowSectionKey, String columnSectionKey, BigDecimal matrixValue) {
        try {
            // A null key leaves the bean's attribute as it was, and any property the bean cannot
            // write is skipped.
            if (rowSectionKey != null && PropertyUtils.isWriteable(beanCopy, PROPERTY_STKATTR1)) {
                PropertyUtils.setProperty(beanCopy, PROPERTY_STKATTR1, rowSectionKey);
            }
            if (columnSectionKey != null && PropertyUtils.isWriteable(beanCopy, PROPERTY_STKATTR2)) {
                PropertyUtils.setProperty(beanCopy, PROPERTY_STKATTR2, columnSectionKey);
            }
            // Unlike the two keys, the quantity is written even when it is null, which clears the
            // bean's stkQty.
            if (PropertyUtils.isWriteable(beanCopy, PROPERTY_STK_QTY)) {
                PropertyUtils.setProperty(beanCopy, PROPERTY_STK_QTY, matrixValue);
            }
        } catch (Throwable throwable) {
            LOG.error("error updating bean", throwable); // NOI18N
        }
    }

    @Override
    public void reloadInfoBlockBasedOnMatrix(Block infoBlock, MatrixSection rowSection, MatrixSection columnSection) {
        // the info blocks follow the selected row of the input block, not the matrix cell
    }

    private static String getString(Object bean, String propertyName) {
        try {
            // A null bean or an unreadable property gives null without logging; only a read that
            // throws is logged.
            if (bean == null || !PropertyUtils.isReadable(bean, propertyName)) {
                return null;
            }
            Object value = PropertyUtils.getProperty(bean, propertyName);
            return value == null ? null : value.toString();
        } catch (Throwable throwable) {
            LOG.error("error getting property", throwable); // NOI18N
            return null;
        }
    }

    private static List<MatrixSection> setupSections(String sql, String stkId) {
        List<MatrixSection> sections = new ArrayList<MatrixSection>();
        // With no stkId there is no query, and the list comes back empty.
        if (stkId == null) {
            return sections;
        }
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            Connection connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql);
            // The stock id is the only bind parameter. Column 1 of each result row becomes the
            // section key and column 2 its name, in the query's ORDER BY order.
            preparedStatement.setObject(1, stkId);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                sections.add(new MatrixSection(resultSet.getString(1), resultSet.getString(2)));
            }
        } catch (Throwable throwable) {
            // When the query fails partway, the sections read before the failure stay in the list,
            // so a partial list can be returned.
            LOG.error("error setting up sections", throwable); // NOI18N
        } finally {
            // Only the result set and the statement are closed here; the shared connection is not.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
        }
        return sections;
    }
}
