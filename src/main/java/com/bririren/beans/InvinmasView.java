/*
 * Holds fourteen column values, from REC_KEY to REMARK, as a mutable bean whose getters and
 * setters only read and write the matching field. Every field starts null, and no check links one
 * value to another, so any mix of set and unset columns is accepted.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No equals or hashCode is declared, so identity decides equality. Two beans with the same REC_KEY
 * are still unequal, and both stay in a HashSet.
 */
public class InvinmasView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance through.
     * Changing a Date after handing it to setDocDate, or after getting it from getDocDate, also
     * changes this bean's DOC_DATE.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "CUST_ID")
    private String custId;
    /**
     * STATUS_FLG and PRINT_FLG each hold a single char as Character, so null means the flag was
     * never set. No set of allowed values is enforced here.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "OUR_REF")
    private String ourRef;
    @Column(name = "REMARK")
    private String remark;

    public InvinmasView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
