/*
 * Rewrites one string property of a bean in place. action reads the property named by
 * timeFieldName, passes a non-empty value through BusinessUtility.getTimeFormatValue, and writes
 * the result back to the same property. initialize and cleanup do nothing.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTimeAutomator implements Automator {

    public CustomizeTimeAutomator() {
        
        // TIME's initializer runs before this body, so the default property name is "time".
        this.timeFieldName = TIME;
    }

    /**
     * Creates a new instance of CustomizeTimeAutomator
     */
    public CustomizeTimeAutomator(
        String timeFieldName) {
        
        this.timeFieldName = timeFieldName;
    }

    public String getSourceFieldName() {        
        return timeFieldName;

    }

    public String[] getTargetFieldNames() {
        return new String[] {
                timeFieldName
            };

    }

    public void initialize(ValueContext[] valueContexts) {

    }

    public void action(Object target, ValueContext[] valueContexts) {        
        try {
            String oriTime = (String) PropertyUtils.getProperty(target, timeFieldName);
            // A missing or empty value is left as it is, and the formatter never sees it.
            if (oriTime==null || oriTime.length()==0) {
                return;
            }
            String hhmm=BusinessUtility.getTimeFormatValue(oriTime);
            // A null result also leaves the original text untouched.
            if (hhmm ==null) {
                return;
            }
            PropertyUtils.setProperty(target, timeFieldName, hhmm);
        }
        catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    public void cleanup() {

    }
    private static final Log LOG = LogFactory.getLog(CustomizeTimeAutomator.class);
    private final String TIME = "time";
    private final String timeFieldName;
}
