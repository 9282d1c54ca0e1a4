/*
 * Carries nineteen values of one row as private fields, each tagged by @Column with its column
 * name. It holds every column of TrnFromAp under the same field names and types, and adds VSL_ID,
 * MARKING, ACC_ID, CURR_ID and ORG_ID. The class does not extend TrnFromAp, so values move between
 * the two only by calling each getter and matching setter, and a column added to one must be added
 * to the other by hand. Getters and setters store and return references as given, with no checking
 * or conversion.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromAr implements Serializable {
    /**
     * Fixed version number: after a field is added, older serialized streams still read back with
     * that field null, while a changed field type makes them fail to read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger has no fixed size, so large keys fit without overflow; null until set.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "VOU_TYPE")
    private String vouType;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "PAY_ID")
    private String payId;
    @Column(name = "CTRL_ACC")
    private String ctrlAcc;
    /**
     * One of the five columns not found in TrnFromAp; when copying from that class these stay null
     * unless set separately.
     */
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    /**
     * A Character wrapper, so null marks an unset flag and no default value is filled in.
     */
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "ITEM_REF")
    private String itemRef;
    @Column(name = "PAY_REF")
    private String payRef;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "ORG_ID")
    private String orgId;

    /**
     * Leaves all nineteen fields null; a public no-argument constructor is what reflection-based
     * frameworks need to create instances.
     */
    public TrnFromAr() {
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getCtrlAcc() {
        return ctrlAcc;
    }

    public void setCtrlAcc(String ctrlAcc) {
        this.ctrlAcc = ctrlAcc;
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

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getPayRef() {
        return payRef;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccId() {
        return accId;
    }

    /**
     * Stores the account identifier as given; nothing ties it to currId or orgId, so each must be
     * set on its own.
     */
    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getOrgId() {
        return orgId;
    }

    /**
     * Last setter; like the others, it accepts null or empty strings without complaint.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
