/*
 * Serializable bean holding twenty-one @Column-annotated fields whose getters and setters store
 * and return values with no checks. Several columns come in pairs with and without a CLR_ prefix,
 * such as SRC_CODE and CLR_SRC_CODE or CURR_ID and CLR_CURR_ID, and four BigInteger columns hold
 * record keys. Every setter touches only its own field, so nothing inside the class keeps a pair
 * or a set of keys consistent. Whoever fills the bean must set related fields together.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class ClrdtlArapdtl implements Serializable {
    /**
     * Fixed serialization version; old serialized forms stop loading if it changes.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "CLR_SRC_CODE")
    private String clrSrcCode;
    @Column(name = "PAY_ID")
    private String payId;
    /**
     * CLR_CONT_ACC_ID and CONT_ACC_ID are separate fields from CLR_CONT_ACC and CONT_ACC further
     * down, so setting contAccId leaves contAcc unchanged.
     */
    @Column(name = "CLR_CONT_ACC_ID")
    private String clrContAccId;
    @Column(name = "CONT_ACC_ID")
    private String contAccId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    /**
     * accType and openFlg are Character wrappers, so each may be null as well as hold a
     * one-character code.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "OPEN_FLG")
    private Character openFlg;
    @Column(name = "CLR_CURR_ID")
    private String clrCurrId;
    @Column(name = "CLR_CONT_ACC")
    private String clrContAcc;
    /**
     * CLR_LOC_ID and SRC_LOC_ID are independent location fields; neither setter reads or changes
     * the other.
     */
    @Column(name = "CLR_LOC_ID")
    private String clrLocId;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    /**
     * srcRecKey, clrRecKey and arRecKey are BigInteger like recKey; compare them with equals or
     * compareTo, since == only tests whether two references are the same object.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "CLR_REC_KEY")
    private BigInteger clrRecKey;
    @Column(name = "AR_REC_KEY")
    private BigInteger arRecKey;
    /**
     * The only date field; the setter keeps the caller's Date object, so changing that object
     * afterwards also changes clrDate here.
     */
    @Column(name = "CLR_DATE")
    private Date clrDate;

    /**
     * Every one of the twenty-one fields starts null.
     */
    public ClrdtlArapdtl() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getClrSrcCode() {
        return clrSrcCode;
    }

    public void setClrSrcCode(String clrSrcCode) {
        this.clrSrcCode = clrSrcCode;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getClrContAccId() {
        return clrContAccId;
    }

    public void setClrContAccId(String clrContAccId) {
        this.clrContAccId = clrContAccId;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getOpenFlg() {
        return openFlg;
    }

    public void setOpenFlg(Character openFlg) {
        this.openFlg = openFlg;
    }

    public String getClrCurrId() {
        return clrCurrId;
    }

    public void setClrCurrId(String clrCurrId) {
        this.clrCurrId = clrCurrId;
    }

    public String getClrContAcc() {
        return clrContAcc;
    }

    public void setClrContAcc(String clrContAcc) {
        this.clrContAcc = clrContAcc;
    }

    public String getClrLocId() {
        return clrLocId;
    }

    public void setClrLocId(String clrLocId) {
        this.clrLocId = clrLocId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getClrRecKey() {
        return clrRecKey;
    }

    public void setClrRecKey(BigInteger clrRecKey) {
        this.clrRecKey = clrRecKey;
    }

    public BigInteger getArRecKey() {
        return arRecKey;
    }

    public void setArRecKey(BigInteger arRecKey) {
        this.arRecKey = arRecKey;
    }

    public Date getClrDate() {
        return clrDate;
    }

    /**
     * There is no copy or null check: setClrDate(null) simply clears the stored date.
     */
    public void setClrDate(Date clrDate) {
        this.clrDate = clrDate;
    }

}
