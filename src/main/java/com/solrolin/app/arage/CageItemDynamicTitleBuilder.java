/*
 * Builds the column titles for the ageing screen from the as-at date criterion. It finds the asat
 * item, then walks back one calendar month at a time from that date. Each month is formatted and
 * mapped to ageN, and also to currAgeN with a currency-label prefix. It returns null when there is
 * no usable date.
 */
package com.solrolin.app.arage;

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

public class CageItemDynamicTitleBuilder implements DynamicTitleBuilder {
    private final ResourceBundle bundle = ResourceBundle.getBundle("arage", BundleControl.getAppBundleControl());

    @Override
    public void cleanup() {
        
    }

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        // Only the first item named asat is used; any later ones are ignored.
        CriteriaItem asatCriteriaItem = null;
        for(CriteriaItem criteriaItem : criteriaItems) {
            if("asat".equals(criteriaItem.getFieldName())) {
                asatCriteriaItem = criteriaItem;
                break;
            }
        }
        // With no asat item, or a value that is not a Date, no titles are produced and null is
        // returned.
        if(asatCriteriaItem != null && asatCriteriaItem.getValue() instanceof Date) {
            Date docDate = (Date)asatCriteriaItem.getValue();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(docDate);
            Format monthFormat = Formatting.getMonthFormatInstance();
            Map<String, String> dynamicTitles = new HashMap<>();
            final String currPrefix = "(" + bundle.getString("LABEL_CURR") + ") ";
            // step forward once so the first title is the as-at month itself
            calendar.add(Calendar.MONTH, 1);
            // The loop yields age1 to age12, each with a matching currAge1 to currAge12. If the
            // as-at date falls in month M, age1 is M, age2 is M-1, and age12 is eleven months
            // before M, crossing year boundaries as needed.
            for(int i = 1; i <= 12; i++) {
                calendar.add(Calendar.MONTH, -1);
                
                String title = monthFormat.format(calendar.getTime());
                dynamicTitles.put("age" + i, title);
                dynamicTitles.put("currAge" + i, currPrefix + title);
                
               
            }
            return dynamicTitles;
        } else {
            return null;
        }
    }
}
