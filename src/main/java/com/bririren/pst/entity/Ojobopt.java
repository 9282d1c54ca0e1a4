/*
 * Maps each row of the OJOBOPT table to one object holding start and end user and employee ids, an
 * OPT_ID value, two record-key references, start and end timestamps, a duration and a line number.
 * The persistence provider builds instances through the no-argument constructor and fills them
 * from the annotated fields. Identity rests on recKey alone, so two objects with the same key
 * count as the same row whatever their other values.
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
@Table(name = "OJOBOPT")
@NamedQueries({
    // Loads every row with no filter; callers look it up by the name "Ojobopt.findAll".
    @NamedQuery(name = "Ojobopt.findAll", query = "SELECT o FROM Ojobopt o")})
public class Ojobopt implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key; the column is non-null, so it has to be set before the row is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "START_USER_ID")
    private String startUserId;
    @Column(name = "END_USER_ID")
    private String endUserId;
    @Column(name = "START_EMP_ID")
    private String startEmpId;
    @Column(name = "END_EMP_ID")
    private String endEmpId;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "START_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;
    @Column(name = "END_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;
    @Column(name = "DURATION")
    private BigDecimal duration;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    // JPA needs this constructor to create instances before it fills them from a row.
    public Ojobopt() {
    }

    public Ojobopt(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStartUserId() {
        return startUserId;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    public String getEndUserId() {
        return endUserId;
    }

    public void setEndUserId(String endUserId) {
        this.endUserId = endUserId;
    }

    public String getStartEmpId() {
        return startEmpId;
    }

    public void setStartEmpId(String startEmpId) {
        this.startEmpId = startEmpId;
    }

    public String getEndEmpId() {
        return endEmpId;
    }

    public void setEndEmpId(String endEmpId) {
        this.endEmpId = endEmpId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getDuration() {
        return duration;
    }

    public void setDuration(BigDecimal duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Uses the key alone so it agrees with equals; a null key hashes to 0.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ojobopt)) {
            return false;
        }
        Ojobopt other = (Ojobopt) object;
        // Equal when both keys are null or BigDecimal.equals matches them, and that check includes
        // scale, so keys 5 and 5.0 are not equal here.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, for example "com.bririren.pst.entity.Ojobopt[ recKey=12 ]".
        return "com.bririren.pst.entity.Ojobopt[ recKey=" + recKey + " ]";
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }
}
