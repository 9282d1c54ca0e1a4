/*
 * Maps ASSET_CAT1 rows to objects with a BigDecimal REC_KEY key, a CAT1_ID code and a NAME, and a
 * findAll query returns every row unfiltered. Equality and hashing rest on the key only, so two
 * objects with the same key but different names count as one entity.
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
@Table(name = "ASSET_CAT1")
@NamedQueries({
    @NamedQuery(name = "AssetCat1.findAll", query = "SELECT a FROM AssetCat1 a")})
public class AssetCat1 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "NAME")
    private String name;

    // JPA needs this constructor to build instances from rows; every field starts null.
    public AssetCat1() {
    }

    public AssetCat1(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The hash is recKey.hashCode(), or 0 for a null key. Keep the key fixed while the object is
    // in a HashSet or HashMap, or lookups will miss it.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AssetCat1)) {
            return false;
        }
        AssetCat1 other = (AssetCat1) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key is shown, for example com.bririren.pst.entity.AssetCat1[ recKey=3 ].
    @Override
    public String toString() {
        return "com.bririren.pst.entity.AssetCat1[ recKey=" + recKey + " ]";
    }

}
