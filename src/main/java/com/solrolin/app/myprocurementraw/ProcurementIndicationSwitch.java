/*
 * Colours and annotates procurement rows by reading each row's confirmRepQty through
 * PropertyUtils. A non-null value gives the fixed confirmed colour and the value as the hint text.
 * A null value or a failed read gives neither.
 */
package com.solrolin.app.myprocurementraw;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;
import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the procurement rows whose replenishment quantity has been confirmed, with the confirmed
 * quantity as the hint.
 */
class ProcurementIndicationSwitch implements IndicationSwitch {
    private static final Log LOG = LogFactory.getLog(ProcurementIndicationSwitch.class);
    private static final String PROPERTY_CONFIRM_REP_QTY = "confirmRepQty";
    /**
     * One Color instance is shared by all confirmed rows.
     */
    private final Color confirmedColor = new Color(0x90, 0xEE, 0x90);

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        return getConfirmRepQty(rowObject) == null ? null : confirmedColor;
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        BigDecimal confirmRepQty = getConfirmRepQty(rowObject);
        // toPlainString avoids exponent notation, so a quantity stored as 1E+3 shows as "1000",
        // and 12.50 keeps its scale as "12.50".
        return confirmRepQty == null ? null : confirmRepQty.toPlainString();
    }

    @Override
    public void cleanup() {
    }

    private BigDecimal getConfirmRepQty(Object rowObject) {
        try {
            // getSimpleProperty calls the row's getter by name. A row without that property, or
            // with a value that is not a BigDecimal, lands in the catch.
            return (BigDecimal) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_CONFIRM_REP_QTY);
        } catch (Throwable throwable) {
            // A failed read is logged and treated as unconfirmed. This repeats on each colour or
            // hint request for that row.
            LOG.error("error getting confirmed quantity", throwable);
            return null;
        }
    }
}
