/*
 * Looks up one column of a database table by matching another column against an input value, and
 * caches each answer per input value. The entity class named in entityClassName is resolved by
 * reflection, and its annotations supply the table and column names for a parameterized SELECT.
 * Optional parallel arrays add extra equality conditions to that SELECT. loadConvertedValue serves
 * answers from the cache and falls back to readConvertedValue, which runs the query, formats the
 * first column of the result and stores it. The setters change the query shape but do not clear
 * answers already cached.
 */
package com.solrolin.epbpqr.core;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class PostQueryEngine {
  /**
   * Keys are raw input values. A value with no matching row is stored as "", and a failed lookup
   * stores nothing.
   */
  private Map<String, String> valueToConvertedValueMapping = new HashMap<String, String>();
  
  private String entityClassName;
  private String filteringFieldName;
  private String targetingFieldName;
  
  private String[] additionalWhereClauseColumnNames;
  private Object[] additionalWhereClauseColumnValues;

  public PostQueryEngine(String entityClassName, String filteringFieldName, String targetingFieldName) {
    this.entityClassName = entityClassName;
    this.filteringFieldName = filteringFieldName;
    this.targetingFieldName = targetingFieldName;
  }

  public PostQueryEngine(String entityClassName, String filteringFieldName, String targetingFieldName, String[] additionalWhereClauseColumnNames, Object[] addistionalWhereClauseColumnValues) {
    this(entityClassName, filteringFieldName, targetingFieldName);
    this.additionalWhereClauseColumnNames = additionalWhereClauseColumnNames;
    this.additionalWhereClauseColumnValues = addistionalWhereClauseColumnValues;
  }

  public String loadConvertedValue(String value) {
    // A stored "" is non-null and counts as a hit, so values with no match are not queried again.
    // Only values absent from the map reach the database.
    if (valueToConvertedValueMapping.get(value) == null) {
      return readConvertedValue(value);
    } else {
      return valueToConvertedValueMapping.get(value);
    }
  }

  @Deprecated
  public String readConvertedValue(String value) {
    try {
      Class entityClass = null;
      try {
        // The entity class must live in the com.bririren.pst.entity package; the table and column names
        // come from its annotations.
        entityClass = Class.forName("com.bririren.pst.entity." + entityClassName);
      } catch (ClassNotFoundException ex) {
        // When the class cannot be found, the lookup returns null and caches nothing, so every
        // later call for that value tries again.
        Logger.getLogger(PostQueryEngine.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
        EpbExceptionMessenger.showExceptionMessage(ex);
        return null;
      }  

      String sql = "SELECT "
              + EpbBeansUtility.parseColumnAnnotation(entityClass, targetingFieldName) + " "
              + "FROM " + EpbBeansUtility.parseTableAnnotation(entityClass) + " "
              + "WHERE (" + EpbBeansUtility.parseColumnAnnotation(entityClass, filteringFieldName) + " = ?) ";
      // Extra conditions are appended only when both arrays are non-null and the same length;
      // otherwise they are silently left out. For example, names {"a","b"} with values {1,2} add
      // two " AND (column = ?)" clauses.
      if (additionalWhereClauseColumnNames != null && additionalWhereClauseColumnValues != null && additionalWhereClauseColumnNames.length == additionalWhereClauseColumnValues.length) {
        for (int i = 0; i < additionalWhereClauseColumnNames.length; ++i) {
          sql = sql + " AND (" + EpbBeansUtility.parseColumnAnnotation(entityClass, additionalWhereClauseColumnNames[i]) + " = ?) ";
        }
      }
      
      // Parameter order must match placeholder order: the filtering value comes first, then the
      // extra values in array order. The guard repeats the one above so the placeholder and
      // parameter counts agree.
      List<Object> parameters = new ArrayList<Object>();
      parameters.add(value);
      if (additionalWhereClauseColumnNames != null && additionalWhereClauseColumnValues != null && additionalWhereClauseColumnNames.length == additionalWhereClauseColumnValues.length) {
        for (int i = 0; i < additionalWhereClauseColumnNames.length; ++i) {
          parameters.add(additionalWhereClauseColumnValues[i]);
        }
      }
      

      Vector resultVector = EpbApplicationUtility.getSingleResult(sql, parameters);
      // Only the first element of the result is used. A null vector or a null first element
      // becomes "" and is cached. An empty vector makes elementAt throw, and the catch below turns
      // that into null.
      if (resultVector == null || resultVector.elementAt(0) == null) {
        valueToConvertedValueMapping.put(value, "");
        return "";
      } else {
        Object result = resultVector.elementAt(0);
        String resultStr;
        // BigDecimal results go through the shared line-number format; any other type uses
        // toString.
        if (result instanceof BigDecimal) {
          resultStr = EpbSharedObjects.getLineNumberFormat().format(result);
        } else {
          resultStr = result.toString();
        }

        valueToConvertedValueMapping.put(value, resultStr);
        return resultStr;

      }
    } catch (Throwable throwable) {
      // Any failure, including one while formatting, is logged and shown to the user, then null is
      // returned. Nothing is cached, so the next call retries.
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
      return null;
    } 
  }

  public String[] getAdditionalWhereClauseColumnNames() {
    return additionalWhereClauseColumnNames;
  }

  /**
   * Names and values are set independently. Until both arrays are set and their lengths agree,
   * readConvertedValue ignores the extra conditions.
   */
  public void setAdditionalWhereClauseColumnNames(String[] whereClauseColumnNames) {
    this.additionalWhereClauseColumnNames = whereClauseColumnNames;
  }

  public Object[] getAdditionalWhereClauseColumnValues() {
    return additionalWhereClauseColumnValues;
  }

  public void setAdditionalWhereClauseColumnValues(Object[] whereClauseColumnValues) {
    this.additionalWhereClauseColumnValues = whereClauseColumnValues;
  }

  public String getEntityClassName() {
    return entityClassName;
  }

  public void setEntityClassName(String entityClassName) {
    this.entityClassName = entityClassName;
  }

  public String getFilteringFieldName() {
    return filteringFieldName;
  }

  public void setFilteringFieldName(String filteringFieldName) {
    this.filteringFieldName = filteringFieldName;
  }

  public String getTargetingFieldName() {
    return targetingFieldName;
  }

  public void setTargetingFieldName(String targetingFieldName) {
    this.targetingFieldName = targetingFieldName;
  }

  /**
   * Returns the live map, so callers can clear or prefill the cache directly.
   */
  public Map<String, String> getValueToConvertedValueMapping() {
    return valueToConvertedValueMapping;
  }

  public void setValueToConvertedValueMapping(Map<String, String> valueToConvertedValueMapping) {
    this.valueToConvertedValueMapping = valueToConvertedValueMapping;
  }
}
