package com.bririren.framework;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Figures a number for each row (by default the bound field itself) and keeps the total over the
 * rows (TYPE_SUM), the number of rows with a figure (TYPE_COUNT) or their average
 * (TYPE_AVERAGE). Rows without a figure are left out.
 */
public class SimpleCalculator implements Calculator {

    public static final int TYPE_SUM = 0;

    public static final int TYPE_COUNT = 1;

    public static final int TYPE_AVERAGE = 2;

    public SimpleCalculator(String boundFieldName, int calculationType, String suggestedDisplayName) {
        this.boundFieldName = boundFieldName;
        this.calculationType = calculationType;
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
        sum = BigDecimal.ZERO;
        count = 0;
    }

    @Override
    public void calculateDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        if (deltaBeans == null) {
            return;
        }
        for (Object deltaBean : deltaBeans) {
            add(deltaBean, 1);
        }
    }

    @Override
    public void calculateDifference(Object oldBean, Object newBean, ValueContext[] valueContexts) {
        add(oldBean, -1);
        add(newBean, 1);
    }

    @Override
    public void cleanup() {
        sum = BigDecimal.ZERO;
        count = 0;
    }

    @Override
    public Object getCurrentValue() {
        if (calculationType == TYPE_COUNT) {
            return count;
        } else if (calculationType == TYPE_AVERAGE) {
            return count == 0 ? null : sum.divide(new BigDecimal(count), 8, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        } else {
            return sum;
        }
    }

    /**
     * The figure of one row; null leaves the row out.
     */
    protected Number calculateLine(Object bean) {
        try {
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
        BigDecimal value = line instanceof BigDecimal ? (BigDecimal) line : new BigDecimal(line.toString());
        sum = sign > 0 ? sum.add(value) : sum.subtract(value);
        count += sign;
    }

    private static final Log LOG = LogFactory.getLog(SimpleCalculator.class);
    private final String boundFieldName;
    private final int calculationType;
    private final String suggestedDisplayName;
    private BigDecimal sum = BigDecimal.ZERO;
    private int count = 0;
}
