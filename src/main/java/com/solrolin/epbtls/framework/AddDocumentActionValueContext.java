package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

/**
 * Sent to a document application to start a new document; the source view is the enquiry (or
 * other view) the request came from.
 */
public final class AddDocumentActionValueContext implements ValueContext {

    /**
     * The context name is this class's fully qualified name, so receivers can recognise the
     * context by its class.
     */
    public static final String CONTEXT_NAME_ADD_DOCUMENT_ACTION = AddDocumentActionValueContext.class.getName();
    public static final String VALUE_ID_SOURCE_COMPOUND_VIEW = "sourceCompoundView"; // NOI18N

    private final View sourceCompoundView;

    public AddDocumentActionValueContext(View sourceCompoundView) {
        this.sourceCompoundView = sourceCompoundView;
    }

    public View getSourceCompoundView() {
        return sourceCompoundView;
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_ADD_DOCUMENT_ACTION;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the source view id gives a value; any other id, including null, gives null.
        return VALUE_ID_SOURCE_COMPOUND_VIEW.equals(valueId) ? sourceCompoundView : null;
    }
}
