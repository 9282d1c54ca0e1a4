/*
 * Holds one row of data as a JavaBean: twenty-five private fields, each annotated with
 * javax.persistence @Column naming its column, each read and written through a plain getter and
 * setter pair. No method computes, checks or converts anything. A setter stores the given
 * reference and the matching getter hands back that same reference, so the bean only carries
 * values from whatever fills it to whatever reads it. The class declares no @Entity, @Table or
 * @Id, so the column names come only from the field annotations.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Aroverdue implements Serializable {
    /**
     * Fixed at 1, so Java serialization treats streams written before and after a field is added
     * as compatible; a field absent from the stream comes back null instead of failing with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger here, while Pickdoc holds REC_KEY as BigDecimal; BigInteger.equals never matches
     * a BigDecimal, so keys from the two beans must be converted to one type before comparing.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * A boxed Character, so a null column stays null; unboxing it into a char while it is null
     * throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ACC_ID")
    private String custAccId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PAY_ID")
    private String payId;
    @Column(name = "CONT_ACC_ID")
    private String contAccId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "BLOCK_USER_ID")
    private String blockUserId;
    /**
     * The four amount fields are BigDecimal, whose equals also compares scale: 5.0 and 5.00 are
     * not equal under equals, while compareTo returns 0, so compare amounts with compareTo.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "AMT")
    private BigDecimal amt;
    /**
     * Nothing here ties the open amounts to currAmt and amt; each setter stores whatever it is
     * given, null included, without checking it against the others.
     */
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    /**
     * java.util.Date is mutable and kept as given: getDueDate returns the same object, so a caller
     * that calls setTime on it changes this bean too.
     */
    @Column(name = "DUE_DATE")
    private Date dueDate;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Leaves every field null; JavaBeans-style tools call this public no-argument constructor and
     * then the setters.
     */
    public Aroverdue() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCustAccId() {
        return custAccId;
    }

    public void setCustAccId(String custAccId) {
        this.custAccId = custAccId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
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

    public String getBlockUserId() {
        return blockUserId;
    }

    public void setBlockUserId(String blockUserId) {
        this.blockUserId = blockUserId;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored reference, as getDueDate does, so changes a caller makes to the returned
     * Date reach this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
