package com.solrolin.app.quotn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

/**
 * The site's customization hook on one field of a line: it is registered for the field it is
 * given and changes no other field, so a line behaves as the standard automators make it.
 */
public class CustomizeXMarginAutomator implements Automator {

    public String getSourceFieldName() {
        return sourceFieldName;
    }

    /**
     * A new empty array is returned on each call: this automator declares no target fields.
     */
    public String[] getTargetFieldNames() {
        return new String[]{};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Left empty: the target is not changed, whatever the value contexts hold.
     */
    public void action(Object target, ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    public CustomizeXMarginAutomator(String sourceFieldName) {
        this.sourceFieldName = sourceFieldName;
    }
    private final String sourceFieldName;
}
