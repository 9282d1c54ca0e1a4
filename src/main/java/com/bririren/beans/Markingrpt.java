/*
 * Holds one row's values in a mutable Serializable bean: REC_KEY, three status flag columns,
 * USER_ID, ORG_ID, LOC_ID, DEPT_ID, EMP_ID and MARKING. It also holds PURTYPE_ID, three SALESCAT
 * ids, SALETYPE_ID, STORE_ID, UOM_ID, VSL_ID, GLACCGROUP_ID, CUST_ID, SUPP_ID, SITE_NUM and
 * DOC_DATE. Every getter returns its field and every setter replaces it with no checks. A row can
 * therefore be filled by setter calls in any order, and fields left unset remain null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * equals and hashCode come from Object. Grouping rows by MARKING or any other value must use the
 * getter results as keys, not the bean itself.
 */
public class Markingrpt implements Serializable {
    /**
     * Fixed at 1, so streams written with a different set of fields still deserialize, with the
     * differing fields null or ignored.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * STATUS_FLG, INV_STATUS_FLG and SINV_STATUS_FLG are three independent Character fields.
     * Setting one does not touch the others, and each is null until set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "INV_STATUS_FLG")
    private Character invStatusFlg;
    @Column(name = "SINV_STATUS_FLG")
    private Character sinvStatusFlg;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    /**
     * SALESCAT1_ID to SALESCAT3_ID are separate numbered fields, so a caller that needs all three
     * reads three getters.
     */
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "GLACCGROUP_ID")
    private String glaccgroupId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * Integer lets SITE_NUM be null. Any int arithmetic on getSiteNum() unboxes it and throws
     * NullPointerException in that case.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * DOC_DATE is a mutable java.util.Date that the accessors hand over by reference, not as a
     * copy.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    public Markingrpt() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    /**
     * May return null. A comparison such as getStatusFlg() == 'A' unboxes the value and throws
     * NullPointerException when the flag is unset.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getInvStatusFlg() {
        return invStatusFlg;
    }

    public void setInvStatusFlg(Character invStatusFlg) {
        this.invStatusFlg = invStatusFlg;
    }

    public Character getSinvStatusFlg() {
        return sinvStatusFlg;
    }

    public void setSinvStatusFlg(Character sinvStatusFlg) {
        this.sinvStatusFlg = sinvStatusFlg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getGlaccgroupId() {
        return glaccgroupId;
    }

    public void setGlaccgroupId(String glaccgroupId) {
        this.glaccgroupId = glaccgroupId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes to it show through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
