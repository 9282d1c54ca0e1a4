/*
 * Drives a Block through a test buffering thread that reads its rows from a static list, which is
 * set before each load. The tests wait on listener latches because the rows arrive on another
 * thread. Each test builds MallFtpLog beans with keys 1 to n and file names F1 to Fn, loads them,
 * and checks sizes, reads, edits, validation or the table presentation model against those known
 * values. The edit test also writes its rows into MALL_FTP_LOG, so the commit has stored rows to
 * update and delete.
 */
package com.bririren.framework;

import com.bririren.start.ApplicationTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.MallFtpLog;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.commons.beanutils.BeanUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A block loads the rows its buffering thread hands over into its temp file, reads them back by
 * index, keeps edits apart until they are reverted or committed through the record control, and
 * checks the edits with its validators before a commit.
 */
public class BlockTest {

    @BeforeClass
    public static void openDatabase() throws Exception {
        // Opened once, before any test of the class runs, so the shared connection used by the
        // edit test is available.
        ApplicationTestSupport.openDatabase("block");
    }

    @Test
    public void loadsInBatchesAndReadsRowsBackByIndex() throws Exception {
        // RowsThread is passed as a class, not an instance; whichever thread the block runs takes
        // its rows from RowsThread.rows, which load sets before loadData.
        final Block block = new Block(MallFtpLog.class, RowsThread.class);
        final Events events = load(block, rows("read", 250));
        // 250 rows in batches of 100 give three blockSizeIncreased events, and the listener
        // records the size after each: 100, 200, 250.
        assertEquals(Arrays.asList(100, 200, 250), events.sizes);
        assertEquals(250, block.getBlockSize());

        final TreeSet<Integer> all = new TreeSet<Integer>();
        for (int i = 0; i < 250; i++) {
            all.add(i);
        }
        // Reading every index at once returns keys in index order, with index i holding key i + 1.
        assertEquals(keys(1, 250), keysOf(block.readObjectsNow(all, null)));
        // With a null field name the whole bean comes back; index 149 is the 150th row, so its
        // name is F150.
        assertEquals("F150", ((MallFtpLog) block.readObjectNow(149, null)).getMallFtpFileName());
        // With a field name only that property's value is returned, F101 at index 100.
        assertEquals("F101", block.readObjectNow(100, "mallFtpFileName"));

        // a range read in the background, across two batches
        block.readToMemory(95, 104);
        // readToMemory answers through blockDataRealized, so the test waits on the latch before
        // reading realizedObjects.
        assertTrue(events.realized.await(10, TimeUnit.SECONDS));
        // Indexes 95 to 104 inclusive are ten rows, keys 96 to 105, and they span the end of the
        // first batch and the start of the second.
        assertEquals(keys(96, 105), keysOf(Arrays.asList(events.realizedObjects)));

        // a new search replaces the rows
        load(block, rows("read", 3));
        // The size is 3, not 253, so a new load drops the earlier 250 rows. The listener added by
        // the first load is still attached.
        assertEquals(3, block.getBlockSize());
        assertEquals(keys(1, 3), keysOf(read(block)));
    }

    @Test
    public void editsAreRevertedOrCommittedThroughTheRecordControl() throws Exception {
        // The same beans with org "edit" are both loaded into the block and stored in the table,
        // so the commit later finds keys 1 to 3 in MALL_FTP_LOG.
        final List<Object> rows = rows("edit", 3);
        final Connection connection = LocalPersistence.getSharedConnection();
        final PreparedStatement statement = connection.prepareStatement("INSERT INTO MALL_FTP_LOG (REC_KEY, ORG_ID, MALL_FTP_FILE_NAME) VALUES (?, ?, ?)");
        for (final Object row : rows) {
            statement.setBigDecimal(1, ((MallFtpLog) row).getRecKey());
            statement.setString(2, "edit");
            statement.setString(3, ((MallFtpLog) row).getMallFtpFileName());
            statement.executeUpdate();
        }
        statement.close();
        final Block block = new Block(MallFtpLog.class, RowsThread.class);
        load(block, rows);
        block.enableModification(true);

        // Both passes make the same four edits. The first pass is reverted, to show that the block
        // returns to its loaded rows. The second pass is kept for the commit.
        for (int pass = 0; pass < 2; pass++) {
            final MallFtpLog inserted = (MallFtpLog) block.insertAfter(0, false);
            // A row inserted in the block carries a negative key until a commit gives it a
            // positive one.
            assertTrue(inserted.getRecKey().signum() < 0);
            // Each change is made on a clone and passed to updateAt, together with the name of the
            // changed property.
            final MallFtpLog change = (MallFtpLog) BeanUtils.cloneBean(inserted);
            change.setOrgId("edit");
            block.updateAt(1, "orgId", change, false);
            final MallFtpLog renamed = (MallFtpLog) BeanUtils.cloneBean(block.readObjectNow(2, null));
            renamed.setMallFtpFileName("renamed");
            block.updateAt(2, "mallFtpFileName", renamed, false);
            // After the insert at index 1, the loaded rows sit at indexes 0, 2 and 3, so
            // removeAt(3) marks the row with key 3.
            block.removeAt(3);
            // The removed row still counts: 3 loaded rows plus 1 inserted give 4, and the read
            // below still returns key 3 at index 3.
            assertEquals(4, block.getBlockSize());
            assertEquals(Arrays.asList(BigDecimal.ONE, inserted.getRecKey(), new BigDecimal(2), new BigDecimal(3)), keysOf(read(block)));
            assertEquals("edit", ((MallFtpLog) block.readObjectNow(1, null)).getOrgId());
            assertEquals("renamed", block.readObjectNow(2, "mallFtpFileName"));
            // Each kind of edit is tracked by index: inserted at 1, updated at 2, removed at 3.
            assertTrue(block.isInsertedRow(1) && block.isUpdatedRow(2) && block.isRemovedRow(3));
            if (pass == 0) {
                block.revertModification();
                assertEquals(3, block.getBlockSize());
                assertFalse(block.isModified());
                // After the revert, index 1 holds key 2 again with its loaded name F2, and the
                // inserted row is gone.
                assertEquals("F2", block.readObjectNow(1, "mallFtpFileName"));
            }
        }

        // the record control the start names in its settings
        final String previous = System.setProperty(Block.RECORD_CONTROL_CLASS_NAME, "com.bririren.persistence.DatabaseRecordControl");
        // The record control class is chosen through the system property set just above, and the
        // finally block clears it when no value was set before.
        try {
            assertTrue(block.commitModification());
        } finally {
            if (previous == null) {
                System.clearProperty(Block.RECORD_CONTROL_CLASS_NAME);
            }
        }
        assertFalse(block.isModified());
        // The removed row is gone after the commit, which leaves the three rows with keys 1, the
        // new key and 2.
        final List<Object> committed = read(block);
        assertEquals(3, committed.size());
        final BigDecimal newKey = ((MallFtpLog) committed.get(1)).getRecKey();
        assertTrue(newKey.signum() > 0);
        // Keys 1 and 2 remain and key 3 is deleted. The new key sorts last, so the commit gave it
        // a value above 2.
        final List<Object> stored = LocalPersistence.getResultList(MallFtpLog.class, "SELECT * FROM MALL_FTP_LOG WHERE ORG_ID = ? ORDER BY REC_KEY", new Object[]{"edit"});
        assertEquals(Arrays.asList(BigDecimal.ONE, new BigDecimal(2), newKey), keysOf(stored));
        // Index 1 of the stored list is key 2, the row that was renamed in the block.
        assertEquals("renamed", ((MallFtpLog) stored.get(1)).getMallFtpFileName());
    }

    @Test
    public void validatorsStopACommitAtTheFirstError() throws Exception {
        final Block block = new Block(MallFtpLog.class, RowsThread.class);
        load(block, rows("valid", 2));
        // The second argument is the level reported on failure, as the level 2 asserted below
        // shows for orgId.
        block.addValidator(new NotNullValidator("orgId", 2));
        final List<String> checked = new ArrayList<String>();
        // Priority 3 and a log of every row it checks let the test see that this validator runs
        // before the orgId one.
        block.addValidator(new NotNullValidator("shopId", 1) {
            @Override
            public int getPriority() {
                return 3;
            }

            @Override
            public Validation validate(Object bean, ValueContext[] valueContexts) {
                checked.add(((MallFtpLog) bean).getMallFtpFileName());
                return super.validate(bean, valueContexts);
            }
        });
        block.enableModification(true);
        // The loaded rows have no shopId, yet the result is null: with no edits, nothing is
        // checked.
        assertNull(block.validateModification());

        final MallFtpLog blank = (MallFtpLog) BeanUtils.cloneBean(block.readObjectNow(1, null));
        // A blank orgId counts as missing, as the level 2 error below shows.
        blank.setOrgId(" ");
        block.updateAt(1, "orgId", blank, false);
        final Validation validation = block.validateModification();
        assertEquals(2, validation.getResultLevel());
        // The reported row is index 1, the edited bean named F2, and the description is the field
        // name.
        assertEquals(1, validation.getRow());
        assertEquals("orgId", validation.getValidatorDescription());
        // the warning validator, of the higher priority, checked the row first
        assertEquals(Arrays.asList("F2"), checked);

        final MallFtpLog filled = (MallFtpLog) BeanUtils.cloneBean(blank);
        filled.setOrgId("valid");
        filled.setShopId("S1");
        block.updateAt(1, "orgId", filled, false);
        block.updateAt(1, "shopId", filled, false);
        // Once both fields are filled, the edited row passes both validators.
        assertNull(block.validateModification());
    }

    @Test
    public void requiredFieldsAreCheckedWhileRowsAreTicked() throws Exception {
        final Block block = new Block(MallFtpLog.class, RowsThread.class);
        load(block, rows("ticked", 2));
        block.enableModification(true);
        // Row 0 gets a shopId so that it counts as edited; its required file name F1 is already
        // set.
        final MallFtpLog shop = (MallFtpLog) BeanUtils.cloneBean(block.readObjectNow(0, null));
        shop.setShopId("S1");
        block.updateAt(0, "shopId", shop, false);
        final Properties config = new Properties();
        // The required fields are stored in the Properties under the block's effective name, and
        // BlockTablePM is built from those Properties.
        PropertyUtility.updateRequiredFields(config, block.getEffectiveName(), Arrays.asList("mallFtpFileName"));
        final BlockTablePM blockTablePM = new BlockTablePM(block, config);
        // The toggle is fired with a null event, because no component fires it here.
        blockTablePM.getToggleMultiSelectionAction().actionPerformed(null);
        // the selection column beside the row numbers is no field
        assertTrue(blockTablePM.performValidationCheck());
    }

    /**
     * Hands over the rows of the test in batches of 100, as a database thread does.
     */
    public static class RowsThread extends BufferingThread {

        /**
         * Static so that the thread the block creates can reach it; volatile because load writes
         * it on the test thread and doHeavyJob reads it on the buffering thread.
         */
        static volatile List<Object> rows;

        public RowsThread(Block block) {
            super(block);
        }

        @Override
        public void doHeavyJob() {
            // For 250 rows the starts are 0, 100 and 200, and the last batch ends at min(250, 300)
            // = 250, which gives batches of 100, 100 and 50. An empty list fires no batch.
            for (int start = 0; start < rows.size(); start += 100) {
                // toArray copies each sublist into its own array before the batch is handed over.
                fireBufferLoaded(rows.subList(start, Math.min(rows.size(), start + 100)).toArray());
            }
        }

        @Override
        public void cleanup() {
        }
    }

    /**
     * Records the block size after every increase and opens latches, so the test can wait for
     * events fired on the buffering thread.
     */
    private static class Events extends BlockAdapter {

        final List<Integer> sizes = new ArrayList<Integer>();
        final CountDownLatch exhausted = new CountDownLatch(1);
        final CountDownLatch realized = new CountDownLatch(1);
        /**
         * Set before realized counts down, so the test reads it only after the await returns.
         */
        Object[] realizedObjects;

        @Override
        public void blockSizeIncreased(Block source, Object[] increasedObjects) {
            sizes.add(source.getBlockSize());
        }

        @Override
        public void blockDataExhausted(Block source) {
            exhausted.countDown();
        }

        @Override
        public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
            this.realizedObjects = realizedObjects;
            realized.countDown();
        }
    }

    /**
     * Adds a new listener on each call, sets the rows, starts loading and waits up to 10 seconds
     * for the exhausted event.
     */
    private static Events load(Block block, List<Object> rows) throws Exception {
        final Events events = new Events();
        block.addBlockListener(events);
        // Must be set before loadData, so that the thread sees this call's rows.
        RowsThread.rows = rows;
        block.loadData();
        assertTrue(events.exhausted.await(10, TimeUnit.SECONDS));
        return events;
    }

    /**
     * Keys 1 to count, names F1 to Fcount, all under the given org.
     */
    private static List<Object> rows(String orgId, int count) {
        final List<Object> rows = new ArrayList<Object>();
        for (int i = 1; i <= count; i++) {
            final MallFtpLog row = new MallFtpLog();
            row.setRecKey(new BigDecimal(i));
            row.setOrgId(orgId);
            row.setMallFtpFileName("F" + i);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Reads every index from 0 to the current size, including rows that are marked removed but
     * still counted.
     */
    private static List<Object> read(Block block) {
        final TreeSet<Integer> indexSet = new TreeSet<Integer>();
        for (int i = 0; i < block.getBlockSize(); i++) {
            indexSet.add(i);
        }
        return block.readObjectsNow(indexSet, null);
    }

    /**
     * Both ends are included, so keys(96, 105) gives ten keys.
     */
    private static List<BigDecimal> keys(int first, int last) {
        final List<BigDecimal> keys = new ArrayList<BigDecimal>();
        for (int i = first; i <= last; i++) {
            keys.add(new BigDecimal(i));
        }
        return keys;
    }

    /**
     * Casts each row to MallFtpLog, so any other bean type throws a ClassCastException.
     */
    private static List<BigDecimal> keysOf(List<Object> rows) {
        final List<BigDecimal> keys = new ArrayList<BigDecimal>();
        for (final Object row : rows) {
            keys.add(((MallFtpLog) row).getRecKey());
        }
        return keys;
    }
}
