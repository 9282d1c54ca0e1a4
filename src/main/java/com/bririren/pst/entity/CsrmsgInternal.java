/*
 * Maps rows of table CSRMSG_INTERNAL to CsrmsgInternal instances through JPA, with the same four
 * fields as CsrmsgDiagnose. CsrmsgInternal.findAll loads every row; equals and hashCode use only
 * recKey, so keys must be set before instances go into hashed collections and must not change
 * there.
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
@Table(name = "CSRMSG_INTERNAL")
@NamedQueries({
    @NamedQuery(name = "CsrmsgInternal.findAll", query = "SELECT c FROM CsrmsgInternal c")})
public class CsrmsgInternal implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CSRACTIVITY_ID")
    private String csractivityId;
    @Column(name = "EMP_ID")
    private String empId;
    // masRecKey is BigInteger while recKey is BigDecimal, so matching a masRecKey against a recKey
    // needs an explicit conversion; equals across the two types is false.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public CsrmsgInternal() {
    }

    public CsrmsgInternal(BigDecimal recKey) {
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CsrmsgInternal)) {
            return false;
        }
        CsrmsgInternal other = (CsrmsgInternal) object;
        // BigDecimal.equals counts scale, so keys 5 and 5.0 make two instances unequal even though
        // they are numerically the same.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only recKey appears, so log lines cannot tell apart instances that share a key; a
        // missing key prints as recKey=null.
        return "com.bririren.pst.entity.CsrmsgInternal[ recKey=" + recKey + " ]";
    }

}
