package com.solrolin.app.posn.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog of the point of sale: its OK button (or Enter) closes it when doCheckForOK agrees,
 * its exit button (or Escape, or closing the window) closes it, F1 and F2 call doKeyF1 and
 * doKeyF2.
 */
public abstract class PosDialog extends JDialog {

    public PosDialog(String title) {
        super((java.awt.Frame) null, title, true);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }

    /**
     * True when the dialog's input is complete and it may close.
     */
    public abstract boolean doCheckForOK();

    public void doKeyF1() {
    }

    public void doKeyF2() {
    }

    /**
     * A string a programmed key of the keyboard sends, for the dialog to map to its function.
     */
    public void doButtonWithMapString(String inputString) {
    }

    /**
     * True when no value list field of the dialog holds a value it does not know.
     */
    public boolean doTriggerLovVerify() {
        return true;
    }

    public void setupTriggersForOkButton(JButton okButton) {
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        });
    }

    /**
     * Lays the dialog out: the component in the middle over a row of OK and Exit (their triggers
     * and the keys of the fields set up), packed and centered.
     */
    protected void layOutWithOkAndExit(Component center) {
        final JButton okButton = new JButton("OK");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(center, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        addKeyListenerForAllFocusableComponent();
        pack();
        setLocationRelativeTo(null);
    }

    public void setupTriggersForExitButton(JButton exitButton) {
        exitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    public void setupTriggersForF1(JButton f1Button) {
        f1Button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doKeyF1();
            }
        });
    }

    public void setupTriggersForF2(JButton f2Button) {
        f2Button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doKeyF2();
            }
        });
    }

    /**
     * Enter, Escape, F1 and F2 pressed in any field of the dialog do what the buttons do.
     */
    public void addKeyListenerForAllFocusableComponent() {
        addKeyListener(getContentPane(), new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    doOK();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                } else if (e.getKeyCode() == KeyEvent.VK_F1) {
                    doKeyF1();
                } else if (e.getKeyCode() == KeyEvent.VK_F2) {
                    doKeyF2();
                }
            }
        });
    }

    private void addKeyListener(Container container, KeyAdapter keyAdapter) {
        for (Component component : container.getComponents()) {
            if (component.isFocusable() && !(component instanceof JButton)) {
                component.addKeyListener(keyAdapter);
            }
            if (component instanceof Container) {
                addKeyListener((Container) component, keyAdapter);
            }
        }
    }

    private void doOK() {
        if (doCheckForOK()) {
            dispose();
        }
    }
}
