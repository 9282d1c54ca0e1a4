package com.bririren.framework;

/**
 * Checks one row (bean). A result of level 2 is an error that stops a commit; lower levels are
 * warnings. A null result means the row passed.
 */
public interface Validator {

    /**
     * The fields the check is about; empty when it is about the whole row.
     */
    String[] getAssociatedFieldNames();

    String getDescription();

    /**
     * Validators with a higher priority report first.
     */
    int getPriority();

    /**
     * True when the other validators should not report on a row this one failed.
     */
    boolean suspendOthersWhenFail();

    /**
     * The validation thread calls it once per run, before any validate; cleanup follows after the
     * last row.
     */
    void initialize(ValueContext[] valueContexts);

    /**
     * Null means the row passed. The validation thread sets the row number and the validator
     * description on the result.
     */
    Validation validate(Object bean, ValueContext[] valueContexts);

    void cleanup();
}
