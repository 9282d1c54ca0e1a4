/*
 * Serializable JavaBean that links a STK_ID to a STK_ID_SUPP value and a name, under a BigInteger
 * key. Each field carries its column name and is read and written through an unchecked getter and
 * setter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Stkmassupp implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * STK_ID_SUPP and STK_ID are stored side by side, unvalidated; either may be null, and
     * duplicates across instances are not detected here.
     */
    @Column(name = "STK_ID_SUPP")
    private String stkIdSupp;
    @Column(name = "NAME")
    private String name;
    @Column(name = "STK_ID")
    private String stkId;

    public Stkmassupp() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkIdSupp() {
        return stkIdSupp;
    }

    public void setStkIdSupp(String stkIdSupp) {
        this.stkIdSupp = stkIdSupp;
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
