/*
 * A Swing table cell renderer that shows Number values through a DecimalFormat chosen at
 * construction, aligned to the trailing side. On each call the default renderer prepares a JLabel,
 * and its text, border, font and colours are copied into a fresh opaque label. When a cell is
 * unselected, even rows get a darker background. Number values then have their text replaced by
 * the formatted number. The constructor picks a shared format from the enum; null keeps the
 * built-in pattern. Any error is logged and shown, and the default component is returned.
 */
package com.solrolin.epbpqr.renderer;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A DefaultTableCellRenderer or its derivative that performs appearance
 * pretification. Numbers shall be converted into Strings by a DecimalFormat.
 */
public class NumberToStringRenderer extends DefaultTableCellRenderer {

  /** Enumerates the supported output formats. */
  public enum SupportedFormat {

    /**
     * The constructor maps each of these ten constants to its own shared format getter.
     */
    LineTotal,
    LineTotalTax,
    UnitPrice,
    UnitCost,
    Quantity,
    Amount,
    LineNumber,
    CurrencyRate,
    TaxRate,
    UomRate;
  }

  /**
   * Converts any instance of Number into String using the DecimalFormat
   * of this renderer, and aligns the content to the trailing side.
   * 
   * {@inheritDoc}
   * 
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // The super call configures the renderer with the value and with the table's selection and
    // focus colours, which are copied below.
    final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    try {
      // A component that is not a JLabel is returned as is, without formatting or shading.
      if (false == defaultComponent instanceof JLabel) {
        return defaultComponent;
      }
      // A fresh label is built on each call, so the trailing alignment set for numbers is not left
      // behind on the renderer for later non-number cells.
      final JLabel label = new JLabel();
      if (false == isSelected) {
        final Color defaultColor = defaultComponent.getBackground();
        // Each channel is darkened by 20 when all three are above 20; otherwise a fixed light grey
        // is used. For example, white (255,255,255) becomes (235,235,235), while (10,10,10) falls
        // back to 0xD9D9D9.
        final Color newColor = (defaultColor.getRed() > 20 && defaultColor.getGreen() > 20 && defaultColor.getBlue() > 20) ? new Color(defaultColor.getRed() - 20,
                                                                                                                                      defaultColor.getGreen() - 20,
                                                                                                                                      defaultColor.getBlue() - 20) : new Color(0xD9D9D9);
        label.setText(((JLabel) defaultComponent).getText());
        // Odd rows keep the default colour and even rows, row 0 included, get the darker shade,
        // which gives alternating stripes.
        label.setBackground(row % 2 != 0 ? defaultColor : newColor);
        label.setForeground(defaultComponent.getForeground());
        label.setBorder(((JLabel) defaultComponent).getBorder());
        label.setFont(defaultComponent.getFont());
        label.setOpaque(true);
      } else {
        label.setText(((JLabel) defaultComponent).getText());
        label.setBackground(defaultComponent.getBackground());
        label.setForeground(defaultComponent.getForeground());
        label.setBorder(((JLabel) defaultComponent).getBorder());
        label.setFont(defaultComponent.getFont());
        label.setOpaque(true);
      }
      // Non-numbers keep the text the default renderer set, which is empty for null.
      if (!(value instanceof Number)) {
        return label;
      }
      // With the default pattern, 1234.5 becomes "1,234.50"; at least two and at most nine
      // fraction digits are shown.
      final String convertedValue = decimalFormat.format((Number) value);
      label.setText(convertedValue);
      label.setHorizontalAlignment(SwingConstants.TRAILING);
      return label;
    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
      return defaultComponent;
    }

  }

  /**
   * Default pattern: thousands grouping, at least one integer digit, and two to nine fraction
   * digits. It stays in effect when the constructor gets null or when a shared getter throws.
   */
  private DecimalFormat decimalFormat = new DecimalFormat(",##0.00#######");

  /**
   * Gets the DecimalFormat object used by this NumberToStringRenderer
   * for formatting numbers.
   */
  public DecimalFormat getDecimalFormat() {
    // Returns the instance actually used, so changes made through it affect the cells this
    // renderer draws later.
    return decimalFormat;
  }

  /**
   * Initializes a new NumberToStringRenderer based on the arguments.
   * 
   * @param supportedFormat
   */
  public NumberToStringRenderer(SupportedFormat supportedFormat) {
    // If a shared getter throws, the error is logged and shown, and construction still completes
    // with the default pattern.
    try {
      if (supportedFormat == SupportedFormat.Amount) {
        decimalFormat = EpbSharedObjects.getAmountFormat();
      } else if (supportedFormat == SupportedFormat.CurrencyRate) {
        decimalFormat = EpbSharedObjects.getCurrencyRateFormat();
      } else if (supportedFormat == SupportedFormat.LineNumber) {
        decimalFormat = EpbSharedObjects.getLineNumberFormat();
      } else if (supportedFormat == SupportedFormat.LineTotal) {
        decimalFormat = EpbSharedObjects.getLineTotalFormat();
      } else if (supportedFormat == SupportedFormat.LineTotalTax) {
        decimalFormat = EpbSharedObjects.getLineTotalTaxFormat();
      } else if (supportedFormat == SupportedFormat.Quantity) {
        decimalFormat = EpbSharedObjects.getQuantityFormat();
      } else if (supportedFormat == SupportedFormat.TaxRate) {
        decimalFormat = EpbSharedObjects.getTaxRateFormat();
      } else if (supportedFormat == SupportedFormat.UnitCost) {
        decimalFormat = EpbSharedObjects.getUnitCostFormat();
      } else if (supportedFormat == SupportedFormat.UnitPrice) {
        decimalFormat = EpbSharedObjects.getUnitPriceFormat();
      } else if (supportedFormat == SupportedFormat.UomRate) {
        decimalFormat = EpbSharedObjects.getUomRateFormat();
      }
    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
    }
  }

  /** Initializes a new default NumberToStringRenderer. */
  public NumberToStringRenderer() {
    // Null matches no branch in the constructor, so the default pattern stays in use.
    this(null);
  }
}
