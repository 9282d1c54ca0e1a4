/*
 * Pairs a BigInteger recKey with the FROM_EPB_ID string in a serializable bean whose two fields
 * are mapped to columns by @Column and are read and replaced only through plain getters and
 * setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class EpbdocOutlog implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "FROM_EPB_ID")
    private String fromEpbId;

    public EpbdocOutlog() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getFromEpbId() {
        return fromEpbId;
    }

    public void setFromEpbId(String fromEpbId) {
        this.fromEpbId = fromEpbId;
    }

}
