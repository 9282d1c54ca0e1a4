/*
 * Maps rows of POS_STAFF_ATTEND through JPA. Each row ties an employee id to shop, location and
 * organisation ids, a one-character transaction type and a date-time. Fields are filled by the
 * provider or by the setters. equals and hashCode compare only recKey, so two objects for the same
 * row match even when their other fields differ.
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
@Table(name = "POS_STAFF_ATTEND")
@NamedQueries({
    @NamedQuery(name = "PosStaffAttend.findAll", query = "SELECT p FROM PosStaffAttend p")})
public class PosStaffAttend implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "EMP_ID")
    private String empId;
    // Mapped as the wrapper Character, so a NULL column gives null instead of a default character.
    @Column(name = "TRANS_TYPE")
    private Character transType;
    // TemporalType.TIMESTAMP keeps the time of day as well as the date. The getter returns the
    // stored Date object itself, so changing a returned Date changes this entity.
    @Column(name = "ATTEND_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date attendDate;

    public PosStaffAttend() {
    }

    // Sets only the key and leaves every other field null; JPA uses the no-argument constructor
    // above when it loads rows.
    public PosStaffAttend(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public Date getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(Date attendDate) {
        this.attendDate = attendDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosStaffAttend)) {
            return false;
        }
        PosStaffAttend other = (PosStaffAttend) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosStaffAttend[ recKey=" + recKey + " ]";
    }

}
