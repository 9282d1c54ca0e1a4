package com.bririren.framework;

import java.awt.Point;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Finds a text in the cells of a block, going cell by cell from the current cell forward or
 * backward and wrapping around once.
 */
final class FindView {

    private static final Log LOG = LogFactory.getLog(FindView.class);

    private FindView() {
    }

    /**
     * @param title title of the message shown when nothing is found
     * @param findingText text to find
     * @param fieldNames field names in the order of the effective columns
     * @param effectiveColumnIndexToTransformSupport transforms of the transformed columns
     * @param row row to start from
     * @param fieldNameIndex effective column to start from
     * @param next whether to search forward
     * @param matchCase whether case must match
     * @param wholeWords whether the whole cell text must match
     * @param findingBlock block searched
     * @return row in x and effective column in y of the cell found, or null
     */
    static Point showFindDialog(final String title, final String findingText, final String[] fieldNames,
            final Map<Integer, TransformSupport> effectiveColumnIndexToTransformSupport, final int row,
            final int fieldNameIndex, final boolean next, final boolean matchCase, final boolean wholeWords,
            final Block findingBlock) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final int rowCount = findingBlock.getBlockSize();
        final int columnCount = fieldNames.length;
        // An empty block or a grid with no columns leaves nothing to search, and the modulo
        // arithmetic below would divide by zero.
        if (rowCount == 0 || columnCount == 0) {
            return null;
        }
        final String text = matchCase ? findingText : findingText.toLowerCase();
        final ValueContext[] valueContexts = findingBlock.getValueContexts();
        try {
            final int cellCount = rowCount * columnCount;
            // The start is clamped into the grid and counted row-major. With 3 rows and 4 columns,
            // row 1 and column 2 give cell 6, and a forward search visits 7..11, then 0..6.
            final int startCell = Math.max(0, Math.min(row, rowCount - 1)) * columnCount
                    + Math.max(0, Math.min(fieldNameIndex, columnCount - 1));
            int currentRow = -1;
            Object bean = null;
            // Steps start at 1, so the start cell is checked last, only after the search has
            // wrapped around.
            for (int step = 1; step <= cellCount; step++) {
                // Adding cellCount before the second modulo keeps backward steps non-negative.
                // From cell 0, step 1 gives (-1 % 12 + 12) % 12 = 11.
                final int cell = ((next ? startCell + step : startCell - step) % cellCount + cellCount) % cellCount;
                final int cellRow = cell / columnCount;
                final int cellColumn = cell % columnCount;
                // The bean is read once for each row rather than for every cell of that row.
                if (cellRow != currentRow) {
                    currentRow = cellRow;
                    bean = findingBlock.readObjectNow(cellRow, null);
                }
                // Hidden fields never match, so their values cannot be found this way.
                if (bean == null || !findingBlock.isViewFieldAllowed(fieldNames[cellColumn])) {
                    continue;
                }
                final String cellText = toText(bean, fieldNames[cellColumn],
                        effectiveColumnIndexToTransformSupport.get(cellColumn), valueContexts);
                if (cellText == null) {
                    continue;
                }
                final String comparedText = matchCase ? cellText : cellText.toLowerCase();
                if (wholeWords ? comparedText.trim().equals(text) : comparedText.contains(text)) {
                    return new Point(cellRow, cellColumn);
                }
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NOT_FOUND") + '\n' + findingText, title,
                    JOptionPane.INFORMATION_MESSAGE);
            return null;
        } catch (Throwable throwable) {
            LOG.error("error finding", throwable);
            return null;
        } finally {
            // The value contexts array is emptied whichever way the search ends.
            Arrays.fill(valueContexts, null);
        }
    }

    private static String toText(final Object bean, final String fieldName, final TransformSupport transformSupport,
            final ValueContext[] valueContexts) throws Exception {
        Object value = PropertyUtils.getProperty(bean, transformSupport == null ? fieldName
                : transformSupport.getBoundFieldName());
        if (value == null) {
            return null;
        }
        if (transformSupport != null) {
            value = transformSupport.transform(value, bean, valueContexts);
            if (value == null) {
                return null;
            }
        }
        // Dates are compared in their shown yyyy-MM-dd form.
        if (value instanceof Date) {
            return Formatting.getDateFormatInstance().format(value);
        }
        return value.toString();
    }
}
