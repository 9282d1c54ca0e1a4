/*
 * Maps the STORECAT1 table as a simple lookup entity: a REC_KEY primary key, a category id and a
 * name. Storecat1.findAll loads every row with no ordering, and identity rests on the key, not on
 * the id or name.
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
@Table(name = "STORECAT1")
@NamedQueries({
    @NamedQuery(name = "Storecat1.findAll", query = "SELECT s FROM Storecat1 s")})
public class Storecat1 implements Serializable {
    private static final long serialVersionUID = 1L;
    // Only this field takes part in equals, hashCode and toString, so two rows with the same
    // STORECAT1_ID but different keys are distinct objects.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORECAT1_ID")
    private String storecat1Id;
    @Column(name = "NAME")
    private String name;

    public Storecat1() {
    }

    public Storecat1(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStorecat1Id() {
        return storecat1Id;
    }

    public void setStorecat1Id(String storecat1Id) {
        this.storecat1Id = storecat1Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Gives 0 for an instance whose key is still null, so all unsaved instances share one bucket.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // instanceof lets subclass instances compare equal to this class when their keys match, and a
    // null argument returns false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Storecat1)) {
            return false;
        }
        Storecat1 other = (Storecat1) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Storecat1[ recKey=" + recKey + " ]";
    }

}
