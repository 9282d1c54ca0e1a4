/*
 * Carries a record key, a site number and a task key. Each is nullable, mapped to a column, and
 * set and read only through its accessors.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class SysTransSendTaskBuf implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * SITE_NUM is an Integer, so an unset site number is null, not zero. Unboxing it to an int
     * while it is unset throws NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "TASK_KEY")
    private BigInteger taskKey;

    public SysTransSendTaskBuf() {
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

    public BigInteger getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(BigInteger taskKey) {
        this.taskKey = taskKey;
    }

}
