package com.bririren.framework;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The formats values are shown in. Each call gives a new instance, since formats are not thread
 * safe. Patterns registered for single fields come from the resource formatting.properties beside
 * this class (field name = pattern); without it no field has a registered pattern.
 */
public final class Formatting {

    /**
     * A new instance on every call, so callers may change or keep it.
     */
    public static Format getDateFormatInstance() {
        return new SimpleDateFormat(DATE_PATTERN);
    }

    public static Format getTimestampFormatInstance() {
        return new SimpleDateFormat(TIMESTAMP_PATTERN);
    }

    public static Format getMonthFormatInstance() {
        return new SimpleDateFormat(MONTH_PATTERN);
    }

    public static Format getIntegerFormatInstance() {
        return new DecimalFormat(INTEGER_PATTERN);
    }

    public static Format getDecimalFormatInstance() {
        return new DecimalFormat(DECIMAL_PATTERN);
    }

    /**
     * The pattern registered for the field, or null.
     */
    public static String getRegisteredFormat(String fieldName) {
        // Properties does not accept null keys, so a null name returns null before the lookup.
        return fieldName == null ? null : REGISTERED_FORMATS.getProperty(fieldName);
    }

    private static Properties loadRegisteredFormats() {
        Properties properties = new Properties();
        InputStream inputStream = Formatting.class.getResourceAsStream(REGISTERED_FORMATS_RESOURCE);
        // Without the resource, no field has a registered pattern.
        if (inputStream == null) {
            return properties;
        }
        try {
            properties.load(inputStream);
        } catch (Exception ex) {
            LOG.error("error loading registered formats", ex);
        } finally {
            try {
                inputStream.close();
            } catch (Exception ex) {
                LOG.error("error closing", ex);
            }
        }
        return properties;
    }

    private Formatting() {
    }

    private static final Log LOG = LogFactory.getLog(Formatting.class);
    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIMESTAMP_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String MONTH_PATTERN = "yyyy-MM";
    /**
     * For example, 1234567 gives "1,234,567", with the default locale's separators.
     */
    private static final String INTEGER_PATTERN = "#,##0";
    /**
     * At least two and at most ten fraction digits: 1234.5 gives "1,234.50".
     */
    private static final String DECIMAL_PATTERN = "#,##0.00########";
    /**
     * A relative name, so it is resolved in this class's package.
     */
    private static final String REGISTERED_FORMATS_RESOURCE = "formatting.properties";
    /**
     * This must stay below LOG: static fields initialize in textual order, and loading may log.
     */
    private static final Properties REGISTERED_FORMATS = loadRegisteredFormats();
}
