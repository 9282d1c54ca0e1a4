/*
 * Wraps only a BigInteger record key, mapped to REC_KEY, with a getter and setter. The no-argument
 * constructor leaves the key null until it is set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class SysTransMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;

    public SysTransMsg() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

}
