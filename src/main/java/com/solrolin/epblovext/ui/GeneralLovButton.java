/*
 * Opens a modal picker for a framework list of values when the button is clicked. Each click
 * builds a GeneralLov from the button's LOV id and organisation. Its rows fill a read-only,
 * sortable table under a filter field that starts with the target text field's value. OK, Enter or
 * a double click writes the picked row's first field into the target field and closes the dialog;
 * Cancel closes it and changes nothing.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epblov.ui.AbstractLov;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

/**
 * A button that opens a list of values (a LOV id of the framework) and writes the value picked
 * into its text field. The list holds the rows of the organisation given; typing in the filter
 * narrows it (accurate: rows whose value starts with the text, else rows containing it anywhere).
 */
public class GeneralLovButton extends JButton {

    private String specifiedLovId;
    private String specifiedOrgId;
    private String specifiedLocId;
    private String specifiedParaId;
    private String charset;
    private boolean accurate;
    private JTextField textFieldForValueAtPosition1;

    public GeneralLovButton() {
        super("...");
        // The list is built anew on every click, so setters called after construction take effect
        // at the next click.
        addActionListener(e -> showLov());
    }

    public void setSpecifiedLovId(String specifiedLovId) {
        this.specifiedLovId = specifiedLovId;
    }

    public void setSpecifiedOrgId(String specifiedOrgId) {
        this.specifiedOrgId = specifiedOrgId;
    }

    public void setSpecifiedLocId(String specifiedLocId) {
        this.specifiedLocId = specifiedLocId;
    }

    /**
     * A further value the list is for (a user or shop id).
     */
    public void setSpecifiedParaId(String specifiedParaId) {
        this.specifiedParaId = specifiedParaId;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setAccurate(boolean accurate) {
        this.accurate = accurate;
    }

    /**
     * The text field that receives the value picked (the first field of the row).
     */
    public void setTextFieldForValueAtPosition1(JTextField textFieldForValueAtPosition1) {
        this.textFieldForValueAtPosition1 = textFieldForValueAtPosition1;
    }

    /**
     * Returns a new GeneralLov on every call; showLov casts the result to GeneralLov, so an
     * override must keep returning that type.
     */
    public AbstractLov getLov() {
        return new GeneralLov(specifiedLovId, specifiedOrgId);
    }

    private void showLov() {
        final GeneralLov lov = (GeneralLov) getLov();
        final String[] fieldNames = lov.getFieldNames();
        final List<Object[]> rows = lov.getResultList();
        // Cells are read-only, so a double click picks the row instead of starting an edit.
        final DefaultTableModel tableModel = new DefaultTableModel(fieldNames, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        for (Object[] row : rows) {
            tableModel.addRow(row);
        }
        final JTable table = new JTable(tableModel);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        final TableRowSorter<DefaultTableModel> sorter = new TableRowSorter<DefaultTableModel>(tableModel);
        table.setRowSorter(sorter);
        final JTextField filterTextField = new JTextField(20);
        if (textFieldForValueAtPosition1 != null) {
            filterTextField.setText(textFieldForValueAtPosition1.getText());
        }
        // The text is trimmed and passed through Pattern.quote, so regex characters are taken
        // literally: "A.1" matches only the text A.1. In accurate mode the first column must start
        // with the text, with case counted. Otherwise any column that contains the text matches,
        // ignoring case, so "ab" matches "XAB".
        final Runnable filter = () -> {
            final String text = filterTextField.getText() == null ? "" : filterTextField.getText().trim();
            if (text.length() == 0) {
                sorter.setRowFilter(null);
            } else if (accurate) {
                sorter.setRowFilter(RowFilter.regexFilter("^" + java.util.regex.Pattern.quote(text), 0));
            } else {
                sorter.setRowFilter(RowFilter.regexFilter("(?i)" + java.util.regex.Pattern.quote(text)));
            }
        };
        filterTextField.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                filter.run();
            }

            public void removeUpdate(DocumentEvent e) {
                filter.run();
            }

            public void changedUpdate(DocumentEvent e) {
                filter.run();
            }
        });
        // Applied once before the dialog shows, so the text copied from the target field already
        // narrows the list.
        filter.run();
        final Window owner = SwingUtilities.getWindowAncestor(this);
        // APPLICATION_MODAL makes setVisible below block until the dialog is disposed; the LOV id
        // serves as the title.
        final JDialog dialog = new JDialog(owner, specifiedLovId, java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        final JButton okButton = new JButton("OK");
        final JButton cancelButton = new JButton("Cancel");
        final Runnable pick = () -> {
            final int viewRow = table.getSelectedRow();
            if (viewRow >= 0 && textFieldForValueAtPosition1 != null) {
                // The selected row is a view index, which sorting and filtering change, so it is
                // mapped back to the model: when a filter leaves only model row 5, view row 0
                // reads model row 5.
                final Object value = tableModel.getValueAt(table.convertRowIndexToModel(viewRow), 0);
                textFieldForValueAtPosition1.setText(value == null ? "" : value.toString());
            }
            // The dialog closes even when nothing is selected or no target field is set, and the
            // field is then left unchanged.
            dialog.dispose();
        };
        okButton.addActionListener(e -> pick.run());
        cancelButton.addActionListener(e -> dialog.dispose());
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    pick.run();
                }
            }
        });
        final JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        filterPanel.add(filterTextField);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        dialog.getContentPane().add(filterPanel, BorderLayout.NORTH);
        dialog.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // Makes Enter act as OK.
        dialog.getRootPane().setDefaultButton(okButton);
        dialog.setSize(560, 420);
        dialog.setLocationRelativeTo(owner);
        dialog.setVisible(true);
    }
}
