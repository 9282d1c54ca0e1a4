/*
 * Carries the column values of one record as a Serializable bean, mixing BigInteger keys, String
 * identifiers, three Character flags, two java.util.Date values and several BigDecimal amounts and
 * rates. Each field is bound to a column name by @Column, starts null after the no-argument
 * constructor and is read or replaced only through its own getter and setter, with no arithmetic
 * between fields. Amount fields are never derived from one another here, so any relation between
 * CURR_AMT, CURR_RATE and HOME_AMT must be kept by the code that fills the bean. The two Date
 * fields are stored and returned by reference.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Somaspayment implements Serializable {
    /**
     * Fixed at 1 so serialized instances keep reading back after compatible field changes; Date
     * values travel with the object, and BigDecimal keeps its scale across the round trip.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * A second BigInteger key kept beside recKey; nothing here checks that the two differ or that
     * either is set.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "PAY_ID")
    private String payId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    /**
     * STATUS_FLG, PAY_STATUS_FLG and LINE_STATUS_FLG are three separate Character fields; setting
     * one leaves the other two as they were, and each reads null until set.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "PAY_STATUS_FLG")
    private Character payStatusFlg;
    @Column(name = "LINE_STATUS_FLG")
    private Character lineStatusFlg;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * java.util.Date is mutable and stored by reference, so a caller that changes a Date after
     * setDocDate, or changes the one getDocDate returns, changes this bean's value too; passing a
     * copy such as new Date(d.getTime()) keeps them apart.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * BigDecimal rather than int, so it can carry a scale; equals treats 1 and 1.0 as different
     * values, so compare line numbers with compareTo, which returns 0 for that pair.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "PAY_DATE")
    private Date payDate;
    /**
     * Held as a BigDecimal independent of payDate; the bean does not compute one from the other or
     * from docDate.
     */
    @Column(name = "PAY_DAY")
    private BigDecimal payDay;
    @Column(name = "PAY_METHOD")
    private String payMethod;
    /**
     * Stored alone; setting CURR_RATE or CURR_AMT never updates HOME_AMT or the REC_ amounts, so
     * any figure derived from them must be computed and set by the caller.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    /**
     * REC_CURR_AMT and REC_HOME_AMT are separate from CURR_AMT and HOME_AMT and may hold any
     * BigDecimal, including null or negative values, since no setter checks them.
     */
    @Column(name = "REC_CURR_AMT")
    private BigDecimal recCurrAmt;
    @Column(name = "REC_HOME_AMT")
    private BigDecimal recHomeAmt;
    @Column(name = "TAX_INV_NO")
    private String taxInvNo;
    @Column(name = "CUST_NAME")
    private String custName;
    @Column(name = "REMARK")
    private String remark;

    /**
     * Leaves all 37 column fields null, including every amount, so arithmetic on a getter result
     * needs a null check first.
     */
    public Somaspayment() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPayStatusFlg() {
        return payStatusFlg;
    }

    public void setPayStatusFlg(Character payStatusFlg) {
        this.payStatusFlg = payStatusFlg;
    }

    public Character getLineStatusFlg() {
        return lineStatusFlg;
    }

    public void setLineStatusFlg(Character lineStatusFlg) {
        this.lineStatusFlg = lineStatusFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Returns the stored Date itself, not a copy; calling setTime on it alters this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Date getPayDate() {
        return payDate;
    }

    /**
     * Keeps the caller's Date object, so a later change to that object also changes payDate.
     */
    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public BigDecimal getPayDay() {
        return payDay;
    }

    public void setPayDay(BigDecimal payDay) {
        this.payDay = payDay;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    /**
     * Stores the amount with its scale unchanged; 5.00 stays 5.00 and is not rounded or
     * normalized.
     */
    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public BigDecimal getRecCurrAmt() {
        return recCurrAmt;
    }

    public void setRecCurrAmt(BigDecimal recCurrAmt) {
        this.recCurrAmt = recCurrAmt;
    }

    public BigDecimal getRecHomeAmt() {
        return recHomeAmt;
    }

    public void setRecHomeAmt(BigDecimal recHomeAmt) {
        this.recHomeAmt = recHomeAmt;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores any string, including null or empty, without trimming or length checks.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
