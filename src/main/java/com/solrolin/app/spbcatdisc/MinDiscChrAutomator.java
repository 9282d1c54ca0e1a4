/*
 * Derives a bean's minDiscNum property from its minDiscChr text through Calculator.getNetDiscount,
 * and names those two fields as the automator's source and target.
 */
package com.solrolin.app.spbcatdisc;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class MinDiscChrAutomator implements Automator {
    
    public String getSourceFieldName() {
        return minDiscChrFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[]{minDiscNumFieldName};
    }
    
    public void initialize(ValueContext[] contexts) {
    }
    
    /**
     * Reads and writes through PropertyUtils, so the object needs a readable minDiscChr and a
     * writable minDiscNum; any failure is logged and swallowed, leaving minDiscNum as it was.
     */
    public void action(Object object, ValueContext[] contexts) {
        try {
            String discChr = (String) PropertyUtils.getProperty(object, minDiscChrFieldName);
            // Null or empty text leaves minDiscNum untouched rather than clearing it.
            if (discChr != null && discChr.length() != 0) {                 
                BigDecimal discNum = Calculator.getNetDiscount(discChr);
                PropertyUtils.setProperty(object, minDiscNumFieldName, discNum);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(MinDiscChrAutomator.class);
    private final String minDiscChrFieldName = "minDiscChr";
    private final String minDiscNumFieldName = "minDiscNum";
}
