/*
 * Holds a user row: a record key, user id, name, name-language text and SMS phone, each mapped by
 * @Column and read or replaced through unchecked getters and setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class EpUserAll implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "NAME")
    private String name;
    /**
     * A column separate from name; setting one leaves the other unchanged.
     */
    @Column(name = "NAME_LANG")
    private String nameLang;
    /**
     * Stored exactly as set, so no digit, length or format check applies and null is allowed.
     */
    @Column(name = "SMS_PHONE")
    private String smsPhone;

    public EpUserAll() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public void setSmsPhone(String smsPhone) {
        this.smsPhone = smsPhone;
    }

}
