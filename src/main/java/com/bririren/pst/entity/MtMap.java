/*
 * Maps each MT_MAP row to a JPA entity holding MAP_ID and MAP_NAME under a decimal REC_KEY primary
 * key. The findAll named query fetches the whole table, and equality and hashing look only at
 * recKey.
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
@Table(name = "MT_MAP")
@NamedQueries({
    @NamedQuery(name = "MtMap.findAll", query = "SELECT m FROM MtMap m")})
public class MtMap implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAP_ID")
    private String mapId;
    @Column(name = "MAP_NAME")
    private String mapName;

    public MtMap() {
    }

    // Sets just the key, so mapId and mapName stay null until their setters run.
    public MtMap(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    @Override
    public int hashCode() {
        // Yields 0 for a null key and otherwise BigDecimal.hashCode, which depends on scale as
        // well as value, matching equals for keys such as 7 versus 7.00.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MtMap)) {
            return false;
        }
        MtMap other = (MtMap) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the qualified class name and key, so mapId and mapName never appear in text
        // printed through it.
        return "com.bririren.pst.entity.MtMap[ recKey=" + recKey + " ]";
    }

}
