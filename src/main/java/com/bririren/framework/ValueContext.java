package com.bririren.framework;

/**
 * A named source of values shared between the parts of an application (blocks, threads,
 * validators, automators...). Values are asked for by id; an unknown id gives null.
 */
public interface ValueContext {

    /**
     * The name callers use to find this context among others, usually a class name.
     */
    String getConextName();

    /**
     * Returns the value of the given id, or null when this context does not know it.
     */
    Object getContextValue(String valueId);
}
