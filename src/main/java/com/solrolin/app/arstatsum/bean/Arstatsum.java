/*
 * Holds one row of the summary, with each field tied to a database column through @Column. Year,
 * period and record key are BigInteger, the opening, movement, closing and credit-limit amounts
 * are BigDecimal, and the rest are Strings apart from the int siteNum. ArstatsumRBT passes
 * Arstatsum.class to SQLUtility, and ARSTATSUM names its criteria and LOV beans by these field
 * names ("fyear", "fperiod", "custId", "contAcc"). Renaming a field therefore breaks those string
 * references. The getters and setters store and return values with no checks.
 */
package com.solrolin.app.arstatsum.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Arstatsum implements Serializable {

    /**
     * Fixed at 1; under standard Java serialization, changing it makes instances written with the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The only primitive field, so an unset row reads 0 here while every other field reads null.
     */
    @Column(name = "SITE_NUM")
    private int siteNum;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * recKey is the default sort column in ArstatsumRBT when no order items are given.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Searched with "=" only, as set in ARSTATSUM, so each query returns a single financial year
     * and period.
     */
    @Column(name = "FYEAR")
    private BigInteger fyear;
    @Column(name = "FPERIOD")
    private BigInteger fperiod;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "ATTN_TO")
    private String attnTo;
    @Column(name = "TERM_ID")
    private String termId;
    /**
     * The field name follows the column's OPENNING spelling; criteria and configs that refer to it
     * must use "openning".
     */
    @Column(name = "OPENNING")
    private BigDecimal openning;
    @Column(name = "INVOICE")
    private BigDecimal invoice;
    @Column(name = "CREDIT_NOTE")
    private BigDecimal creditNote;
    @Column(name = "RECEIPT")
    private BigDecimal receipt;
    @Column(name = "OTHER")
    private BigDecimal other;
    @Column(name = "CLOSING")
    private BigDecimal closing;
    @Column(name = "CREDIT_LIMIT")
    private BigDecimal creditLimit;
    @Column(name = "REMARK")
    private String remark;
    /**
     * First of seven Strings named with a ctl prefix (bold, fgc, bgc, font, fontsize, underline,
     * cols), each stored as returned by the query.
     */
    @Column(name = "CTL_BOLD")
    private String ctlBold;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "CTL_FGC")
    private String ctlFgc;
    @Column(name = "CTL_BGC")
    private String ctlBgc;
    @Column(name = "CTL_FONT")
    private String ctlFont;
    @Column(name = "CTL_FONTSIZE")
    private String ctlFontsize;
    @Column(name = "CTL_UNDERLINE")
    private String ctlUnderline;
    @Column(name = "CTL_COLS")
    private String ctlCols;
    @Column(name = "CUST_MGR")
    private String custMgr;

    /**
     * Leaves every reference field null and siteNum 0 until the setters fill them.
     */
    public Arstatsum() {
    }

    /**
     * Sets only recKey; every other field keeps its default.
     */
    public Arstatsum(BigInteger recKey) {
        this.recKey = recKey;
    }

    public int getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(int siteNum) {
        this.siteNum = siteNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getFyear() {
        return fyear;
    }

    public void setFyear(BigInteger fyear) {
        this.fyear = fyear;
    }

    public BigInteger getFperiod() {
        return fperiod;
    }

    public void setFperiod(BigInteger fperiod) {
        this.fperiod = fperiod;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public BigDecimal getOpenning() {
        return openning;
    }

    public void setOpenning(BigDecimal openning) {
        this.openning = openning;
    }

    public BigDecimal getInvoice() {
        return invoice;
    }

    public void setInvoice(BigDecimal invoice) {
        this.invoice = invoice;
    }

    public BigDecimal getCreditNote() {
        return creditNote;
    }

    public void setCreditNote(BigDecimal creditNote) {
        this.creditNote = creditNote;
    }

    public BigDecimal getReceipt() {
        return receipt;
    }

    public void setReceipt(BigDecimal receipt) {
        this.receipt = receipt;
    }

    public BigDecimal getOther() {
        return other;
    }

    public void setOther(BigDecimal other) {
        this.other = other;
    }

    public BigDecimal getClosing() {
        return closing;
    }

    public void setClosing(BigDecimal closing) {
        this.closing = closing;
    }

    public BigDecimal getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(BigDecimal creditLimit) {
        this.creditLimit = creditLimit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCtlBold() {
        return ctlBold;
    }

    public void setCtlBold(String ctlBold) {
        this.ctlBold = ctlBold;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getCtlFgc() {
        return ctlFgc;
    }

    public void setCtlFgc(String ctlFgc) {
        this.ctlFgc = ctlFgc;
    }

    public String getCtlBgc() {
        return ctlBgc;
    }

    public void setCtlBgc(String ctlBgc) {
        this.ctlBgc = ctlBgc;
    }

    public String getCtlFont() {
        return ctlFont;
    }

    public void setCtlFont(String ctlFont) {
        this.ctlFont = ctlFont;
    }

    public String getCtlFontsize() {
        return ctlFontsize;
    }

    public void setCtlFontsize(String ctlFontsize) {
        this.ctlFontsize = ctlFontsize;
    }

    public String getCtlUnderline() {
        return ctlUnderline;
    }

    public void setCtlUnderline(String ctlUnderline) {
        this.ctlUnderline = ctlUnderline;
    }

    public String getCtlCols() {
        return ctlCols;
    }

    public void setCtlCols(String ctlCols) {
        this.ctlCols = ctlCols;
    }

    public String getCustMgr() {
        return custMgr;
    }

    public void setCustMgr(String custMgr) {
        this.custMgr = custMgr;
    }
}
