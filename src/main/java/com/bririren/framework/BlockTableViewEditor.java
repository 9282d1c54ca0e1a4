/*
 * Edits one cell of a grid whose column names are bean property names and whose row bean is
 * fetched with getValueAt(row, -1). For each edit it picks the field's editor delegate if the
 * block has one, a date chooser for Date properties, a combo box for fields with a transform
 * support mapping the field onto itself, or else a shared text field. The chosen component and the
 * cell's table, row, column, value and property descriptor are kept in fields that
 * getCellEditorValue, the checks in stopCellEditing and the LOV and multi-line dialogs read later.
 * The text field also stops editing on Enter, opens the LOV on F9 and a multi-line editor on
 * Ctrl+Enter.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.text.AbstractDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockTableViewEditor extends AbstractCellEditor implements TableCellEditor, ActionListener {

	private static final Log LOG = LogFactory.getLog(BlockTableViewEditor.class);
	private static final int CLICK_COUNT_TO_START = 2;
	private static final String IS_TABLE_CELL_EDITOR_PROPERTY = "JComboBox.isTableCellEditor";
	private static final String FILTER_NEW_LINES_PROPERTY = "filterNewlines";
	private static final String EMPTY_STRING = "";
	/**
	 * Background of a text field whose field has an LOV bean, marking that F9 can open a list.
	 */
	private static final Color BGC_LOV = new Color(128,255,128);
	private static final Color BGC_NORMAL = Color.WHITE;
	private static final String PROPERTY_REC_KEY = "recKey";
	private static final String PROPERTY_TIME_STAMP = "timeStamp";
	private static final String PROPERTY_CREATE_DATE = "createDate";
	private static final String PROPERTY_CREATE_USER_ID = "createUserId";
	private static final String PROPERTY_LASTUPDATE = "lastupdate";
	private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
	private static final KeyStroke KEY_STROKE_SHOW_LOV = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
	private static final String ACTION_MAP_KEY_SHOW_LOV = "showLOV";
	private static final KeyStroke KEY_STROKE_SHOW_MULTI_LINE_DIALOG = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
	private static final String ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG = "showMultiLineDialog";
	
	private final ResourceBundle bundle = BundleGetter.getBundle();
	/**
	 * The three components are created once and reused for every cell, so each edit must reset
	 * their content.
	 */
	private final JTextField textField = new JTextField();
	private final JDateChooser dateChooser = new JDateChooser();
	private final JComboBox comboBox = new JComboBox();
	private final Block block;
	/**
	 * This field and the four below describe the cell being edited and are overwritten by each
	 * getTableCellEditorComponent call.
	 */
	private PropertyDescriptor editingPropertyDescriptor;
	private Component editorComponent;
	private Object editingValue;
    private JTable editingTable;
    private int editingRow;
    private int editingColumn;

	public BlockTableViewEditor(Block block) {
		this.block = block;
		textField.setBorder(null);
		textField.setOpaque(true);
		((AbstractDocument) textField.getDocument()).getDocumentProperties().put(FILTER_NEW_LINES_PROPERTY, false);
		dateChooser.getJCalendar().setBorder(null);
		dateChooser.getJCalendar().setTodayButtonVisible(true);
		// Assumes the shared date format is a SimpleDateFormat; its pattern is reused so the
		// chooser shows dates the same way as elsewhere.
		dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
		// Tells the Swing look and feel that the combo box sits in a table cell.
		comboBox.putClientProperty(IS_TABLE_CELL_EDITOR_PROPERTY, Boolean.TRUE);
		comboBox.setBorder(null);
		// Enter in the text field fires actionPerformed, which tries to stop editing.
		textField.addActionListener(this);
		textField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_LOV, ACTION_MAP_KEY_SHOW_LOV);
		textField.getActionMap().put(ACTION_MAP_KEY_SHOW_LOV, new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doShowLOV();
			}
		});
		textField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_MULTI_LINE_DIALOG, ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG);
		textField.getActionMap().put(ACTION_MAP_KEY_SHOW_MULTI_LINE_DIALOG, new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doShowMultiLineDialog();
			}
		});
	}

	public Object getCellEditorValue() {
		// Dates are cut to midnight, so 15:42:10.500 becomes 00:00:00.000 on the same day and only
		// the calendar day is stored.
		if (editorComponent == dateChooser) {
			Date date = dateChooser.getDate();
			if (date == null) {
				return null;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			calendar.set(Calendar.AM_PM, 0);
			calendar.set(Calendar.HOUR, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime();
		} else if (editorComponent == textField) {
			// Text is returned trimmed and as a String, whatever the property type.
			return textField.getText().trim();
		} else if (editorComponent == comboBox) {
			// The combo shows transformed values; the selection is turned back into the stored
			// value using the row bean and the block's value contexts, and the empty first entry
			// gives null.
			Object selectedObject = comboBox.getSelectedItem();
			if (selectedObject == null) {
				return null;
			}
			String fieldName = editingTable.getColumnName(editingColumn);
			TransformSupport transformSupport = getNonPostQueryTransformSupport(fieldName);
			Object bean = editingTable.getValueAt(editingRow, -1);
			ValueContext[] valueContexts = block.getValueContexts();
			Object originalObject = transformSupport.reverseTransform(selectedObject, bean, valueContexts);
			Arrays.fill(valueContexts, null);
			return originalObject;
		}
		// Delegate editors supply their own value; without a delegate the value passed in is
		// returned unchanged.
		if (editingPropertyDescriptor != null) {
			EditorDelegate editorDelegate = block.getEditorDelegate(editingPropertyDescriptor.getName());
			return editorDelegate != null ? editorDelegate.getTableViewEditorValue() : editingValue;
		} else {
			return editingValue;
		}
		
	}

	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int column
	) {
		editingValue = value;
		editingTable = table;
		editingRow = row;
		editingColumn = column;
		Object bean = table.getValueAt(row, -1);
		String fieldName = table.getColumnName(column);
		try {
			editingPropertyDescriptor = PropertyUtils.getPropertyDescriptor(bean, fieldName);
			if (editingPropertyDescriptor == null) {
				// A missing descriptor is handled like a failed lookup.
				throw new NoSuchMethodException(fieldName);
			}
		} catch (Exception ex) {
			LOG.error("error getting property descriptor", ex);
			// On failure the cell shows a renderer component instead of an editor.
			return table.getDefaultRenderer(Object.class).getTableCellRendererComponent(
				table,
				value,
				isSelected,
				true,
				row,
				column
			);
		}
		EditorDelegate editorDelegate = block.getEditorDelegate(editingPropertyDescriptor.getName());
		if (editorDelegate != null) {
			return editorComponent = editorDelegate.getTableViewEditorComponent(table, value, isSelected, row, column);
		}
		// for date chooser
		if (Date.class.isAssignableFrom(editingPropertyDescriptor.getPropertyType()) ) {
			dateChooser.setDate((Date) value);
			editorComponent = dateChooser;
		// text field, or combo box for transform support
		} else {
			// Only a transform support whose bound and transformed field are both this field
			// switches the cell to a combo box.
			TransformSupport transformSupport = getNonPostQueryTransformSupport(fieldName);
			if (transformSupport == null) {
				textField.setText(value == null ? null : value.toString());
				LOVBean lovBean = block.getLOVBean(fieldName);
				textField.setBackground(
					lovBean == null ? BGC_NORMAL : BGC_LOV
				);
				// Selecting all the text lets the first keystroke replace the old value.
				textField.selectAll();
				editorComponent = textField;
			} else {
				setupComboBox(value, transformSupport);
				editorComponent = comboBox;
			}
		}
		return editorComponent;
	}

	public void actionPerformed(ActionEvent e) {
		// Fired by Enter in the text field and by a selection in the combo box.
		this.stopCellEditing();
	}

	@Override
	public boolean stopCellEditing() {
		// The checks run in this order and the first failure keeps the editor open.
		if (!checkNumber()) {
			return false;
		}
		if (!checkStringLength()) {
			return false;
		}
		if (!checkValidationForLOVBeanAttachedField()) {
			return false;
		}
		// A text cell left as its editor began writes nothing back, so a value that an automator
		// of another field set meanwhile (the PLU of a stock item typed elsewhere) is kept.
		if (editorComponent == textField && String.valueOf(editingValue == null ? "" : editingValue).trim().equals(getCellEditorValue())) {
			// cancelCellEditing tells listeners editing was cancelled, so the table model is not
			// written, yet returning true still ends the edit; a starting value 42 and text " 42 "
			// both give "42" and take this path.
			cancelCellEditing();
			return true;
		}
		return super.stopCellEditing();
	}

	public void cleanup() {
		dateChooser.cleanup();
	}

	private TransformSupport getNonPostQueryTransformSupport(String fieldName) {
		TransformSupport[] transformSupports = block.getTransformSupports();
		try {
			// The first match wins; null is returned when none matches.
			for (TransformSupport transformSupport : transformSupports) {
				if (
					transformSupport.getBoundFieldName().equals(transformSupport.getTransformedFieldName()) &&
					transformSupport.getBoundFieldName().equals(fieldName)
				) {
					return transformSupport;
				}
			}
			return null;
		} finally {
			// Runs on both the found and not-found paths, clearing the array the block returned.
			Arrays.fill(transformSupports, null);
		}
	}

	private void setupComboBox(
		Object value,
		TransformSupport transformSupport
	) {
		// The listener is removed while items are rebuilt and selected, since each change would
		// otherwise fire actionPerformed and try to stop editing mid-setup.
		comboBox.removeActionListener(this);
		comboBox.removeAllItems();
		// A leading null entry lets the user clear the field.
		comboBox.addItem(null);
		ValueContext[] valueContexts = block.getValueContexts();
		Map<String, String> mapping = transformSupport.peekMapping(valueContexts);
		Arrays.fill(valueContexts, null);
		// Items follow the natural order of the mapping's keys but show its values, with null
		// values shown as an empty string: {"B"="Beta", "A"="Alpha"} gives null, "Alpha", "Beta".
		TreeMap<String, String> sortedMapping = new TreeMap(mapping);
		mapping.clear();
		for (String key : sortedMapping.keySet()) {
			String mappingValue = sortedMapping.get(key) == null ? EMPTY_STRING: sortedMapping.get(key);
			comboBox.addItem(mappingValue);
		}
		sortedMapping.clear();
		comboBox.setSelectedItem(value);
		comboBox.addActionListener(this);
	}

	/**
	 * Only text-field editors of Number properties are checked; the trimmed text is parsed and
	 * blank text passes.
	 */
	private boolean checkNumber() {
		if (editingPropertyDescriptor == null ||
			!Number.class.isAssignableFrom(editingPropertyDescriptor.getPropertyType()) ||
			editorComponent != textField
		) {
			return true;
		}
		String trimmedString = textField.getText().trim();
		if (trimmedString.isEmpty()) {
			return true; 
		} 
		try {
			if (BigDecimal.class.isAssignableFrom(editingPropertyDescriptor.getPropertyType()) ||
				Double.class.isAssignableFrom(editingPropertyDescriptor.getPropertyType()) ||
				Float.class.isAssignableFrom(editingPropertyDescriptor.getPropertyType())
			) {
				// Same rule as the form editor: decimal types accept any double syntax; BigInteger
				// any integer, Long one that fits a long; others must fit an int.
				Double.parseDouble(trimmedString);
			} else if (BigInteger.class.isAssignableFrom(editingPropertyDescriptor.getPropertyType())) {
				new BigInteger(trimmedString);
			} else if (Long.class.isAssignableFrom(editingPropertyDescriptor.getPropertyType())) {
				Long.parseLong(trimmedString);
			} else {
				Integer.parseInt(trimmedString);
			}
			return true;
		} catch (Throwable throwable) {
			String message = bundle.getString("MESSAGE_INVALID_NUMBER");
			String title = bundle.getString("STRING_VALIDATION");
			JOptionPane.showMessageDialog(
				null,
				message,
				title,
				JOptionPane.INFORMATION_MESSAGE
			);
			// After the message the text is selected so the user can retype it.
			textField.selectAll();
			return false;
		}
	}

	private boolean checkStringLength() {
		if (
			editingPropertyDescriptor == null ||
			String.class != editingPropertyDescriptor.getPropertyType() ||
			editorComponent != textField
		) {
			return true;
		}
		String fieldName = editingPropertyDescriptor.getName();
		// A negative length means no limit; otherwise the trimmed text must not exceed it: with a
		// limit of 5, " abc " counts 3 and passes, while "abcdef" counts 6 and is refused.
		int definedColumnLength = block.getColumnLengh(fieldName);
		if (definedColumnLength < 0) {
			return true;
		}
		String trimmedString = textField.getText().trim();
		if (trimmedString.isEmpty()) {
			return true;
		}
		int trimmedStringLength = trimmedString.length();
		if (trimmedStringLength <= definedColumnLength) {
			return true;
		}
		String message =
			bundle.getString("MESSAGE_MAXIMUM_LENGTH") + ": " + definedColumnLength + "\n" +
			bundle.getString("MESSAGE_CURRENT_LENGTH") + ": " + trimmedStringLength;
		String title = bundle.getString("STRING_VALIDATION");
		JOptionPane.showMessageDialog(
			null,
			message,
			title,
			JOptionPane.INFORMATION_MESSAGE
		);
		textField.selectAll();
		return false;
	}

	/**
	 * Runs only for text-field editors of fields with an LOV bean, and only when the trimmed text
	 * is non-empty and differs from the record's current value, also trimmed. The new text is
	 * tried on a copy of the record, leaving the record itself untouched. Each validator naming
	 * this field runs once through initialize, validate and cleanup; the first failure opens the
	 * LOV and keeps the editor open. Any exception is logged and lets the edit through.
	 */
	private boolean checkValidationForLOVBeanAttachedField() {
		try {
			if (
				editingPropertyDescriptor == null ||
				editorComponent != textField
			) {
				return true;
			}
			String fieldName = editingTable.getColumnName(editingColumn);
			LOVBean lovBean = block.getLOVBean(fieldName);
			if (lovBean == null) {
				return true;
			}
			String trimmedString = textField.getText().trim();
			if (trimmedString.isEmpty()) {
				return true;
			}
			Object record = editingTable.getValueAt(editingRow, -1);
			if (record == null) {
				return true;
			}
			Object oldValue = PropertyUtils.getProperty(record, fieldName);
			String oldValueInTrimmedString = oldValue == null ? "" : oldValue.toString().trim();
			if (trimmedString.equals(oldValueInTrimmedString)) {
				return true;
			}
			// The template class must have a public no-argument constructor; BeanUtils converts
			// the text to the property's type when setting it.
			Object tempRecord = block.getTemplateClass().newInstance();
			BeanUtils.copyProperties(tempRecord, record);
			BeanUtils.setProperty(tempRecord, fieldName, trimmedString);
			Validator[] validators = block.getValidators();
			ValueContext[] valueContexts = block.getValueContexts();
			boolean valid = true;
			for (Validator validator : validators) {
				for (String associatedFieldName : validator.getAssociatedFieldNames()) {
					if (associatedFieldName.equals(fieldName)) {
						validator.initialize(valueContexts);
						Validation validation = validator.validate(tempRecord, valueContexts);
						validator.cleanup();
						// result level 2 marks a failed validation
						if (validation != null && validation.getResultLevel() == 2) {
							valid = false;
						}
						// Each validator runs at most once, even if it lists the field more than
						// once.
						break;
					}
				}
				if (!valid) {
					break;
				}
			}
			Arrays.fill(validators, null);
			Arrays.fill(valueContexts, null);
			if (valid) {
				return true;
			}
			doShowLOV();
			return false;
		} catch (Exception ex) {
			LOG.error("error checking validation for LOV bean attached field", ex);
			return true;
		}
	}

	private String getColumnHeaderValue() {
		// The header value must be a String, or the cast fails.
		TableColumn tableColumn = editingTable.getColumnModel().getColumn(editingColumn);
		return (String) tableColumn.getHeaderValue();
	}

	private void doShowLOV() {
		String fieldName = editingTable.getColumnName(editingColumn);
		LOVBean lovBean = block.getLOVBean(fieldName);
		if (lovBean == null) {
			return;
		}
		ValueContext[] valueContexts = block.getValueContexts();
		String initialFilterString = textField.getText();
		String suggestedTitle = getColumnHeaderValue();
		// The typed text becomes the dialog's initial filter and the column header its title.
		Object[] values = LOVViewBuilder.showLOVDialog(
			suggestedTitle,
			lovBean,
			valueContexts,
			false,
			initialFilterString,
			null
		);
		Arrays.fill(valueContexts, null);
		// Only exactly one non-null chosen value replaces the text; otherwise the typed text
		// stays, selected.
		if (values == null || values.length != 1 || values[0] == null) {
			textField.selectAll();
			return;
		}
		textField.setText(values[0].toString());
		Arrays.fill(values, null);
		textField.selectAll();
	}

	private void doShowMultiLineDialog() {
		String title = getColumnHeaderValue();
		String initialText = textField.getText();
		String text = MultiLineView.showMultiLineViewDialog(
			title,
			initialText,
			true
		);
		// The dialog's result replaces the text whatever it is, and a null result empties the
		// field.
		textField.setText(text);
	}

}
