package com.bririren.framework;

/**
 * Describes a list of values (pick list): its id, the bean class of its rows, the buffering thread
 * class that loads them, the fields shown, the transforms applied to them and the key field whose
 * value is picked (the first shown field unless named).
 */
public class LOVBean {

    public LOVBean(String lovId, Class templateClass, Class bufferingThreadClass, String[] fieldNames) {
        this(lovId, templateClass, bufferingThreadClass, fieldNames, new TransformSupport[0]);
    }

    public LOVBean(String lovId, Class templateClass, Class bufferingThreadClass, String[] fieldNames, TransformSupport[] transformSupports) {
        // The key field defaults to the first shown field, or null when there are no fields.
        this(lovId, templateClass, bufferingThreadClass, fieldNames, transformSupports, fieldNames == null || fieldNames.length == 0 ? null : fieldNames[0]);
    }

    public LOVBean(String lovId, Class templateClass, Class bufferingThreadClass, String[] fieldNames, TransformSupport[] transformSupports, String keyFieldName) {
        this.lovId = lovId;
        this.templateClass = templateClass;
        this.bufferingThreadClass = bufferingThreadClass;
        // Null arrays become empty ones, so the getters never return null; a non-null array is
        // kept as given, not copied.
        this.fieldNames = fieldNames == null ? new String[0] : fieldNames;
        this.transformSupports = transformSupports == null ? new TransformSupport[0] : transformSupports;
        // May be null; LOVViewBuilder then returns no key values.
        this.keyFieldName = keyFieldName;
    }

    public String getLovId() {
        return lovId;
    }

    public Class getTemplateClass() {
        return templateClass;
    }

    public Class getBufferingThreadClass() {
        return bufferingThreadClass;
    }

    public String[] getFieldNames() {
        // Returns a copy, so callers cannot change the bean's array through it.
        return fieldNames.clone();
    }

    public TransformSupport[] getTransformSupports() {
        return transformSupports.clone();
    }

    public String getKeyFieldName() {
        return keyFieldName;
    }

    /**
     * Whether the pick list opens without filtering by the text typed in the field.
     */
    public boolean isIgnoreInitialFilterString() {
        return ignoreInitialFilterString;
    }

    /**
     * @return this bean, so the call can be chained
     */
    public LOVBean setIgnoreInitialFilterString(boolean ignoreInitialFilterString) {
        // Only stored here; LOVViewBuilder does not read it.
        this.ignoreInitialFilterString = ignoreInitialFilterString;
        return this;
    }

    /**
     * The code of the application that creates the entries of this list, or null.
     */
    public String getCreatorAppCode() {
        return creatorAppCode;
    }

    /**
     * @return this bean, so the call can be chained
     */
    public LOVBean setCreatorAppCode(String creatorAppCode) {
        // Only stored here; LOVViewBuilder does not read it.
        this.creatorAppCode = creatorAppCode;
        return this;
    }

    private final String lovId;
    private final Class templateClass;
    private final Class bufferingThreadClass;
    private final String[] fieldNames;
    private final TransformSupport[] transformSupports;
    private final String keyFieldName;
    private boolean ignoreInitialFilterString;
    private String creatorAppCode;
}
