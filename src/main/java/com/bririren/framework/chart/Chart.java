package com.bririren.framework.chart;

import com.bririren.framework.ValueContext;

import javax.swing.JComponent;

/**
 * A chart fed by the rows a block loads: initialized before loading, given each loaded batch of
 * rows, and shown by the block's view.
 */
public interface Chart {

    String getChartName();

    String getDisplayName();

    /**
     * Called before a load starts, so a chart can drop the previous load's data before the first
     * chartDelta.
     */
    void initialize(ValueContext[] valueContexts);

    /**
     * @param deltaBeans rows loaded since the last call
     * @param valueContexts value contexts of the block
     */
    void chartDelta(Object[] deltaBeans, ValueContext[] valueContexts);

    /**
     * @return the component showing the chart with the data given so far
     */
    JComponent getChartComponent();

    /**
     * CategoryChart clears its data and drops its component here.
     */
    void cleanup();
}
