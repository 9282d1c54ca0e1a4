/*
 * Carries twenty-five values of one row as private fields, each tagged by @Column with its column
 * name: a BigInteger key, a Character statusFlg, and twenty-three Strings. Getters and setters
 * store and return references as given, with no checking or conversion. Paired fields such as uom
 * and uomId, or stkattr1 and stkattr1Id, are independent fields, so setting one never fills or
 * clears the other, and keeping a pair consistent is up to the code that fills the object.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromCsrmas implements Serializable {
    /**
     * Fixed version number: older serialized streams still read back after a field is added,
     * leaving it null, while a changed field type makes them fail to read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Arbitrary-precision key, so any size fits without overflow; null until set.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * A Character wrapper, so the status can be null; no range of allowed characters is enforced.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "CSRTYPE_ID")
    private String csrtypeId;
    @Column(name = "PLU_ID")
    private String pluId;
    /**
     * Separate from stkId; the two are stored independently and never compared, so they can hold
     * equal or different values.
     */
    @Column(name = "REF_STK_ID")
    private String refStkId;
    /**
     * uom and uomId are two distinct columns; for example, after setUom alone, getUomId still
     * returns null.
     */
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * Five numbered identifier fields, each matched by a plain stkattr field of the same number
     * below; nothing links a number to its partner.
     */
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID")
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID")
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID")
    private String stkattr5Id;
    /**
     * Text fields paired by number with the stkattrNId fields above; setting stkattr2 alone leaves
     * stkattr2Id unchanged.
     */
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

    /**
     * Leaves all twenty-five fields null; reflection-based frameworks need this public no-argument
     * constructor to create instances.
     */
    public TrnFromCsrmas() {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Accepts null, which clears the status; no check restricts the value.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCsrtypeId() {
        return csrtypeId;
    }

    /**
     * Stores the identifier as given, including null or empty.
     */
    public void setCsrtypeId(String csrtypeId) {
        this.csrtypeId = csrtypeId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    /**
     * Sets only the fifth identifier; the matching stkattr5 text is untouched.
     */
    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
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

    /**
     * Last setter; like the rest, it neither trims nor validates its input.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

}
