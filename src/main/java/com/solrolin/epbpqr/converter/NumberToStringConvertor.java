/*
 * Formats numbers for a Swing text field and parses edited text back into the number class set
 * with setSourceType. The constructor picks a shared DecimalFormat according to SupportedFormat,
 * and keeps a default pattern when the format is null or the lookup fails. Forward conversion
 * records the model value as a fallback. Reverse conversion strips commas and parses the text into
 * sourceType; on bad input it rewrites the field with the formatted fallback and returns that
 * fallback. setSourceType must be called before any text is converted back, or every non-blank
 * entry is rejected with a message.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.logging.Logger;

import javax.swing.JTextField;

import org.jdesktop.beansbinding.Converter;

public class NumberToStringConvertor extends Converter<Number, String> {

    public static enum SupportedFormat {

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
    private static final String SOURCE_TYPE_ERROR_MESSAGE = "No sourceType specified";
    /**
     * The default pattern groups digits and shows at least two and at most nine decimals. For
     * example, 1234.5 shows as 1,234.50 where the default locale groups with commas and uses a
     * point.
     */
    private DecimalFormat decimalFormat = new DecimalFormat(",##0.00#######");
    private final JTextField textField;
    /**
     * Compared by identity below. Only the seven classes listed there (BigDecimal, BigInteger,
     * Double, Float, Long, Integer, Short) are parsed.
     */
    private Class sourceType;
    /**
     * Holds the last value that parsed or was shown from the model, and is what the field falls back to
     * after bad input.
     */
    private Number backupValue;
    private Number sourceValue;

    @Override
    public String convertForward(Number value) {
        try {
            this.sourceValue = value;
            // Every value shown from the model, including null, becomes the fallback for later bad
            // input.
            this.backupValue = value;
            if (value != null) {
                return decimalFormat.format(value);
            } else {
                return null;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    @Override
    public Number convertReverse(String value) {
        // Null or blank text maps to null without touching the fallback, so clearing the field
        // clears the model value.
        if (value != null && value.trim().length() != 0) {
            if (sourceType == null) {
                EpbSimpleMessenger.showSimpleMessage(SOURCE_TYPE_ERROR_MESSAGE);
                // A missing sourceType also drops the fallback, so a later parse failure has
                // nothing to restore.
                backupValue = null;
                return null;
            } else {
                // Only commas are removed, so 1,234.50 parses as 1234.50. Any other grouping
                // character is left in place and makes the parse fail.
                String cleansingString = value.replaceAll(",", "");
                if (sourceType == BigDecimal.class) {
                    try {
                        BigDecimal result = new BigDecimal(cleansingString);
                        backupValue = result;
                        return result;
                    } catch (NumberFormatException nfe) {
                        // Bad input is undone: the field is reset to the formatted fallback, or
                        // emptied when there is none, and the fallback is returned so the model
                        // keeps its previous value.
                        textField.setText(backupValue == null ? null : decimalFormat.format(backupValue));
                        return backupValue;
                    }
                } else if (sourceType == BigInteger.class) {
                    try {
                        BigInteger result = new BigInteger(cleansingString);
                        backupValue = result;
                        return result;
                    } catch (NumberFormatException nfe) {
                        textField.setText(backupValue == null ? null : decimalFormat.format(backupValue));
                        return backupValue;
                    }
                } else if (sourceType == Double.class) {
                    try {
                        // Accepts whatever Double.valueOf accepts, including exponent forms such
                        // as 1e3; the Float branch below behaves the same way.
                        Double result = new Double(cleansingString);
                        backupValue = result;
                        return result;
                    } catch (NumberFormatException nfe) {
                        textField.setText(backupValue == null ? null : decimalFormat.format(backupValue));
                        return backupValue;
                    }
                } else if (sourceType == Float.class) {
                    try {
                        Float result = new Float(cleansingString);
                        backupValue = result;
                        return result;
                    } catch (NumberFormatException nfe) {
                        textField.setText(backupValue == null ? null : decimalFormat.format(backupValue));
                        return backupValue;
                    }
                } else if (sourceType == Long.class) {
                    try {
                        Long result = new Long(cleansingString);
                        backupValue = result;
                        return result;
                    } catch (NumberFormatException nfe) {
                        textField.setText(backupValue == null ? null : decimalFormat.format(backupValue));
                        return backupValue;
                    }
                } else if (sourceType == Integer.class) {
                    try {
                        // Integral types reject decimals. With sourceType Integer, typing 12.5
                        // fails the parse, and the field reverts to the last good value.
                        Integer result = new Integer(cleansingString);
                        backupValue = result;
                        return result;
                    } catch (NumberFormatException nfe) {
                        textField.setText(backupValue == null ? null : decimalFormat.format(backupValue));
                        return backupValue;
                    }
                } else if (sourceType == Short.class) {
                    try {
                        Short result = new Short(cleansingString);
                        backupValue = result;
                        return result;
                    } catch (NumberFormatException nfe) {
                        textField.setText(backupValue == null ? null : decimalFormat.format(backupValue));
                        return backupValue;
                    }
                } else {
                    EpbSimpleMessenger.showSimpleMessage("Logic leak");
                    backupValue = null;
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    public NumberToStringConvertor(JTextField textField, SupportedFormat supportedFormat) {
        this.textField = textField;
        // If any shared-format getter throws, the error is shown and the default pattern stays in
        // use.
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
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public NumberToStringConvertor(JTextField textField) {
        // A null format matches no branch, so the default pattern is kept.
        this(textField, null);
    }

    public Class getSourceType() {
        return sourceType;
    }

    /**
     * Expected to be the boxed class of the bound property. A primitive class such as int.class
     * matches no branch in convertReverse.
     */
    public void setSourceType(Class sourceType) {
        this.sourceType = sourceType;
    }

    public static void main(String[] argv) {
        BigDecimal x = new BigDecimal("123456789.123456789");
        DecimalFormat fmt0 = new DecimalFormat("#.######");
        DecimalFormat fmt1 = new DecimalFormat(",000.00A");
        System.out.println(fmt0.format(x));
        System.out.println(fmt1.format(x));
        System.out.println(x);
    }
}
