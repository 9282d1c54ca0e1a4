package com.bririren.framework;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One search condition. A plain item names a bean property, its type, a key word (such as "=",
 * " LIKE ", " BETWEEN ", " IN ") and a value, or several values for the key words that take
 * more than one. A composed item carries a ready SQL clause instead of a property (its values
 * fill the clause's '?' holders in order); for a composed item the field name is that clause.
 * Two items are equal when they say the same thing.
 */
public class CriteriaItem implements Serializable {

    /**
     * A composed item that no row satisfies.
     */
    public static final CriteriaItem NEVER_TRUE = new CriteriaItem("1 = 0");

    /**
     * A plain condition on the given bean property.
     */
    public CriteriaItem(String fieldName, Class type) {
        this.fieldName = fieldName;
        this.type = type;
        this.composed = false;
    }

    /**
     * A composed condition: the clause is used as it stands.
     */
    public CriteriaItem(String composedClause) {
        // A composed item has no type, so dialogs treat it as text.
        this.fieldName = composedClause;
        this.type = null;
        this.composed = true;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Class getType() {
        return type;
    }

    public boolean isComposed() {
        return composed;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void addValue(Object value) {
        values.add(value);
    }

    public void addValues(Collection<?> values) {
        this.values.addAll(values);
    }

    public void clearValues() {
        values.clear();
    }

    /**
     * A new array each call, so callers may change or clear it.
     */
    public Object[] getValuesCopy() {
        return values.toArray();
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CriteriaItem)) {
            return false;
        }
        CriteriaItem other = (CriteriaItem) object;
        // The display name does not take part; items differing only in title are equal.
        return composed == other.composed
                && same(fieldName, other.fieldName)
                && same(type, other.type)
                && same(keyWord, other.keyWord)
                && same(value, other.value)
                && values.equals(other.values);
    }

    /**
     * The hash uses only fields that equals also compares, so equal items hash alike. It changes
     * with key word and value, so an item must not get either changed while it sits in a hash set.
     */
    @Override
    public int hashCode() {
        int hash = composed ? 1 : 0;
        hash = 31 * hash + (fieldName == null ? 0 : fieldName.hashCode());
        hash = 31 * hash + (keyWord == null ? 0 : keyWord.hashCode());
        hash = 31 * hash + (value == null ? 0 : value.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // A plain item with a single value reads e.g. "amount=5". With values it reads e.g.
        // "amount IN [1, 2]", and with neither it reads "amount=null".
        return composed ? fieldName : fieldName + (keyWord == null ? "" : keyWord) + (values.isEmpty() ? String.valueOf(value) : values.toString());
    }

    private static boolean same(Object object1, Object object2) {
        return object1 == null ? object2 == null : object1.equals(object2);
    }

    private final String fieldName;
    private final Class type;
    private final boolean composed;
    private final List<Object> values = new ArrayList<Object>();
    private String keyWord;
    private Object value;
    private String displayName;
}
