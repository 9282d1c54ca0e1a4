/*
 * Maps each CRMSALESTEAM row to one object holding a BigDecimal key and the string columns
 * SALESTEAM_ID and NAME. The provider fills instances through the no-argument constructor, and the
 * named query Crmsalesteam.findAll reads every row. equals, hashCode and toString look only at
 * recKey, so two objects with the same key match even if their names differ.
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
@Table(name = "CRMSALESTEAM")
@NamedQueries({
    @NamedQuery(name = "Crmsalesteam.findAll", query = "SELECT c FROM Crmsalesteam c")})
public class Crmsalesteam implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SALESTEAM_ID")
    private String salesteamId;
    @Column(name = "NAME")
    private String name;

    public Crmsalesteam() {
    }

    // Sets only the key; SALESTEAM_ID and NAME stay null until their setters run.
    public Crmsalesteam(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSalesteamId() {
        return salesteamId;
    }

    public void setSalesteamId(String salesteamId) {
        this.salesteamId = salesteamId;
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

    // A null or foreign-typed argument gives false. Keys are then compared with BigDecimal.equals,
    // so 4 and 4.0 do not match, while two null keys do.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Crmsalesteam)) {
            return false;
        }
        Crmsalesteam other = (Crmsalesteam) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Crmsalesteam[ recKey=" + recKey + " ]";
    }

}
