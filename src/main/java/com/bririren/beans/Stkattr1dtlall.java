/*
 * Serializable JavaBean that holds a key, a STKATTR1 code and a name, each annotated with its
 * column and exposed through a plain getter and setter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Stkattr1dtlall implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key with no width limit; it stays null until setRecKey is called.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "NAME")
    private String name;

    public Stkattr1dtlall() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
