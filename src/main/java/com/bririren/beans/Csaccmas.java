/*
 * Holds a row of REC_KEY, CS_ID, NAME, CS_FLG and NAME_LANG through plain getters and setters,
 * with every field null until set. Csmas declares the same five columns plus ORG_ID.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Csaccmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "CS_ID")
    private String csId;
    @Column(name = "NAME")
    private String name;
    /**
     * CS_FLG is a boxed Character, so null is allowed, and two values should be compared with
     * equals rather than ==.
     */
    @Column(name = "CS_FLG")
    private Character csFlg;
    /**
     * NAME_LANG is a separate column from NAME, and setting one does not fill the other.
     */
    @Column(name = "NAME_LANG")
    private String nameLang;

    public Csaccmas() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getCsFlg() {
        return csFlg;
    }

    public void setCsFlg(Character csFlg) {
        this.csFlg = csFlg;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

}
