/*
 * Maps ASSET_LOCATION rows to objects with a BigDecimal REC_KEY key, an ASSET_LOC_ID code and a
 * NAME, and a findAll named query selects every row. The class only stores values, and equals,
 * hashCode and toString all use the key alone.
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
@Table(name = "ASSET_LOCATION")
@NamedQueries({
    @NamedQuery(name = "AssetLocation.findAll", query = "SELECT a FROM AssetLocation a")})
public class AssetLocation implements Serializable {
    private static final long serialVersionUID = 1L;
    // This is the primary key: non-optional, non-nullable and without a generator, so callers
    // assign it, as the one-argument constructor does.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ASSET_LOC_ID")
    private String assetLocId;
    @Column(name = "NAME")
    private String name;

    public AssetLocation() {
    }

    public AssetLocation(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAssetLocId() {
        return assetLocId;
    }

    public void setAssetLocId(String assetLocId) {
        this.assetLocId = assetLocId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // Returns 0 for a null key and the key's own hash otherwise, which keeps it consistent with
    // equals. For keys 4 and 4.00, equals is false and the hashes differ too, because the scale
    // enters the BigDecimal hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AssetLocation)) {
            return false;
        }
        AssetLocation other = (AssetLocation) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key is shown, for example com.bririren.pst.entity.AssetLocation[ recKey=12 ].
    @Override
    public String toString() {
        return "com.bririren.pst.entity.AssetLocation[ recKey=" + recKey + " ]";
    }

}
