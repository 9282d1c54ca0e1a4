/*
 * Serializable value holder for eighteen fields. Each field carries a javax.persistence @Column
 * whose name is the field name in upper snake case, for example posSourceId to POS_SOURCE_ID.
 * Values go in only through the setters and come out through the getters, with no checks,
 * conversions or derived values in between. The class has no @Entity or @Id and overrides neither
 * equals nor hashCode, so two instances with the same recKey are equal only when they are the same
 * object.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Biposmas implements Serializable {
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger has no upper bound, so a key such as 9223372036854775808, one past
     * Long.MAX_VALUE, still fits.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "CLASS_ID")
    private String classId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "EMP_ID2")
    private String empId2;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "POS_SOURCE_ID")
    private String posSourceId;
    /**
     * Character rather than char, so an absent one-letter code stays null instead of turning into
     * the zero character.
     */
    @Column(name = "TRANS_TYPE")
    private Character transType;
    /**
     * Date is mutable and kept by reference: setDocDate and getDocDate pass the same object in and
     * out, so a caller that changes it changes this bean too.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * BigDecimal equals compares scale as well as value, so line numbers 1 and 1.0 are unequal
     * under equals but equal under compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "DOC_ID")
    private String docId;

    /**
     * Starts with every field null; the public no-argument form lets reflective bean tools create
     * an instance and then fill it through the setters.
     */
    public Biposmas() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getPosSourceId() {
        return posSourceId;
    }

    public void setPosSourceId(String posSourceId) {
        this.posSourceId = posSourceId;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

}
