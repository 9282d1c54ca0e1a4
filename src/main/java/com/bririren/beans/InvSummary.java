/*
 * Holds sixteen column values, from REC_KEY through ASSORTMENT_ID, in one mutable object that
 * callers fill through setters and read through getters. No field is derived from another. The
 * no-argument constructor leaves every field null, so a caller reading a column it never set gets
 * null back. The @Column names sit on the fields rather than on the accessors, so they describe
 * the fields themselves.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class InvSummary implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization read a stream written before a field was
     * added or removed. A field missing from the stream comes back null instead of the read
     * failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger keeps REC_KEY at any size without overflow. Nothing here checks that it is set or
     * that it is unique.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * FROM_YEAR, FROM_PERIOD, TO_YEAR and TO_PERIOD are Short, so each may be null and otherwise
     * lies between -32768 and 32767. Unboxing a null one, as in short y = getFromYear(), throws
     * NullPointerException.
     */
    @Column(name = "FROM_YEAR")
    private Short fromYear;
    @Column(name = "FROM_PERIOD")
    private Short fromPeriod;
    @Column(name = "TO_YEAR")
    private Short toYear;
    @Column(name = "TO_PERIOD")
    private Short toPeriod;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "ASSORTMENT_ID")
    private String assortmentId;

    public InvSummary() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Compare two returned Short values with equals, not ==. For example, Short.valueOf(100) ==
     * Short.valueOf(100) is true because values from -128 to 127 are cached, but two boxed 2000
     * values may be distinct objects, so == can be false.
     */
    public Short getFromYear() {
        return fromYear;
    }

    public void setFromYear(Short fromYear) {
        this.fromYear = fromYear;
    }

    public Short getFromPeriod() {
        return fromPeriod;
    }

    public void setFromPeriod(Short fromPeriod) {
        this.fromPeriod = fromPeriod;
    }

    public Short getToYear() {
        return toYear;
    }

    public void setToYear(Short toYear) {
        this.toYear = toYear;
    }

    public Short getToPeriod() {
        return toPeriod;
    }

    public void setToPeriod(Short toPeriod) {
        this.toPeriod = toPeriod;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
    }

}
