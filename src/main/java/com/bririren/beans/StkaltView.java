/*
 * Serializable JavaBean that pairs STK_ID with the STK_ID_ALT and STK_ID_MAT strings, a key and a
 * one-character type. Each field is annotated with its column name and passes through a plain
 * getter and setter without validation.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class StkaltView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STK_ID_ALT")
    private String stkIdAlt;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_ID_MAT")
    private String stkIdMat;
    /**
     * Boxed Character that stays null until it is set; unboxing it to char while it is null throws
     * NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;

    /**
     * Leaves every field null, so callers build the bean by calling the setters after
     * construction.
     */
    public StkaltView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkIdAlt() {
        return stkIdAlt;
    }

    public void setStkIdAlt(String stkIdAlt) {
        this.stkIdAlt = stkIdAlt;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

}
