/*
 * Supplies a per-line figure to the SimpleCalculator it extends. Each line counts as 1 when the
 * total type is lineCount, and gives null for any other total type, so only a line-count total
 * receives values.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String PROPERTY_LINE_COUNT = "lineCount";
    private final String calTotalType;

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            if (!PROPERTY_LINE_COUNT.equals(calTotalType)) {
                return null;
            }
            return 1;
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
