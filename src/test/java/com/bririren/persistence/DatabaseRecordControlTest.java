/*
 * Calls DatabaseRecordControl directly with a Crnmas head and Crnline lines that carry negative
 * keys, then checks the stored rows through plain JDBC on the shared connection. The first test
 * commits the head with its lines, reads the head back and locks it, then commits an update of one
 * line and the removal of the other. The second test makes one line too long and expects nothing
 * to be stored. The query helper renders every value as text, so rows compare as lists of strings.
 */
package com.bririren.persistence;

import com.bririren.start.ApplicationTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.Crnmas;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Commits a document (a CRNMAS head and CRNLINE lines) through the record control as a block
 * hands it over: new rows with negative keys, the lines pointing at the head's negative key.
 */
public class DatabaseRecordControlTest {

    @BeforeClass
    public static void openDatabase() throws Exception {
        ApplicationTestSupport.openDatabase("recctl");
    }

    @Test
    public void commitsHeadAndLinesThenUpdatesAndRemoves() throws Exception {
        final DatabaseRecordControl recordControl = new DatabaseRecordControl();
        final Crnmas head = newHead("commit");
        // Each line gets its own negative key and points at the head's -2 in both master key
        // fields.
        final Crnline line1 = newLine(head, -11, "STK-A", "1");
        final Crnline line2 = newLine(head, -12, "STK-B", "2");

        // After the head come the sets of inserted, updated and removed lines, as the second
        // commit below shows by updating line1 and removing line2.
        assertTrue(recordControl.commitDocument(new ValueContext[0], head, set(line1, line2), set(), set()));

        final BigDecimal headKey = head.getRecKey();
        // The commit replaces the head's -2 with a positive key on the bean itself.
        assertTrue(headKey.signum() > 0);
        assertEquals(Arrays.asList("commit", "N"), query("SELECT ORG_ID, STATUS_FLG FROM CRNMAS WHERE REC_KEY = ?", headKey).get(0));
        final List<List<String>> lines = query("SELECT REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_ID, STK_QTY FROM CRNLINE WHERE MAS_REC_KEY = ? ORDER BY STK_ID", headKey);
        assertEquals(2, lines.size());
        // Both master key columns hold the head's new key, not -2, and the line bean's key matches
        // the stored one, so the lines' keys were replaced too.
        assertEquals(Arrays.asList(line1.getRecKey().toPlainString(), headKey.toPlainString(), headKey.toPlainString(), "STK-A", "1"), lines.get(0));
        assertEquals(Arrays.asList(line2.getRecKey().toPlainString(), headKey.toPlainString(), headKey.toPlainString(), "STK-B", "2"), lines.get(1));
        // The line bean's BigInteger master key was rewritten as well.
        assertEquals(BigInteger.valueOf(headKey.longValue()), line1.getMasRecKey());

        // the stored head comes back; a second commit updates one line and removes the other
        final Crnmas refreshed = (Crnmas) recordControl.refreshRecord(new ValueContext[0], head);
        assertNotNull(refreshed);
        assertEquals("commit", refreshed.getOrgId());
        // Locking the head succeeds while its row exists.
        assertTrue(recordControl.lockRecords(Crnmas.class, new ValueContext[0], set(head)));
        line1.setStkQty(new BigDecimal("5"));
        // The refreshed head is passed, with line1 at its new quantity and line2 to be removed.
        assertTrue(recordControl.commitDocument(new ValueContext[0], refreshed, set(), set(line1), set(line2)));
        // Only STK-A is left, and its quantity reads 5 once trailing zeros are stripped.
        assertEquals(Collections.singletonList(Arrays.asList("STK-A", "5")), query("SELECT STK_ID, STK_QTY FROM CRNLINE WHERE MAS_REC_KEY = ?", headKey));
        // A removed row refreshes to null and can no longer be locked.
        assertNull(recordControl.refreshRecord(new ValueContext[0], line2));
        assertFalse(recordControl.lockRecords(Crnline.class, new ValueContext[0], set(line2)));
    }

    @Test
    public void failingLineLeavesNoHead() throws Exception {
        final DatabaseRecordControl recordControl = new DatabaseRecordControl();
        final Crnmas head = newHead("rollback");
        final Crnline line1 = newLine(head, -21, "STK-C", "1");
        // A 300-character stock id, which makes the commit fail, as the false result below shows.
        final char[] tooLong = new char[300];
        Arrays.fill(tooLong, 'X');
        final Crnline line2 = newLine(head, -22, new String(tooLong), "1");

        assertFalse(recordControl.commitDocument(new ValueContext[0], head, set(line1, line2), set(), set()));

        // Nothing of the document is stored: neither the head for org rollback nor even the valid
        // first line.
        assertEquals(0, query("SELECT REC_KEY FROM CRNMAS WHERE ORG_ID = ?", "rollback").size());
        assertEquals(0, query("SELECT REC_KEY FROM CRNLINE WHERE STK_ID = ?", "STK-C").size());
        // the beans keep the keys the block gave them
        assertEquals(new BigDecimal(-2), head.getRecKey());
        // On failure the beans keep their negative keys, and line1's master key still reads -2.
        assertEquals(BigInteger.valueOf(-2), line1.getMasRecKey());
    }

    private static Crnmas newHead(String orgId) {
        final Crnmas head = new Crnmas();
        // A negative key marks a new head, the same way the block marks new rows.
        head.setRecKey(new BigDecimal(-2));
        head.setOrgId(orgId);
        head.setStatusFlg(Character.valueOf('N'));
        return head;
    }

    private static Crnline newLine(Crnmas head, long recKey, String stkId, String stkQty) {
        final Crnline line = new Crnline();
        line.setRecKey(new BigDecimal(recKey));
        // Both master keys copy the head's key when the line is built, so they stay -2 until a
        // commit rewrites them.
        line.setMasRecKey(head.getRecKey().toBigInteger());
        line.setMainRecKey(head.getRecKey().toBigInteger());
        line.setStkId(stkId);
        line.setStkQty(new BigDecimal(stkQty));
        return line;
    }

    private static Set<Object> set(Object... beans) {
        // LinkedHashSet keeps the given order; with no arguments the set is empty.
        return new LinkedHashSet<Object>(Arrays.asList(beans));
    }

    private static List<List<String>> query(String sql, Object parameter) throws Exception {
        final Connection connection = LocalPersistence.getSharedConnection();
        final PreparedStatement preparedStatement = connection.prepareStatement(sql);
        try {
            preparedStatement.setObject(1, parameter);
            final ResultSet resultSet = preparedStatement.executeQuery();
            final List<List<String>> rows = new ArrayList<List<String>>();
            while (resultSet.next()) {
                final List<String> row = new ArrayList<String>();
                for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                    final Object value = resultSet.getObject(i);
                    // BigDecimals lose trailing zeros before toPlainString, so a stored 5.000
                    // reads 5 and keys compare with the beans' plain strings; null stays null.
                    row.add(value instanceof BigDecimal ? ((BigDecimal) value).stripTrailingZeros().toPlainString() : value == null ? null : value.toString());
                }
                rows.add(row);
            }
            resultSet.close();
            return rows;
        } finally {
            // The statement is closed even when the query or a read fails.
            preparedStatement.close();
        }
    }
}
