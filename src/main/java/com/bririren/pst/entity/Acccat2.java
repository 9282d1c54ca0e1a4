/*
 * Holds one ACCCAT2 row as a JPA entity: a BigDecimal key plus CAT2_ID and NAME strings, with
 * identity defined by the key alone.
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
@Table(name = "ACCCAT2")
@NamedQueries({
    // Named query names share one namespace per persistence unit, so the "Acccat2." prefix keeps
    // this name apart from the findAll queries of the other entities.
    @NamedQuery(name = "Acccat2.findAll", query = "SELECT a FROM Acccat2 a")})
public class Acccat2 implements Serializable {
    // Changing this value makes instances serialized under the old value fail to deserialize.
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "NAME")
    private String name;

    public Acccat2() {
    }

    public Acccat2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0; otherwise the value is BigDecimal.hashCode. Changing recKey
        // while the object sits in a HashSet or HashMap therefore strands it under its old bucket.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Acccat2)) {
            return false;
        }
        Acccat2 other = (Acccat2) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Acccat2[ recKey=" + recKey + " ]";
    }

}
