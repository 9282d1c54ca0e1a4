/*
 * Maps one row of the PROSTOREMAS table to a JPA entity keyed by REC_KEY, with PROCURE_ID and NAME
 * strings. Its accessors store and return values unchanged, and equality, hashing and toString
 * look only at recKey.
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
@Table(name = "PROSTOREMAS")
@NamedQueries({
    @NamedQuery(name = "Prostoremas.findAll", query = "SELECT p FROM Prostoremas p")})
public class Prostoremas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller must assign recKey before persisting, since no generator is declared and the
    // column is non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // procureId is not part of the identity; two instances with the same procureId but different
    // keys are unequal.
    @Column(name = "PROCURE_ID")
    private String procureId;
    @Column(name = "NAME")
    private String name;

    public Prostoremas() {
    }

    public Prostoremas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getProcureId() {
        return procureId;
    }

    public void setProcureId(String procureId) {
        this.procureId = procureId;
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
        // The hash is recKey's hash, or 0 when it is null, which matches equals.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Prostoremas)) {
            return false;
        }
        Prostoremas other = (Prostoremas) object;
        // Instances whose keys are both null compare equal; 1 and 1.0 do not, because
        // BigDecimal.equals counts scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The output shows recKey only, not procureId or name.
        return "com.bririren.pst.entity.Prostoremas[ recKey=" + recKey + " ]";
    }

}
