/*
 * Builds display titles for twelve monthly sell-quantity columns from the docDate criterion.
 * Column mthL01SellQty gets the name of the month before the document date, mthL02SellQty the
 * month before that, and so on back to mthL12SellQty. It returns null when no docDate criterion
 * exists or its value is not a Date.
 */
package com.solrolin.app.sbooking;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.framework.Formatting;

import java.text.Format;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SbookinglineDynamicTitleBuilder implements DynamicTitleBuilder {

    @Override
    public void cleanup() {
    }

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        CriteriaItem docDateCriteriaItem = null;
        for (CriteriaItem criteriaItem : criteriaItems) {
            if ("docDate".equals(criteriaItem.getFieldName())) {
                docDateCriteriaItem = criteriaItem;
                break;
            }
        }

        // Null here means no dynamic titles are produced for this set of criteria.
        if (docDateCriteriaItem == null || !(docDateCriteriaItem.getValue() instanceof Date)) {
            return null;
        }

        Date docDate = (Date) docDateCriteriaItem.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(docDate);

        Format monthNameFormat = Formatting.getMonthFormatInstance();

        Map<String, String> dynamicTitles = new HashMap();
        for (int count = 1; count <= 12; count++) {
            // The step back happens before formatting, so the document's own month is never used
            // as a title. For a docDate in month M, count 1 names M-1 and count 12 names the same
            // month a year earlier. Calendar rolls the year back past January.
            calendar.add(Calendar.MONTH, -1);
            String monthName = monthNameFormat.format(calendar.getTime());
            // Zero-padding keeps the keys at two digits, from mthL01 to mthL12.
            String monthIndex = (count < 10) ? "0" + count : Integer.toString(count);
            dynamicTitles.put("mthL" + monthIndex + "SellQty", monthName);
        }

        return dynamicTitles;
    }
}
