/*
 * Maps VIP_SELFMAS3 rows, each a SELF3_ID code and a name, to objects keyed by the numeric
 * REC_KEY. Equality, hashing and the text form read the key only, so the code and name never
 * change how instances compare.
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
@Table(name = "VIP_SELFMAS3")
@NamedQueries({
    @NamedQuery(name = "VipSelfmas3.findAll", query = "SELECT v FROM VipSelfmas3 v")})
public class VipSelfmas3 implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key has no generator, so the caller must set it before persisting, and the column
    // refuses null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF3_ID")
    private String self3Id;
    @Column(name = "NAME")
    private String name;

    // JPA builds instances through this no-argument constructor.
    public VipSelfmas3() {
    }

    public VipSelfmas3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key of an instance already in a HashSet or used as a HashMap key changes its
    // hash, so lookups no longer find it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf3Id() {
        return self3Id;
    }

    public void setSelf3Id(String self3Id) {
        this.self3Id = self3Id;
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipSelfmas3)) {
            return false;
        }
        VipSelfmas3 other = (VipSelfmas3) object;
        // BigDecimal.equals checks scale too, so keys 11 and 11.0 are unequal; two null keys are
        // equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipSelfmas3[ recKey=" + recKey + " ]";
    }

}
