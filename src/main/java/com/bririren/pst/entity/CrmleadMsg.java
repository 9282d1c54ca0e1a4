/*
 * Maps each CRMLEAD_MSG row to a JPA entity keyed by REC_KEY, holding activity, employee and
 * campaign ids, the masRecKey column and a message timestamp. Instances are created by the
 * provider through the no-argument constructor and filled field by field. Two instances are the
 * same message exactly when their recKey values are equal under BigDecimal.equals.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CRMLEAD_MSG")
@NamedQueries({
    @NamedQuery(name = "CrmleadMsg.findAll", query = "SELECT c FROM CrmleadMsg c")})
public class CrmleadMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ACTIVITY_ID")
    private String activityId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    // Typed BigInteger while recKey is BigDecimal, so the two cannot be compared with equals
    // without converting one of them first.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // TIMESTAMP keeps both the date and the time of day, not just the calendar date.
    @Column(name = "MSG_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date msgDate;

    public CrmleadMsg() {
    }

    // Sets only the key. Every other field stays null until a setter runs.
    public CrmleadMsg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    // Returns the stored Date object itself, so a caller that calls setTime on it changes this
    // entity's value.
    public Date getMsgDate() {
        return msgDate;
    }

    // Keeps the caller's Date reference, and later changes to that object show up here.
    public void setMsgDate(Date msgDate) {
        this.msgDate = msgDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CrmleadMsg)) {
            return false;
        }
        CrmleadMsg other = (CrmleadMsg) object;
        // The first clause covers a null key facing a non-null one, and the second covers any
        // mismatch once this key is set. Two null keys therefore count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.CrmleadMsg[ recKey=" + recKey + " ]";
    }

}
