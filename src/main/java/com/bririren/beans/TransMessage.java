/*
 * Holds one row's key, creation time and message text in private fields tagged by @Column with
 * their column names, reached only through plain getters and setters.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TransMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "CREATE_TIME")
    private Date createTime;
    @Column(name = "MSG")
    private String msg;

    /**
     * Leaves all three fields null until the setters fill them, so a fresh instance has no key,
     * time or message.
     */
    public TransMessage() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
