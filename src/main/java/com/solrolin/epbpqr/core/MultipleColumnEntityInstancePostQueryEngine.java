/*
 * Contract turning a filtering value, an extra value and a row into a String.
 */
package com.solrolin.epbpqr.core;

public interface MultipleColumnEntityInstancePostQueryEngine {
  public String loadPostQueryResult(Object filteringValue, Object additionalValue, int row);
}
