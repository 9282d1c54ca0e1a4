/*
 * Edits the value cells of a form-style JTable in which even columns hold labels and odd columns
 * hold values, each cell value being a FormItem. getTableCellEditorComponent records the item and
 * the component it hands out in two fields, which getCellEditorValue and the three checks run by
 * stopCellEditing later read. Pair items always get their component from a
 * FormComponentDispatcher; other items get it from the block's editor delegate for the field when
 * one exists, else from the dispatcher, along with a display Format picked by property type and
 * cached per field name. cleanup empties that cache and releases the dispatcher.
 */
package com.bririren.framework;

import java.awt.Component;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockFormViewEditor extends AbstractCellEditor implements TableCellEditor {

	private static final Log LOG = LogFactory.getLog(BlockFormViewEditor.class);
	private static final String PROPERTY_REC_KEY = "recKey";
	private final ResourceBundle bundle = BundleGetter.getBundle();
	private final Block clientBlock;
	private final FormComponentDispatcher formComponentDispatcher;
	/**
	 * Reused by getFormat to read a Date value's time of day, so its state only matters within one
	 * call.
	 */
	private final Calendar calendar = Calendar.getInstance();
	private final Format defaultDateFormat = Formatting.getDateFormatInstance();
	private final Format defaultTimestampFormat = Formatting.getTimestampFormatInstance();
	private final Format defaultIntegerFormat = Formatting.getIntegerFormatInstance();
	private final Format defaultDecimalFormat = Formatting.getDecimalFormatInstance();
	/**
	 * Formats already chosen, keyed by property name; getFormat fills it and cleanup empties it.
	 * Only non-null formats are stored, so a field whose format came out null is worked out again
	 * on each edit.
	 */
	private final Map<String, Format> fieldNameToFormat = new HashMap<>();
	/**
	 * Set on each getTableCellEditorComponent call, together with editingComponent, and read by
	 * getCellEditorValue and the checks.
	 */
	private FormItem editingFormItem;
	private Component editingComponent;
	
	BlockFormViewEditor(Block clientBlock) {
		this.clientBlock = clientBlock;
		this.formComponentDispatcher = new FormComponentDispatcher(clientBlock, this);
	}

	/**
	 * FormComponent editors report their own result, which for a pair item is a two-element list
	 * of primary then secondary value; any other component falls back to the field's editor
	 * delegate. With no component or no delegate the result is null.
	 */
	public Object getCellEditorValue() {
		if (editingComponent instanceof FormComponent) {
			return ((FormComponent) editingComponent).getResultValue();
		}
		if (editingComponent != null) {
			String fieldName = editingFormItem.getPropertyDescriptor().getName();
			EditorDelegate editorDelegate = clientBlock.getEditorDelegate(fieldName);
			if (editorDelegate != null) {
				return editorDelegate.getFormViewEditorValue();
			}
		}
		return null;
	}

	@Override
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int row,
		int column
	) {
		// Stored for label columns too, so a later getCellEditorValue or stop works on the item
		// last passed in.
		editingFormItem = (FormItem) value;
		// label column, rendered only
		if (column % 2 != 1) {
			// Columns 0, 2, 4 and so on land here; a renderer component is shown in place of an
			// editor, drawn without focus.
			return editingComponent = table.getDefaultRenderer(Object.class).getTableCellRendererComponent(
				table,
				value,
				isSelected,
				false,
				row,
				column
			);
		}
		// value column
		if (editingFormItem instanceof PairItem) {
			// Pair items skip the delegate lookup and get no Format; the dispatcher builds one
			// component for both halves.
			return editingComponent = formComponentDispatcher.getFormComponent(editingFormItem, null, true, false);
		}
		String fieldName = editingFormItem.getPropertyDescriptor().getName();
		Format format = getFormat(editingFormItem);
		EditorDelegate editorDelegate = clientBlock.getEditorDelegate(fieldName);
		// A delegate registered for the field takes over both the component and, through
		// getCellEditorValue, the result.
		if (editorDelegate != null) {
			return editingComponent = editorDelegate.getFormViewEditorComponent(editingFormItem, format, true);
		}
		return editingComponent = formComponentDispatcher.getFormComponent(editingFormItem, format, true, false);
	}

	@Override
	public boolean stopCellEditing() {
		// The checks run in this order and the first failure returns false, which keeps the editor
		// open; only when all pass does the superclass tell listeners that editing stopped.
		if (!checkNumber()) {
			return false;
		}
		if (!checkStringLength()) {
			return false;
		}
		if (!checkValidationForLOVBeanAttachedField()) {
			return false;
		}
		return super.stopCellEditing();
	}

	/**
	 * Drops cached formats so the next edit recomputes them, and releases the dispatcher's
	 * resources.
	 */
	public void cleanup() {
		fieldNameToFormat.clear();
		formComponentDispatcher.cleanup();
	}

	/**
	 * Returns null for properties whose name ends with recKey in any letter case, for types that
	 * are neither Date nor Number, for a Date field with no registered pattern whose value is
	 * null, and on any exception, which is logged.
	 */
	private Format getFormat(FormItem formItem) {
		try {
			String fieldName = formItem.getPropertyDescriptor().getName();
			Class propertyType = formItem.getPropertyDescriptor().getPropertyType();
			// Read up front because the Date branch needs the current value when no pattern is
			// registered.
			Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
			if (fieldName.toUpperCase().endsWith(PROPERTY_REC_KEY.toUpperCase())) {
				return null;
			}
			Format cachedFormat = fieldNameToFormat.get(fieldName);
			if (cachedFormat != null) {
				return cachedFormat;
			}
			Format format;
			// A pattern registered for the field wins for both dates and numbers and is cached
			// like any other format.
			if (Date.class.isAssignableFrom(propertyType)) {
				String registeredFormatPattern = Formatting.getRegisteredFormat(fieldName);
				if (registeredFormatPattern != null && !registeredFormatPattern.isEmpty()) {
					format = new SimpleDateFormat(registeredFormatPattern);
				} else if (value == null) {
					return null;
				} else {
					// Exact midnight (AM, hour, minute, second and millisecond all 0) picks the
					// date format and any other time the timestamp format: 00:00:00.000 gives a
					// date, 00:00:00.001 a timestamp. Because the result is cached per field, the
					// first value seen fixes the format for later edits until cleanup.
					calendar.setTime((Date) value);
					format = calendar.get(Calendar.AM_PM) == Calendar.AM &&
						calendar.get(Calendar.HOUR) == 0 &&
						calendar.get(Calendar.MINUTE) == 0 &&
						calendar.get(Calendar.SECOND) == 0 &&
						calendar.get(Calendar.MILLISECOND) == 0
						? defaultDateFormat
						: defaultTimestampFormat;
				}
			} else if (Number.class.isAssignableFrom(propertyType)) {
				String registeredFormatPattern = Formatting.getRegisteredFormat(fieldName);
				if (registeredFormatPattern != null && !registeredFormatPattern.isEmpty()) {
					format = new DecimalFormat(registeredFormatPattern);
				} else {
					// BigInteger, Integer, Long and Short get the integer format; every other
					// Number type, decimal or not, gets the decimal format.
					if (
						BigInteger.class.isAssignableFrom(propertyType) ||
						Integer.class.isAssignableFrom(propertyType) ||
						Long.class.isAssignableFrom(propertyType) ||
						Short.class.isAssignableFrom(propertyType)
					) {
						format = defaultIntegerFormat;
					} else if (
						BigDecimal.class.isAssignableFrom(propertyType) ||
						Double.class.isAssignableFrom(propertyType) ||
						Float.class.isAssignableFrom(propertyType)
					) {
						format = defaultDecimalFormat;
					} else {
						format = defaultDecimalFormat;
					}
				}
			} else {
				return null;
			}
			if (format != null) {
				fieldNameToFormat.put(fieldName, format);
			}
			return format;
		} catch (Throwable throwable) {
			LOG.error("error getting format", throwable);
			return null;
		}
	}

	private boolean checkNumber() {
		// Only dispatcher-built FormComponents are checked; delegate editors and label renderers
		// pass.
		if (editingFormItem == null || !(editingComponent instanceof FormComponent)) {
			return true;
		}
		if (editingFormItem instanceof PairItem) {
			// A pair's result is a list whose element 0 belongs to the primary item and element 1
			// to the secondary; both halves must pass.
			Object resultValue = ((FormComponent) editingComponent).getResultValue();
			return
				checkNumber(((PairItem) editingFormItem).getPrimaryFormItem(), ((List) resultValue).get(0)) &&
				checkNumber(((PairItem) editingFormItem).getSecondaryFormItem(), ((List) resultValue).get(1));
		}
		return checkNumber(editingFormItem, ((FormComponent) editingComponent).getResultValue());
	}

	private boolean checkNumber(FormItem formItem, Object resultValue) {
		if (!Number.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType()) ||
			!(editingComponent instanceof FormComponent)
		) {
			return true;
		}
		// Only non-empty strings are parsed, and the text is handed to the parsers untrimmed.
		if (!(resultValue instanceof String) || ((String) resultValue).isEmpty()) {
			return true; 
		} 
		try {
			if (BigDecimal.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType()) ||
				Double.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType()) ||
				Float.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())
			) {
				// Parsing checks syntax only and the result is thrown away. Decimal types accept
				// "1.5" or "1e3"; BigInteger accepts any integer, Long one that fits a long; all
				// other numeric types must fit an int.
				Double.parseDouble((String) resultValue);
			} else if (BigInteger.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
				new BigInteger((String) resultValue);
			} else if (Long.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
				Long.parseLong((String) resultValue);
			} else {
				Integer.parseInt((String) resultValue);
			}
			return true;
		} catch (Throwable throwable) {
			// Any parse failure, overflow included, shows a modal message and keeps the editor
			// open: "3000000000" fails for an Integer field but passes for a Long one.
			String message = bundle.getString("MESSAGE_INVALID_NUMBER");
			String title = bundle.getString("STRING_VALIDATION");
			JOptionPane.showMessageDialog(
				null,
				message,
				title,
				JOptionPane.INFORMATION_MESSAGE
			);
			return false;
		}
	}

	private boolean checkStringLength() {
		if (editingFormItem == null || !(editingComponent instanceof FormComponent)) {
			return true;
		}
		if (editingFormItem instanceof PairItem) {
			Object resultValue = ((FormComponent) editingComponent).getResultValue();
			return
				checkStringLength(((PairItem) editingFormItem).getPrimaryFormItem(), ((List) resultValue).get(0)) &&
				checkStringLength(((PairItem) editingFormItem).getSecondaryFormItem(), ((List) resultValue).get(1));
		}
		return checkStringLength(editingFormItem, ((FormComponent) editingComponent).getResultValue());
	}

	private boolean checkStringLength(FormItem formItem, Object resultValue) {
		if (
			formItem.getPropertyDescriptor() == null ||
			String.class != formItem.getPropertyDescriptor().getPropertyType() ||
			!(resultValue instanceof String)
		) {
			return true;
		}
		// Length is measured after trimming and blank text always passes: with a column length of
		// 5, "  abc  " counts as 3 and passes, while "abcdef" counts 6 and is refused.
		String trimmedString = ((String) resultValue).trim();
		if (trimmedString.isEmpty()) {
			return true;
		}
		String fieldName = formItem.getPropertyDescriptor().getName();
		int definedColumnLength = clientBlock.getColumnLengh(fieldName);
		// A negative column length means the block sets no limit for the field.
		if (definedColumnLength < 0) {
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
		return false;
	}

	/**
	 * Only text and pair components run the LOV check, each against its own state; all other
	 * editors pass.
	 */
	private boolean checkValidationForLOVBeanAttachedField() {
		if (editingFormItem == null || editingComponent == null) {
			return true;
		}
		if (editingComponent instanceof FormTextsComponent) {
			return ((FormTextsComponent) editingComponent).checkValidationForLOVBeanAttachedField();
		}
		if (editingComponent instanceof FormPairComponent) {
			return ((FormPairComponent) editingComponent).checkValidationForLOVBeanAttachedField();
		}
		return true;
	}

}
