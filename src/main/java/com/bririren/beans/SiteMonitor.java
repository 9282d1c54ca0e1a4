/*
 * Holds one row of REC_KEY, SITE_NUM, MAC_KEY and LAST_LOGIN as a serializable bean of plain
 * getters and setters, each field null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class SiteMonitor implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Integer wrapper, so an absent SITE_NUM is null, and unboxing it to int throws
     * NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "MAC_KEY")
    private BigInteger macKey;
    /**
     * LAST_LOGIN is plain text, not a Date, so no parsing or format check happens here.
     */
    @Column(name = "LAST_LOGIN")
    private String lastLogin;

    public SiteMonitor() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigInteger getMacKey() {
        return macKey;
    }

    public void setMacKey(BigInteger macKey) {
        this.macKey = macKey;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

}
