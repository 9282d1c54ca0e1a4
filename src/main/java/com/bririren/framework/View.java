package com.bririren.framework;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Base of every view: a panel that the shell or a dialog shows, and that releases what it holds
 * in cleanup.
 */
public abstract class View extends JPanel {

    protected static final KeyStroke KEY_STROKE_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    protected static final KeyStroke KEY_STROKE_ESCAPE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

    public View() {
        super();
    }

    /**
     * Releases what the view holds. The view is not used afterwards.
     */
    public abstract void cleanup();

    /**
     * Shows the view in a modal dialog with no owner frame; returns when the view disposes its
     * container.
     */
    public static void showDialog(final View view, final String title) {
        // The Frame cast picks the owner-frame constructor among the JDialog overloads; true makes
        // the dialog modal.
        final JDialog dialog = new JDialog((Frame) null, title, true);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Blocks here, because the dialog is modal, until the dialog is disposed.
        dialog.setVisible(true);
        // Detaches the view, so the disposed dialog no longer holds it.
        dialog.getContentPane().removeAll();
    }

    /**
     * @param block a block shown by this view
     * @return the presentation model of the block, or null when the view does not show it
     */
    BlockFullPM getBlockFullPM(final Block block) {
        // The default: this view shows no block.
        return null;
    }

    /**
     * Takes the view out of the window or internal frame that holds it and disposes that
     * container. The owner of the view calls cleanup when it is done reading from it.
     */
    protected void cleanUpAndDisposeContainer() {
        // Ancestors are looked up before the view is removed, because after removal they cannot be
        // found.
        final JInternalFrame internalFrame
                = (JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, this);
        final Window window = SwingUtilities.getWindowAncestor(this);
        final Container parent = getParent();
        if (parent != null) {
            parent.remove(this);
        }
        // An internal frame takes precedence, and the window that holds it is left open.
        if (internalFrame != null) {
            internalFrame.dispose();
            return;
        }
        if (window != null) {
            window.dispose();
        }
    }

}
