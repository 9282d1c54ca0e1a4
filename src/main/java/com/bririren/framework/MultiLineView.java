/*
 * Opens a modal dialog with a wrapping text area over the given text, and returns the edited text
 * only when an editable dialog is confirmed with OK.
 */
package com.bririren.framework;

import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits a text over several lines in a dialog.
 */
final class MultiLineView {

    private static final int WIDTH = 450;
    private static final int HEIGHT = 250;

    private MultiLineView() {
    }

    /**
     * @return the text entered when confirmed, the initial text otherwise
     */
    static String showMultiLineViewDialog(final String title, final String initialText, final boolean editable) {
        final JTextArea textArea = new JTextArea(initialText == null ? "" : initialText);
        textArea.setEditable(editable);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        final JScrollPane scrollPane = new JScrollPane(textArea);
        scrollPane.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        // A read-only dialog offers a single button, and its answer is not used.
        final int decision = JOptionPane.showConfirmDialog(null, scrollPane, title,
                editable ? JOptionPane.OK_CANCEL_OPTION : JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancelling or closing the dialog returns initialText unchanged, null included.
        if (editable && decision == JOptionPane.OK_OPTION) {
            return textArea.getText();
        }
        return initialText;
    }
}
