/*
 * Holds one row's REC_KEY, ORG_ID, FYEAR, FPERIOD, WO_DOC_ID, FGR_DOC_ID and STK_ID values in a
 * Serializable bean. Its getters and setters pass values through unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class MfcostMat implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * FYEAR and FPERIOD are Short, covering -32768 to 32767. A caller holding an int must narrow
     * it, and (short) 40000 becomes -25536.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    @Column(name = "FGR_DOC_ID")
    private String fgrDocId;
    @Column(name = "STK_ID")
    private String stkId;

    public MfcostMat() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public String getFgrDocId() {
        return fgrDocId;
    }

    public void setFgrDocId(String fgrDocId) {
        this.fgrDocId = fgrDocId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    /**
     * The ORG_ID accessors come after the others but work the same way, reading and replacing
     * orgId directly.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
