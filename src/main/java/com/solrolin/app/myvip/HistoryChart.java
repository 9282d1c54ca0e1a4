/*
 * Draws a category chart of two BigDecimal series over the past year, with one column per month,
 * week or day depending on scale. initialize creates every column in that window and puts zero in
 * both series. chartDelta then reads each bean's properties by name through PropertyUtils and
 * keeps only beans whose identification property equals identificationValue. Each kept bean's two
 * values are added into the column for its date, and beans whose column was never created are
 * dropped. initialize must therefore run before chartDelta. Both methods build column keys through
 * toColumnKey.
 */
package com.solrolin.app.myvip;

import com.bririren.framework.ValueContext;
import com.bririren.framework.chart.CategoryChart;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class HistoryChart extends CategoryChart {

    private static final Log LOG = LogFactory.getLog(HistoryChart.class);

    /**
     * Separates the short month name from the two-digit year in month keys.
     */
    private static final String CONNECTOR = "/";

    public static final int SCALE_MONTH = 0;
    public static final int SCALE_WEEK = 1;
    public static final int SCALE_DAY = 2;

    /**
     * Short month names for the default locale, indexed by the Calendar.MONTH value (0 for
     * January).
     */
    private final String[] localizedMonths = new DateFormatSymbols().getShortMonths();

    private final String chartName;
    private final String displayName;
    /**
     * Must be SCALE_MONTH, SCALE_WEEK or SCALE_DAY. With any other value, initialize adds no
     * columns and toColumnKey returns null, so chartDelta skips every bean.
     */
    private final int scale;
    private final String dateFieldName;
    private final String value1FieldName;
    private final String value2FieldName;
    private final String identificationFieldName;
    private final String identificationValue;

    public HistoryChart(String chartName, String displayName, int scale, String dateFieldName, String valueFieldName1, String valueFieldName2, String identificationFieldName, String identificationValue) {
        this.chartName = chartName;
        this.displayName = displayName;
        this.scale = scale;
        this.dateFieldName = dateFieldName;
        this.value1FieldName = valueFieldName1;
        this.value2FieldName = valueFieldName2;
        this.identificationFieldName = identificationFieldName;
        this.identificationValue = identificationValue;
    }

    /**
     * Chart the delta beans
     *
     * @param deltaBeans
     * @param valueContexts
     */
    @Override
    public void chartDelta(Object[] deltaBeans, ValueContext[] valueContexts) {
        // Any exception, such as a property that is not a Date or BigDecimal, is logged, and the
        // remaining beans are not charted.
        try {
            DefaultCategoryDataset defaultCategoryDataset = super.getDefaultCategoryDataset();
            for (Object deltaBean : deltaBeans) {
                Object identification = PropertyUtils.getProperty(deltaBean, identificationFieldName);
                // identification.equals compares against a String, so a non-String property never
                // matches.
                if (identification == null || !identification.equals(identificationValue)) {
                    continue;
                }
                Date date = (Date) PropertyUtils.getProperty(deltaBean, dateFieldName);
                if (date == null) {
                    continue;
                }
                String columnKey = toColumnKey(date.getTime(), scale);
                // A key with no column lies outside the window prepared by initialize.
                if (columnKey == null || defaultCategoryDataset.getColumnIndex(columnKey) < 0) {
                    continue;
                }
                BigDecimal value1 = (BigDecimal) PropertyUtils.getProperty(deltaBean, value1FieldName);
                BigDecimal value2 = (BigDecimal) PropertyUtils.getProperty(deltaBean, value2FieldName);
                // A missing value counts as zero.
                value1 = (value1 == null) ? BigDecimal.ZERO : value1;
                value2 = (value2 == null) ? BigDecimal.ZERO : value2;
                // initialize stored BigDecimal.ZERO here, so the cast succeeds and values
                // accumulate. For example, a column holding 10 plus a bean value of 5 becomes 15,
                // and addValue replaces the old cell.
                BigDecimal oldValue1 = (BigDecimal) defaultCategoryDataset.getValue(value1FieldName, columnKey);
                BigDecimal oldValue2 = (BigDecimal) defaultCategoryDataset.getValue(value2FieldName, columnKey);
                value1 = value1.add(oldValue1);
                value2 = value2.add(oldValue2);
                defaultCategoryDataset.addValue(value1, value1FieldName, columnKey);
                defaultCategoryDataset.addValue(value2, value2FieldName, columnKey);
            }
        } catch (Exception ex) {
            LOG.error("error charting delta", ex);
        }
    }

    @Override
    public String getChartName() {
        return chartName;
    }

    /**
     * Get the display name
     *
     * @return
     */
    @Override
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Get the category axis label
     *
     * @return
     */
    @Override
    public String getCategoryAxisLabel() {
        return "Period";
    }

    /**
     * Get the value axis label
     *
     * @return
     */
    @Override
    public String getValueAxisLabel() {
        return "Value";
    }

    /**
     * Get the plot orientation
     *
     * @return
     */
    @Override
    public PlotOrientation getPlotOrientation() {
        return PlotOrientation.VERTICAL;
    }

    /**
     * Create an empty dataset
     *
     * @param valueContexts
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        DefaultCategoryDataset defaultCategoryDataset = super.getDefaultCategoryDataset();
        // The window runs from one step after the date one year ago up to now.
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.add(Calendar.YEAR, -1);
        int field;
        if (SCALE_MONTH == scale) {
            field = Calendar.MONTH;
        } else if (SCALE_WEEK == scale) {
            field = Calendar.WEEK_OF_YEAR;
        } else if (SCALE_DAY == scale) {
            field = Calendar.DAY_OF_YEAR;
        } else {
            // An unknown scale leaves the dataset with no columns after super.initialize.
            return;
        }
        // Starting one step after the date a year ago avoids repeating the current period. For
        // month scale in March, a year back is March of the previous year, and one month on is
        // April, giving the twelve columns April through March.
        calendar.add(field, 1);
        long then = calendar.getTimeInMillis();
        // The body advances the calendar before the update expression reads it, so each pass uses
        // the next step's time. The loop stops once that time passes now.
        for (long time = then; time <= now; time = calendar.getTimeInMillis()) {
            final String columnKey = toColumnKey(time, scale);
            // Zero in both series gives chartDelta a BigDecimal to add to in every column.
            defaultCategoryDataset.addValue(BigDecimal.ZERO, value1FieldName, columnKey);
            defaultCategoryDataset.addValue(BigDecimal.ZERO, value2FieldName, columnKey);
            calendar.add(field, 1);
        }
    }

    /**
     * Clear all working fields
     */
    @Override
    public void cleanup() {
        super.cleanup();
        // Clears the month names that toColumnKey reads for month keys.
        Arrays.fill(localizedMonths, null);
    }

    /**
     * A month key is the short month name, "/", and the last two digits of the year. Week and day
     * keys carry only the number, for example "7", without the year. Any other scale gives null.
     */
    private String toColumnKey(long timeInMillis, int scale) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int year = calendar.get(Calendar.YEAR);
        if (SCALE_MONTH == scale) {
            int month = calendar.get(Calendar.MONTH);
            return localizedMonths[month] + CONNECTOR + Integer.toString(year).substring(2);
        } else if (SCALE_WEEK == scale) {
            int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            return Integer.toString(weekOfYear);
        } else if (SCALE_DAY == scale) {
            int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            return Integer.toString(dayOfYear);
        } else {
            return null;
        }
    }
}
