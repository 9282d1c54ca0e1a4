/*
 * Fires when accId changes and fills in taxId and taxRate on a tax line. initialize caches the
 * application home; action continues only when the bean's accType is the Character 'S' and accId
 * and the home are present. It then reads the supplier's TAX_ID and that tax's TAX_RATE in the
 * same organisation, setting each value as it is found. Failures are logged and swallowed.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * On a supplier account (type 'S') the tax line takes the supplier's tax and its rate.
 */
public class CustomizeAccIdAutomatorForVoutax implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomatorForVoutax.class);
    private ApplicationHome applicationHome;


    public String getSourceFieldName() {
        return "accId";
    }

    public String[] getTargetFieldNames() {
        return new String[]{"taxId", "taxRate"};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // accType is read as it stands on the bean, since this class never sets it.
            final Object accType = PropertyUtils.getProperty(bean, "accType");
            final Object accId = PropertyUtils.getProperty(bean, "accId");
            // A String "S" would not match the Character comparison.
            if (!Character.valueOf('S').equals(accType) || accId == null || applicationHome == null) {
                return;
            }
            final Vector supplier = EpbApplicationUtility.getSingleResult("SELECT TAX_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(accId, applicationHome.getOrgId()));
            // With no supplier row or a null TAX_ID, neither target field is touched.
            if (supplier == null || supplier.get(0) == null) {
                return;
            }
            final String taxId = supplier.get(0).toString();
            // taxId is set before the rate lookup, so if no EP_TAX row is found, taxId is new
            // while taxRate keeps its old value.
            PropertyUtils.setProperty(bean, "taxId", taxId);
            final Vector tax = EpbApplicationUtility.getSingleResult("SELECT TAX_RATE FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", Arrays.asList(taxId, applicationHome.getOrgId()));
            if (tax != null && tax.get(0) != null) {
                // The rate is parsed from its text form, so a value of 5 becomes the BigDecimal 5.
                PropertyUtils.setProperty(bean, "taxRate", new BigDecimal(tax.get(0).toString()));
            }
        } catch (Throwable throwable) {
            // A failure here leaves taxId and taxRate as far as they were set.
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {
    }
}
