/*
 * Runs an Importer over temporary tab separated files and checks what it converted, what it
 * flagged and whether a commit reached RecordingCommittingThread. The load helper writes each file
 * and blocks until the validation block reports its data exhausted. The read helper then takes
 * every row of a block at once. Commits are seen through the static field the recording thread
 * writes, so each test resets that field before committing.
 */
package com.bririren.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bririren.pst.entity.MallFtpLog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * An import turns the tab separated lines of a file into beans of the template class, each text
 * converted to its field's type, then checks them with the validators; while a row fails at the
 * error level nothing is committed.
 */
public class ImporterTest {

    @Test
    public void convertsLinesValidatesThemAndCommitsOnlyWithoutErrors() throws Exception {
        final Importer importer = new Importer(MallFtpLog.class, null, RecordingCommittingThread.class);
        // The level 2 given here comes back as the failing row's result level, and the field name
        // comes back as its description.
        importer.addValidator(new NotNullValidator("shopId", 2));
        // Columns map to these fields by position; each load is handed its own copy.
        final String[] fieldNames = {"shopId", "mallFtpDate", "recKey", "mallFtpFileName"};

        // Four lines with a blank second one. The second line has padding around its shop and an
        // empty date, and the fourth has no shop and a non-numeric key.
        load(importer, "S1\t2026-03-01\t1,200\tfile1\n\n S2 \t\t7\tfile2\n\t2026-03-03\tx\tfile3\n", fieldNames.clone());
        final List<Object> converted = read(importer.getConversionBlock());
        // The blank line yields no bean, so four lines give three rows.
        assertEquals(3, converted.size());
        final MallFtpLog first = (MallFtpLog) converted.get(0);
        assertEquals("S1", first.getShopId());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-03-01"), first.getMallFtpDate());
        // The grouping comma is accepted: "1,200" becomes 1200.
        assertEquals(new BigDecimal(1200), first.getRecKey());
        assertEquals("file1", first.getMallFtpFileName());
        // The spaces around " S2 " are trimmed.
        assertEquals("S2", ((MallFtpLog) converted.get(1)).getShopId());
        // An empty cell leaves the field null rather than failing the row.
        assertNull(((MallFtpLog) converted.get(1)).getMallFtpDate());
        // "x" is no number, so the key stays null, yet the row is still converted.
        assertNull(((MallFtpLog) converted.get(2)).getRecKey());

        final List<Object> validations = read(importer.getValidationBlock());
        assertEquals(1, validations.size());
        final Validation validation = (Validation) validations.get(0);
        // Rows are counted from one among converted beans: the shop-less line is the file's fourth
        // but row 3.
        assertEquals(3, validation.getRow());
        assertEquals(2, validation.getResultLevel());
        assertEquals("shopId", validation.getValidatorDescription());

        // The field is static and shared across tests, hence the reset.
        RecordingCommittingThread.committed = null;
        importer.commit(null);
        // No listener is passed, so the test can only wait a while and then see that nothing was
        // recorded.
        Thread.sleep(200);
        assertNull(RecordingCommittingThread.committed);

        // Every row now has a shop, and this load replaces the earlier rows: only file1 and file2
        // are committed.
        load(importer, "S1\t\t1\tfile1\nS2\t\t2\tfile2\n", fieldNames.clone());
        assertEquals(0, importer.getValidationBlock().getBlockSize());
        final CountDownLatch finished = new CountDownLatch(1);
        importer.commit(new CommittingThreadListener() {
            @Override
            public void committingStarted(CommittingThread source) {
            }

            @Override
            public void committingFinished(CommittingThread source, boolean succeeded) {
                finished.countDown();
            }
        });
        // The latch counts down only in committingFinished, so the await returns true only once
        // the commit has ended.
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("file1", "file2"), RecordingCommittingThread.committed);
        assertFalse(importer.isConverting() || importer.isValidating());
    }

    @Test
    public void aValidationThatCannotFinishCommitsNothing() throws Exception {
        final Importer importer = new Importer(MallFtpLog.class, null, RecordingCommittingThread.class);
        // The check throws on the second row, so validation never reaches the third.
        importer.addValidator(new NotNullValidator("shopId", 2) {
            @Override
            public Validation validate(Object bean, ValueContext[] valueContexts) {
                if ("file2".equals(((MallFtpLog) bean).getMallFtpFileName())) {
                    throw new IllegalStateException("cannot check file2");
                }
                return super.validate(bean, valueContexts);
            }
        });
        // the third row, never checked, has no shop
        load(importer, "S1\t\t1\tfile1\nS2\t\t2\tfile2\n\t\t3\tfile3\n", new String[]{"shopId", "mallFtpDate", "recKey", "mallFtpFileName"});
        RecordingCommittingThread.committed = null;
        importer.commit(null);
        Thread.sleep(200);
        // load still returned, so the validation block reported its data exhausted despite the
        // exception, but the commit was held back.
        assertNull(RecordingCommittingThread.committed);
    }

    @Test
    public void eachLineMeetsAnAutomatorInitializedAnew() throws Exception {
        final Importer importer = new Importer(MallFtpLog.class, null, RecordingCommittingThread.class);
        // as the document automators do: a header value missing in initialize is taken from the line
        importer.addAutomator(new Automator() {
            // Cached across calls to action and cleared only by initialize.
            private String shopId;

            public String getSourceFieldName() {
                return "shopId";
            }

            public String[] getTargetFieldNames() {
                return new String[]{"mallFtpFileName"};
            }

            public void initialize(ValueContext[] valueContexts) {
                shopId = null;
            }

            public void action(Object bean, ValueContext[] valueContexts) {
                // The shop is taken from the line only while the cache is empty.
                shopId = shopId == null ? ((MallFtpLog) bean).getShopId() : shopId;
                ((MallFtpLog) bean).setMallFtpFileName(shopId);
            }

            public void cleanup() {
            }
        });
        load(importer, "S1\nS2\n", new String[]{"shopId"});
        final List<Object> converted = read(importer.getConversionBlock());
        // S2 and not S1 shows that initialize ran again before the second line and cleared the
        // first line's shop.
        assertEquals("S2", ((MallFtpLog) converted.get(1)).getMallFtpFileName());
    }

    /**
     * Takes the rows handed to a commit, as an application's committing thread reads them.
     */
    public static class RecordingCommittingThread extends CommittingThread {

        /**
         * Volatile because the committing thread writes it and the test thread reads it.
         */
        static volatile List<String> committed;

        public RecordingCommittingThread(Block block) {
            super(block);
        }

        @Override
        public boolean doHeavyJob() {
            final List<String> fileNames = new ArrayList<String>();
            // Reads the rows of the block given to the constructor, which is what the commit hands
            // over.
            for (final Object row : readObjects()) {
                fileNames.add(((MallFtpLog) row).getMallFtpFileName());
            }
            committed = fileNames;
            return true;
        }

        @Override
        public void cleanup() {
        }
    }

    /**
     * Writes the text as UTF-8 to a temporary file, loads it and waits up to ten seconds for
     * validation to end.
     */
    private static void load(Importer importer, String text, String[] fieldNames) throws Exception {
        final File file = File.createTempFile("import", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        final CountDownLatch validated = new CountDownLatch(1);
        final BlockAdapter listener = new BlockAdapter() {
            @Override
            public void blockDataExhausted(Block source) {
                validated.countDown();
            }
        };
        // Registered before loading so the exhaustion event can't be missed, and removed
        // afterwards so listeners don't pile up on a reused importer.
        importer.getValidationBlock().addBlockListener(listener);
        importer.loadFromFile(file, fieldNames, new TransformSupport[0]);
        assertTrue(validated.await(10, TimeUnit.SECONDS));
        importer.getValidationBlock().removeBlockListener(listener);
    }

    private static List<Object> read(Block block) {
        final TreeSet<Integer> indexSet = new TreeSet<Integer>();
        // Indices run from 0 to size minus one, so every row is read.
        for (int i = 0; i < block.getBlockSize(); i++) {
            indexSet.add(i);
        }
        return block.readObjectsNow(indexSet, null);
    }
}
