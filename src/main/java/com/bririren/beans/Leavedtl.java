/*
 * Holds one row's REC_KEY, SRC_DOC_ID, SRC_REC_KEY, USER_ID, AGENT_USER_ID and start and end date
 * and time values in a Serializable bean with pass-through accessors. Nothing links the start
 * values to the end values, so the bean accepts an end that falls before its start.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Leavedtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Each moment is split into a java.util.Date field and a separate String time field. No code
     * here combines or parses the two, so START_TIME and END_TIME text comes back exactly as
     * stored.
     */
    @Column(name = "START_DATE")
    private Date startDate;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    /**
     * srcRecKey has the same BigInteger type as recKey, so it can be matched against another
     * bean's getRecKey() with equals.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "AGENT_USER_ID")
    private String agentUserId;
    @Column(name = "START_TIME")
    private String startTime;
    @Column(name = "END_DATE")
    private Date endDate;
    @Column(name = "END_TIME")
    private String endTime;

    public Leavedtl() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
