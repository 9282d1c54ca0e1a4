package com.solrolin.epbpqr.renderer;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.util.PrivilegeChecker;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A DefaultTableCellRenderer or its derivative that performs secrecy checking.
 * It masks the value display with six asterisk symbols, unless the secrecy
 * checking pass.
 */
public class ConcealedRenderer extends DefaultTableCellRenderer {

  /**
   * Replaces the whole cell text when the privilege check fails, whatever the real value's length.
   */
  private static final String concealedText = "******";
  private final ApplicationHomeVariable applicationHomeVariable;
  private final String priId;
  private final DefaultTableCellRenderer embeddedRenderer;

  /**
   * Overrides the component returned by super, and masks its
   * display with six asterisk symbols, unless the secrecy checking pass.
   * 
   * {@inheritDoc}
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // Called first even when an embedded renderer exists, so the fallback on error is always this
    // renderer's own component.
    final Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    try {
      final boolean isPrivilegeCheckPassed = privilegeCheckPassed();
      // Without an embedded renderer, a fresh JLabel is built so the shared default component is
      // not marked with the mask.
      if (embeddedRenderer == null) {
        if (false == defaultComponent instanceof JLabel) {
          return defaultComponent;
        }
        final JLabel label = new JLabel();
        if (false == isSelected) {
          final Color defaultColor = defaultComponent.getBackground();
          // Rows with an even index are darkened by 20 on each channel for striping; if any
          // channel is 20 or less, a fixed light grey is used, which keeps each channel from going
          // below zero.
          final Color newColor = (defaultColor.getRed() > 20 && defaultColor.getGreen() > 20 && defaultColor.getBlue() > 20) ? new Color(defaultColor.getRed() - 20,
                                                                                                                                        defaultColor.getGreen() - 20,
                                                                                                                                        defaultColor.getBlue() - 20) : new Color(0xD9D9D9);
          label.setText(((JLabel) defaultComponent).getText());
          label.setBackground(row % 2 != 0 ? defaultColor : newColor);
          label.setForeground(defaultComponent.getForeground());
          label.setBorder(((JLabel) defaultComponent).getBorder());
          label.setFont(defaultComponent.getFont());
          label.setOpaque(true);
        } else {
          label.setText(((JLabel) defaultComponent).getText());
          label.setBackground(defaultComponent.getBackground());
          label.setForeground(defaultComponent.getForeground());
          label.setBorder(((JLabel) defaultComponent).getBorder());
          label.setFont(defaultComponent.getFont());
          label.setOpaque(true);
        }
        if (!isPrivilegeCheckPassed) {
          label.setText(concealedText);
        }
        return label;
      }
      // The embedded renderer's component is changed in place, so masking depends on it setting
      // its text again on every call.
      final Component defaultComponentFromEmbeddedRenderer = embeddedRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      if (false == defaultComponentFromEmbeddedRenderer instanceof JLabel) {
        return defaultComponentFromEmbeddedRenderer;
      }
      if (!isPrivilegeCheckPassed) {
        ((JLabel) defaultComponentFromEmbeddedRenderer).setText(concealedText);

      }
      return defaultComponentFromEmbeddedRenderer;
    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
      return defaultComponent;
    }
  }

  /**
   * Performs secrecy checking when new requests arrive, and returns the result.
   * If the combination of ApplicationHomeVariable and this ConcealedRender has
   * been reviewed before, conclusion shall be drawn without letting PrivilegeChecker
   * conducting a new round of checking.
   * 
   * @return true when secrecy checking pass
   */
  private boolean privilegeCheckPassed() {
    try {
      // The '\b' separator keeps the parts distinct in the key; a null context gives the key "",
      // which is shared by every null-context check in this instance.
      final String combindedKey = applicationHomeVariable == null ? "" : (applicationHomeVariable.getHomeUserId() + '\b' + applicationHomeVariable.getHomeLocId() + '\b' + applicationHomeVariable.getHomeAppCode() + '\b' + priId);
      final Boolean cachedResult = combinedKeyToPriMapping.get(combindedKey);
      final boolean result;
      // Only the first check per key reaches PrivilegeChecker; later privilege changes are not
      // seen by this renderer instance.
      if (cachedResult == null) {
        result = PrivilegeChecker.checkPrivilege(applicationHomeVariable == null ? "" : applicationHomeVariable.getHomeUserId(),
                                                                applicationHomeVariable == null ? "" : applicationHomeVariable.getHomeLocId(),
                                                                applicationHomeVariable == null ? "" : applicationHomeVariable.getHomeAppCode(),
                                                                priId);
        combinedKeyToPriMapping.put(combindedKey, result);
      } else {
        result = cachedResult;
      }
      return result;
    } catch (Throwable throwable) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
      EpbExceptionMessenger.showExceptionMessage(throwable);
      return false;
    }

  }

  /** Caches previous access control results. */
  private final Map<String, Boolean> combinedKeyToPriMapping = new HashMap<String, Boolean>();

  /**
   * Initializes a new ConcealedRenderer object based on the context
   * represented by the arguments.
   * 
   * @param applicationHomeVariable
   * @param priId
   * @param embeddedRenderer
   */
  public ConcealedRenderer(ApplicationHomeVariable applicationHomeVariable, String priId, DefaultTableCellRenderer embeddedRenderer) {
    this.applicationHomeVariable = applicationHomeVariable;
    this.priId = priId;
    this.embeddedRenderer = embeddedRenderer;
  }

  /**
   * Initializes a new ConcealedRenderer object based on the context
   * represented by the arguments.
   * 
   * @param applicationHomeVariable
   * @param priId
   */
  public ConcealedRenderer(ApplicationHomeVariable applicationHomeVariable, String priId) {
    this(applicationHomeVariable, priId, null);
  }
}
