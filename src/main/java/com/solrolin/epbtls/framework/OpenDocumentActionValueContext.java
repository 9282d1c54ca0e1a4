package com.solrolin.epbtls.framework;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sent to a document application to open existing documents: either the rows of a source view
 * starting at a position, or a list of sample beans (each carrying the recKey of a document).
 */
public final class OpenDocumentActionValueContext implements ValueContext {

    /**
     * The context name is the class name.
     */
    public static final String CONTEXT_NAME_OPEN_DOCUMENT_ACTION = OpenDocumentActionValueContext.class.getName();
    public static final String VALUE_ID_SOURCE_COMPOUND_VIEW = "sourceCompoundView"; // NOI18N
    public static final String VALUE_ID_SOURCE_SAMPLE_BEANS = "sourceSampleBeans"; // NOI18N
    public static final String VALUE_ID_SOURCE_POSITION = "sourcePosition"; // NOI18N
    public static final String VALUE_ID_OPEN_FOR_EDIT = "openForEdit"; // NOI18N
    public static final String PARAMETER_SRC_CODE = "SRC_CODE"; // NOI18N
    public static final String PARAMETER_SRC_REC_KEY = "SRC_REC_KEY"; // NOI18N

    private final View sourceCompoundView;
    private final List<Object> sourceSampleBeans;
    private final int sourcePosition;
    private final boolean openForEdit;

    /**
     * With a source view, sourceSampleBeans stays null; the position indexes that view's rows.
     */
    public OpenDocumentActionValueContext(View sourceCompoundView, int sourcePosition, boolean openForEdit) {
        this.sourceCompoundView = sourceCompoundView;
        this.sourceSampleBeans = null;
        this.sourcePosition = sourcePosition;
        this.openForEdit = openForEdit;
    }

    /**
     * With sample beans, sourceCompoundView stays null; the position indexes this list.
     */
    public OpenDocumentActionValueContext(List<Object> sourceSampleBeans, int sourcePosition, boolean openForEdit) {
        this.sourceCompoundView = null;
        this.sourceSampleBeans = sourceSampleBeans;
        this.sourcePosition = sourcePosition;
        this.openForEdit = openForEdit;
    }

    /**
     * Fills the parameters for opening one document known only by app code and record key: the
     * legacy SRC_CODE / SRC_REC_KEY entries, and under the ValueContext class name a context
     * whose single sample bean carries the record key.
     */
    public static void setupLegacyParameters(Map<String, Object> parameters, String srcCode, String srcRecKey, boolean openForEdit) {
        parameters.put(PARAMETER_SRC_CODE, srcCode);
        parameters.put(PARAMETER_SRC_REC_KEY, srcRecKey);
        List<Object> sampleBeans = new ArrayList<Object>();
        DocumentSampleBean sampleBean = new DocumentSampleBean();
        // A null key gives a bean without a recKey. A key that is not a number throws
        // NumberFormatException after SRC_CODE and SRC_REC_KEY are already put, but before the
        // context is stored.
        sampleBean.setRecKey(srcRecKey == null ? null : new BigDecimal(srcRecKey));
        sampleBeans.add(sampleBean);
        // The context is stored under the ValueContext interface name, not
        // CONTEXT_NAME_OPEN_DOCUMENT_ACTION. Position 0 picks the only bean.
        parameters.put(ValueContext.class.getName(), new OpenDocumentActionValueContext(sampleBeans, 0, openForEdit));
    }

    public View getSourceCompoundView() {
        return sourceCompoundView;
    }

    public List<Object> getSourceSampleBeans() {
        return sourceSampleBeans;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public boolean isOpenForEdit() {
        return openForEdit;
    }

    @Override
    public String getConextName() {
        return CONTEXT_NAME_OPEN_DOCUMENT_ACTION;
    }

    @Override
    public Object getContextValue(String valueId) {
        if (VALUE_ID_SOURCE_COMPOUND_VIEW.equals(valueId)) {
            return sourceCompoundView;
        } else if (VALUE_ID_SOURCE_SAMPLE_BEANS.equals(valueId)) {
            return sourceSampleBeans;
        } else if (VALUE_ID_SOURCE_POSITION.equals(valueId)) {
            // The position comes back boxed as an Integer, and openForEdit as a Boolean.
            return sourcePosition;
        } else if (VALUE_ID_OPEN_FOR_EDIT.equals(valueId)) {
            return openForEdit;
        }
        return null;
    }

    /**
     * Sample bean of a document known only by its record key.
     */
    public static final class DocumentSampleBean {

        private BigDecimal recKey;

        public BigDecimal getRecKey() {
            return recKey;
        }

        public void setRecKey(BigDecimal recKey) {
            this.recKey = recKey;
        }
    }
}
