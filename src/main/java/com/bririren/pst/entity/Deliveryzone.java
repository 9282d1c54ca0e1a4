/*
 * Maps each row of table DELIVERYZONE to an entity with a REC_KEY key, a DLY_ZONE_ID string and a
 * NAME string. Equality, hashing and toString rest on recKey alone, so two rows that share a
 * DLY_ZONE_ID but have different keys are not equal.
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
@Table(name = "DELIVERYZONE")
@NamedQueries({
    // Selects every zone row, unfiltered and in no defined order.
    @NamedQuery(name = "Deliveryzone.findAll", query = "SELECT d FROM Deliveryzone d")})
public class Deliveryzone implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DLY_ZONE_ID")
    private String dlyZoneId;
    @Column(name = "NAME")
    private String name;

    public Deliveryzone() {
    }

    public Deliveryzone(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDlyZoneId() {
        return dlyZoneId;
    }

    public void setDlyZoneId(String dlyZoneId) {
        this.dlyZoneId = dlyZoneId;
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
        if (!(object instanceof Deliveryzone)) {
            return false;
        }
        Deliveryzone other = (Deliveryzone) object;
        // A null key equals only another null key, and BigDecimal.equals compares scale, so 8 and
        // 8.0 are different keys.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so NAME and DLY_ZONE_ID do not appear in logs that use this output.
        return "com.bririren.pst.entity.Deliveryzone[ recKey=" + recKey + " ]";
    }

}
