/*
 * Maps STORECAT3 rows to a lookup entity with a REC_KEY identity, a category id and a name.
 * Storecat3.findAll selects the whole table without ordering. Equality, hashing and the string
 * form all use only the key.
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
@Table(name = "STORECAT3")
@NamedQueries({
    @NamedQuery(name = "Storecat3.findAll", query = "SELECT s FROM Storecat3 s")})
public class Storecat3 implements Serializable {
    private static final long serialVersionUID = 1L;
    // Only this column marks the identity. storecat3Id is an ordinary nullable column that nothing
    // here keeps unique.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORECAT3_ID")
    private String storecat3Id;
    @Column(name = "NAME")
    private String name;

    public Storecat3() {
    }

    public Storecat3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStorecat3Id() {
        return storecat3Id;
    }

    public void setStorecat3Id(String storecat3Id) {
        this.storecat3Id = storecat3Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Adds nothing beyond recKey's hash, so its result matches equals for any two instances with
    // BigDecimal-equal keys.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Storecat3)) {
            return false;
        }
        Storecat3 other = (Storecat3) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints only the key, for example "com.bririren.pst.entity.Storecat3[ recKey=3 ]", so log
    // lines do not show the id or name.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Storecat3[ recKey=" + recKey + " ]";
    }

}
