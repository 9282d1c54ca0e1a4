/*
 * Exports a block's rows as an HTML table written in UTF-8, then tells the user in a dialog
 * whether it worked. Column titles, field names and transforms are read once, in effective column
 * order, from the table presentation model. Each row bean comes from the block, or from a
 * separately created and loaded export block when the block is paginatable. Each cell goes through
 * toText and escape. Any error is logged and reported, and the finally block closes the writer,
 * empties the value context array and cleans up an export block it created.
 */
package com.bririren.framework;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes the rows of a block to a file as a spreadsheet: an HTML table, which spreadsheet
 * programs open as a workbook, with the table's columns in their current order and titles;
 * transformed columns hold the transformed values and hidden fields are masked.
 */
final class ExportUtility {

    private static final Log LOG = LogFactory.getLog(ExportUtility.class);
    private static final String HIDDEN_VALUE = "******";

    private ExportUtility() {
    }

    static void export(final Block block, final BlockTablePM blockTablePM, final Properties blockConfig,
            final File exportFile) {
        final ResourceBundle bundle = BundleGetter.getBundle();
        final int columnCount = blockTablePM.getEffectiveColumnCount();
        // For a paginatable block the rows come from a new block it creates and loads; that block
        // is cleaned up at the end, never the caller's block.
        final Block exportingBlock = block.isPaginatable() ? block.createAndLoadExportBlock() : block;
        // The value contexts are taken from the original block even when rows come from the export
        // block; every transform gets this one array.
        final ValueContext[] valueContexts = block.getValueContexts();
        Writer writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(exportFile), StandardCharsets.UTF_8));
            // The meta tag declares the same charset the writer encodes with, so the spreadsheet
            // program reads the text correctly.
            writer.write("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body><table border=\"1\">\n<tr>");
            final String[] fieldNames = new String[columnCount];
            final TransformSupport[] transformSupports = new TransformSupport[columnCount];
            for (int i = 0; i < columnCount; i++) {
                final TableColumn tableColumn = blockTablePM.getEffectiveColumn(i);
                fieldNames[i] = blockTablePM.getEffectiveColumnName(i);
                transformSupports[i] = blockTablePM.getEffectiveTransformSupport(i);
                writer.write("<th>" + escape(String.valueOf(tableColumn.getHeaderValue())) + "</th>");
            }
            writer.write("</tr>\n");
            final int blockSize = exportingBlock.getBlockSize();
            for (int row = 0; row < blockSize; row++) {
                // Removed rows and rows whose bean reads as null are left out, so the file can
                // hold fewer rows than the block size.
                if (exportingBlock.isRemovedRow(row)) {
                    continue;
                }
                final Object bean = exportingBlock.readObjectNow(row, null);
                if (bean == null) {
                    continue;
                }
                writer.write("<tr>");
                for (int i = 0; i < columnCount; i++) {
                    // Hidden fields are checked against the original block, not the export block.
                    writer.write("<td>" + escape(toText(block, bean, fieldNames[i], transformSupports[i],
                            valueContexts)) + "</td>");
                }
                writer.write("</tr>\n");
            }
            writer.write("</table></body></html>\n");
            writer.flush();
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_SUCCEEDED") + '\n'
                    + exportFile.getAbsolutePath(), bundle.getString("ACTION_EXPORT"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error exporting", throwable);
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_FAILED"),
                    bundle.getString("ACTION_EXPORT"), JOptionPane.ERROR_MESSAGE);
        } finally {
            Arrays.fill(valueContexts, null);
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ex) {
                    LOG.error("error closing export file", ex);
                }
            }
            // Compared by identity, so only a block created here for a paginatable block is
            // cleaned up.
            if (exportingBlock != block) {
                exportingBlock.cleanup();
            }
        }
    }

    /**
     * A hidden field gives the mask before the bean is read. A non-null value goes through the
     * column's transform, a null before or after transforming gives empty text, and a Date uses
     * the timestamp format.
     */
    private static String toText(final Block block, final Object bean, final String fieldName,
            final TransformSupport transformSupport, final ValueContext[] valueContexts) throws Exception {
        if (!block.isViewFieldAllowed(fieldName)) {
            return HIDDEN_VALUE;
        }
        Object value = PropertyUtils.getProperty(bean, fieldName);
        if (value != null && transformSupport != null) {
            value = transformSupport.transform(value, bean, valueContexts);
        }
        if (value == null) {
            return "";
        }
        if (value instanceof Date) {
            return Formatting.getTimestampFormatInstance().format(value);
        }
        return value.toString();
    }

    /**
     * The ampersand is replaced first so the entities added after it are not escaped again; for
     * example "a<b&c" becomes "a&lt;b&amp;c".
     */
    private static String escape(final String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
