/*
 * Decides, for each table row, whether a forecast row is marked red and what hint it shows: both
 * callbacks ask isShort, so a row is marked exactly when it is a ForecastBean whose balance is
 * below zero, and both return null otherwise. The value contexts and transform supports are not
 * used, and cleanup has no state to release.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

/**
 * Marks the forecast rows after which the running balance falls below zero, with the shortage as
 * the hint.
 */
public final class ForecastIndicationSwitch implements IndicationSwitch {

    private static final Color SHORTAGE_COLOR = Color.RED;
    private static final String HINT_SHORTAGE = "Shortage: "; // NOI18N

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return isShort(rowObject) ? SHORTAGE_COLOR : null;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // The shortage is shown as a positive plain number: a balance of -12.50 reads "Shortage:
        // 12.50", and toPlainString keeps -1E+3 from reading as "1E+3", giving "1000".
        return isShort(rowObject) ? HINT_SHORTAGE + ((ForecastBean) rowObject).getBalQty().negate().toPlainString() : null;
    }

    @Override
    public void cleanup() {
    }

    private static boolean isShort(Object rowObject) {
        if (!(rowObject instanceof ForecastBean)) {
            return false;
        }
        final BigDecimal balQty = ((ForecastBean) rowObject).getBalQty();
        // signum ignores scale, so -0.00 has signum 0 and is not treated as a shortage; null is
        // also excluded.
        return balQty != null && balQty.signum() < 0;
    }
}
