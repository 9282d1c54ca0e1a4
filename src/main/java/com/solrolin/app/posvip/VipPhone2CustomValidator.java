/*
 * Enforces an exact length on an entered vipPhone2 value when the HPCHECKCONT application setting
 * is "Y", taking the required length from HPCHECKLTH. Settings are loaded once by initialize into
 * instance fields, used by every later validate call and reset by cleanup, so initialize has to
 * precede validation. A passing value yields null; a wrong length yields a level 2 Validation
 * naming the expected length; any exception while reading the property or parsing the length
 * yields an Integer.MIN_VALUE level Validation holding the exception message.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VipPhone2CustomValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(VipPhone2CustomValidator.class);
    private final String errorDescription = "Number of Phone must be:";
    private final String vipPhone2FieldName = "vipPhone2";
    private final String stringY = "Y";
    /**
     * Read only when HPCHECKCONT is "Y"; otherwise left null, which is safe because validate
     * returns before parsing it in that case.
     */
    private String hpchklengthSetting;
    private String hpcontSetting;

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{vipPhone2FieldName};
    }

    @Override
    public String getDescription() {
        return vipPhone2FieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // With no application home, hpcontSetting is not reloaded, so after cleanup or
        // construction it is null and the check is switched off.
        if (applicationHome == null) {
            return;
        }
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        hpcontSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "HPCHECKCONT");
        if (!stringY.equals(hpcontSetting)) {
            return;
        }
        hpchklengthSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "HPCHECKLTH");
    }

    @Override
    public Validation validate(Object target, ValueContext[] valueContexts) {
        try {
            if(!stringY.equals(hpcontSetting)){
                return null;
            }
            String tmpVipPhone2 = (String) PropertyUtils.getProperty(target, vipPhone2FieldName);
            // Blank or missing numbers are accepted; the length rule applies only to a value that
            // was entered.
            if (tmpVipPhone2 == null || tmpVipPhone2.length() == 0) {
                return null;
            }
            // new BigDecimal tolerates a decimal form such as "10.0" and intValue truncates, so
            // "10.7" means 10; unparsable text throws NumberFormatException, caught below.
            final int hpchklength = new BigDecimal(hpchklengthSetting).intValue();
            if (tmpVipPhone2.length() != hpchklength) {
                // E.g. with setting "10", the nine-character "123456789" fails with "Number of
                // Phone must be:10".
                return createBadCaseValidation();
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
        return null;
    }

    @Override
    public void cleanup() {
        hpchklengthSetting =null;
        hpcontSetting=null;
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(errorDescription
                + hpchklengthSetting);
        return validation;
    }
}
