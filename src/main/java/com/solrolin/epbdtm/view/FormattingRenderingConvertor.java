/*
 * Formats a cell value with the shared format chosen by its FormatterType. Date uses the shared
 * date format and DateTime builds one from it; the other types take their shared formats as they
 * are. A value whose type does not match the format falls back to toString, and null becomes an
 * empty string. The column name overload ignores the column and uses the same path.
 */
package com.solrolin.epbdtm.view;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Shows numbers and dates in the program's formats (EpbSharedObjects).
 */
public class FormattingRenderingConvertor implements RenderingConvertor {

    /**
     * Each constant picks one format in getFormat.
     */
    public enum FormatterType {
        Amount, CurrencyRate, Date, DateTime, LineNumber, LineTotal, LineTotalTax, Quantity, TaxRate, UnitCost, UnitPrice, UomRate
    }

    private final FormatterType formatterType;

    public FormattingRenderingConvertor(FormatterType formatterType) {
        this.formatterType = formatterType;
    }

    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        if (value == null) {
            return "";
        }
        final Format format = getFormat();
        // Values that do not fit the format are shown as plain text rather than passed to
        // Format.format, which throws IllegalArgumentException for an argument it cannot format.
        // Example: a String "N/A" under Amount is returned as "N/A".
        if (format instanceof SimpleDateFormat && !(value instanceof Date)) {
            return value.toString();
        }
        if (!(format instanceof SimpleDateFormat) && !(value instanceof Number)) {
            return value.toString();
        }
        // The shared format instances are reused across calls and java.text formats keep internal
        // state, so each formatting call holds the format's lock.
        synchronized (format) {
            return format.format(value);
        }
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        return getConvertedValueString(value, columnToValueMapping, parameterMap);
    }

    private Format getFormat() {
        switch (formatterType) {
            case Amount:
                return EpbSharedObjects.getAmountFormat();
            case CurrencyRate:
                return EpbSharedObjects.getCurrencyRateFormat();
            case Date:
                return EpbSharedObjects.getDateFormat();
            case DateTime:
                // A fresh format on every call, built from the shared date pattern plus the time
                // of day; a pattern of dd/MM/yyyy becomes dd/MM/yyyy HH:mm:ss.
                return new SimpleDateFormat(EpbSharedObjects.getDateFormat().toPattern() + " HH:mm:ss");
            case LineNumber:
                return EpbSharedObjects.getLineNumberFormat();
            case LineTotal:
                return EpbSharedObjects.getLineTotalFormat();
            case LineTotalTax:
                return EpbSharedObjects.getLineTotalTaxFormat();
            case Quantity:
                return EpbSharedObjects.getQuantityFormat();
            case TaxRate:
                return EpbSharedObjects.getTaxRateFormat();
            case UnitCost:
                return EpbSharedObjects.getUnitCostFormat();
            case UnitPrice:
                return EpbSharedObjects.getUnitPriceFormat();
            // Also reached by UomRate, the one constant without its own case.
            default:
                return EpbSharedObjects.getUomRateFormat();
        }
    }
}
