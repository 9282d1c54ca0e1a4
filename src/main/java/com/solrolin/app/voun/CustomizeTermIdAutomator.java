package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The due date of the line follows its payment term: the baseline date (else the reference date)
 * plus the due days of the term.
 */
public class CustomizeTermIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTermIdAutomator.class);
    private ApplicationHome applicationHome;


    public String getSourceFieldName() {
        return "termId";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"dueDate"};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // Without an application home from initialize, dueDate is left untouched.
            if (applicationHome != null) {
                PropertyUtils.setProperty(bean, "dueDate", dueDate(bean, applicationHome.getOrgId()));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }

    /**
     * The baseline date (else the reference date) plus the due days of the term of the line; null
     * without a date or a known term.
     */
    static Date dueDate(Object bean, String orgId) throws Exception {
        final Object termId = PropertyUtils.getProperty(bean, "termId");
        Date baselineDate = (Date) PropertyUtils.getProperty(bean, "baselineDate");
        if (baselineDate == null) {
            baselineDate = (Date) PropertyUtils.getProperty(bean, "refDate");
        }
        // A missing term or date clears dueDate rather than keeping the old one.
        if (termId == null || baselineDate == null) {
            return null;
        }
        // The term is looked up in the current organisation only.
        final Vector row = EpbApplicationUtility.getSingleResult("SELECT DUE_DAYS FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?", Arrays.asList(termId, orgId));
        // An unknown term or a term without due days also clears dueDate.
        if (row == null || row.get(0) == null) {
            return null;
        }
        // Uses the default time zone; the time of day of the baseline date is kept.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(baselineDate);
        // Going through BigDecimal accepts any numeric column type. intValue drops fractions, so
        // 30.7 adds 30 days. Negative days move the date back, and adding rolls over month and
        // year ends.
        calendar.add(Calendar.DATE, new java.math.BigDecimal(row.get(0).toString()).intValue());
        return calendar.getTime();
    }
}
