/*
 * Holds one record of identifier-like values in private fields and exposes them only through get
 * and set pairs. Each field carries a javax.persistence @Column annotation that names the column
 * it corresponds to. Nothing in the class reads those annotations, validates the values or links
 * one field to another. A caller creates the bean with the no-argument constructor and then calls
 * the setters it needs. Every field stays null until its setter runs.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * The class declares no equals or hashCode, so it keeps Object identity. Two instances holding the
 * same recKey and identical fields still compare unequal and occupy separate slots in a HashSet or
 * HashMap.
 */
public class Enqsopur implements Serializable {
    /**
     * Java serialization checks this fixed value when reading a stream. Because it stays 1L, data
     * written before a field was added or removed still deserializes without an
     * InvalidClassException. An added field comes back null, and the stream value of a removed
     * field is dropped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger has arbitrary precision, so a key larger than Long.MAX_VALUE
     * (9223372036854775807) still fits without wrapping. It is null until setRecKey runs.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "TRADE_ID")
    private String tradeId;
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
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;

    /**
     * The constructor leaves every field null. Reflective tools that build beans call a public
     * no-argument constructor, so adding another constructor without keeping this one would stop
     * them from instantiating the class.
     */
    public Enqsopur() {
    }

    /**
     * Returns the stored reference itself. BigInteger is immutable, so a caller cannot alter the
     * bean's key through the returned object.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Like every setter here, it accepts null or any value without checks. Passing null clears the
     * previous key.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * dcityId is a separate field from cityId, with its own column. Setting one never updates the
     * other, and the same holds for the dstate, dcountry and dzone fields against their
     * counterparts.
     */
    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    /**
     * The marking string is stored exactly as given, with no trimming and no length check. A value
     * longer than its column allows passes through this setter unchanged.
     */
    public void setMarking(String marking) {
        this.marking = marking;
    }

}
