/*
 * Derives column titles for the month bucket columns from the "asat" search criterion. It finds
 * that criterion, steps back one calendar month at a time from its date, and formats each month as
 * the title of age1 to age12 and, with a localized currency prefix, currAge1 to currAge12.
 */
package com.solrolin.app.apage;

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

public class SageItemDynamicTitleBuilder implements DynamicTitleBuilder {

    public void cleanup() {
        
    }

    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        CriteriaItem asatCriteriaItem = null;
        
        // Only the first criterion named "asat" is used.
        for (CriteriaItem criteriaItem : criteriaItems)
            if ("asat".equals(criteriaItem.getFieldName())) {
                asatCriteriaItem = criteriaItem;
                break;
            }
        
        // Returns null when there is no "asat" criterion or its value is not a Date.
        if (asatCriteriaItem != null && (asatCriteriaItem.getValue() instanceof Date)) {
            Date docDate = (Date) asatCriteriaItem.getValue();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(docDate);
            Format monthFormat = Formatting.getMonthFormatInstance();
            Map<String, String> dynamicTitles = new HashMap<String, String>();
            
            String currPrefix = "(" + bundle.getString("LABEL_CURR") + ") ";
            
            // Adding one month here offsets the subtraction at the top of the loop, so for an
            // "asat" in month M, age1 gets M, age2 gets M-1 and age12 gets M-11.
            calendar.add(Calendar.MONTH, 1);
            
            for (int i = 1; i <= 12; i++) {
                calendar.add(Calendar.MONTH, -1);
                String title = monthFormat.format(calendar.getTime());
                dynamicTitles.put("age" + i, title);
                dynamicTitles.put("currAge" + i, currPrefix + title);
            }
            
            return dynamicTitles;
        } else    
            return null;
    }
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("apage", BundleControl.getAppBundleControl());
    
}
