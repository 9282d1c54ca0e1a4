package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;

import java.awt.Color;

/**
 * Marks no stock row of the B2B input by itself: the stock image switch that wraps it gives the
 * rows their indication.
 */
class SonB2bInputIndicationSwitch implements IndicationSwitch {

    /**
     * Both methods return null for every bean and context, so this switch never colours a row or
     * gives it a hint.
     */
    @Override
    public Color getIndicationColor(final Object bean, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        return null;
    }

    @Override
    public String getIndicationHint(final Object bean, final ValueContext[] valueContexts, final TransformSupport[] transformSupports) {
        return null;
    }

    @Override
    public void cleanup() {
    }
}
