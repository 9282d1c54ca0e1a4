/*
 * Serializable bean of four @Column-annotated fields: a key, a one-character type, an ASAT_DATE
 * and a site number, all passed through unchecked getters and setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Cfrpt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "CF_TYPE")
    private Character cfType;
    @Column(name = "ASAT_DATE")
    private Date asatDate;
    /**
     * Integer rather than int, so a missing SITE_NUM reads as null, and unboxing that null into an
     * int throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public Cfrpt() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Character getCfType() {
        return cfType;
    }

    public void setCfType(Character cfType) {
        this.cfType = cfType;
    }

    public Date getAsatDate() {
        return asatDate;
    }

    /**
     * Keeps the caller's Date object itself, not a copy.
     */
    public void setAsatDate(Date asatDate) {
        this.asatDate = asatDate;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

}
