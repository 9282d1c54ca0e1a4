/*
 * Maps the CLRBHLINE table as a JPA entity with a BigDecimal REC_KEY identifier, BigInteger key
 * columns, SRC_ prefixed columns, account and currency codes, two amount columns and a remark.
 * Unlike the Claim entities, it overrides none of equals, hashCode or toString, declares no named
 * query and has no constructor that takes a key. Instances therefore compare by object identity.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A line of a clearing batch: the open item it clears (its source) and the amounts cleared.
 */
@Entity
@Table(name = "CLRBHLINE")
public class Clrbhline implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The caller assigns this before persisting, because no generator annotation is present. Since
     * equals is not based on the key, two objects holding the same key are still different to
     * HashSet and List.contains.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    /**
     * MAS_REC_KEY, SRC_REC_KEY and SRC_LINE_REC_KEY are BigInteger, so matching them to a
     * BigDecimal recKey needs a conversion such as new BigDecimal(srcRecKey); equals across the
     * two types is always false.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * CLR_CURR_OPEN_AMT and CLR_OPEN_AMT are stored independently; nothing in this class converts
     * one into the other or checks that they agree.
     */
    @Column(name = "CLR_CURR_OPEN_AMT")
    private BigDecimal clrCurrOpenAmt;
    @Column(name = "CLR_OPEN_AMT")
    private BigDecimal clrOpenAmt;
    @Column(name = "REMARK")
    private String remark;

    /**
     * Only the no-argument constructor exists, so every field, including the key, starts null and
     * is filled either by the setters or by JPA when the row is loaded.
     */
    public Clrbhline() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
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

    public BigDecimal getClrCurrOpenAmt() {
        return clrCurrOpenAmt;
    }

    public void setClrCurrOpenAmt(BigDecimal clrCurrOpenAmt) {
        this.clrCurrOpenAmt = clrCurrOpenAmt;
    }

    public BigDecimal getClrOpenAmt() {
        return clrOpenAmt;
    }

    public void setClrOpenAmt(BigDecimal clrOpenAmt) {
        this.clrOpenAmt = clrOpenAmt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
