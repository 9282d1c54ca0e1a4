/*
 * Maps each row of table CSRLOG to a Csrlog instance through JPA, with recKey as the primary key
 * and empId and masRecKey as plain nullable columns; Csrlog.findAll loads every row with no filter
 * or ordering. equals and hashCode depend on recKey alone, so an instance's key must not change
 * while it sits in a HashSet or serves as a HashMap key, or lookups stop finding it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CSRLOG")
@NamedQueries({
    @NamedQuery(name = "Csrlog.findAll", query = "SELECT c FROM Csrlog c")})
public class Csrlog implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator annotation is present, so the caller sets recKey before persist; with the
    // annotation on the field, JPA uses field access and bypasses the setters.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public Csrlog() {
    }

    public Csrlog(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csrlog)) {
            return false;
        }
        Csrlog other = (Csrlog) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csrlog[ recKey=" + recKey + " ]";
    }

}
