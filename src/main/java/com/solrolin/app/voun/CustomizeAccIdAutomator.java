/*
 * Fires when accId changes and fills in accType and termId on the bean. initialize caches the
 * application home from the value contexts. action then looks up the account's type in ACCCUSTSUPP
 * and stores its first character as accType, and if the bean's accType is then 'C' it copies the
 * customer's TERM_ID into termId. Any failure is logged and swallowed, so the bean keeps whatever
 * was set before the failure.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The line takes the account's type from the account list (ACCCUSTSUPP) as a picked account does; on
 * a customer account (type 'C') it takes the customer's payment term.
 */
public class CustomizeAccIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    private ApplicationHome applicationHome;


    public String getSourceFieldName() {
        return "accId";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"accType", "termId"};
    }

    public void initialize(ValueContext[] valueContexts) {
        // With no home found, action skips both lookups and leaves the bean unchanged.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final Object accId = PropertyUtils.getProperty(bean, "accId");
            // The lookup is limited to the organisation and the validator clause of the
            // ACCCUSTSUPP list, so it matches the accounts that list offers.
            final Vector account = accId == null || applicationHome == null ? null : EpbApplicationUtility.getSingleResult("SELECT ACC_TYPE FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ? AND " + BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.ACCCUSTSUPP()), Arrays.asList(accId, applicationHome.getOrgId()));
            if (account != null && account.get(0) != null) {
                // Only the first character is kept, as a Character; if no row is found, accType
                // keeps its old value and the check below uses that.
                PropertyUtils.setProperty(bean, "accType", account.get(0).toString().charAt(0));
            }
            final Object accType = PropertyUtils.getProperty(bean, "accType");
            // The check compares against a Character, so a String "C" would not match; a null
            // accId or home also ends here.
            if (!Character.valueOf('C').equals(accType) || accId == null || applicationHome == null) {
                return;
            }
            // The customer is found by treating accId as CUST_ID within the same organisation.
            final Vector row = EpbApplicationUtility.getSingleResult("SELECT TERM_ID FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(accId, applicationHome.getOrgId()));
            if (row != null && row.get(0) != null) {
                PropertyUtils.setProperty(bean, "termId", row.get(0).toString());
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
