/*
 * Gathers a record key, five single-character status flags and the PO_DOC_DATE and PO_DOC_ID
 * values into one serializable bean, with each field tagged by the @Column it corresponds to. The
 * accessors only read and replace fields. Nothing here interprets a flag's value or relates the
 * flags to each other.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class PurlogView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Each status flag is a Character, so a flag can be null as well as any single character. Code
     * that unboxes a flag into a char must check for null first, or it throws
     * NullPointerException.
     */
    @Column(name = "PO_STATUS_FLG")
    private Character poStatusFlg;
    @Column(name = "GR_STATUS_FLG")
    private Character grStatusFlg;
    @Column(name = "SINV_STATUS_FLG")
    private Character sinvStatusFlg;
    @Column(name = "RNS_STATUS_FLG")
    private Character rnsStatusFlg;
    @Column(name = "SS_STATUS_FLG")
    private Character ssStatusFlg;
    /**
     * The setter keeps the Date object it receives and the getter hands back that same object, so
     * changing the object through either reference also changes this bean's value.
     */
    @Column(name = "PO_DOC_DATE")
    private Date poDocDate;
    @Column(name = "PO_DOC_ID")
    private String poDocId;

    public PurlogView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Character getPoStatusFlg() {
        return poStatusFlg;
    }

    public void setPoStatusFlg(Character poStatusFlg) {
        this.poStatusFlg = poStatusFlg;
    }

    public Character getGrStatusFlg() {
        return grStatusFlg;
    }

    public void setGrStatusFlg(Character grStatusFlg) {
        this.grStatusFlg = grStatusFlg;
    }

    public Character getSinvStatusFlg() {
        return sinvStatusFlg;
    }

    public void setSinvStatusFlg(Character sinvStatusFlg) {
        this.sinvStatusFlg = sinvStatusFlg;
    }

    public Character getRnsStatusFlg() {
        return rnsStatusFlg;
    }

    public void setRnsStatusFlg(Character rnsStatusFlg) {
        this.rnsStatusFlg = rnsStatusFlg;
    }

    public Character getSsStatusFlg() {
        return ssStatusFlg;
    }

    public void setSsStatusFlg(Character ssStatusFlg) {
        this.ssStatusFlg = ssStatusFlg;
    }

    public Date getPoDocDate() {
        return poDocDate;
    }

    public void setPoDocDate(Date poDocDate) {
        this.poDocDate = poDocDate;
    }

    public String getPoDocId() {
        return poDocId;
    }

    public void setPoDocId(String poDocId) {
        this.poDocId = poDocId;
    }

}
