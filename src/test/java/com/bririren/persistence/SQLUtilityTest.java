/*
 * Checks how criteria items become SQL text and a parameter list that grows alongside it. Each
 * clause builder appends bound values to the caller's list in the order of their "?" marks and
 * leaves earlier entries in place. Clauses built separately are then joined by
 * connectClausesWithAnds and passed to toSQL, which derives the table name from the entity class.
 * The ORDER BY builders are checked on their own.
 */
package com.bririren.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.OrderItem;
import com.bririren.pst.entity.MallFtpLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The SQL the buffering threads of the applications build from criteria items: columns named
 * after the fields, every value a "?" whose value follows in the list in the order of the "?".
 */
public class SQLUtilityTest {

    @Test
    public void clausesOfEveryKeyWordKeepParametersInPlaceholderOrder() {
        final List<Object> parameters = new ArrayList<Object>();
        parameters.add("mandatory");
        // The list already holds "mandatory", so the items' values must come after it rather than
        // replace it.
        final String clause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{
            item("orgId", "=", "01"),
            item("mallFtpFileName", " LIKE ", "log"),
            item("shopId", " LIKE ", "S%"),
            item("recKey", " BETWEEN ", null, new BigDecimal(1), new BigDecimal(9)),
            item("mallFtpId", " IN ", null, "A", "B", "C"),
            item("createUserId", " NOT IN ", null, "X"),
            item("createDate", " IS NULL ", null),
            item("mallFtpDate", " IS NOT NULL ", null),
            item("recKey", ">=", new BigDecimal(2)),
            item("recKey", "<>", new BigDecimal(5)),
            composed("REC_KEY IN (SELECT REC_KEY FROM MALL_FTP_LOG WHERE ORG_ID = ? OR SHOP_ID = ?)", "01", "S1")}, parameters);
        // Keywords given with spaces, such as " LIKE ", come out single-spaced. IN gets one "?"
        // per extra value and BETWEEN gets two joined by AND. IS NULL and IS NOT NULL bind
        // nothing. The composed item's text is kept as written, in its own parentheses.
        assertEquals("(ORG_ID = ? AND MALL_FTP_FILE_NAME LIKE ? AND SHOP_ID LIKE ? AND REC_KEY BETWEEN ? AND ?"
                + " AND MALL_FTP_ID IN (?, ?, ?) AND CREATE_USER_ID NOT IN (?) AND CREATE_DATE IS NULL"
                + " AND MALL_FTP_DATE IS NOT NULL AND REC_KEY >= ? AND REC_KEY <> ?"
                + " AND (REC_KEY IN (SELECT REC_KEY FROM MALL_FTP_LOG WHERE ORG_ID = ? OR SHOP_ID = ?)))", clause);
        // "log" has no wildcard, so it is bound as "%log%". "S%" already carries one and is bound
        // unchanged.
        assertEquals(Arrays.<Object>asList("mandatory", "01", "%log%", "S%", new BigDecimal(1), new BigDecimal(9),
                "A", "B", "C", "X", new BigDecimal(2), new BigDecimal(5), "01", "S1"), parameters);

        parameters.clear();
        assertEquals("(ORG_ID = ? OR SHOP_ID LIKE ?)", SQLUtility.toClauseWithOrs(new CriteriaItem[]{item("orgId", "=", "01"), item("shopId", " LIKE ", "S")}, parameters));
        assertEquals(Arrays.<Object>asList("01", "%S%"), parameters);
        // With no items the result is null rather than "()", and nothing is added to the list.
        assertNull(SQLUtility.toClauseWithOrs(new CriteriaItem[0], parameters));
    }

    @Test
    public void statementsJoinTheClausesAndOrderTheRows() {
        final List<Object> parameters = new ArrayList<Object>();
        final String mandatory = SQLUtility.toClauseWithAnds(new CriteriaItem[]{item("orgId", "=", "01")}, parameters);
        final String typed = SQLUtility.toClauseWithOrs(new CriteriaItem[0], parameters);
        // The null from the empty OR clause is dropped, leaving two parts. The clauses must be
        // joined in the order they were built, because the list holds their values in that order.
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatory, typed, SQLUtility.toClauseWithOrs(new CriteriaItem[]{item("shopId", "=", "S1"), item("shopId", "=", "S2")}, parameters)});
        assertEquals("SELECT * FROM MALL_FTP_LOG WHERE ((ORG_ID = ?)) AND ((SHOP_ID = ? OR SHOP_ID = ?))", SQLUtility.toSQL(MallFtpLog.class, null, clause));
        assertEquals(Arrays.<Object>asList("01", "S1", "S2"), parameters);
        // A null column list gives "*", as in the first statement. When every clause is null or
        // empty, the WHERE is left out.
        assertEquals("SELECT DISTINCT SHOP_ID FROM MALL_FTP_LOG", SQLUtility.toSQL(MallFtpLog.class, "DISTINCT SHOP_ID", SQLUtility.connectClausesWithAnds(new String[]{null, ""})));

        parameters.clear();
        assertEquals("SELECT * FROM MALL_FTP_LOG WHERE (SHOP_ID = ? OR ORG_ID LIKE ?)", SQLUtility.toSQLWithOrs(MallFtpLog.class, null, new CriteriaItem[]{item("shopId", "=", "S1"), item("orgId", " LIKE ", "0")}, parameters));
        assertEquals(Arrays.<Object>asList("S1", "%0%"), parameters);

        // The boolean means ascending: false gives DESC and true gives ASC.
        assertEquals(" ORDER BY MALL_FTP_DATE DESC, REC_KEY ASC", SQLUtility.toOrderBy(new OrderItem[]{new OrderItem("mallFtpDate", false), new OrderItem("recKey", true)}));
        // Three fields get only two flags, and the third, srcRecKey, comes out ASC.
        assertEquals(" ORDER BY START_DATE DESC, SRC_DOC_ID ASC, SRC_REC_KEY ASC", SQLUtility.toOrderBy(new String[]{"startDate", "srcDocId", "srcRecKey"}, new boolean[]{false, true}));
        assertEquals("", SQLUtility.toOrderBy(new OrderItem[0]));
    }

    private static CriteriaItem item(String fieldName, String keyWord, Object value, Object... values) {
        // A null value gives the item the type Object.
        final CriteriaItem criteriaItem = new CriteriaItem(fieldName, value == null ? Object.class : value.getClass());
        criteriaItem.setKeyWord(keyWord);
        criteriaItem.setValue(value);
        criteriaItem.addValues(Arrays.asList(values));
        return criteriaItem;
    }

    private static CriteriaItem composed(String clause, Object... values) {
        // The clause text is used as is, and its "?" marks are filled by the values added below.
        final CriteriaItem criteriaItem = new CriteriaItem(clause);
        criteriaItem.addValues(Arrays.asList(values));
        return criteriaItem;
    }
}
