/*
 * Maps each row of the STKTAKEPLAN table to one JPA entity, keyed by the numeric REC_KEY column,
 * with every other column as a nullable property. The mapping annotations sit on the fields, so
 * the persistence provider reads and writes the fields directly and does not go through the
 * accessors. The named query Stktakeplan.findAll returns every row with no ORDER BY, so the
 * database decides the row order. Equality, hashing and the string form all depend on recKey
 * alone.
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
@Table(name = "STKTAKEPLAN")
@NamedQueries({
    @NamedQuery(name = "Stktakeplan.findAll", query = "SELECT s FROM Stktakeplan s")})
public class Stktakeplan implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key. BigDecimal keeps the numeric column exact, but its equals also compares scale,
    // so a key of 5 and a key of 5.0 count as different keys in equals below.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TAKE_ID")
    private String takeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "TAKE_TYPE")
    private Character takeType;
    // TIMESTAMP keeps both the date and the time of day of the lock, not just the calendar day.
    @Column(name = "LOCK_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lockDate;
    @Column(name = "LOCK_USER_ID")
    private String lockUserId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    // The provider calls this no-argument constructor when it builds instances from rows, and
    // every field starts as null.
    public Stktakeplan() {
    }

    public Stktakeplan(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTakeId() {
        return takeId;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getTakeType() {
        return takeType;
    }

    public void setTakeType(Character takeType) {
        this.takeType = takeType;
    }

    public Date getLockDate() {
        return lockDate;
    }

    public void setLockDate(Date lockDate) {
        this.lockDate = lockDate;
    }

    public String getLockUserId() {
        return lockUserId;
    }

    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    // Returns 0 while recKey is null and recKey's own hash once it is set, so changing the key of
    // an instance already held in a HashSet or HashMap leaves it filed under its old hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Compares recKey only. A null argument or another type gives false, and two instances that
    // both have a null key are equal, so all unsaved plans match one another.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stktakeplan)) {
            return false;
        }
        Stktakeplan other = (Stktakeplan) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stktakeplan[ recKey=" + recKey + " ]";
    }

}
