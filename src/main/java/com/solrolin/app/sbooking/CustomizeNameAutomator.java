/*
 * Declares name as its source field and pluId and uomQty as its targets, and in action reads stkId
 * and uomQty from the bean by reflection. When the bean has a stkId property whose value is null
 * or empty, it writes an empty pluId and writes uomQty back, with zero in place of null.
 * initialize and cleanup do nothing, so no state carries over between calls.
 */
package com.solrolin.app.sbooking;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeNameAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeNameAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String pluIdFieldName = "pluId";
    private final String uomQtyFieldName = "uomQty";
    private static final String stringEMPTY = "";
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    public CustomizeNameAutomator() {
    }

    public String getSourceFieldName() {
        return nameFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName, uomQtyFieldName};
    }

    public void initialize(ValueContext[] contexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // describe maps every readable property, so containsKey tests whether the bean type
            // has stkId at all, which is separate from its value being null.
            Map map = PropertyUtils.describe(bean);
            if (!map.containsKey(stkIdFieldName)) {
                return;
            } else {
                String code = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
                // A null uomQty becomes BigDecimal.ZERO, so after the write below the field is not
                // null. A value of another type throws ClassCastException, which is caught below.
                BigDecimal uomQty = PropertyUtils.getProperty(bean, uomQtyFieldName) == null ? bigDecimalZERO : (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                // A non-empty stock id leaves both target fields as they are.
                if (code == null || code.length() == 0) {
                    PropertyUtils.setProperty(bean, pluIdFieldName, stringEMPTY);
                    PropertyUtils.setProperty(bean, uomQtyFieldName, uomQty);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
