package com.bririren.framework;

/**
 * Describes a transform support pool: extra columns of a block looked up in one go from a pool
 * block (its template and buffering thread classes), matching the source block's bound field to
 * the pool block's bound field; the accessible fields are the columns offered.
 */
public class TransformSupportPoolBean {

    public TransformSupportPoolBean(String sourceBlockBoundFieldName, String poolBlockBoundFieldName, Class poolBlockTemplateClass, Class poolBlockBufferingThreadClass, String[] accessibleFieldNames, IndicationSwitch optionalIndicationSwitch) {
        this.sourceBlockBoundFieldName = sourceBlockBoundFieldName;
        this.poolBlockBoundFieldName = poolBlockBoundFieldName;
        this.poolBlockTemplateClass = poolBlockTemplateClass;
        this.poolBlockBufferingThreadClass = poolBlockBufferingThreadClass;
        // A null array becomes an empty one, so getAccessibleFieldNames never returns null.
        this.accessibleFieldNames = accessibleFieldNames == null ? new String[0] : accessibleFieldNames;
        this.optionalIndicationSwitch = optionalIndicationSwitch;
    }

    public String getSourceBlockBoundFieldName() {
        return sourceBlockBoundFieldName;
    }

    public String getPoolBlockBoundFieldName() {
        return poolBlockBoundFieldName;
    }

    public Class getPoolBlockTemplateClass() {
        return poolBlockTemplateClass;
    }

    public Class getPoolBlockBufferingThreadClass() {
        return poolBlockBufferingThreadClass;
    }

    public String[] getAccessibleFieldNames() {
        // A clone, so callers cannot change the bean's array. The constructor keeps the array it
        // was given, so later changes the caller makes to that array still show here.
        return accessibleFieldNames.clone();
    }

    public IndicationSwitch getOptionalIndicationSwitch() {
        return optionalIndicationSwitch;
    }

    private final String sourceBlockBoundFieldName;
    private final String poolBlockBoundFieldName;
    private final Class poolBlockTemplateClass;
    private final Class poolBlockBufferingThreadClass;
    private final String[] accessibleFieldNames;
    private final IndicationSwitch optionalIndicationSwitch;
}
