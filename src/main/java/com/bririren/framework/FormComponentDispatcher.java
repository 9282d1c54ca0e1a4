/*
 * Picks and prepares the Swing component of one form view cell. When editing, a pair item gets the
 * pair component, a property whose declared type is a Date gets the date chooser, and anything
 * else gets the text component, each set up from the item's values bean. Otherwise one shared
 * label is coloured like a table cell and filled with text from toText. Every call hands back the
 * same few instances, so a component returned for one cell is set up again by the next call of the
 * same kind. The text and pair components are given this dispatcher as action listener, and an
 * action event stops the editor's cell editing.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigInteger;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Hands out the component of a form cell: an editing component while editing (a date chooser for
 * dates, a pair component for pairs, a text component otherwise), else a label with the
 * formatted value. One instance of each component is reused.
 */
class FormComponentDispatcher implements ActionListener, PropertyChangeListener {

    private static final String HIDDEN_VALUE = "******";

    private final Block block;
    private final BlockFormViewEditor editor;
    private final FormTextsComponent formTextsComponent;
    private final FormPairComponent formPairComponent;
    private final FormDateComponent formDateComponent = new FormDateComponent();
    private final JLabel label = new JLabel();

    FormComponentDispatcher(final Block block, final BlockFormViewEditor editor) {
        this.block = block;
        this.editor = editor;
        this.formTextsComponent = new FormTextsComponent(block, this);
        this.formPairComponent = new FormPairComponent(block, this);
        // A JLabel that is not opaque paints no background, so the selection colours would not
        // show.
        label.setOpaque(true);
        // This registration must match the removal in cleanup, which detaches the dispatcher from
        // the reused date editor.
        formDateComponent.getDateEditor().addPropertyChangeListener("date", this);
    }

    /**
     * @param formItem item of the cell
     * @param format format of the value, or null
     * @param editing whether an editing component is wanted
     * @param selected whether the cell is selected, for rendering
     */
    Component getFormComponent(final FormItem formItem, final Format format, final boolean editing,
            final boolean selected) {
        if (editing) {
            if (formItem instanceof PairItem) {
                // The format given to this method is not passed on; both halves are set up with a
                // null format.
                formPairComponent.setup((PairItem) formItem, null, null);
                return formPairComponent;
            }
            // Chosen by the declared property type, not the current value, so a date field whose
            // value is null still gets the date chooser.
            if (Date.class.isAssignableFrom(formItem.getPropertyDescriptor().getPropertyType())) {
                formDateComponent.setup(formItem, format);
                return formDateComponent;
            }
            formTextsComponent.setup(formItem, format);
            return formTextsComponent;
        }
        // Colours come from the look and feel's table keys, so form cells look like table cells,
        // selected or not.
        label.setBackground(selected ? UIManager.getColor("Table.selectionBackground")
                : UIManager.getColor("Table.background"));
        label.setForeground(selected ? UIManager.getColor("Table.selectionForeground")
                : UIManager.getColor("Table.foreground"));
        if (formItem instanceof PairItem) {
            label.setHorizontalAlignment(SwingConstants.LEFT);
            // A pair shows both values, unformatted, as "primary / secondary", for example "12 /
            // abc"; a hidden half shows the mask.
            label.setText(toText(((PairItem) formItem).getPrimaryFormItem(), null) + " / "
                    + toText(((PairItem) formItem).getSecondaryFormItem(), null));
            return label;
        }
        final Class type = formItem.getPropertyDescriptor().getPropertyType();
        // Numbers are right aligned and everything else is left aligned, as in a table.
        label.setHorizontalAlignment(Number.class.isAssignableFrom(type) ? SwingConstants.RIGHT : SwingConstants.LEFT);
        label.setText(toText(formItem, format));
        return label;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // With no editor the dispatcher only renders, and action events are ignored.
        if (editor != null) {
            editor.stopCellEditing();
        }
    }

    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
    }

    void cleanup() {
        formDateComponent.getDateEditor().removePropertyChangeListener("date", this);
        formDateComponent.cleanup();
    }

    /**
     * A hidden field gives the mask, and a missing bean or a null value gives empty text. Without
     * a given format, one is chosen by the value's class: dates, whole numbers and other numbers
     * each get their own format. A field whose name ends in RECKEY, in any case, skips this
     * choice, so a Long key such as 12345 shows through toString. Any exception gives empty text,
     * so rendering never fails on a bad property.
     */
    private String toText(final FormItem formItem, final Format format) {
        try {
            final String fieldName = formItem.getPropertyDescriptor().getName();
            if (!block.isViewFieldAllowed(fieldName)) {
                return HIDDEN_VALUE;
            }
            if (formItem.getValuesBean() == null) {
                return "";
            }
            final Object value = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            if (value == null) {
                return "";
            }
            Format effectiveFormat = format;
            if (effectiveFormat == null && !fieldName.toUpperCase().endsWith("RECKEY")) {
                if (value instanceof Date) {
                    effectiveFormat = Formatting.getDateFormatInstance();
                } else if (value instanceof BigInteger || value instanceof Integer || value instanceof Long
                        || value instanceof Short) {
                    effectiveFormat = Formatting.getIntegerFormatInstance();
                } else if (value instanceof Number) {
                    effectiveFormat = Formatting.getDecimalFormatInstance();
                }
            }
            return effectiveFormat == null ? value.toString() : effectiveFormat.format(value);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Date editing component of one form field; the result is the chosen date.
     */
    private static final class FormDateComponent extends JDateChooser implements FormComponent {

        FormDateComponent() {
            super();
            // The starting pattern is taken from the shared date format, which is cast to
            // SimpleDateFormat here.
            setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        }

        void setup(final FormItem formItem, final Format format) {
            // A format that is not a SimpleDateFormat is ignored, so the pattern set by an earlier
            // setup of this reused chooser stays.
            if (format instanceof SimpleDateFormat) {
                setDateFormatString(((SimpleDateFormat) format).toPattern());
            }
            Object value = null;
            try {
                value = PropertyUtils.getProperty(formItem.getValuesBean(), formItem.getPropertyDescriptor().getName());
            } catch (Exception ex) {
                value = null;
            }
            // A value that is not a Date, or a property that could not be read, clears the
            // chooser.
            setDate(value instanceof Date ? (Date) value : null);
        }

        @Override
        public Object getResultValue() {
            return getDate();
        }
    }
}
