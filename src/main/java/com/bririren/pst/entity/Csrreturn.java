/*
 * Maps CSRRETURN rows to objects keyed by REC_KEY, each with a nullable id string and a name. The
 * field annotations tell the provider which column each field reads and writes, and it builds
 * instances through the empty constructor. The key is the only input to equals, hashCode and
 * toString, and that keeps the three consistent with one another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CSRRETURN")
@NamedQueries({
    // This query takes no parameters and returns every row, unsorted.
    @NamedQuery(name = "Csrreturn.findAll", query = "SELECT c FROM Csrreturn c")})
public class Csrreturn implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CSRRETURN_ID")
    private String csrreturnId;
    @Column(name = "NAME")
    private String name;

    public Csrreturn() {
    }

    // Builds an instance that knows only its key, as used when an identity is needed without
    // reading the other columns.
    public Csrreturn(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCsrreturnId() {
        return csrreturnId;
    }

    public void setCsrreturnId(String csrreturnId) {
        this.csrreturnId = csrreturnId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // 0 stands in for a null key; otherwise the value comes from BigDecimal.hashCode, which
        // depends on both the digits and the scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csrreturn)) {
            return false;
        }
        Csrreturn other = (Csrreturn) object;
        // The instanceof check rejects null and other types first, and after that only a key
        // mismatch gives false, so two null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csrreturn[ recKey=" + recKey + " ]";
    }

}
