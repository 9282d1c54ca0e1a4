/*
 * Builds a CriteriaPM over a block's criteria and drives it as the Swing screen would. Text is
 * typed into the search document, cells are edited through real JTable editors, and key words are
 * set on the table models. The helpers find a field's row by asking a model for column -1, which
 * returns the CriteriaItem of that row. Items are described as field name, key word and value or
 * value list, so whole sets can be compared. Each block gets a null thread class, because no
 * search is run.
 */
package com.bririren.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.pst.entity.MallFtpLog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.Test;

/**
 * What a user types into the criteria of a search becomes the criteria items of the block, which
 * the buffering threads turn into SQL: generic words, advanced items with typed values, items
 * handed over by another application, and the fields and key words an application allows.
 */
public class CriteriaPMTest {

    /**
     * The text properties of the bean, which a generic search looks through.
     */
    private static Set<String> textFields() {
        // A sorted set, taken from the bean's property descriptors, so the expected sets are built
        // from every String property of MallFtpLog.
        final Set<String> fields = new TreeSet<String>();
        for (final java.beans.PropertyDescriptor descriptor : org.apache.commons.beanutils.PropertyUtils.getPropertyDescriptors(MallFtpLog.class)) {
            if (descriptor.getPropertyType() == String.class) {
                fields.add(descriptor.getName());
            }
        }
        // The expectations below need at least the file name to be among the text fields.
        assertTrue(fields.contains("mallFtpFileName"));
        return fields;
    }

    @Test
    public void genericSearchLooksForEachWordInEveryTextField() throws Exception {
        final Block block = new Block(MallFtpLog.class, null);
        final CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria());
        // A new CriteriaPM starts in generic search with no items.
        assertTrue(criteriaPM.isGenericSearch());

        assertEquals(new HashSet<CriteriaItem>(), criteriaPM.getCurrentCriteriaItems());

        // Leading, trailing and doubled spaces are dropped, which splits the text into the words
        // S1 and log. Each word gives a LIKE item for every text field, so n text fields yield 2n
        // items.
        criteriaPM.getSearchTextModel().insertString(0, " S1  log ", null);
        final Set<String> expected = new TreeSet<String>();
        for (final String field : textFields()) {
            expected.add(field + " LIKE S1");
            expected.add(field + " LIKE log");
        }
        assertEquals(expected, describe(criteriaPM.getCurrentCriteriaItems()));

        // single entry: the whole text is one value
        criteriaPM.getToggleSingleEntryAction().actionPerformed(null);
        expected.clear();
        for (final String field : textFields()) {
            expected.add(field + " LIKE S1  log");
        }
        // The items are read from the block's criteria, so the toggle has already written them
        // there; the inner double space is kept in the single value.
        assertEquals(expected, describe(block.getCriteria().getCriteriaItems()));
    }

    @Test
    public void advancedSearchKeepsOnlyFilledItemsWithValuesOfTheFieldsType() throws Exception {
        final Block block = new Block(MallFtpLog.class, null);
        final CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria());
        // Advanced search spreads one row per field over two tables, and tableOf finds the right
        // one by field name.
        criteriaPM.requestGenericSearch(false);
        final JTable[] tables = tables(criteriaPM);

        // The surrounding spaces are trimmed by the time the item is read, which gives shopId=S1.
        type(tables, "shopId", " S1 ");
        // The text 12 becomes a BigDecimal, the type of recKey, as the loop below checks.
        type(tables, "recKey", "12");
        // IS NULL is kept with no value, which describe shows as null.
        keyWord(tables, "mallFtpFileName", " IS NULL ");
        keyWord(tables, "orgId", " IN ").addValues(Arrays.asList("01", "02"));
        // BETWEEN with one value yields no item; once the second value is added further down, the
        // item is kept.
        keyWord(tables, "mallFtpId", " BETWEEN ").addValue("A");
        // A key word with no value yields no item.
        keyWord(tables, "createUserId", "=");
        // a value not of the field's type (as no editor gives it) is left out
        item(tables, "mallFtpDate").setValue("2026-01-01");

        // Of the seven fields touched, four give items: shopId, recKey, mallFtpFileName IS NULL
        // and orgId IN.
        final Set<CriteriaItem> items = criteriaPM.getCurrentCriteriaItems();
        assertEquals(new TreeSet<String>(Arrays.asList("mallFtpFileName IS NULL null", "orgId IN [01, 02]", "recKey=12", "shopId=S1")), describe(items));
        for (final CriteriaItem criteriaItem : items) {
            if ("recKey".equals(criteriaItem.getFieldName())) {
                assertEquals(BigDecimal.class, criteriaItem.getValue().getClass());
            }
        }

        // A Date matches mallFtpDate's type, so with >= the item is now kept and described by the
        // Date's toString.
        final Date date = new Date(0);
        item(tables, "mallFtpDate").setValue(date);
        keyWord(tables, "mallFtpDate", ">=");
        keyWord(tables, "mallFtpId", " BETWEEN ").addValue("B");
        // containsAll is used because the earlier items are still in the set.
        assertTrue(describe(criteriaPM.getCurrentCriteriaItems()).containsAll(Arrays.asList("mallFtpDate>=" + date, "mallFtpId BETWEEN [A, B]")));
    }

    @Test
    public void applicationLimitsTheFieldsAndPreloadsItsOwnItems() throws Exception {
        final Block block = new Block(MallFtpLog.class, null);
        final CriteriaPM criteriaPM = new CriteriaPM(block.getCriteria());
        // Only the named fields get rows, in both tables together, as the sorted set below shows.
        criteriaPM.requestCriteriaItemsAccessibility(true, "shopId", "orgId", "recKey");
        final JTable[] tables = tables(criteriaPM);
        assertEquals(new TreeSet<String>(Arrays.asList("orgId", "recKey", "shopId")), fieldNames(tables));

        // items handed over by a calling application replace what was typed; fields the search
        // does not show and composed clauses are not taken over
        criteriaPM.requestGenericSearch(false);
        type(tables, "shopId", "S9");
        // Checked before the preload, so that the replacement has typed text to clear.
        assertEquals(new TreeSet<String>(Arrays.asList("shopId=S9")), describe(criteriaPM.getCurrentCriteriaItems()));
        // Four items go in and only the orgId LIKE and recKey = items come out.
        criteriaPM.requestPreloadCriteriaItems(new HashSet<CriteriaItem>(Arrays.asList(newItem("orgId", " LIKE ", "0"),
                newItem("recKey", "=", new BigDecimal(5)), newItem("mallFtpId", "=", "X"), new CriteriaItem("1 = 1"))));
        // Read from the block's criteria, so the preload is written there at once.
        assertEquals(new TreeSet<String>(Arrays.asList("orgId LIKE 0", "recKey=5")), describe(block.getCriteria().getCriteriaItems()));
        // The shopId cell typed earlier is now empty.
        assertEquals(null, item(tables, "shopId").getValue());
    }

    /**
     * The item's type is the value's class, so a BigDecimal value makes a BigDecimal item; a null
     * value would throw here.
     */
    private static CriteriaItem newItem(String fieldName, String keyWord, Object value) {
        final CriteriaItem criteriaItem = new CriteriaItem(fieldName, value.getClass());
        criteriaItem.setKeyWord(keyWord);
        criteriaItem.setValue(value);
        return criteriaItem;
    }

    /**
     * Each table gets the PM's editor as the default for Object, which is the editor editCellAt
     * opens in the value column.
     */
    private static JTable[] tables(CriteriaPM criteriaPM) {
        final JTable table1 = new JTable(criteriaPM.getCriteriaItemsTableModel1());
        table1.setDefaultEditor(Object.class, criteriaPM.getCriteriaViewEditor1());
        final JTable table2 = new JTable(criteriaPM.getCriteriaItemsTableModel2());
        table2.setDefaultEditor(Object.class, criteriaPM.getCriteriaViewEditor2());
        return new JTable[]{table1, table2};
    }

    /**
     * Types the text into the value cell of the field as a user does; the text stays in the editor
     * until the search stops the editing.
     */
    private static void type(JTable[] tables, String fieldName, String text) {
        final JTable table = tableOf(tables, fieldName);
        // editCellAt returns false when the cell can't be edited, and that fails the test here.
        assertTrue(table.editCellAt(row(table, fieldName), CriteriaPM.COLUMN_VALUE));
        ((JTextField) table.getEditorComponent()).setText(text);
    }

    private static CriteriaItem keyWord(JTable[] tables, String fieldName, String keyWord) {
        final JTable table = tableOf(tables, fieldName);
        // Key words are set on the model directly, not through an editor.
        table.getModel().setValueAt(keyWord, row(table, fieldName), CriteriaPM.COLUMN_KEY_WORD);
        return item(tables, fieldName);
    }

    private static CriteriaItem item(JTable[] tables, String fieldName) {
        final JTable table = tableOf(tables, fieldName);
        // The helpers rely on the model answering column -1 with the row's CriteriaItem.
        return (CriteriaItem) table.getModel().getValueAt(row(table, fieldName), -1);
    }

    private static JTable tableOf(JTable[] tables, String fieldName) {
        for (final JTable table : tables) {
            // Returns the first of the tables that holds the field; if none holds it, the test
            // fails.
            if (row(table, fieldName) >= 0) {
                return table;
            }
        }
        throw new AssertionError("no criteria item " + fieldName);
    }

    private static int row(JTable table, String fieldName) {
        final TableModel model = table.getModel();
        for (int row = 0; row < model.getRowCount(); row++) {
            // Rows that give null for column -1 are skipped.
            final CriteriaItem criteriaItem = (CriteriaItem) model.getValueAt(row, -1);
            if (criteriaItem != null && fieldName.equals(criteriaItem.getFieldName())) {
                return row;
            }
        }
        return -1;
    }

    private static Set<String> fieldNames(JTable[] tables) {
        final Set<String> fieldNames = new TreeSet<String>();
        for (final JTable table : tables) {
            for (int row = 0; row < table.getModel().getRowCount(); row++) {
                final CriteriaItem criteriaItem = (CriteriaItem) table.getModel().getValueAt(row, -1);
                if (criteriaItem != null) {
                    fieldNames.add(criteriaItem.getFieldName());
                }
            }
        }
        return fieldNames;
    }

    private static Set<String> describe(Collection<CriteriaItem> criteriaItems) {
        final Set<String> descriptions = new TreeSet<String>();
        for (final CriteriaItem criteriaItem : criteriaItems) {
            final Object[] values = criteriaItem.getValuesCopy();
            // Name, key word and value are joined without separators, so key words carry their own
            // spaces: recKey=12 but orgId IN [01, 02]. The value list is shown when values were
            // added, otherwise the single value.
            descriptions.add(criteriaItem.getFieldName() + criteriaItem.getKeyWord() + (values.length == 0 ? String.valueOf(criteriaItem.getValue()) : Arrays.toString(values)));
        }
        return descriptions;
    }
}
