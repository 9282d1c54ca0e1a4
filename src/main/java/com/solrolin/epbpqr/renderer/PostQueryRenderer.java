package com.solrolin.epbpqr.renderer;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.core.PostQueryEngine;

import java.awt.Color;
import java.awt.Component;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A DefaultTableCellRenderer or its derivative that performs post query execution.
 * It converts a data into String; the conversion is done by defining which field
 * would be the field to be converted and which field should get match and what
 * value the corresponding field should get.
 */
public class PostQueryRenderer extends DefaultTableCellRenderer {

  private final PostQueryEngine postQueryEngine;
  private final boolean readCache;

  /**
   * Replaces the component returned from super by a new one retaining the
   * content, but using tweaked colour in order to enhance readability. The
   * value is then converted by PostQueryEngine.
   *
   * {@inheritDoc}
   *
   */
  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // Called first so the catch block can return it.
    final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    try {
      if (false == defaultComponent instanceof JLabel) {
        return defaultComponent;
      }
      JLabel label = null;
      if (false == isSelected) {
        final Color defaultColor = defaultComponent.getBackground();
        final Color newColor = (defaultColor.getRed() > 20 && defaultColor.getGreen() > 20 && defaultColor.getBlue() > 20) ? new Color(defaultColor.getRed() - 20,
                                                                                                                                      defaultColor.getGreen() - 20,
                                                                                                                                      defaultColor.getBlue() - 20) : new Color(0xD9D9D9);
        label = new JLabel(((JLabel) defaultComponent).getText());
        label.setBackground(row % 2 != 0 ? defaultColor : newColor);
        label.setForeground(defaultComponent.getForeground());
        label.setBorder(((JLabel) defaultComponent).getBorder());
        label.setFont(defaultComponent.getFont());
        label.setOpaque(true);
      } else {
        // A selected cell reuses the shared default component, so its selection colours are kept
        // as they are.
        label = (JLabel) defaultComponent;
      }
      // Empty input never reaches the database and shows blank text.
      if (value == null || value.toString().equals("")) {
        label.setText("");
        return label;
      }
      // Both hooks are empty and run before every lookup so a subclass can update the engine's
      // extra where-clause values for this cell.
      refreshAdditionalWhereClauseColumnPairs();
      refreshAdditionalWhereClauseColumnPairs(table, value, isSelected, hasFocus, row, column);
      final String convertedValue;
      // Without the cache, every paint runs a query; with it, values are cached per engine for the
      // life of the renderer.
      if (readCache) {
        convertedValue = postQueryEngine.loadConvertedValue(value.toString());
      } else {
        convertedValue = postQueryEngine.readConvertedValue(value.toString());
      }
      // A null result after an engine error shows as an empty label.
      label.setText(convertedValue);
      return label;
    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
      return defaultComponent;
    }
  }

  /**
   * Initializes a new PostQueryRenderer based on the context represented by
   * the arguments. PostQueryRenderer of this constructor performs a single
   * column query; that is to say, a query containing only one query condition.
   *
   * @param entityClassName
   * @param filteringFieldName
   * @param targetingFieldName
   */
  public PostQueryRenderer(String entityClassName, String filteringFieldName, String targetingFieldName) {
    this.postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName);
    this.readCache = true;
  }

  /**
   * Initializes a new PostQueryRenderer based on the context represented by the
   * arguments. PostQueryRenderer of this constructor performs a multiple
   * columns query; that is to say, a query containing more than one query
   * conditions.
   *
   * @param entityClassName
   * @param filteringFieldName
   * @param targetingFieldName
   * @param additionalWhereClauseColumnNames
   * @param additionalWhereClauseColumnValues
   */
  @Deprecated
  public PostQueryRenderer(String entityClassName, String filteringFieldName, String targetingFieldName, String[] additionalWhereClauseColumnNames, Object[] additionalWhereClauseColumnValues) {
    this.postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName, additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
    this.readCache = true;
  }

  /**
   * Initializes a new PostQueryRenderer based on the context represented by the
   * arguments. PostQueryRenderer of this constructor performs a single column
   * query; that is to say, a query containing only one query condition.
   *
   * @param entityClassName
   * @param filteringFieldName
   * @param targetingFieldName
   * @param readCache
   */
  public PostQueryRenderer(String entityClassName, String filteringFieldName, String targetingFieldName, boolean readCache) {
    this.postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName);
    this.readCache = readCache;
  }

  /**
   * Initializes a new PostQueryRenderer based on the context represented by the
   * arguments. PostQueryRenderer of this constructor performs a multiple
   * columns query; that is to say, a query containing more than one query
   * conditions.
   *
   * @param entityClassName
   * @param filteringFieldName
   * @param targetingFieldName
   * @param additionalWhereClauseColumnNames
   * @param additionalWhereClauseColumnValues
   * @param readCache
   */
  @Deprecated
  public PostQueryRenderer(String entityClassName, String filteringFieldName, String targetingFieldName, String[] additionalWhereClauseColumnNames, Object[] additionalWhereClauseColumnValues, boolean readCache) {
    this.postQueryEngine = new PostQueryEngine(entityClassName, filteringFieldName, targetingFieldName, additionalWhereClauseColumnNames, additionalWhereClauseColumnValues);
    this.readCache = readCache;
  }

  public void refreshAdditionalWhereClauseColumnPairs() {
  }

  public void refreshAdditionalWhereClauseColumnPairs(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
  }

  /**
   * Exposes the engine so callers can change its where-clause arrays or cache.
   */
  public PostQueryEngine getPostQueryEngine() {
    return postQueryEngine;
  }
}
