/*
 * Holds a record key, a location id, an app code and a creating user id as a serializable bean,
 * with @Column naming each field's column and accessors that pass values through without checks.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class EpSettingLog implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "APP_CODE")
    private String appCode;
    /**
     * Not filled in automatically; it stays null unless a caller sets it.
     */
    @Column(name = "CREATE_USER_ID")
    private String createUserId;

    public EpSettingLog() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

}
