/*
 * Holds one row of account data as a serializable JavaBean: a key, account id and name, currency,
 * a contra account, two single-character flags and an organisation id. Each field carries a
 * javax.persistence @Column naming its column. Every getter and setter reads or writes the field
 * directly, with no checks or conversion, so the bean keeps whatever it is given, including null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Acccustsupp implements Serializable {
    /**
     * Changing this value makes instances serialized under the old one fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "ACC_NAME")
    private String accName;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "CONT_ACC")
    private String contAcc;
    /**
     * This is a Character wrapper, so it may be null, and unboxing a null into a char throws
     * NullPointerException.
     */
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ORG_ID")
    private String orgId;

    public Acccustsupp() {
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

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
