package com.solrolin.epbdtm.view;

import java.util.Map;

/**
 * Turns a cell value into the text shown, knowing the other values of its row and the table
 * model's parameters (CHARSET, ORG_ID ...).
 */
public interface RenderingConvertor {

    String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap);

    /**
     * Same as the other form, with the model column name of the cell as the table renderer passes
     * it.
     */
    String getConvertedValueString(String columnName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap);
}
