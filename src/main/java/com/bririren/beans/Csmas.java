/*
 * Holds a row of REC_KEY, CS_ID, NAME, CS_FLG, NAME_LANG and ORG_ID, each a private field with a
 * @Column name and an unchecked getter and setter pair. It matches Csaccmas column for column
 * apart from ORG_ID, which it adds.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Csmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "CS_ID")
    private String csId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CS_FLG")
    private Character csFlg;
    @Column(name = "NAME_LANG")
    private String nameLang;
    /**
     * ORG_ID is the one field Csaccmas lacks, so code copying between the two classes must set it
     * separately.
     */
    @Column(name = "ORG_ID")
    private String orgId;

    /**
     * All six fields start null.
     */
    public Csmas() {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
