package com.bririren.framework;

import java.awt.Color;

/**
 * Suggests a background colour for a table row; null keeps the default colour.
 */
public interface ColorSwitch {

    Color getSuggestedColor(Object rowObject, ValueContext[] valueContexts);
}
