/*
 * Serializable JavaBean that holds a key, a STKATTR2 code and a name, each tied to its column by
 * annotation and read or written through a plain getter and setter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Stkattr2dtlall implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key, unbounded in size and null until setRecKey stores a value.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "NAME")
    private String name;

    public Stkattr2dtlall() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
