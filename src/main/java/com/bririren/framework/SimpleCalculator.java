package com.bririren.framework;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Figures a number for each row (by default the bound field itself) and keeps the total over the
 * rows (TYPE_SUM, the one calculation type the callers ask for). Rows without a figure are left
 * out.
 */
public class SimpleCalculator implements Calculator {

    public static final int TYPE_SUM = 0;

    public SimpleCalculator(String boundFieldName, int calculationType, String suggestedDisplayName) {
        this.boundFieldName = boundFieldName;
        this.suggestedDisplayName = suggestedDisplayName;
    }

    @Override
    public String getCalculatorName() {
        return getBoundFieldName();
    }

    @Override
    public String getBoundFieldName() {
        return boundFieldName;
    }

    @Override
    public String getDisplayName() {
        return suggestedDisplayName;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Starts the total at zero; the rows are then added through calculateDelta.
        sum = BigDecimal.ZERO;
    }

    @Override
    public void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        // A null array adds nothing, and so do null entries (see add).
        if (deltaBeans == null) {
            return;
        }
        for (Object deltaBean : deltaBeans) {
            add(deltaBean, 1);
        }
    }

    @Override
    public void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts) {
        // The row's old figure is taken off and its new one added, for example old 5 and new 8
        // move the total by +3. A null old row counts as a row added, and a null new row as a row
        // taken away.
        add(oldBean, -1);
        add(newBean, 1);
    }

    @Override
    public void cleanup() {
        sum = BigDecimal.ZERO;
    }

    @Override
    public Object getCurrentValue() {
        return sum;
    }

    /**
     * The figure of one row; null leaves the row out.
     */
    protected Number calculateLine(Object bean) {
        try {
            // Any failure reading the field (a missing property, a null on a nested path) is
            // logged and leaves this row out instead of stopping the total.
            Object value = PropertyUtils.getProperty(bean, boundFieldName);
            return value instanceof Number ? (Number) value : null;
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    /**
     * The fields the figure of a row depends on.
     */
    protected String[] getInvolvedFiledNames() {
        return new String[]{boundFieldName};
    }

    /**
     * The number fields the figure of a row depends on.
     */
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{boundFieldName};
    }

    private void add(Object bean, int sign) {
        if (bean == null) {
            return;
        }
        Number line = calculateLine(bean);
        if (line == null) {
            return;
        }
        // A number that is not a BigDecimal goes through toString, so a double 0.1 adds as 0.1 and
        // not as its binary expansion. A NaN or infinite double makes this constructor throw
        // NumberFormatException, which is not caught here.
        BigDecimal value = line instanceof BigDecimal ? (BigDecimal) line : new BigDecimal(line.toString());
        sum = sign > 0 ? sum.add(value) : sum.subtract(value);
    }

    private static final Log LOG = LogFactory.getLog(SimpleCalculator.class);
    private final String boundFieldName;
    private final String suggestedDisplayName;
    private BigDecimal sum = BigDecimal.ZERO;
}
