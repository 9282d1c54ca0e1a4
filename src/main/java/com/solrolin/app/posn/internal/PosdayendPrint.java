/*
 * Reads one POS_DAY_CLOSE_MAS row by record key from the local store over its shared connection,
 * builds a plain-text slip from it, and sends the slip to the default print service. The statement
 * is closed in the finally block, and every failure, from a missing row through SQL errors to a
 * missing printer or a print error, ends in a logged false rather than an exception.
 */
package com.solrolin.app.posn.internal;

import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Prints the day-end slip of a shop day close from the local store on the till's printer (the
 * default print service): shop, date, employee and the day's totals, one line each.
 */
public final class PosdayendPrint {

    private static final Log LOG = LogFactory.getLog(PosdayendPrint.class);
    /**
     * Printed in this order after the header lines, one per line as name and value, such as
     * TOTAL_QTY 12; each must be a column of the query's result, or getString throws and print
     * returns false.
     */
    private static final String[] TOTAL_COLUMNS = {"LINE_COUNT", "TOTAL_QTY", "TOTAL_SALES", "TOTAL_RETURN", "NET_SALES", "TOTAL_TAX", "TOTAL_RECEIVE", "TOTAL_DEPOSIT", "TOTAL_REFUND", "TOTAL_RECEIPT"};

    /**
     * Used only through its static method.
     */
    private PosdayendPrint() {
    }

    /**
     * Returns false when the day close is not in the local store or no printer takes the slip.
     */
    public static boolean print(ApplicationHomeVariable applicationHomeVariable, BigDecimal recKey) {
        try {
            final StringBuilder slip = new StringBuilder();
            // The shared connection is only borrowed: the statement is closed below, but the
            // connection is not.
            final PreparedStatement statement = LocalPersistence.getSharedConnection().prepareStatement("SELECT * FROM POS_DAY_CLOSE_MAS WHERE REC_KEY = ?");
            try {
                LocalPersistence.setParameters(statement, new Object[]{recKey});
                final ResultSet resultSet = statement.executeQuery();
                // With no row for the key, print logs and returns false before anything is
                // printed.
                if (!resultSet.next()) {
                    LOG.error("no day close " + recKey);
                    return false;
                }
                slip.append(applicationHomeVariable.getHomeAppCode()).append(" DAY END\n");
                slip.append("SHOP ").append(resultSet.getString("SHOP_ID")).append('\n');
                slip.append("DATE ").append(resultSet.getTimestamp("DOC_DATE")).append('\n');
                slip.append("EMP  ").append(resultSet.getString("EMP_ID")).append('\n');
                for (String column : TOTAL_COLUMNS) {
                    final String value = resultSet.getString(column);
                    // A null total prints as 0.
                    slip.append(column).append(' ').append(value == null ? "0" : value).append('\n');
                }
                LocalPersistence.closeResultSet(resultSet);
            } finally {
                LocalPersistence.closeStatement(statement);
            }
            // The slip is built before the printer is looked up, so a missing row is reported even
            // on a till with no printer.
            final PrintService printService = PrintServiceLookup.lookupDefaultPrintService();
            if (printService == null) {
                LOG.error("no printer for the day-end slip");
                return false;
            }
            // The slip goes out as UTF-8 bytes with an autosensed flavor and no attributes.
            printService.createPrintJob().print(new SimpleDoc(new ByteArrayInputStream(slip.toString().getBytes(StandardCharsets.UTF_8)), DocFlavor.INPUT_STREAM.AUTOSENSE, null), null);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error printing day end", throwable);
            return false;
        }
    }
}
