package com.bririren.framework;

/**
 * Lookups over arrays of value contexts.
 */
public final class ValueContextUtility {

    /**
     * The first application home among the contexts, or null.
     */
    public static ApplicationHome findApplicationHome(ValueContext[] valueContexts) {
        if (valueContexts == null) {
            return null;
        }
        for (ValueContext valueContext : valueContexts) {
            // instanceof also skips null elements.
            if (valueContext instanceof ApplicationHome) {
                return (ApplicationHome) valueContext;
            }
        }
        return null;
    }

    /**
     * The first context whose name equals the given name, or null.
     */
    public static ValueContext findValueContext(ValueContext[] valueContexts, String conextName) {
        // A null name matches no context.
        if (valueContexts == null || conextName == null) {
            return null;
        }
        for (ValueContext valueContext : valueContexts) {
            if (valueContext != null && conextName.equals(valueContext.getConextName())) {
                return valueContext;
            }
        }
        return null;
    }

    /**
     * The first non-null value of the id given by any of the contexts, in order, or null.
     */
    public static Object findValue(ValueContext[] valueContexts, String valueId) {
        if (valueContexts == null) {
            return null;
        }
        for (ValueContext valueContext : valueContexts) {
            if (valueContext == null) {
                continue;
            }
            // A context that gives null does not hide later contexts that know the id.
            Object value = valueContext.getContextValue(valueId);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * The value of the id from the contexts with the given name. With searchOthers set, the other
     * contexts are asked as well when the named ones give nothing.
     */
    public static Object findValueIn(ValueContext[] valueContexts, String valueId, String conextName, boolean searchOthers) {
        if (valueContexts == null) {
            return null;
        }
        for (ValueContext valueContext : valueContexts) {
            // A null name matches no context, so only searchOthers can give a value.
            if (valueContext == null || conextName == null || !conextName.equals(valueContext.getConextName())) {
                continue;
            }
            Object value = valueContext.getContextValue(valueId);
            if (value != null) {
                return value;
            }
        }
        // findValue asks all contexts again, the named ones too, but these gave null already.
        return searchOthers ? findValue(valueContexts, valueId) : null;
    }

    private ValueContextUtility() {
    }
}
