/*
 * Holds one record as a plain serializable bean. Each private field carries a JPA @Column naming
 * its database column, and the three date fields are marked @Temporal TIMESTAMP so both date and
 * time of day are kept. ArcollectRBT passes this class to SQLUtility.toSQL to build its query, so
 * renaming a column or property here changes that SQL and the recKey fallback sort. Every field
 * has a plain getter and setter with no checks, so each value may be null except the primitive
 * siteNum, which defaults to 0.
 */
package com.solrolin.app.arcollect.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Arcollect implements Serializable {
    /**
     * Fixed at 1, so a serialized form stays readable while this value is unchanged; altering it
     * makes data serialized under the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so an unset site number reads as 0 rather than null, unlike every other
     * field in this class.
     */
    @Column(name = "SITE_NUM")
    private int siteNum;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * ArcollectRBT orders on this property when no order items are given, and the one-argument
     * constructor sets only this field.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * TIMESTAMP keeps the time of day as well as the date; asatDate and dueDate below use the same
     * mapping.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "ASAT_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date asatDate;
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "ITEM_REF")
    private String itemRef;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * Rates and amounts use BigDecimal so decimal values are exact; nothing in this class keeps
     * currAmt, amt or the other curr-prefixed and plain amounts consistent with currRate, and each
     * is set on its own.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "CURR_NET_OPEN")
    private BigDecimal currNetOpen;
    @Column(name = "NET_OPEN")
    private BigDecimal netOpen;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    /**
     * Held as a String although recKey is a BigInteger; no conversion between the two is done
     * here.
     */
    @Column(name = "SRC_REC_KEY")
    private String srcRecKey;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "TAX_ID")
    private String taxId;
    /**
     * The tax rate and the tax amount are stored independently, and nothing in this bean computes
     * taxAmt from taxRate and an amount.
     */
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "TAX_AMT")
    private BigDecimal taxAmt;
    /**
     * All the ctl fields are stored as Strings with no parsing or validation here, even
     * ctlFontsize and ctlCols.
     */
    @Column(name = "CTL_BOLD")
    private String ctlBold;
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
     * receiveAmt and netReceiveAmt are set independently, and neither is derived from the other in
     * this class.
     */
    @Column(name = "RECEIVE_AMT")
    private BigDecimal receiveAmt;
    @Column(name = "NET_RECEIVE_AMT")
    private BigDecimal netReceiveAmt;
    /**
     * margin and trnMargin are plain stored values, and neither is computed from the amounts
     * above.
     */
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "TRN_MARGIN")
    private BigDecimal trnMargin;

    /**
     * Leaves every reference field null and siteNum 0; JPA-style mappers that build beans by
     * reflection need a no-argument constructor like this.
     */
    public Arcollect() {
    }

    /**
     * Sets only recKey, and all other fields keep their defaults.
     */
    public Arcollect(BigInteger recKey) {
        this.recKey = recKey;
    }

    public int getSiteNum() {
        return siteNum;
    }

    /**
     * Accepts any int, including 0 and negative values, since no range check is made.
     */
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

    /**
     * No null or sign check is made on the new key.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing the result alters this bean's
     * docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference, so mutating that Date object afterwards also changes the
     * value held here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Date getAsatDate() {
        return asatDate;
    }

    /**
     * Stores the reference as given, sharing it with the caller the same way setDocDate does.
     */
    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    /**
     * Stores the reference as given, with no check that the due date is on or after docDate.
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public BigDecimal getCurrNetOpen() {
        return currNetOpen;
    }

    public void setCurrNetOpen(BigDecimal currNetOpen) {
        this.currNetOpen = currNetOpen;
    }

    public BigDecimal getNetOpen() {
        return netOpen;
    }

    public void setNetOpen(BigDecimal netOpen) {
        this.netOpen = netOpen;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(String srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public String getCtlBold() {
        return ctlBold;
    }

    public void setCtlBold(String ctlBold) {
        this.ctlBold = ctlBold;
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

    public BigDecimal getReceiveAmt() {
        return receiveAmt;
    }

    public void setReceiveAmt(BigDecimal receiveAmt) {
        this.receiveAmt = receiveAmt;
    }

    public BigDecimal getNetReceiveAmt() {
        return netReceiveAmt;
    }

    public void setNetReceiveAmt(BigDecimal netReceiveAmt) {
        this.netReceiveAmt = netReceiveAmt;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public BigDecimal getTrnMargin() {
        return trnMargin;
    }

    /**
     * Like every setter here, this overwrites the field without validation, and a null is
     * accepted.
     */
    public void setTrnMargin(BigDecimal trnMargin) {
        this.trnMargin = trnMargin;
    }

}
