/*
 * Maps one row of SEGDAY to a JPA entity: a BigDecimal key, the required ORG_ID and DAYSEG_ID
 * strings, a DAYSEG_NAME, a Long DAY_FROM and DAY_TO pair, and create and last-update audit
 * columns. Getters and setters are plain assignments, equals and hashCode use recKey alone, and
 * the findAll named query returns every row.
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
@Table(name = "SEGDAY")
@NamedQueries({
    // No WHERE or ORDER BY, so every row comes back in database order.
    @NamedQuery(name = "Segday.findAll", query = "SELECT s FROM Segday s")})
public class Segday implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP")
    private String timeStamp;
    // ORG_ID and DAYSEG_ID are marked optional=false, unlike the columns around them, so a row
    // needs both set before it is persisted; the setters themselves still accept null.
    @Basic(optional = false)
    @Column(name = "ORG_ID")
    private String orgId;
    @Basic(optional = false)
    @Column(name = "DAYSEG_ID")
    private String daysegId;
    @Column(name = "DAYSEG_NAME")
    private String daysegName;
    // DAY_FROM and DAY_TO are Long wrappers, so either can be null; nothing in this class checks
    // that dayFrom is at most dayTo.
    @Column(name = "DAY_FROM")
    private Long dayFrom;
    @Column(name = "DAY_TO")
    private Long dayTo;
    // TIMESTAMP keeps date and time; the same Date object passed to the setter is what the getter
    // later returns.
    @Column(name = "CREATE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;

    public Segday() {
    }

    // Sets only the key, leaving ORG_ID and DAYSEG_ID null, so both must be filled in before this
    // object can be persisted.
    public Segday(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDaysegId() {
        return daysegId;
    }

    public void setDaysegId(String daysegId) {
        this.daysegId = daysegId;
    }

    public String getDaysegName() {
        return daysegName;
    }

    public void setDaysegName(String daysegName) {
        this.daysegName = daysegName;
    }

    public Long getDayFrom() {
        return dayFrom;
    }

    public void setDayFrom(Long dayFrom) {
        this.dayFrom = dayFrom;
    }

    public Long getDayTo() {
        return dayTo;
    }

    public void setDayTo(Long dayTo) {
        this.dayTo = dayTo;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash comes from recKey only, so it agrees with equals; a null key gives 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Segday)) {
            return false;
        }
        Segday other = (Segday) object;
        // Unequal when only this key is null or the keys differ by BigDecimal.equals, scale
        // included; two keyless instances count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the class name and key only, so it cannot tell apart instances that share a key.
        return "com.bririren.pst.entity.Segday[ recKey=" + recKey + " ]";
    }
    
}
