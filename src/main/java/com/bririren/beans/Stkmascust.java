/*
 * Serializable JavaBean that links a STK_ID to a STK_ID_CUST value and a name, under a BigInteger
 * key. Each field is annotated with its column and passes through a plain getter and setter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Stkmascust implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * STK_ID_CUST and STK_ID are independent strings; the bean keeps both as given and never
     * checks that either is set or non-empty.
     */
    @Column(name = "STK_ID_CUST")
    private String stkIdCust;
    @Column(name = "NAME")
    private String name;
    @Column(name = "STK_ID")
    private String stkId;

    public Stkmascust() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkIdCust() {
        return stkIdCust;
    }

    public void setStkIdCust(String stkIdCust) {
        this.stkIdCust = stkIdCust;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

}
