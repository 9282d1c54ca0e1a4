package com.solrolin.epbdtm.util;

import java.math.BigDecimal;

import javax.swing.JTextField;

/**
 * A text field for a number; selfValidate tells whether its text is one (empty is allowed).
 * Subclasses add their own checks.
 */
public class NumberTextField extends JTextField {

    /**
     * Blank or whitespace-only text counts as valid, so an unfilled field passes; any
     * required-value rule belongs to a subclass.
     */
    public boolean selfValidate() {
        final String text = getText();
        if (text == null || text.trim().length() == 0) {
            return true;
        }
        try {
            // Only BigDecimal syntax decides, after trimming: "1e3" and "-0.5" pass, while "1,000"
            // and "12%" fail.
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
}
