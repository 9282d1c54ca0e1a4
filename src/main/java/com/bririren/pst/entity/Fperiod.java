/*
 * Maps each FPERIOD row to an object with its REC_KEY, the Short fyear and fperiod values, a
 * startDate and endDate pair stored as timestamps, and an orgId string. Nothing here checks that
 * startDate comes before endDate, because the setters store whatever they receive. Equality
 * follows recKey only.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "FPERIOD")
@NamedQueries({
    @NamedQuery(name = "Fperiod.findAll", query = "SELECT f FROM Fperiod f")})
public class Fperiod implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The Short wrappers let an empty column stay null. They can only hold values from -32768 to
    // 32767.
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    // TIMESTAMP keeps the time of day as well as the date, so two starts on the same day at
    // different hours stay distinct.
    @Column(name = "START_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;
    @Column(name = "END_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;
    @Column(name = "ORG_ID")
    private String orgId;

    public Fperiod() {
    }

    public Fperiod(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Null or non-Fperiod arguments give false. Otherwise the objects are equal only when both
    // keys are null or BigDecimal.equals holds, and BigDecimal.equals counts scale.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fperiod)) {
            return false;
        }
        Fperiod other = (Fperiod) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Fperiod[ recKey=" + recKey + " ]";
    }

}
