/*
 * Holds one bankbook row as a Serializable bean, with each field tied to a named column through
 * javax.persistence @Column. BankbookRBT passes this class to SQLUtility.toSQL to build its query,
 * so the column names here feed that SQL text. The getters and setters read and write their fields
 * directly, with no validation, conversion or defaulting. The only logic is in the two
 * constructors and the fixed serialVersionUID.
 */
package com.solrolin.app.bankbook.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Bankbook implements Serializable {

    /**
     * An explicit ID stops Java serialization from deriving one from the class shape. Adding
     * fields keeps old streams readable, while changing this value makes previously serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This is a primitive int, so an unset site number reads as 0, not null. Every other field
     * here is a reference and starts as null.
     */
    @Column(name = "SITE_NUM")
    private int siteNum;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * BankbookRBT sorts on recKey when no order items are supplied. A null recKey therefore
     * matters for row order there.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * TemporalType.TIMESTAMP maps both the date and the time of day, not the date alone.
     */
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "ITEM_REF")
    private String itemRef;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * The amounts are BigDecimal, so they carry no binary rounding, and null means the value was
     * never set. The bean never computes one amount from another, for example dr from currDr and
     * currRate.
     */
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    /**
     * srcRecKey is a String while recKey is a BigInteger. The bean does not convert between the
     * two.
     */
    @Column(name = "SRC_REC_KEY")
    private String srcRecKey;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "CS_ID")
    private String csId;
    @Column(name = "CS_NAME")
    private String csName;
    @Column(name = "CURR_BAL")
    private BigDecimal currBal;
    @Column(name = "BAL")
    private BigDecimal bal;
    @Column(name = "ACC_ID")
    private String accId;
    /**
     * All seven ctl fields are plain Strings that are stored as given. Nothing here parses them as
     * flags, colours, sizes or counts.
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
    @Column(name = "EMP_ID")
    private String empId;

    
    /**
     * Leaves every reference field null and siteNum at 0.
     */
    public Bankbook() {
    }

    /**
     * Sets only recKey. For example, new Bankbook(BigInteger.TEN) has recKey 10, siteNum 0 and
     * every other field null.
     */
    public Bankbook(BigInteger recKey) {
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
     * Returns the stored Date object itself. Date is mutable, so a caller that changes it also
     * changes this bean.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes by the caller show up
     * here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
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

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getCsName() {
        return csName;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    /**
     * currBal and bal are stored values only. They are not recalculated from the debit and credit
     * fields.
     */
    public BigDecimal getCurrBal() {
        return currBal;
    }

    public void setCurrBal(BigDecimal currBal) {
        this.currBal = currBal;
    }

    public BigDecimal getBal() {
        return bal;
    }

    public void setBal(BigDecimal bal) {
        this.bal = bal;
    }

    /**
     * Returns the raw string as stored, with no default applied when it is null.
     */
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
     * accId is read and written like any other field, even though its accessors come after the ctl
     * ones in this class.
     */
    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getEmpId() {
        return empId;
    }

    /**
     * Stores the value as given, including null or an empty string.
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    
    
}
