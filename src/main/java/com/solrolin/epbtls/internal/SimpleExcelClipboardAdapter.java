package com.solrolin.epbtls.internal;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTable;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;

/**
 * Moves rows between a bound table and a spreadsheet through the system clipboard. "COPY" puts the
 * table's column names on the clipboard, one tab-separated line, as the format to fill in; "PASTE"
 * reads tab-separated lines from the clipboard and adds one row bean to the model list for each,
 * its cells going to the properties the table's columns are bound to. Every pasted cell is put to
 * the validators; the reasons they give are kept, and the content is valid while no row still in
 * the list has one.
 */
public class SimpleExcelClipboardAdapter implements ActionListener {

    private static final Log LOG = LogFactory.getLog(SimpleExcelClipboardAdapter.class);

    public static final String COMMAND_COPY = "COPY";
    public static final String COMMAND_PASTE = "PASTE";

    /**
     * Takes the property path out of a "${...}" binding, e.g. "${stkId}" -> "stkId", "${a.b}" ->
     * "a.b"; "${qty * price}" does not match.
     */
    private static final Pattern PROPERTY_PATTERN = Pattern.compile("\\$\\{\\s*([A-Za-z0-9_.]+)\\s*\\}");
    private static final String CELL_SEPARATOR = "\t";
    private static final String LINE_SEPARATOR = "\n";
    /**
     * Only the first 10 reasons are listed; the message then gives the total.
     */
    private static final int REASONS_SHOWN = 10;

    /**
     * Checks one pasted cell.
     */
    public interface Validator {

        /**
         * @param aliasPath the text pasted in the cell
         * @param entityFieldName the property the cell's column is bound to
         * @param modelIndex the row's index in the model list
         * @param columnIndex the cell's column in the table model
         * @return why the cell is rejected, or null when it is accepted
         */
        String getRejectReason(JTable table, List modelList, BindingGroup bindingGroup, Class entityClass, String aliasPath, String entityFieldName, int modelIndex, int columnIndex);
    }

    private final JTable table;
    private final List modelList;
    private final BindingGroup bindingGroup;
    private final Class entityClass;
    private final Class rowClass;
    private final List<Validator> validators = new ArrayList<Validator>();
    /** Row index to (column index to reason). */
    private final Map<Integer, Map<Integer, String>> rejectReasons = new TreeMap<Integer, Map<Integer, String>>();

    /**
     * @param entityClass the class the validators are told the cells belong to
     * @param rowClass the class of the row beans made for pasted lines
     */
    public SimpleExcelClipboardAdapter(JTable table, List modelList, BindingGroup bindingGroup, Class entityClass, Class rowClass) {
        this.table = table;
        this.modelList = modelList;
        this.bindingGroup = bindingGroup;
        this.entityClass = entityClass;
        this.rowClass = rowClass;
    }

    public void addValidator(Validator validator) {
        validators.add(validator);
    }

    public boolean isContentValid() {
        for (Integer row : rejectReasons.keySet()) {
            // Reasons of rows beyond the list's current size are ignored.
            if (row < modelList.size()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            if (COMMAND_COPY.equals(e.getActionCommand())) {
                copyFormat();
            } else if (COMMAND_PASTE.equals(e.getActionCommand())) {
                paste();
            }
        } catch (Throwable throwable) {
            // Failures are logged and shown to the user, never thrown to the caller.
            LOG.error("error handling " + e.getActionCommand(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void copyFormat() {
        // The header is followed by a line break, so a spreadsheet can take the rows under it.
        final StringSelection selection = new StringSelection(getHeaderLine() + LINE_SEPARATOR);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    private void paste() throws Exception {
        // Throws when the clipboard holds no text; actionPerformed catches that.
        final Object content = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        if (content == null) {
            return;
        }
        final List<String> fieldNames = getColumnFieldNames();
        final String header = getHeaderLine();

        // Reasons of rows that left the list (a clear) no longer count.
        for (Iterator<Integer> iterator = rejectReasons.keySet().iterator(); iterator.hasNext();) {
            if (iterator.next() >= modelList.size()) {
                iterator.remove();
            }
        }

        // CRLF and lone CR become LF, so lines split alike whatever the source. split drops
        // trailing empty lines.
        final String[] lines = content.toString().replace("\r\n", LINE_SEPARATOR).replace('\r', '\n').split(LINE_SEPARATOR);
        for (String line : lines) {
            // The header line is skipped, so pasting back the copied format together with its rows
            // adds no row for it. The match is exact, tabs included.
            if (line.trim().isEmpty() || line.equals(header)) {
                continue;
            }
            // Limit -1 keeps trailing empty cells, so "a\t\t" gives 3 cells and column positions
            // hold.
            final String[] cells = line.split(CELL_SEPARATOR, -1);
            // rowClass needs a no-argument constructor. The row joins the list before its cells
            // are set and stays there even when a cell is rejected.
            final Object rowBean = rowClass.getDeclaredConstructor().newInstance();
            modelList.add(rowBean);
            final int modelIndex = modelList.size() - 1;
            // a row's cells are all set before any is checked: a check may read another cell of the row
            final String[] reasons = new String[cells.length];
            // Cells beyond the bound columns are ignored; columns beyond the cells keep the bean's
            // defaults.
            for (int columnIndex = 0; columnIndex < fieldNames.size() && columnIndex < cells.length; columnIndex++) {
                // Columns bound to expressions have no field name and are skipped.
                if (fieldNames.get(columnIndex) != null) {
                    reasons[columnIndex] = setCell(modelList.get(modelIndex), fieldNames.get(columnIndex), cells[columnIndex]);
                }
            }
            for (int columnIndex = 0; columnIndex < fieldNames.size() && columnIndex < cells.length; columnIndex++) {
                final String fieldName = fieldNames.get(columnIndex);
                if (fieldName == null) {
                    continue;
                }
                final String cell = cells[columnIndex];
                String reason = reasons[columnIndex];
                // A conversion failure is the reason itself; validators see only converted cells,
                // and the first one that rejects wins.
                if (reason == null) {
                    for (Validator validator : validators) {
                        // The validator gets the raw cell text, untrimmed.
                        reason = validator.getRejectReason(table, modelList, bindingGroup, entityClass, cell, fieldName, modelIndex, columnIndex);
                        if (reason != null) {
                            break;
                        }
                    }
                }
                if (reason != null) {
                    Map<Integer, String> rowReasons = rejectReasons.get(modelIndex);
                    if (rowReasons == null) {
                        rowReasons = new TreeMap<Integer, String>();
                        rejectReasons.put(modelIndex, rowReasons);
                    }
                    rowReasons.put(columnIndex, reason);
                }
            }
        }
        // The message also lists reasons of earlier pastes whose rows are still in the list.
        showRejectReasons();
    }

    /**
     * Puts the cell's text to the property as the property's type; the reason when it can't.
     */
    private String setCell(Object rowBean, String fieldName, String cell) {
        try {
            final Class type = PropertyUtils.getPropertyType(rowBean, fieldName);
            final String text = cell == null ? "" : cell.trim();
            final Object value;
            // When no type is found, nothing is set and the cell counts as accepted. Strings keep
            // the untrimmed text.
            if (type == null || type == String.class) {
                value = cell;
            } else if (text.isEmpty()) {
                // A blank non-text cell sets null rather than being rejected.
                value = null;
            } else if (type == BigDecimal.class) {
                // Commas are dropped as thousands separators, e.g. "1,234.50" -> 1234.50. Text
                // that doesn't parse, or overflows the type (e.g. "99999999999" for Integer), is
                // rejected.
                value = new BigDecimal(text.replace(",", ""));
            } else if (type == BigInteger.class) {
                value = new BigInteger(text.replace(",", ""));
            } else if (type == Integer.class) {
                value = Integer.valueOf(text.replace(",", ""));
            } else if (type == Long.class) {
                value = Long.valueOf(text.replace(",", ""));
            } else if (type == Short.class) {
                value = Short.valueOf(text.replace(",", ""));
            } else if (type == Double.class) {
                value = Double.valueOf(text.replace(",", ""));
            } else if (type == Character.class) {
                // Only the first character is kept, e.g. "AB" -> 'A'.
                value = text.charAt(0);
            } else if (java.util.Date.class.isAssignableFrom(type)) {
                // Parsed with the shared date format; text that format can't parse is rejected.
                value = EpbSharedObjects.getDateFormat().parse(text);
            } else {
                // Other types get the raw text; if setProperty refuses it, the cell is rejected.
                value = cell;
            }
            if (type != null) {
                PropertyUtils.setProperty(rowBean, fieldName, value);
            }
            return null;
        } catch (Exception ex) {
            LOG.debug("cell rejected: " + cell, ex);
            // The reason reads "field: text", e.g. "qty: abc".
            return fieldName + ": " + cell;
        }
    }

    private void showRejectReasons() {
        final StringBuilder message = new StringBuilder();
        int count = 0;
        for (Map.Entry<Integer, Map<Integer, String>> rowEntry : rejectReasons.entrySet()) {
            for (Map.Entry<Integer, String> cellEntry : rowEntry.getValue().entrySet()) {
                if (count < REASONS_SHOWN) {
                    // Rows are shown 1-based (index 0 -> "1"). The column name is taken from the
                    // table model at the binding's column index.
                    message.append(rowEntry.getKey() + 1).append(", ").append(table.getModel().getColumnName(cellEntry.getKey())).append(": ").append(cellEntry.getValue()).append(LINE_SEPARATOR);
                }
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        if (count > REASONS_SHOWN) {
            // E.g. 14 reasons give 10 lines and then "... (14)".
            message.append("... (").append(count).append(")");
        }
        EpbSimpleMessenger.showSimpleMessage(message.toString());
    }

    private String getHeaderLine() {
        final StringBuilder header = new StringBuilder();
        for (int i = 0; i < table.getModel().getColumnCount(); i++) {
            // Column names joined by tabs, with no trailing tab; paste compares lines against this
            // exact text.
            header.append(i == 0 ? "" : CELL_SEPARATOR).append(table.getModel().getColumnName(i));
        }
        return header.toString();
    }

    /**
     * The property each column of the table's binding shows, in column order (null for a column
     * bound to an expression that is not a plain property).
     */
    private List<String> getColumnFieldNames() {
        final List<String> fieldNames = new ArrayList<String>();
        if (bindingGroup == null) {
            // With no binding group no cell is set, but pasted lines still add empty rows.
            return fieldNames;
        }
        for (Binding binding : bindingGroup.getBindings()) {
            // Only the first table binding that targets this table is used.
            if (binding instanceof JTableBinding && binding.getTargetObject() == table) {
                for (Object columnBinding : ((JTableBinding) binding).getColumnBindings()) {
                    // The source property's text form is searched for "${...}".
                    final Matcher matcher = PROPERTY_PATTERN.matcher(String.valueOf(((JTableBinding.ColumnBinding) columnBinding).getSourceProperty()));
                    fieldNames.add(matcher.find() ? matcher.group(1) : null);
                }
                break;
            }
        }
        return fieldNames;
    }
}
