/*
 * Holds one row's REC_KEY, STORE_ID, STK_ID and DOC_DATE values in a Serializable bean whose
 * getters and setters pass each value through unchanged. Every field is null until its setter is
 * called.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Invpostline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * docDate is a mutable java.util.Date shared by reference with callers of getDocDate and
     * setDocDate.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    public Invpostline() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
