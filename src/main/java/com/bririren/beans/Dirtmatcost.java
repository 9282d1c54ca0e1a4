/*
 * Holds five column values for one record as a serializable JavaBean. Each private field carries
 * @Column to name its database column and is reached only through a plain getter and setter pair.
 * Nothing is validated, converted or defaulted, so every field starts null and keeps whatever the
 * last setter stored.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Dirtmatcost implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "FG_STK_ID")
    private String fgStkId;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "WO_DOC_ID")
    private String woDocId;

    public Dirtmatcost() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getFgStkId() {
        return fgStkId;
    }

    public void setFgStkId(String fgStkId) {
        this.fgStkId = fgStkId;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing the returned date also
     * changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

}
