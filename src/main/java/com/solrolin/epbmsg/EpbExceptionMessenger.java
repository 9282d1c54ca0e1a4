/*
 * Shows a caught error to the user as its message above its full stack trace, in a read-only,
 * scrollable text area. With no display it is logged at error level instead, and a null argument
 * does nothing.
 */
package com.solrolin.epbmsg;

import java.awt.GraphicsEnvironment;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tells the user about an error that was caught. Without a display it is only logged.
 */
public class EpbExceptionMessenger {

    private static final Log LOG = LogFactory.getLog(EpbExceptionMessenger.class);

    public static void showExceptionMessage(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        if (GraphicsEnvironment.isHeadless()) {
            LOG.error(throwable.getMessage(), throwable);
            return;
        }
        final StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        final JTextArea textArea = new JTextArea(stringWriter.toString(), 15, 60);
        textArea.setEditable(false);
        // An exception without a message is labelled by its class name, so the dialog never shows
        // an empty message line.
        final String message = throwable.getMessage() == null ? throwable.getClass().getName() : throwable.getMessage();
        JOptionPane.showMessageDialog(null, new Object[] {message, new JScrollPane(textArea)}, "Error", JOptionPane.ERROR_MESSAGE);
    }
}
