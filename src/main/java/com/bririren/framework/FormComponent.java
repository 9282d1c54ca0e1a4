package com.bririren.framework;

/**
 * An editing component of the form view; it gives back the value the user entered.
 */
interface FormComponent {

    /**
     * @return the entered value; a pair component gives a list of the primary and secondary
     *         values
     */
    Object getResultValue();
}
