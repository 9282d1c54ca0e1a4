package com.bririren.framework;

import java.awt.Color;

/**
 * Gives a row an indication colour, shown on the row number cell, with a hint as its tool tip;
 * null means no indication.
 */
public interface IndicationSwitch {

    /**
     * Both methods get the same row object, value contexts and transforms.
     */
    Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports);

    String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports);

    void cleanup();
}
