/*
 * Maps each POS_MC_GRP row to a JPA entity keyed by REC_KEY, holding an id string and a name
 * string. The provider fills the fields directly because @Id is on a field, and findAll loads
 * every row. Identity comes from recKey only.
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
@Table(name = "POS_MC_GRP")
@NamedQueries({
    @NamedQuery(name = "PosMcGrp.findAll", query = "SELECT p FROM PosMcGrp p")})
public class PosMcGrp implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MCGRP_ID")
    private String mcgrpId;
    // Mapped to a column literally called NAME. The field and accessor names can change without
    // touching the table as long as this annotation stays.
    @Column(name = "NAME")
    private String name;

    public PosMcGrp() {
    }

    // Sets only the key. mcgrpId and name stay null, which their columns allow because neither
    // declares nullable = false.
    public PosMcGrp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMcgrpId() {
        return mcgrpId;
    }

    public void setMcgrpId(String mcgrpId) {
        this.mcgrpId = mcgrpId;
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
        if (!(object instanceof PosMcGrp)) {
            return false;
        }
        PosMcGrp other = (PosMcGrp) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosMcGrp[ recKey=" + recKey + " ]";
    }

}
