/*
 * Maps the STORECAT2 table as a key, id and name lookup entity, and loads all rows through
 * Storecat2.findAll in whatever order the database returns them. The id and name do not take part
 * in identity; only REC_KEY decides equality and the hash.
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
@Table(name = "STORECAT2")
@NamedQueries({
    @NamedQuery(name = "Storecat2.findAll", query = "SELECT s FROM Storecat2 s")})
public class Storecat2 implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required key column. The default constructor leaves it null until the provider fills it in
    // or a caller sets it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORECAT2_ID")
    private String storecat2Id;
    @Column(name = "NAME")
    private String name;

    public Storecat2() {
    }

    public Storecat2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStorecat2Id() {
        return storecat2Id;
    }

    public void setStorecat2Id(String storecat2Id) {
        this.storecat2Id = storecat2Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Follows recKey exactly, so setting a new key after the instance goes into a hash-based
    // collection makes it unreachable there.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Treats two instances with null keys as equal, and otherwise defers to BigDecimal.equals,
    // which also compares scale.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Storecat2)) {
            return false;
        }
        Storecat2 other = (Storecat2) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Storecat2[ recKey=" + recKey + " ]";
    }

}
