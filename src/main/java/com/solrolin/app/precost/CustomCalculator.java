package com.solrolin.app.precost;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sums the total hours of the lines. The hours are kept as text, either a plain number of hours
 * ("7.5") or hours and minutes ("7:30"); both count as 7.5 hours, and blank or unreadable text as
 * none.
 */
class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final BigDecimal MINUTES_PER_HOUR = new BigDecimal(60);

    public CustomCalculator(String boundFieldName, String suggestedDisplayName) {
        super(boundFieldName, TYPE_SUM, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            Object value = PropertyUtils.getProperty(bean, getBoundFieldName());
            if (value == null) {
                return BigDecimal.ZERO;
            }
            if (value instanceof Number) {
                return (Number) value;
            }
            String text = value.toString().trim();
            if (text.length() == 0) {
                return BigDecimal.ZERO;
            }
            int colon = text.indexOf(':');
            if (colon < 0) {
                return new BigDecimal(text);
            }
            BigDecimal hours = colon == 0 ? BigDecimal.ZERO : new BigDecimal(text.substring(0, colon).trim());
            BigDecimal minutes = new BigDecimal(text.substring(colon + 1).trim());
            return hours.add(minutes.divide(MINUTES_PER_HOUR, 4, BigDecimal.ROUND_HALF_UP));
        } catch (Throwable throwable) {
            LOG.error("error calculating line", throwable);
            return BigDecimal.ZERO;
        }
    }
}
