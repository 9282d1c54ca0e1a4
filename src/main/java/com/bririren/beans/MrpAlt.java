/*
 * Holds one row's REC_KEY, MAS_REC_KEY, STK_ID, STK_ID_ALT, NAME and UOM_ID values in a
 * Serializable bean. Its setters store each value as given, and its fields start null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class MrpAlt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * masRecKey shares recKey's BigInteger type, so the two compare with equals or compareTo.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * stkIdAlt is kept apart from stkId, and the bean does not check that they differ. The same id
     * may be stored in both.
     */
    @Column(name = "STK_ID_ALT")
    private String stkIdAlt;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM_ID")
    private String uomId;

    public MrpAlt() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdAlt() {
        return stkIdAlt;
    }

    public void setStkIdAlt(String stkIdAlt) {
        this.stkIdAlt = stkIdAlt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}
