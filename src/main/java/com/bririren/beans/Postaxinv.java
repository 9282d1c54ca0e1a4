/*
 * Holds one record with shopId, orgId and locId, two employee ids, a one-character transType,
 * three BigDecimal totals, a docDate and an invNo, each field tagged with @Column naming its
 * column. Values go in through the setters and come out through the getters unchanged, and the
 * class performs no calculation or validation.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Postaxinv implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * empId1 and empId2 are separate columns. Neither is required, and nothing compares them, so
     * both may hold the same id.
     */
    @Column(name = "EMP_ID1")
    private String empId1;
    @Column(name = "EMP_ID2")
    private String empId2;
    /**
     * Boxed Character, so it is null until set, and unboxing a null value to char throws
     * NullPointerException.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    /**
     * grantTotal is stored, not computed. With totalNet set to 100 and totalTax set to 5,
     * getGrantTotal still returns null until setGrantTotal is called, and nothing checks that a
     * value it is given equals the sum.
     */
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    /**
     * The setter keeps the caller's Date instance, so later changes to that object show through
     * getDocDate.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "INV_NO")
    private String invNo;

    public Postaxinv() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

}
