/*
 * Holds a record key, a subPmId and a name, each bound to a database column through @Column. Its
 * getters and setters store and return values as given, null included.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class PosSubPaySurcharge implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Kept exactly as received; nothing here checks that subPmId is non-empty or that it matches
     * any other record.
     */
    @Column(name = "SUB_PM_ID")
    private String subPmId;
    @Column(name = "NAME")
    private String name;

    public PosSubPaySurcharge() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
