/*
 * Seeds MALL_FTP_LOG, EP_DEPT and EP_SYS_CONSTANT with rows for two organizations, rd1 and rd2. It
 * then reads them back through the program's enquiry, list-of-values and transform classes. Each
 * search runs on a buffering thread: the search helper collects rows from blockSizeIncreased and
 * waits on a latch for blockDataExhausted before returning them. The organization comes from an
 * ApplicationHome value context, and the tests show that rd2 rows are left out.
 */
package com.bririren.persistence;

import com.bririren.start.ApplicationTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BlockAdapter;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.OrderItem;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.MallFtpLog;
import com.solrolin.app.mallftplog.MallFtpLogDBT;

import java.beans.PropertyChangeEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Rows read from the database as the program reads them: an enquiry's search through an
 * application's buffering thread, a list of values of the user's organization, and the
 * transforms that show a stored code by its name.
 */
public class DatabaseReadingTest {

    @BeforeClass
    public static void insertRows() throws Exception {
        ApplicationTestSupport.openDatabase("reading");
        // Three logs are rd1, two of them in shop S1 (9100 and 9104). Three names contain log
        // (9102 to 9104), but only 9102 and 9104 are rd1.
        insert("INSERT INTO MALL_FTP_LOG (REC_KEY, ORG_ID, SHOP_ID, MALL_FTP_FILE_NAME) VALUES (?, ?, ?, ?)", new Object[][]{
            {9100, "rd1", "S1", "a.txt"}, {9102, "rd1", "S2", "b.log"}, {9103, "rd2", "S1", "c.log"}, {9104, "rd1", "S1", "d.log"}});
        // rd1 has D1 Sales, D2 Stores with status I, and D3 Salaries. rd2 has its own D1, so a
        // lookup by department id alone would find two rows.
        insert("INSERT INTO EP_DEPT (REC_KEY, ORG_ID, DEPT_ID, NAME, STATUS_FLG) VALUES (?, ?, ?, ?, ?)", new Object[][]{
            {9201, "rd1", "D1", "Sales", "A"}, {9202, "rd2", "D1", "Sales abroad", "A"}, {9203, "rd1", "D2", "Stores", "I"}, {9204, "rd1", "D3", "Salaries", "A"}});
        // EP_DEPT and EP_EMP both name the code A, so the transform has to pick by table and
        // column to answer Active.
        insert("INSERT INTO EP_SYS_CONSTANT (REC_KEY, TABLE_NAME, COL_NAME, \"VALUE\", VALUE_NAME) VALUES (?, ?, ?, ?, ?)", new Object[][]{
            {9301, "EP_DEPT", "STATUS_FLG", "A", "Active"}, {9302, "EP_DEPT", "STATUS_FLG", "I", "Inactive"}, {9303, "EP_EMP", "STATUS_FLG", "A", "Employed"}});
    }

    @Test
    public void enquirySearchReadsTheMatchingRowsOfTheUsersOrg() throws Exception {
        final Block block = new Block(MallFtpLog.class, MallFtpLogDBT.class);
        final Enquiry enquiry = new Enquiry(block);
        // The home's organization rd1 is the enquiry's value context.
        enquiry.addValueContext(home("rd1"));

        block.getCriteria().addCriteriaItem(item("shopId", "=", "S1"));
        // shopId = S1 matches 9100, 9103 and 9104, and rd2's 9103 drops out.
        assertEquals(Arrays.asList("9100", "9104"), values(search(enquiry), "recKey"));

        // generic search: a word in any text field, the newest first
        enquiry.propertyChange(new PropertyChangeEvent(this, "genericSearch", Boolean.FALSE, Boolean.TRUE));
        // In generic mode the two LIKE items are alternatives: no shopId contains log, yet rows
        // come back through the file name.
        block.getCriteria().clearCriteriaItems();
        block.getCriteria().addCriteriaItems(item("shopId", " LIKE ", "log"), item("mallFtpFileName", " LIKE ", "log"));
        block.getCriteria().addOrderItem(new OrderItem("recKey", false));
        // a.txt has no log and 9103 is rd2, which leaves 9104 and 9102, newest key first by the
        // descending order item.
        assertEquals(Arrays.asList("9104", "9102"), values(search(enquiry), "recKey"));
    }

    @Test
    public void listOfValuesShowsOnlyTheRowsOfTheUsersOrg() throws Exception {
        // The template and thread classes come from the DEPTORG list of values; the context is
        // added on the block rather than on the enquiry.
        final Block block = new Block(LOVBeanMarks.DEPTORG().getTemplateClass(), LOVBeanMarks.DEPTORG().getBufferingThreadClass());
        block.addValueContext(home("rd1"));
        final Enquiry enquiry = new Enquiry(block);
        // With no criteria, all three rd1 departments come back, the inactive D2 included, and
        // rd2's D1 is left out.
        assertEquals(Arrays.asList("D1", "D2", "D3"), values(search(enquiry), "deptId"));

        // Sal in the department id or the name: Sales and Salaries match, Stores doesn't, and
        // Sales abroad belongs to rd2.
        block.getCriteria().addCriteriaItems(item("deptId", " LIKE ", "Sal"), item("name", " LIKE ", "Sal"));
        assertEquals(Arrays.asList("Sales", "Salaries"), values(search(enquiry), "name"));
    }

    @Test
    public void transformsShowTheNameOfAStoredCode() throws Exception {
        final ValueContext[] contexts = {home("rd1")};
        final TransformSupport deptName = PQMarks.EpDept_Name();
        deptName.initialize(contexts);
        final Crnmas crnmas = new Crnmas();
        // The Crnmas has no org id, and the answer is rd1's name from the context.
        assertEquals("Sales", deptName.transform("D1", crnmas, contexts));
        crnmas.setOrgId("rd2");
        // Once the bean carries rd2, its own org is used instead of the context's, which gives
        // Sales abroad.
        assertEquals("Sales abroad", deptName.transform("D1", crnmas, contexts));
        // A code with no department gives null.
        assertNull(deptName.transform("D9", crnmas, contexts));
        deptName.cleanup();

        final TransformSupport statusFlg = SystemConstantMarks.EpDept_StatusFlg();
        statusFlg.initialize(contexts);
        // the stored flag is a Character; the names are those of the table and column
        assertEquals(Arrays.asList("Active", "Inactive"), Arrays.asList(statusFlg.transform('A', null, contexts), statusFlg.transform('I', null, contexts)));
        // The reverse transform turns a name back into the stored Character code.
        assertEquals(Character.valueOf('I'), statusFlg.reverseTransform("Inactive", new EpDept(), contexts));
        // A code with no constant name comes back unchanged.
        assertEquals("Z", statusFlg.transform("Z", null, contexts));
        statusFlg.cleanup();
    }

    private static ApplicationHome home(String orgId) {
        return new ApplicationHome("TEST", "eng", "01", orgId, "ADMIN");
    }

    private static CriteriaItem item(String fieldName, String keyWord, Object value) {
        final CriteriaItem criteriaItem = new CriteriaItem(fieldName, value.getClass());
        criteriaItem.setKeyWord(keyWord);
        criteriaItem.setValue(value);
        return criteriaItem;
    }

    /**
     * The rows the enquiry's search hands to its block, in order.
     */
    private static List<Object> search(Enquiry enquiry) throws Exception {
        final List<Object> rows = new ArrayList<Object>();
        final CountDownLatch exhausted = new CountDownLatch(1);
        final BlockAdapter listener = new BlockAdapter() {
            @Override
            public void blockSizeIncreased(Block source, Object[] increasedObjects) {
                rows.addAll(Arrays.asList(increasedObjects));
            }

            @Override
            public void blockDataExhausted(Block source) {
                exhausted.countDown();
            }
        };
        // The listener is removed after each search, so later searches on the same block don't add
        // to this list.
        enquiry.getBlock().addBlockListener(listener);
        enquiry.loadData();
        assertTrue(exhausted.await(10, TimeUnit.SECONDS));
        enquiry.getBlock().removeBlockListener(listener);
        return rows;
    }

    private static List<String> values(List<Object> rows, String fieldName) throws Exception {
        final List<String> values = new ArrayList<String>();
        for (final Object row : rows) {
            // String.valueOf lets BigDecimal keys be compared as text, such as 9100.
            values.add(String.valueOf(PropertyUtils.getProperty(row, fieldName)));
        }
        return values;
    }

    private static void insert(String sql, Object[][] rows) throws Exception {
        final Connection connection = LocalPersistence.getSharedConnection();
        final PreparedStatement statement = connection.prepareStatement(sql);
        for (final Object[] row : rows) {
            for (int i = 0; i < row.length; i++) {
                statement.setObject(i + 1, row[i]);
            }
            statement.executeUpdate();
        }
        statement.close();
        // The commit runs only when the connection isn't in auto-commit mode, so the rows end up
        // committed in either mode.
        if (!connection.getAutoCommit()) {
            connection.commit();
        }
    }
}
