/*
 * Keeps one category dataset for the chart's whole life and builds the bar chart over it lazily:
 * the first getChartComponent call makes the panel, and later calls return that same panel, which
 * shows whatever subclasses have since added through getDefaultCategoryDataset. Both initialize
 * and cleanup empty the dataset; cleanup also drops the panel, so the next call builds a new one.
 */
package com.bririren.framework.chart;

import com.bririren.framework.ValueContext;

import javax.swing.JComponent;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Bar chart over a category dataset; subclasses fill the dataset from the loaded rows and name
 * the axes.
 */
public abstract class CategoryChart implements Chart {

    private final DefaultCategoryDataset defaultCategoryDataset = new DefaultCategoryDataset();

    private ChartPanel chartPanel;

    public abstract String getCategoryAxisLabel();

    public abstract String getValueAxisLabel();

    public abstract PlotOrientation getPlotOrientation();

    /**
     * Empties the dataset before a new load.
     */
    @Override
    public void initialize(final ValueContext[] valueContexts) {
        defaultCategoryDataset.clear();
    }

    @Override
    public JComponent getChartComponent() {
        if (chartPanel == null) {
            // Legend and tooltips are on and URLs off; the title and axis labels are read only
            // here, when the panel is first made.
            final JFreeChart chart = ChartFactory.createBarChart(getDisplayName(), getCategoryAxisLabel(),
                    getValueAxisLabel(), defaultCategoryDataset, getPlotOrientation(), true, true, false);
            chartPanel = new ChartPanel(chart);
        }
        return chartPanel;
    }

    @Override
    public void cleanup() {
        defaultCategoryDataset.clear();
        chartPanel = null;
    }

    protected DefaultCategoryDataset getDefaultCategoryDataset() {
        return defaultCategoryDataset;
    }
}
