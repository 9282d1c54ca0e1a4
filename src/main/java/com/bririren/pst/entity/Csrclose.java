/*
 * Maps each CSRCLOSE row to a JPA entity with csrcloseId and name beside recKey. No accessor
 * validates its input, and identity for equals and hashCode rests on recKey only.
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
@Table(name = "CSRCLOSE")
@NamedQueries({
    // Returns all rows in database order, which the JPQL does not fix.
    @NamedQuery(name = "Csrclose.findAll", query = "SELECT c FROM Csrclose c")})
public class Csrclose implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller supplies this key before persist, because nothing generates it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CSRCLOSE_ID")
    private String csrcloseId;
    @Column(name = "NAME")
    private String name;

    public Csrclose() {
    }

    public Csrclose(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCsrcloseId() {
        return csrcloseId;
    }

    public void setCsrcloseId(String csrcloseId) {
        this.csrcloseId = csrcloseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Hash of recKey, or 0 when it is null, so it stays consistent with equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for null or a non-Csrclose argument. Otherwise recKey is compared by
    // BigDecimal.equals, where 1 and 1.0 differ, and two null keys count as equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csrclose)) {
            return false;
        }
        Csrclose other = (Csrclose) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // csrcloseId and name are left out of the text.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csrclose[ recKey=" + recKey + " ]";
    }

}
