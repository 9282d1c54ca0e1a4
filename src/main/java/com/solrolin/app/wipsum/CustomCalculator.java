/*
 * Computes a total per bean by reading six numeric bean properties by name through Commons
 * BeanUtils and adding them, with the group of six chosen by the calTotalType string given at
 * construction. The four groups use the OWip, inWip, outWip and CWip prefixes, each with Lb, Mat,
 * Voh, Foh, Opt and Os parts, and a null part counts as zero. calculateLine overrides the
 * superclass hook and returns null for an unknown type or for any failure while reading.
 */
package com.solrolin.app.wipsum;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {
    
    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    /**
     * Bean property names read by reflection. Each must match a readable property on the bean,
     * because PropertyUtils throws for an unknown name and the total then becomes null.
     */
    private static final String PROPERTY_O_WIP_LB_VALUE = "OWipLbValue";
    private static final String PROPERTY_O_WIP_MAT_VALUE = "OWipMatValue";
    private static final String PROPERTY_O_WIP_VOH_VALUE = "OWipVohValue";
    private static final String PROPERTY_O_WIP_FOH_VALUE = "OWipFohValue";
    private static final String PROPERTY_O_WIP_OPT_VALUE = "OWipOptValue";
    private static final String PROPERTY_O_WIP_OS_VALUE = "OWipOsValue";    
    private static final String PROPERTY_IN_WIP_LB_VALUE = "inWipLbValue";
    private static final String PROPERTY_IN_WIP_MAT_VALUE = "inWipMatValue";
    private static final String PROPERTY_IN_WIP_VOH_VALUE = "inWipVohValue";
    private static final String PROPERTY_IN_WIP_FOH_VALUE = "inWipFohValue";
    private static final String PROPERTY_IN_WIP_OPT_VALUE = "inWipOptValue";
    private static final String PROPERTY_IN_WIP_OS_VALUE = "inWipOsValue";
    private static final String PROPERTY_OUT_WIP_LB_VALUE = "outWipLbValue";
    private static final String PROPERTY_OUT_WIP_MAT_VALUE = "outWipMatValue";
    private static final String PROPERTY_OUT_WIP_VOH_VALUE = "outWipVohValue";
    private static final String PROPERTY_OUT_WIP_FOH_VALUE = "outWipFohValue";
    private static final String PROPERTY_OUT_WIP_OPT_VALUE = "outWipOptValue";
    private static final String PROPERTY_OUT_WIP_OS_VALUE = "outWipOsValue";
    private static final String PROPERTY_C_WIP_LB_VALUE = "CWipLbValue";
    private static final String PROPERTY_C_WIP_MAT_VALUE = "CWipMatValue";
    private static final String PROPERTY_C_WIP_VOH_VALUE = "CWipVohValue";
    private static final String PROPERTY_C_WIP_FOH_VALUE = "CWipFohValue";
    private static final String PROPERTY_C_WIP_OPT_VALUE = "CWipOptValue";
    private static final String PROPERTY_C_WIP_OS_VALUE = "CWipOsValue";
    /**
     * These four values are not bean properties but the accepted values of calTotalType. Each one
     * selects one group of six properties in calculateLine.
     */
    private static final String PROPERTY_O_WIP_TOTAL_VALUE = "openWipTotalValue";
    private static final String PROPERTY_IN_WIP_TOTAL_VALUE = "inWipTotalValue";
    private static final String PROPERTY_OUT_WIP_TOTAL_VALUE = "outWipTotalValue";
    private static final String PROPERTY_C_WIP_TOTAL_VALUE = "closeWipTotalValue";
    /**
     * Fixed at construction and compared with equals, so it is case-sensitive and must match one
     * of the four total-type constants exactly. Null or any other value makes every call return
     * null.
     */
    private final String calTotalType;
    
    /**
     * boundFieldName and suggestedDisplayName go straight to the superclass with a literal 0.
     * calTotalType is kept only here and alone decides which properties are summed, apart from the
     * bound field.
     */
    public CustomCalculator(String boundFieldName, String suggestedDisplayName,String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }
    

    /**
     * Each part passes a null check that maps a missing value to 0, is cast to Number, and the six
     * parts are added as doubles and boxed into a Double. For example, under openWipTotalValue
     * with OWipMatValue 100, OWipLbValue 20.5, OWipVohValue null and the other three 0, the result
     * is 120.5.
     */
    @Override
    protected Number calculateLine(Object bean) {
        try {
            // open wip total value
            if (PROPERTY_O_WIP_TOTAL_VALUE.equals(calTotalType)) {                
                // The property is fetched twice, once for the null test and once for the value.
                // The literal 0 autoboxes to Integer, which fits the Number type, and only
                // doubleValue is used later, so any Number subtype works.
                Number wipMatValue = (PropertyUtils.getProperty(bean, PROPERTY_O_WIP_MAT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_O_WIP_MAT_VALUE);               
                Number wipLbValue  = (PropertyUtils.getProperty(bean, PROPERTY_O_WIP_LB_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_O_WIP_LB_VALUE);               
                Number wipVohValue = (PropertyUtils.getProperty(bean, PROPERTY_O_WIP_VOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_O_WIP_VOH_VALUE);               
                Number wipFohValue = (PropertyUtils.getProperty(bean, PROPERTY_O_WIP_FOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_O_WIP_FOH_VALUE);               
                Number wipOptValue = (PropertyUtils.getProperty(bean, PROPERTY_O_WIP_OPT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_O_WIP_OPT_VALUE);               
                Number wipOsValue = (PropertyUtils.getProperty(bean, PROPERTY_O_WIP_OS_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_O_WIP_OS_VALUE);
                // The additions run left to right in double arithmetic, so the result is a Double
                // even when every part is an Integer or a BigDecimal.
                return (wipMatValue.doubleValue() + wipLbValue.doubleValue() + wipVohValue.doubleValue()+wipFohValue.doubleValue()+wipOptValue.doubleValue()+wipOsValue.doubleValue());                
            } else if (PROPERTY_IN_WIP_TOTAL_VALUE.equals(calTotalType)) {                
                // Same pattern as the open branch, reading the inWip-prefixed properties.
                Number wipMatValue = (PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_MAT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_MAT_VALUE);               
                Number wipLbValue  = (PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_LB_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_LB_VALUE);               
                Number wipVohValue = (PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_VOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_VOH_VALUE);               
                Number wipFohValue = (PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_FOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_FOH_VALUE);               
                Number wipOptValue = (PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_OPT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_OPT_VALUE);               
                Number wipOsValue = (PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_OS_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_IN_WIP_OS_VALUE);  
                return (wipMatValue.doubleValue() + wipLbValue.doubleValue() + wipVohValue.doubleValue()+wipFohValue.doubleValue()+wipOptValue.doubleValue()+wipOsValue.doubleValue());                
            } else if (PROPERTY_OUT_WIP_TOTAL_VALUE.equals(calTotalType)) {                
                // Same pattern again over the outWip-prefixed properties.
                Number wipMatValue = (PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_MAT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_MAT_VALUE);               
                Number wipLbValue  = (PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_LB_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_LB_VALUE);               
                Number wipVohValue = (PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_VOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_VOH_VALUE);               
                Number wipFohValue = (PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_FOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_FOH_VALUE);               
                Number wipOptValue = (PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_OPT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_OPT_VALUE);               
                Number wipOsValue = (PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_OS_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_OUT_WIP_OS_VALUE);   
                return (wipMatValue.doubleValue() + wipLbValue.doubleValue() + wipVohValue.doubleValue()+wipFohValue.doubleValue()+wipOptValue.doubleValue()+wipOsValue.doubleValue());                
            } else if (PROPERTY_C_WIP_TOTAL_VALUE.equals(calTotalType)) {                
                // Same pattern over the CWip-prefixed properties.
                Number wipMatValue = (PropertyUtils.getProperty(bean, PROPERTY_C_WIP_MAT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_C_WIP_MAT_VALUE);               
                Number wipLbValue  = (PropertyUtils.getProperty(bean, PROPERTY_C_WIP_LB_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_C_WIP_LB_VALUE);               
                Number wipVohValue = (PropertyUtils.getProperty(bean, PROPERTY_C_WIP_VOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_C_WIP_VOH_VALUE);               
                Number wipFohValue = (PropertyUtils.getProperty(bean, PROPERTY_C_WIP_FOH_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_C_WIP_FOH_VALUE);               
                Number wipOptValue = (PropertyUtils.getProperty(bean, PROPERTY_C_WIP_OPT_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_C_WIP_OPT_VALUE);               
                Number wipOsValue = (PropertyUtils.getProperty(bean, PROPERTY_C_WIP_OS_VALUE) == null)?0:(Number) PropertyUtils.getProperty(bean, PROPERTY_C_WIP_OS_VALUE);                                
                return (wipMatValue.doubleValue() + wipLbValue.doubleValue() + wipVohValue.doubleValue()+wipFohValue.doubleValue()+wipOptValue.doubleValue()+wipOsValue.doubleValue());                
            } else {
                // Reached when calTotalType matches none of the four totals, null included.
                // Nothing is logged and no exception is raised.
                return null;
            }
        } catch (Exception ex) {
            // Handles reflection errors from PropertyUtils and a ClassCastException from a
            // non-Number value in the same way: the stack trace is logged and null is returned, so
            // the exception never reaches the caller.
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    /**
     * Adds no work of its own beyond the superclass cleanup.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }
    
}
