/*
 * Pairs an app code and app name with a BigInteger record key, each mapped by @Column to REC_KEY,
 * APP_CODE and APP_NAME and passed through getters and setters unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class BiAppCode implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "APP_NAME")
    private String appName;

    /**
     * Leaves all three fields null until they are set.
     */
    public BiAppCode() {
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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

}
