/*
 * Maps ASSET_CAT3 rows to objects with a BigDecimal REC_KEY primary key, a CAT3_ID code and a
 * NAME, and the findAll named query loads them all. No method computes anything, and the key alone
 * decides identity for equals and hashCode.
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
@Table(name = "ASSET_CAT3")
@NamedQueries({
    @NamedQuery(name = "AssetCat3.findAll", query = "SELECT a FROM AssetCat3 a")})
public class AssetCat3 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "NAME")
    private String name;

    public AssetCat3() {
    }

    public AssetCat3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Follows equals by hashing only recKey, or returning 0 if it is null. BigDecimal hashing
    // reflects scale, so 3 and 3.0 hash apart just as they compare unequal.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AssetCat3)) {
            return false;
        }
        AssetCat3 other = (AssetCat3) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key appears, for example com.bririren.pst.entity.AssetCat3[ recKey=null ] for an
    // instance built with the no-argument constructor.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.AssetCat3[ recKey=" + recKey + " ]";
    }

}
