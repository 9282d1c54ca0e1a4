package com.bririren.framework;

import java.io.Serializable;

/**
 * The result of a validator on one row: the row, the level (2 is an error) and what was found.
 * It is also the row bean of an importer's validation block.
 */
public class Validation implements Serializable {

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getResultLevel() {
        return resultLevel;
    }

    public void setResultLevel(int resultLevel) {
        this.resultLevel = resultLevel;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public String getValidatorDescription() {
        return validatorDescription;
    }

    public void setValidatorDescription(String validatorDescription) {
        this.validatorDescription = validatorDescription;
    }

    /**
     * Set by the validation thread, counting converted rows from 1, not by the validator.
     */
    private int row;
    /**
     * 2 is an error; results below the importer's filtering level are not shown.
     */
    private int resultLevel;
    private String resultDescription;
    /**
     * Filled from the validator's getDescription by the validation thread.
     */
    private String validatorDescription;
}
