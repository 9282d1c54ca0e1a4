package com.bririren.framework;

import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows a message that may be long in a dialog with a scrolling, selectable text area.
 */
public final class MessageView {

    private static final int COLUMNS = 50;
    private static final int MAX_ROWS = 15;
    private static final int MAX_WIDTH = 600;
    private static final int MAX_HEIGHT = 300;

    private MessageView() {
    }

    /**
     * @param title title of the dialog
     * @param message text shown
     * @param messageType one of the JOptionPane message types
     */
    public static void showMessageDialog(final String title, final String message, final int messageType) {
        final JTextArea textArea = new JTextArea(message == null ? "" : message);
        textArea.setEditable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setColumns(COLUMNS);
        // Between 1 and 15 rows, counted from line breaks rather than wrapped lines. Longer text
        // scrolls.
        textArea.setRows(Math.min(MAX_ROWS, Math.max(1, textArea.getLineCount())));
        final JScrollPane scrollPane = new JScrollPane(textArea);
        final Dimension preferredSize = scrollPane.getPreferredSize();
        // Caps the dialog content at 600 by 300 pixels. A smaller preferred size is kept as it is.
        scrollPane.setPreferredSize(new Dimension(Math.min(MAX_WIDTH, preferredSize.width),
                Math.min(MAX_HEIGHT, preferredSize.height)));
        JOptionPane.showMessageDialog(null, scrollPane, title, messageType);
    }
}
