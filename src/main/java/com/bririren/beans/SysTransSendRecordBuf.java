/*
 * Pairs a BigInteger record key with a task id string. Each is mapped to a named column and
 * reached through plain accessors.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class SysTransSendRecordBuf implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * TASK_ID is held as text, while SysTransSendTaskBuf keeps its TASK_KEY as a BigInteger.
     */
    @Column(name = "TASK_ID")
    private String taskId;

    public SysTransSendRecordBuf() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
