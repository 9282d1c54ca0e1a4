/*
 * Holds one row that ties USER_ID, ROLE_ID, APP_CODE, PRI_ID and LOC_ID together under a REC_KEY,
 * each in its own field with a plain getter and setter. Nothing here checks or links the values,
 * and a row with any of them null is stored as it is.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class UserRight implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key, so a REC_KEY of any size fits without overflow.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "PRI_ID")
    private String priId;
    @Column(name = "ROLE_ID")
    private String roleId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "USER_ID")
    private String userId;

    /**
     * Starts with all six fields null.
     */
    public UserRight() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getPriId() {
        return priId;
    }

    public void setPriId(String priId) {
        this.priId = priId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
