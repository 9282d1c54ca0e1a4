/*
 * Serializable bean for one row of eleven columns, each field tied by a Column annotation to its
 * column name: a BigInteger record key, string ids and a remark, start and stop values kept as
 * strings, and a BigDecimal quantity. It holds no logic; every value passes through its getter and
 * setter unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Worptview implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "WORPT_REMARK")
    private String worptRemark;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * START_DATE and STOP_DATE are kept as String, so no date parsing or checking happens here,
     * and comparing two of them compares text, not time.
     */
    @Column(name = "START_DATE")
    private String startDate;
    @Column(name = "STOP_DATE")
    private String stopDate;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * The quantity is a BigDecimal and may be null, since nothing here gives it a default.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * optNo is a String, so numbered values sort as text: "10" comes before "9".
     */
    @Column(name = "OPT_NO")
    private String optNo;

    public Worptview() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOptNo() {
        return optNo;
    }

    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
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
    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }
    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }
    public String getWorptRemark() {
        return worptRemark;
    }

    public void setWorptRemark(String worptRemark) {
        this.worptRemark = worptRemark;
    }
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        // Like every setter here, this stores the reference it is given, null included.
        this.qty = qty;
    }
}
