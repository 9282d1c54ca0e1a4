/*
 * Maps EP_PACK rows to JPA objects keyed by REC_KEY, each carrying a pack id and a pack name.
 * findAll loads every row, and identity rests on recKey alone.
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
@Table(name = "EP_PACK")
@NamedQueries({
    @NamedQuery(name = "EpPack.findAll", query = "SELECT e FROM EpPack e")})
public class EpPack implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Holds the same kind of value as EpOrg.packId, but no association links the two classes.
    @Column(name = "PACK_ID")
    private String packId;
    @Column(name = "PACK_NAME")
    private String packName;

    public EpPack() {
    }

    public EpPack(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key yields 0, and equal keys yield equal hashes.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpPack)) {
            return false;
        }
        EpPack other = (EpPack) object;
        // Returns false for null or any other type, because the instanceof check rejects both.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpPack[ recKey=" + recKey + " ]";
    }

}
