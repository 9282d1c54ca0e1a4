/*
 * Bundles a record key, four single-character status flags and the SO_DOC_DATE and SO_DOC_ID
 * values into a serializable bean, with each field tagged by its @Column. The accessors only read
 * and replace fields, so which flag values are valid is not decided here.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class SalelogView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "DO_STATUS_FLG")
    private Character doStatusFlg;
    @Column(name = "INV_STATUS_FLG")
    private Character invStatusFlg;
    @Column(name = "RNC_STATUS_FLG")
    private Character rncStatusFlg;
    /**
     * The setter keeps the caller's Date object itself, so later changes to that object show
     * through getSoDocDate.
     */
    @Column(name = "SO_DOC_DATE")
    private Date soDocDate;
    @Column(name = "SO_DOC_ID")
    private String soDocId;
    /**
     * DP_STATUS_FLG is declared after the document fields, but it is a Character flag like the
     * other three and may be null.
     */
    @Column(name = "DP_STATUS_FLG")
    private Character dpStatusFlg;

    public SalelogView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Character getDoStatusFlg() {
        return doStatusFlg;
    }

    public void setDoStatusFlg(Character doStatusFlg) {
        this.doStatusFlg = doStatusFlg;
    }

    public Character getInvStatusFlg() {
        return invStatusFlg;
    }

    public void setInvStatusFlg(Character invStatusFlg) {
        this.invStatusFlg = invStatusFlg;
    }

    public Character getRncStatusFlg() {
        return rncStatusFlg;
    }

    public void setRncStatusFlg(Character rncStatusFlg) {
        this.rncStatusFlg = rncStatusFlg;
    }

    public Date getSoDocDate() {
        return soDocDate;
    }

    public void setSoDocDate(Date soDocDate) {
        this.soDocDate = soDocDate;
    }

    public String getSoDocId() {
        return soDocId;
    }

    public void setSoDocId(String soDocId) {
        this.soDocId = soDocId;
    }

    public Character getDpStatusFlg() {
        return dpStatusFlg;
    }

    public void setDpStatusFlg(Character dpStatusFlg) {
        this.dpStatusFlg = dpStatusFlg;
    }

}
