/*
 * Carries thirty-one values of one row as private fields, each tagged by @Column with its column
 * name: a BigInteger key, two Character flags, one Date, nine BigDecimal amounts and rate, and the
 * rest Strings. The getters and setters store and return references as given. No method computes
 * anything, so open, cleared and source amounts, CR and DR, and currRate are never checked against
 * one another here, and any balance rule among them must be enforced by the code that sets them.
 * Every value starts as null, not zero.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TrnFromArapdtl implements Serializable {
    /**
     * Fixed version number: older serialized streams still read after a field is added, with that
     * field null, but a changed field type makes them fail to read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Arbitrary-precision integer, so a key of any size fits without overflow.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Character wrapper so the flag can be null; its getter and setter come last in the class, and
     * that order has no effect.
     */
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "VOU_TYPE")
    private String vouType;
    /**
     * A String separate from accId; the two are stored independently and never compared.
     */
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "PAY_ID")
    private String payId;
    @Column(name = "REF_ID")
    private String refId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "ITEM_REF")
    private String itemRef;
    @Column(name = "PAY_REF")
    private String payRef;
    @Column(name = "REMARK")
    private String remark;
    /**
     * Second Character flag; like openFlg, it can be null and is stored without checking which
     * character it holds.
     */
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    /**
     * Amounts are BigDecimal, so values keep their exact decimal digits and scale as given, with
     * no rounding applied here.
     */
    @Column(name = "CLR_CURR_OPEN_AMT")
    private BigDecimal clrCurrOpenAmt;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    /**
     * CR and DR are separate fields, and no method derives one from the other or nets them; both
     * can be set, both null, or either one alone.
     */
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "DR")
    private BigDecimal dr;
    /**
     * Stores the Date reference given, with no truncation of its time part.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "CLR_OPEN_AMT")
    private BigDecimal clrOpenAmt;
    @Column(name = "CLR_CURR_SRC_AMT")
    private BigDecimal clrCurrSrcAmt;
    @Column(name = "CLR_SRC_AMT")
    private BigDecimal clrSrcAmt;
    /**
     * The rate is stored as given and never applied to any amount in this class, so changing it
     * leaves every amount field unchanged.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;

    /**
     * Leaves all thirty-one fields null, including every amount, so callers that sum amounts must
     * allow for null rather than expect zero.
     */
    public TrnFromArapdtl() {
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    /**
     * Returns null until a value is set, so arithmetic on the result without a null check throws
     * NullPointerException.
     */
    public BigDecimal getClrCurrOpenAmt() {
        return clrCurrOpenAmt;
    }

    public void setClrCurrOpenAmt(BigDecimal clrCurrOpenAmt) {
        this.clrCurrOpenAmt = clrCurrOpenAmt;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getCr() {
        return cr;
    }

    /**
     * When comparing amounts read back from here, equals also compares scale, so 2.0 and 2.00 are
     * unequal under equals while compareTo returns 0 for them.
     */
    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Null is accepted and clears the date.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    /**
     * Stores the BigDecimal as given; a negative or zero amount is not rejected.
     */
    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public BigDecimal getClrOpenAmt() {
        return clrOpenAmt;
    }

    public void setClrOpenAmt(BigDecimal clrOpenAmt) {
        this.clrOpenAmt = clrOpenAmt;
    }

    public BigDecimal getClrCurrSrcAmt() {
        return clrCurrSrcAmt;
    }

    public void setClrCurrSrcAmt(BigDecimal clrCurrSrcAmt) {
        this.clrCurrSrcAmt = clrCurrSrcAmt;
    }

    public BigDecimal getClrSrcAmt() {
        return clrSrcAmt;
    }

    public void setClrSrcAmt(BigDecimal clrSrcAmt) {
        this.clrSrcAmt = clrSrcAmt;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    /**
     * Accepts any BigDecimal, including zero or null; the class never divides by it, so no
     * exception arises here.
     */
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    /**
     * Accepts null, which clears the flag.
     */
    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }
}
