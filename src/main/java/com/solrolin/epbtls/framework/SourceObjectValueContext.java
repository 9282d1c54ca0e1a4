package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;

/**
 * Hands one source object (for example an app code) to an application that is being opened.
 */
public final class SourceObjectValueContext implements ValueContext {

    public static final String CONTEXT_NAME_SOURCE_OBJECT = SourceObjectValueContext.class.getName();
    public static final String VALUE_ID_SOURCE_OBJECT = "sourceObject"; // NOI18N

    private final Object sourceObject;

    public SourceObjectValueContext(Object sourceObject) {
        this.sourceObject = sourceObject;
    }

    public Object getSourceObject() {
        return sourceObject;
    }

    @Override
    public String getConextName() {
        // The name is spelled as ValueContext declares it, and must stay that way to override it.
        return CONTEXT_NAME_SOURCE_OBJECT;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only VALUE_ID_SOURCE_OBJECT gives the object; any other id, including null, gives null.
        return VALUE_ID_SOURCE_OBJECT.equals(valueId) ? sourceObject : null;
    }
}
