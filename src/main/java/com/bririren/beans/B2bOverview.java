/*
 * Holds one row of a document overview as a plain serializable bean, with each private field
 * tagged with a javax.persistence @Column name that ties it to a database column, and with a
 * getter and setter per field that return or replace the value with no checks. Values go in only
 * through the setters and come out through the getters. No method calls another, so calls may come
 * in any order. Apart from the two BigInteger keys and the document date, the row holds String
 * ids, one-character status flags (a plain STATUS_FLG plus seven with prefixes) and eight
 * BigDecimal amounts whose prefixes match most of those flags.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Does not override equals or hashCode, so two instances with the same recKey compare unequal and
 * both stay in a HashSet; compare by key when looking for duplicates.
 */
public class B2bOverview implements Serializable {
    /**
     * Fixed at 1L so the stream identity stays the same when compatible fields are added; without
     * it, the JVM would compute an id from the class shape and any edit would make older
     * serialized rows fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "UOM")
    private String uom;
    /**
     * Character rather than char, so a missing flag is null; code such as getStatusFlg() == 'A'
     * unboxes and throws NullPointerException when the flag was never set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * Each prefixed flag is stored on its own, and nothing here keeps any of them consistent with
     * statusFlg or with the matching amount.
     */
    @Column(name = "DO_STATUS_FLG")
    private Character doStatusFlg;
    @Column(name = "INV_STATUS_FLG")
    private Character invStatusFlg;
    @Column(name = "PO_STATUS_FLG")
    private Character poStatusFlg;
    @Column(name = "GR_STATUS_FLG")
    private Character grStatusFlg;
    @Column(name = "SINV_STATUS_FLG")
    private Character sinvStatusFlg;
    @Column(name = "RNC_STATUS_FLG")
    private Character rncStatusFlg;
    @Column(name = "RNS_STATUS_FLG")
    private Character rnsStatusFlg;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * BigDecimal keeps the exact decimal and its scale, so equals treats 1.0 and 1.00 as different
     * while compareTo returns 0; use compareTo when testing amounts.
     */
    @Column(name = "SO_AMT")
    private BigDecimal soAmt;
    @Column(name = "DO_AMT")
    private BigDecimal doAmt;
    @Column(name = "RNC_AMT")
    private BigDecimal rncAmt;
    @Column(name = "INV_AMT")
    private BigDecimal invAmt;
    @Column(name = "PO_AMT")
    private BigDecimal poAmt;
    @Column(name = "GR_AMT")
    private BigDecimal grAmt;
    @Column(name = "RNS_AMT")
    private BigDecimal rnsAmt;
    @Column(name = "SINV_AMT")
    private BigDecimal sinvAmt;
    /**
     * java.util.Date is mutable, and this field holds whatever instance the setter received.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * Unlike the BigInteger keys this is a BigDecimal, so it can carry a scale such as 3.0 and
     * should be compared with compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * Stored separately from recKey; nothing in this class links a line key to its row key.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;

    /**
     * Leaves every field null, so each value must be filled through its setter before a getter
     * returns anything.
     */
    public B2bOverview() {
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

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * Returns the stored Character as is, including null when the flag was never set.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getDoStatusFlg() {
        return doStatusFlg;
    }

    public void setDoStatusFlg(Character doStatusFlg) {
        this.doStatusFlg = doStatusFlg;
    }

    public Character getInvStatusFlg() {
        return invStatusFlg;
    }

    public void setInvStatusFlg(Character invStatusFlg) {
        this.invStatusFlg = invStatusFlg;
    }

    public Character getPoStatusFlg() {
        return poStatusFlg;
    }

    public void setPoStatusFlg(Character poStatusFlg) {
        this.poStatusFlg = poStatusFlg;
    }

    public Character getGrStatusFlg() {
        return grStatusFlg;
    }

    public void setGrStatusFlg(Character grStatusFlg) {
        this.grStatusFlg = grStatusFlg;
    }

    public Character getSinvStatusFlg() {
        return sinvStatusFlg;
    }

    public void setSinvStatusFlg(Character sinvStatusFlg) {
        this.sinvStatusFlg = sinvStatusFlg;
    }

    public Character getRncStatusFlg() {
        return rncStatusFlg;
    }

    public void setRncStatusFlg(Character rncStatusFlg) {
        this.rncStatusFlg = rncStatusFlg;
    }

    public Character getRnsStatusFlg() {
        return rnsStatusFlg;
    }

    public void setRnsStatusFlg(Character rnsStatusFlg) {
        this.rnsStatusFlg = rnsStatusFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    /**
     * Returns null until setSoAmt runs, so any code that adds amounts together must guard for null
     * before calling add.
     */
    public BigDecimal getSoAmt() {
        return soAmt;
    }

    public void setSoAmt(BigDecimal soAmt) {
        this.soAmt = soAmt;
    }

    public BigDecimal getDoAmt() {
        return doAmt;
    }

    public void setDoAmt(BigDecimal doAmt) {
        this.doAmt = doAmt;
    }

    public BigDecimal getRncAmt() {
        return rncAmt;
    }

    public void setRncAmt(BigDecimal rncAmt) {
        this.rncAmt = rncAmt;
    }

    public BigDecimal getInvAmt() {
        return invAmt;
    }

    public void setInvAmt(BigDecimal invAmt) {
        this.invAmt = invAmt;
    }

    public BigDecimal getPoAmt() {
        return poAmt;
    }

    public void setPoAmt(BigDecimal poAmt) {
        this.poAmt = poAmt;
    }

    public BigDecimal getGrAmt() {
        return grAmt;
    }

    public void setGrAmt(BigDecimal grAmt) {
        this.grAmt = grAmt;
    }

    public BigDecimal getRnsAmt() {
        return rnsAmt;
    }

    public void setRnsAmt(BigDecimal rnsAmt) {
        this.rnsAmt = rnsAmt;
    }

    public BigDecimal getSinvAmt() {
        return sinvAmt;
    }

    public void setSinvAmt(BigDecimal sinvAmt) {
        this.sinvAmt = sinvAmt;
    }

    /**
     * Returns the same Date object the bean holds, so calling setTime on the result changes this
     * bean's date as well.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date object itself, so later changes the caller makes to that object
     * show up here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the BigDecimal unchanged, including any scale it had when it was set.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    /**
     * Replaces the line key with no check against recKey, and null is accepted.
     */
    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

}
