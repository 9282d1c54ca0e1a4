/*
 * Carries the source of an enquiry opened from another application, either as one object or as
 * code, location and document id. It serves these values by value id through the ValueContext
 * lookup.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;

/**
 * Sent to an enquiry that is opened from another application: either the source row itself, or
 * the source app code, location and document id.
 */
public final class GotoEnquiryActionValueContext implements ValueContext {

    /**
     * The context name is the class's full name, so a receiver can pick out this context by that
     * name.
     */
    public static final String CONTEXT_NAME_GOTO_ENQUIRY_ACTION = GotoEnquiryActionValueContext.class.getName();
    public static final String VALUE_ID_SRC_OBJECT = "srcObject"; // NOI18N
    public static final String VALUE_ID_SRC_CODE = "srcCode"; // NOI18N
    public static final String VALUE_ID_SRC_LOC_ID = "srcLocId"; // NOI18N
    public static final String VALUE_ID_SRC_DOC_ID = "srcDocId"; // NOI18N

    private final Object srcObject;
    private final String srcCode;
    private final String srcLocId;
    private final String srcDocId;

    /**
     * Leaves the three string fields null.
     */
    public GotoEnquiryActionValueContext(Object srcObject) {
        this.srcObject = srcObject;
        this.srcCode = null;
        this.srcLocId = null;
        this.srcDocId = null;
    }

    /**
     * Leaves the source object null.
     */
    public GotoEnquiryActionValueContext(String srcCode, String srcLocId, String srcDocId) {
        this.srcObject = null;
        this.srcCode = srcCode;
        this.srcLocId = srcLocId;
        this.srcDocId = srcDocId;
    }

    public Object getSrcObject() {
        return srcObject;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_GOTO_ENQUIRY_ACTION;
    }

    @Override
    public Object getContextValue(String valueId) {
        // Each known value id returns its field. An unknown or null id returns null, and so does
        // an id whose field the chosen constructor left empty.
        if (VALUE_ID_SRC_OBJECT.equals(valueId)) {
            return srcObject;
        } else if (VALUE_ID_SRC_CODE.equals(valueId)) {
            return srcCode;
        } else if (VALUE_ID_SRC_LOC_ID.equals(valueId)) {
            return srcLocId;
        } else if (VALUE_ID_SRC_DOC_ID.equals(valueId)) {
            return srcDocId;
        }
        return null;
    }
}
