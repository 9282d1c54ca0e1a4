/*
 * Carries the values of one record as plain fields, each tagged by @Column with its column name: a
 * BigInteger REC_KEY, ORG_ID, USER_ID and VALAREA_ID strings, a one-character STK_TYPE, and a
 * from/to pair for both year and period. Setters store what they are given and getters hand it
 * back unchanged. Nothing ties one field to another, so nothing here keeps FROM_YEAR and
 * FROM_PERIOD at or before TO_YEAR and TO_PERIOD.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Optcost implements Serializable {
    /**
     * Fixed stream version; changing it makes instances serialized under the old value fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    @Column(name = "STK_TYPE")
    private Character stkType;
    /**
     * Years and periods are Strings, so any ordering done on them is character by character: "9"
     * sorts after "10" unless the values share a fixed width.
     */
    @Column(name = "FROM_YEAR")
    private String fromYear;
    @Column(name = "TO_YEAR")
    private String toYear;
    @Column(name = "FROM_PERIOD")
    private String fromPeriod;
    @Column(name = "TO_PERIOD")
    private String toPeriod;

    public Optcost() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getFromYear() {
        return fromYear;
    }

    public void setFromYear(String fromYear) {
        this.fromYear = fromYear;
    }

    public String getToYear() {
        return toYear;
    }

    public void setToYear(String toYear) {
        this.toYear = toYear;
    }

    public String getFromPeriod() {
        return fromPeriod;
    }

    public void setFromPeriod(String fromPeriod) {
        this.fromPeriod = fromPeriod;
    }

    public String getToPeriod() {
        return toPeriod;
    }

    public void setToPeriod(String toPeriod) {
        this.toPeriod = toPeriod;
    }

}
