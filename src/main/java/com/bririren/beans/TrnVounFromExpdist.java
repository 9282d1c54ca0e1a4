/*
 * Holds eight columns: REC_KEY, ORG_ID, DOC_ID, DOC_DATE, ACC_ID, DEPT_ID, DESCRIPTION and AMT.
 * Each sits behind one getter and one setter that copy the value in or out with no checks. Fields
 * start null and are independent of one another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * An expense distribution row offered for transfer into a voucher.
 */
public class TrnVounFromExpdist implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "DESCRIPTION")
    private String description;
    /**
     * AMT is a BigDecimal kept at whatever scale it arrives with. Summing rows with add keeps
     * exact decimals, so 0.10 plus 0.20 gives 0.30 where double arithmetic would not be exact.
     */
    @Column(name = "AMT")
    private BigDecimal amt;

    public TrnVounFromExpdist() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    /**
     * Keeps the caller's Date object itself, so later changes to that object change this row.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }
}
