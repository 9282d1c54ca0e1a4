/*
 * Maps each EQUIPMENTMAS row to an object with a numeric recKey, an equipmentId and a description.
 * Equality and hashing use only recKey. Two objects with different descriptions but the same key
 * therefore count as the same row in sets and maps.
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
@Table(name = "EQUIPMENTMAS")
@NamedQueries({
    @NamedQuery(name = "Equipmentmas.findAll", query = "SELECT e FROM Equipmentmas e")})
public class Equipmentmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "EQUIPMENT_ID")
    private String equipmentId;
    @Column(name = "DESCRIPTION")
    private String description;

    // The persistence provider needs this constructor to create instances when it loads rows;
    // every field starts null.
    public Equipmentmas() {
    }

    public Equipmentmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Returns BigDecimal's hash of recKey, or 0 when the key is unset. BigDecimal hashing includes
    // scale, so keys 5 and 5.00 hash differently and are also unequal under equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Equipmentmas)) {
            return false;
        }
        Equipmentmas other = (Equipmentmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Equipmentmas[ recKey=" + recKey + " ]";
    }

}
