/*
 * Adds period buttons to an enquiry view. Each button passes a Calendar field constant to
 * doShortCut, which copies the view's current criteria, picks or adds a date criterion, fills it
 * from getRange, then preloads the criteria and runs the query again through EnquiryViewBuilder.
 * The only state kept is enquiryView; the value-context argument is not stored.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Period shortcuts of business information enquiries: Today, This Month and This Year search
 * again with the date criterion (the first date criterion of the search, else docDate) set to
 * that period; a date criterion taking one value ("=") gets the last day of the period. The
 * application passed in is the enquiry's own value context; the shortcuts need nothing from it.
 */
public class BIShortCutPanel extends JPanel {

    private static final String PROPERTY_DOC_DATE = "docDate"; // NOI18N
    private static final String KEY_WORD_BETWEEN = " BETWEEN "; // NOI18N
    private static final String KEY_WORD_EQUAL = "="; // NOI18N
    /**
     * Calendar field ids double as period codes: getRange compares them and uses them to choose
     * which field to roll forward.
     */
    private static final int PERIOD_DAY = Calendar.DAY_OF_MONTH;
    private static final int PERIOD_MONTH = Calendar.MONTH;
    private static final int PERIOD_YEAR = Calendar.YEAR;

    private final View enquiryView;

    public BIShortCutPanel(View enquiryView, ValueContext application) {
        super(new FlowLayout(FlowLayout.LEADING, 2, 0));
        this.enquiryView = enquiryView;
        setOpaque(false);
        addShortCut(DocumentFunctionAction.getString("ACTION_BI_TODAY", "Today"), PERIOD_DAY); // NOI18N
        addShortCut(DocumentFunctionAction.getString("ACTION_BI_THIS_MONTH", "This Month"), PERIOD_MONTH); // NOI18N
        addShortCut(DocumentFunctionAction.getString("ACTION_BI_THIS_YEAR", "This Year"), PERIOD_YEAR); // NOI18N
    }

    private void addShortCut(String name, final int period) {
        JButton button = new JButton(new AbstractAction(name) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doShortCut(period);
            }
        });
        button.setFocusPainted(false);
        button.setOpaque(false);
        add(button);
    }

    private void doShortCut(int period) {
        Date[] range = getRange(period);
        // copies: the current items are the criteria panel's own, which preloading clears before it fills them
        Set<CriteriaItem> criteriaItems = new LinkedHashSet<CriteriaItem>();
        for (CriteriaItem currentCriteriaItem : EnquiryViewBuilder.getCurrentCriteriaItems(enquiryView)) {
            // Composed items are rebuilt from the field name alone, while others also keep their
            // type, so the copy matches the kind of item it replaces.
            CriteriaItem criteriaItem = currentCriteriaItem.isComposed() ? new CriteriaItem(currentCriteriaItem.getFieldName())
                    : new CriteriaItem(currentCriteriaItem.getFieldName(), currentCriteriaItem.getType());
            criteriaItem.setKeyWord(currentCriteriaItem.getKeyWord());
            criteriaItem.setValue(currentCriteriaItem.getValue());
            criteriaItem.addValues(java.util.Arrays.asList(currentCriteriaItem.getValuesCopy()));
            criteriaItems.add(criteriaItem);
        }
        CriteriaItem dateCriteriaItem = null;
        for (CriteriaItem criteriaItem : criteriaItems) {
            // Picks the first non-composed item whose type is Date or a subclass; the
            // LinkedHashSet keeps the order of the current criteria, so the same item wins on
            // every click.
            if (!criteriaItem.isComposed() && criteriaItem.getType() != null && Date.class.isAssignableFrom(criteriaItem.getType())) {
                dateCriteriaItem = criteriaItem;
                break;
            }
        }
        if (dateCriteriaItem == null) {
            Block block = EnquiryViewBuilder.getMainBlock(enquiryView);
            // With no date criterion and no docDate property on the main block's template class,
            // the click does nothing.
            if (block == null || !hasProperty(block.getTemplateClass(), PROPERTY_DOC_DATE)) {
                return;
            }
            dateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            dateCriteriaItem.setKeyWord(KEY_WORD_BETWEEN);
            criteriaItems.add(dateCriteriaItem);
        }
        // Old values are removed first, so repeated clicks don't pile up dates.
        dateCriteriaItem.clearValues();
        // The keyword is trimmed, so " = " counts as equal; a null or other keyword becomes
        // BETWEEN with both ends of the range.
        if (KEY_WORD_EQUAL.equals(dateCriteriaItem.getKeyWord() == null ? null : dateCriteriaItem.getKeyWord().trim())) {
            dateCriteriaItem.setValue(range[1]);
        } else {
            dateCriteriaItem.setKeyWord(KEY_WORD_BETWEEN);
            dateCriteriaItem.addValue(range[0]);
            dateCriteriaItem.addValue(range[1]);
        }
        // The same set is preloaded and then queried, so the criteria panel shows what was
        // searched.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
    }

    private static boolean hasProperty(Class templateClass, String propertyName) {
        // Matches any bean property name that has a getter or setter on the class.
        for (java.beans.PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(templateClass)) {
            if (propertyName.equals(propertyDescriptor.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * First and last day of the period around today (BusinessUtility.today()).
     */
    private static Date[] getRange(int period) {
        // Uses the default time zone; all four time fields are zeroed, so every returned date is
        // at midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BusinessUtility.today());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // For Today, both ends are the same midnight.
        if (period == PERIOD_DAY) {
            Date today = calendar.getTime();
            return new Date[]{today, today};
        }
        if (period == PERIOD_YEAR) {
            calendar.set(Calendar.DAY_OF_YEAR, 1);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        Date from = calendar.getTime();
        // From day 1, adding a month and then subtracting a day lands on the month's last day: in
        // a 30-day month, day 1 becomes day 1 of the next month, then day 30. For a year it gives
        // the last day of the year, with leap years handled by Calendar.
        calendar.add(period == PERIOD_YEAR ? Calendar.YEAR : Calendar.MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new Date[]{from, calendar.getTime()};
    }
}
