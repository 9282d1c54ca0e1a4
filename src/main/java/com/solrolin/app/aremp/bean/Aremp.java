/*
 * Holds one row of the enquiry's result, mapping each column named in a @Column annotation to a
 * private field with a plain getter and setter. Identity rests only on recKey, because equals,
 * hashCode and toString read no other field. Two rows with the same key therefore count as equal
 * even when every amount differs.
 */
package com.solrolin.app.aremp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

public class Aremp implements Serializable {

    /**
     * Set explicitly, so adding or removing fields does not change the version number of the
     * serialized form, and compatible changes still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A primitive int, so it reads 0 rather than null when never set, unlike every other field
     * here.
     */
    @Column(name = "SITE_NUM")
    private int siteNum;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * The only field used for equality and hashing. Changing it on an instance already held in a
     * HashSet or used as a HashMap key leaves that instance in the wrong bucket.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so two as-at dates on the same day can
     * still compare unequal.
     */
    @Column(name = "ASAT_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date asatDate;
    /**
     * Held as text, unlike the numeric bucket columns that follow.
     */
    @Column(name = "AGE")
    private String age;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * Amounts are BigDecimal so values keep their exact decimal scale. Each CURR_-prefixed column
     * in this class has a counterpart without the prefix.
     */
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "NOT_DUE")
    private BigDecimal notDue;
    @Column(name = "AGE30")
    private BigDecimal age30;
    @Column(name = "AGE60")
    private BigDecimal age60;
    @Column(name = "AGE90")
    private BigDecimal age90;
    @Column(name = "AGE120")
    private BigDecimal age120;
    @Column(name = "OVER120")
    private BigDecimal over120;
    @Column(name = "CURR_NOT_DUE")
    private BigDecimal currNotDue;
    @Column(name = "CURR_AGE30")
    private BigDecimal currAge30;
    @Column(name = "CURR_AGE60")
    private BigDecimal currAge60;
    @Column(name = "CURR_AGE90")
    private BigDecimal currAge90;
    @Column(name = "CURR_AGE120")
    private BigDecimal currAge120;
    @Column(name = "CURR_OVER120")
    private BigDecimal currOver120;
    /**
     * The CTL_ columns are all plain strings, and nothing in this class parses or checks them.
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
     * Leaves every reference field null and siteNum at 0. equals then treats the instance as
     * matching any other Aremp whose recKey is also null.
     */
    public Aremp() {
    }

    /**
     * Sets only the identity, and every other reference field stays null.
     */
    public Aremp(BigInteger recKey) {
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
     * Returns the stored Date object itself, so a caller that mutates it changes this bean's
     * value.
     */
    public Date getAsatDate() {
        return asatDate;
    }

    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public BigDecimal getNotDue() {
        return notDue;
    }

    public void setNotDue(BigDecimal notDue) {
        this.notDue = notDue;
    }

    public BigDecimal getAge30() {
        return age30;
    }

    public void setAge30(BigDecimal age30) {
        this.age30 = age30;
    }

    public BigDecimal getAge60() {
        return age60;
    }

    public void setAge60(BigDecimal age60) {
        this.age60 = age60;
    }

    public BigDecimal getAge90() {
        return age90;
    }

    public void setAge90(BigDecimal age90) {
        this.age90 = age90;
    }

    public BigDecimal getAge120() {
        return age120;
    }

    public void setAge120(BigDecimal age120) {
        this.age120 = age120;
    }

    public BigDecimal getOver120() {
        return over120;
    }

    public void setOver120(BigDecimal over120) {
        this.over120 = over120;
    }

    public BigDecimal getCurrNotDue() {
        return currNotDue;
    }

    public void setCurrNotDue(BigDecimal currNotDue) {
        this.currNotDue = currNotDue;
    }

    public BigDecimal getCurrAge30() {
        return currAge30;
    }

    public void setCurrAge30(BigDecimal currAge30) {
        this.currAge30 = currAge30;
    }

    public BigDecimal getCurrAge60() {
        return currAge60;
    }

    public void setCurrAge60(BigDecimal currAge60) {
        this.currAge60 = currAge60;
    }

    public BigDecimal getCurrAge90() {
        return currAge90;
    }

    public void setCurrAge90(BigDecimal currAge90) {
        this.currAge90 = currAge90;
    }

    public BigDecimal getCurrAge120() {
        return currAge120;
    }

    public void setCurrAge120(BigDecimal currAge120) {
        this.currAge120 = currAge120;
    }

    public BigDecimal getCurrOver120() {
        return currOver120;
    }

    public void setCurrOver120(BigDecimal currOver120) {
        this.currOver120 = currOver120;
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
     * Starts from 0 and adds the key's hash, so a null recKey hashes to 0 and a set key hashes
     * exactly as BigInteger does. This agrees with equals, which also compares recKey alone.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    /**
     * Keys 7 and 7 give true whatever the other fields hold, and null and null also give true.
     * Null and 7 give false, and so do 7 and null, the latter because BigInteger.equals returns
     * false for null. A null argument or a non-Aremp object fails the instanceof test and returns
     * false.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Aremp)) {
            return false;
        }
        Aremp other = (Aremp) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.solrolin.app.aremp.bean.Aremp[ recKey=" + recKey + " ]";
    }
}
