/*
 * Holds one row of the query built in BankbalRBT as a serializable bean, with each field tied to a
 * database column through @Column and read or written only through plain getters and setters. The
 * amount fields use BigDecimal and the key uses BigInteger, so values are kept without
 * floating-point rounding; the ctl fields are free-form strings with no checking here.
 */
package com.solrolin.app.bankbal.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Bankbal implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * earlier serialized Bankbal objects unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so an unset siteNum reads as 0 and it cannot hold null.
     */
    @Column(name = "SITE_NUM")
    private int siteNum;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * BankbalRBT sorts by this key when no other order is given.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * TIMESTAMP keeps the time of day along with the date.
     */
    @Column(name = "ASAT_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date asatDate;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "HOME_AMT")
    private BigDecimal homeAmt;
    
    /**
     * The ctl fields below are stored as raw strings; this class neither parses nor validates
     * them.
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
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "OVER_DRAFT_LIMIT")
    private BigDecimal overDraftLimit;

    /**
     * Leaves every reference field null and siteNum at 0 until setters run.
     */
    public Bankbal() {
    }
    
    /**
     * Sets only recKey, leaving all other fields at their defaults.
     */
    public Bankbal(BigInteger recKey) {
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

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this bean.
     */
    public Date getAsatDate() {
        return asatDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getHomeAmt() {
        return homeAmt;
    }

    public void setHomeAmt(BigDecimal homeAmt) {
        this.homeAmt = homeAmt;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    /**
     * Returns null until setOverDraftLimit stores a value.
     */
    public BigDecimal getOverDraftLimit() {
        return overDraftLimit;
    }

    public void setOverDraftLimit(BigDecimal overDraftLimit) {
        this.overDraftLimit = overDraftLimit;
    }
    
}
