/*
 * Holds one row of the summary that ApstatsumRBT selects, with each field mapped to a database
 * column through @Column. The fields are plain getters and setters with no logic. Their names are
 * what the rest of the code keys on: fyear, fperiod, suppId and contAcc are criteria names in
 * APSTATSUM, and recKey is the default sort column in ApstatsumRBT.
 */
package com.solrolin.app.apstatsum.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * The serialVersionUID is fixed at 1L, so Java serialization treats the class as the same class
 * even after its fields change.
 */
public class Apstatsum implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * siteNum is a primitive int, so an unset value reads as 0; every other field is an object and
     * reads as null.
     */
    @Column(name = "SITE_NUM")
    private int siteNum;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * ApstatsumRBT orders by recKey when the user has chosen no order items.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Declared as BigInteger because APSTATSUM declares its fyear and fperiod criteria as
     * BigInteger and compares them only with "=".
     */
    @Column(name = "FYEAR")
    private BigInteger fyear;
    @Column(name = "FPERIOD")
    private BigInteger fperiod;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "ATTN_TO")
    private String attnTo;
    @Column(name = "TERM_ID")
    private String termId;
    /**
     * Money columns use BigDecimal, which keeps decimal amounts exact instead of rounding them
     * through binary floating point.
     */
    @Column(name = "OPENNING")
    private BigDecimal openning;
    @Column(name = "INVOICE")
    private BigDecimal invoice;
    @Column(name = "CREDIT_NOTE")
    private BigDecimal creditNote;
    @Column(name = "PAYMENT")
    private BigDecimal payment;
    @Column(name = "OTHER")
    private BigDecimal other;
    @Column(name = "CLOSING")
    private BigDecimal closing;
    @Column(name = "CREDIT_LIMIT")
    private BigDecimal creditLimit;
    @Column(name = "REMARK")
    private String remark;
    /**
     * The CTL_ columns are held as plain strings; this class does not parse or check them.
     */
    @Column(name = "CTL_BOLD")
    private String ctlBold;
    /**
     * contAcc serves as a search criterion, and APSTATSUM registers an LOV for it.
     */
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

    /**
     * Leaves every field at its default: null for object fields and 0 for siteNum.
     */
    public Apstatsum() {
    }

    /**
     * Sets only recKey and leaves all other fields at their defaults.
     */
    public Apstatsum(BigInteger recKey) {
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

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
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

    /**
     * Like the other setters, this one stores the value as given, with no checks, and accepts
     * null.
     */
    public void setCtlCols(String ctlCols) {
        this.ctlCols = ctlCols;
    }
}
