/*
 * Maps each row of the CSROUTRMSG table to one object, with REC_KEY as the primary key and four
 * nullable columns beside it. A persistence provider creates instances through the no-argument
 * constructor and fills the fields directly, because the mapping annotations sit on the fields and
 * not on the getters. Equality, hashing and the text form all depend on recKey alone, so changing
 * any other column leaves an instance equal to what it was before.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CSROUTRMSG")
@NamedQueries({
    // Selects every row with no filter and no ordering, so the result grows with the table and its
    // order is not fixed.
    @NamedQuery(name = "Csroutrmsg.findAll", query = "SELECT c FROM Csroutrmsg c")})
public class Csroutrmsg implements Serializable {
    // Serialization compares this value, so a stream written before a field change can still be
    // read after it unless the value is raised.
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CSRACTIVITY_ID")
    private String csractivityId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Csroutrmsg() {
    }

    public Csroutrmsg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCsractivityId() {
        return csractivityId;
    }

    public void setCsractivityId(String csractivityId) {
        this.csractivityId = csractivityId;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The result is recKey's own hash, or 0 when the key is null, so it stays consistent with
        // equals.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csroutrmsg)) {
            return false;
        }
        Csroutrmsg other = (Csroutrmsg) object;
        // This returns false only when the keys differ, so two instances with null keys count as
        // equal; BigDecimal.equals also checks scale, so a key of 5 does not match 5.0.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csroutrmsg[ recKey=" + recKey + " ]";
    }

}
