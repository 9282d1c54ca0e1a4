package com.solrolin.epbmsg;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows plain messages and confirmations. Without a display the message is logged instead, and a
 * confirmation is answered with "yes" so that a headless run goes on as the user would.
 */
public class EpbSimpleMessenger {

    private static final Log LOG = LogFactory.getLog(EpbSimpleMessenger.class);

    public static void showSimpleMessage(String message) {
        showSimpleMessage(null, message, null);
    }

    public static void showSimpleMessage(String message, String title) {
        showSimpleMessage(null, message, title);
    }

    public static void showSimpleMessage(Component parentComponent, String message) {
        showSimpleMessage(parentComponent, message, null);
    }

    private static void showSimpleMessage(Component parentComponent, String message, String title) {
        // Without a display JOptionPane would throw HeadlessException.
        if (GraphicsEnvironment.isHeadless()) {
            LOG.info((title == null ? "" : title + ": ") + message);
            return;
        }
        // Without a title the dialog is titled "Message".
        JOptionPane.showMessageDialog(parentComponent, message, title == null ? "Message" : title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Returns the JOptionPane answer (YES_OPTION, NO_OPTION ...).
     */
    public static int showSimpleConfirmation(Component parentComponent, String message, String title, int optionType) {
        if (GraphicsEnvironment.isHeadless()) {
            LOG.info((title == null ? "" : title + ": ") + message + " (no display, answered yes)");
            // The answer is yes whatever optionType was asked for, so callers that check
            // YES_OPTION carry on.
            return JOptionPane.YES_OPTION;
        }
        // Closing the dialog without choosing returns CLOSED_OPTION.
        return JOptionPane.showConfirmDialog(parentComponent, message, title == null ? "Confirm" : title, optionType);
    }
}
