/*
 * Maps each MLVESSEL row to an Mlvessel through JPA, keyed by REC_KEY, with VSL_ID, NAME and
 * MLOWNER_ID as nullable strings; identity methods use only recKey.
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
@Table(name = "MLVESSEL")
@NamedQueries({
    @NamedQuery(name = "Mlvessel.findAll", query = "SELECT m FROM Mlvessel m")})
public class Mlvessel implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy, so callers assign the key before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "NAME")
    private String name;
    // Plain string, not a JPA relationship, so the Mlowner with this MLOWNER_ID value is not
    // loaded with this entity and must be queried separately.
    @Column(name = "MLOWNER_ID")
    private String mlownerId;

    public Mlvessel() {
    }

    public Mlvessel(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash from recKey alone, 0 when null; changing the key while the instance is stored in a
        // hash collection strands it.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Mlvessel)) {
            return false;
        }
        Mlvessel other = (Mlvessel) object;
        // Unequal only when exactly one key is null or the values differ; BigDecimal treats 4 and
        // 4.0 as different.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Mlvessel[ recKey=" + recKey + " ]";
    }

}
