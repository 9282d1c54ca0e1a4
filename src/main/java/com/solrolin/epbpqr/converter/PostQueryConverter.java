/*
 * Turns a key into display text by asking a PostQueryEngine. The engine is built from an entity
 * class name, a filtering field and a targeting field, plus optional extra where-clause column
 * pairs. Converting back returns the last key received. A readCache flag chooses between the
 * engine's loadConvertedValue and readConvertedValue.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbpqr.core.PostQueryEngine;

import org.jdesktop.beansbinding.Converter;

public class PostQueryConverter extends Converter<String, String> {

    private final PostQueryEngine postQueryEngine;
    private final boolean readCache;
    private String sourceValue;

    @Override
    public String convertForward(String value) {
        sourceValue = value;
        // Null or whitespace-only keys give an empty string without consulting the engine.
        // sourceValue is stored first, so convertReverse still returns the original key.
        if (value == null || value.toString().trim().length() == 0) {
            return "";
        } else {
            // A hook run before each lookup. It does nothing here, so a subclass can override it
            // to update the where-clause values from the current state.
            refreshAdditionalWhereClauseColumnPairs();
            String result;
            if (readCache) {
                result = postQueryEngine.loadConvertedValue(value);
            } else {
                result = postQueryEngine.readConvertedValue(value);
            }
            return result;
        }
    }

    @Override
    public String convertReverse(String value) {
        // Returns the stored key whatever the display text is, so edits to the text never change
        // the bound property.
        return sourceValue;
    }

   
    public PostQueryConverter(final String entityClassName, final String filteringFieldName, final String targetingFieldName) {
        super();
        postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName);
        // Constructors without a readCache argument set it to true, which selects
        // loadConvertedValue.
        readCache = true;
    }

   
    public PostQueryConverter(
            final String entityClassName, final String filteringFieldName, final String targetingFieldName,
            final String[] additionalWhereClauseColumnNames, final Object[] additionalWhereClauseColumnValues) {
        super();
        postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName,
                additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        readCache = true;
    }

    
    public PostQueryConverter(
            final String entityClassName, final String filteringFieldName, final String targetingFieldName,
            final boolean readCache) {
        super();
        postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName);
        this.readCache = readCache;
    }

 
    public PostQueryConverter(
            final String entityClassName, final String filteringFieldName, final String targetingFieldName,
            final String[] additionalWhereClauseColumnNames,
            final Object[] additionalWhereClauseColumnValues,
            final boolean readCache) {
        super();
        postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName,
                additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
        this.readCache = readCache;
    }

    public void refreshAdditionalWhereClauseColumnPairs() {
    }

    public PostQueryEngine getPostQueryEngine() {
        return postQueryEngine;
    }

    public String getSourceValue() {
        return sourceValue;
    }
}
