/*
 * Produces column titles for twelve monthly ageing columns, counting back from the as-at date in
 * the docDate criterion. buildTitles maps age1..age12 to formatted month names and
 * currAge1..currAge12 to the same names with the bundle's LABEL_CURR text in brackets as a prefix.
 * It returns null when no usable docDate criterion exists.
 */
package com.solrolin.app.apstat;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.framework.Formatting;

import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class SuppStatementSumDynamicTitleBuilder implements DynamicTitleBuilder {
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("apage", BundleControl.getAppBundleControl());
    
    @Override
    public void cleanup() {
    }

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        CriteriaItem asatCriteriaItem = null;
        for (CriteriaItem criteriaItem : criteriaItems) {
            if ("docDate".equals(criteriaItem.getFieldName())) {
                asatCriteriaItem = criteriaItem;
                break;
            }
        }
        // Only the first docDate item is used; it qualifies when it has no values or its first
        // value is a Date, and it supplies its last value, or the current time if empty.
        if (asatCriteriaItem != null && (asatCriteriaItem.getValuesCopy().length == 0 || asatCriteriaItem.getValuesCopy()[0] instanceof Date)) {
            
            Object[] docDateList = asatCriteriaItem.getValuesCopy();
            Date docDate = docDateList.length == 0 ? new Date() : (Date) docDateList[docDateList.length - 1];
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(docDate);
            
            Format monthFormat = Formatting.getMonthFormatInstance();
            
            Map<String, String> dynamicTitles = new HashMap<String, String>();
            String currPrefix = "(" + bundle.getString("LABEL_CURR") + ") ";
            // The month moves forward once because each pass steps back first: for 15 March, age1
            // is March, age2 February and age12 April of the previous year.
            calendar.add(Calendar.MONTH, 1);
            for (int i = 1; i <= 12; i++) {
                calendar.add(Calendar.MONTH, -1);
                String title = monthFormat.format(calendar.getTime());
                dynamicTitles.put("age" + i, title);
                dynamicTitles.put("currAge" + i, currPrefix + title);
            }
            return dynamicTitles;
        }
        return null;
    }
    
}
