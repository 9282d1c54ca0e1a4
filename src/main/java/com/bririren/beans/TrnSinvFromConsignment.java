/*
 * Holds one row of a query result with sixteen columns. Each private field is mapped by its
 * @Column annotation and is read or written only through the plain getter and setter beside it,
 * with no validation or logic. Unlike the other beans in this package it has STK_QTY and YYYYMM,
 * and it has no document, date or line fields.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * equals and hashCode are inherited from Object, so instances compare by identity. Two rows with
 * the same recKey are distinct keys in a HashMap.
 */
public class TrnSinvFromConsignment implements Serializable {
    /**
     * Fixed at 1L, so changing a field's type without changing this breaks reading previously
     * serialized instances.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "ORG_ID")
    private String orgId;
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
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * Kept as a String with no length or format check. String ordering of two values matches
     * numeric ordering only when both have the same number of digits: for example, "99" sorts
     * after "100".
     */
    @Column(name = "YYYYMM")
    private String yyyymm;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * Boxed Character, so it is null when the column was NULL. Unboxing it to char then throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * BigDecimal keeps the caller's scale. 2.0 and 2.00 are unequal under equals but equal under
     * compareTo.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * Leaves every field null. A public no-argument constructor is what reflective bean population
     * needs.
     */
    public TrnSinvFromConsignment() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getYyyymm() {
        return yyyymm;
    }

    public void setYyyymm(String yyyymm) {
        this.yyyymm = yyyymm;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }
}
