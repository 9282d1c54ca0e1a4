/*
 * Maps each ASSETMAS row to an object through JPA: an ASSET_ID string, a NAME and two
 * single-character columns under the REC_KEY primary key. Assetmas.findAll loads every row, and
 * equals and hashCode use recKey alone.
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
@Table(name = "ASSETMAS")
@NamedQueries({
    @NamedQuery(name = "Assetmas.findAll", query = "SELECT a FROM Assetmas a")})
public class Assetmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ASSET_ID")
    private String assetId;
    @Column(name = "NAME")
    private String name;
    // STATUS_FLG and USAGE_CAT use the Character wrapper, so NULL columns come back as null and
    // must be checked before unboxing.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "USAGE_CAT")
    private Character usageCat;

    public Assetmas() {
    }

    public Assetmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key alters hashCode, stranding any instance already kept in a hash-based
    // collection.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getUsageCat() {
        return usageCat;
    }

    public void setUsageCat(Character usageCat) {
        this.usageCat = usageCat;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Matches only another Assetmas with an equal BigDecimal key, where scale counts: 10 and 10.0
    // differ. Two null keys are equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Assetmas)) {
            return false;
        }
        Assetmas other = (Assetmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Shows the key only, never ASSET_ID or NAME.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Assetmas[ recKey=" + recKey + " ]";
    }

}
