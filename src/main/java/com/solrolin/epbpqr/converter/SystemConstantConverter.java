/*
 * Turns a one-character code into its name from the EpSysConstant entity, filtered by table and
 * column name. When built with an ApplicationHomeVariable, it first asks EpSysConstantLang,
 * filtered also by the home charset. If that gives null or blank, it falls back to the base
 * lookup. Reverse conversion returns the last character received.
 */
package com.solrolin.epbpqr.converter;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbpqr.core.PostQueryEngine;

import org.jdesktop.beansbinding.Converter;

public class SystemConstantConverter extends Converter<Character, String> {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final PostQueryEngine postQueryEngine;
    private final PostQueryEngine postQueryEngineForLang;
    private Character sourceValue;

    @Override
    public String convertForward(Character value) {
        sourceValue = value;
        // A space character trims to empty, so it shows as blank, just like null.
        if (value == null || value.toString().trim().length() == 0) {
            return "";
        } else {
            refreshAdditionalWhereClauseColumnPairs();
            String result;
            if (postQueryEngineForLang == null) {
                result = postQueryEngine.loadConvertedValue(value.toString());
            } else {
                String resultForLang = postQueryEngineForLang.loadConvertedValue(value.toString());
                // For example, if the language lookup returns blank for a code, the name from the
                // base lookup is shown instead.
                if (resultForLang == null || resultForLang.trim().length() == 0) {
                    result = postQueryEngine.loadConvertedValue(value.toString());
                } else {
                    result = resultForLang;
                }
            }
            return result;
        }
    }

    @Override
    public Character convertReverse(String value) {
        return sourceValue;
    }

    @Deprecated
    public SystemConstantConverter(final String tableName, final String columnName) {
        super();
        this.applicationHomeVariable = null;
        postQueryEngine = new PostQueryEngine("EpSysConstant", "value", "valueName",
                new String[]{"tableName", "colName"},
                new String[]{tableName, columnName});
        postQueryEngineForLang = null; 
    }

    public SystemConstantConverter(final String tableName, final String columnName, ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        postQueryEngine = new PostQueryEngine("EpSysConstant", "value", "valueName",
                new String[]{"tableName", "colName"},
                new String[]{tableName, columnName});
        // The charset is read once here, so a later change to the home charset does not reach this
        // converter.
        postQueryEngineForLang
                = this.applicationHomeVariable == null
                ? null
                : new PostQueryEngine("EpSysConstantLang", "value", "valueName",
                        new String[]{"tableName", "colName", "charset"},
                        new String[]{tableName, columnName, this.applicationHomeVariable.getHomeCharset()});
    }

    public void refreshAdditionalWhereClauseColumnPairs() {
    }
}
