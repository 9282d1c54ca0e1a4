package com.solrolin.epblov.ui;

import javax.swing.JTextField;

/**
 * A text field whose value comes from a list of values.
 */
public abstract class AbstractLovTextField extends JTextField {

    /**
     * The list the field's value is picked from and checked against.
     */
    public abstract AbstractLov getLov();
}
