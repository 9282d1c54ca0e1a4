/*
 * Maps each WHPACKAGE row to one entity with the REC_KEY primary key and the WHPACKAGE_ID and NAME
 * strings. The persistence provider sets the fields directly. equals, hashCode and toString look
 * at recKey only, so changing other columns never changes an instance's identity in a hash-based
 * collection.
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
@Table(name = "WHPACKAGE")
@NamedQueries({
    // Reads the whole table with no WHERE or ORDER BY.
    @NamedQuery(name = "Whpackage.findAll", query = "SELECT w FROM Whpackage w")})
public class Whpackage implements Serializable {
    private static final long serialVersionUID = 1L;
    // No @GeneratedValue is present, so REC_KEY must be assigned before persist; it is mapped as
    // required.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WHPACKAGE_ID")
    private String whpackageId;
    @Column(name = "NAME")
    private String name;

    public Whpackage() {
    }

    public Whpackage(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWhpackageId() {
        return whpackageId;
    }

    public void setWhpackageId(String whpackageId) {
        this.whpackageId = whpackageId;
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
        // Null or another type gives false, and both keys null gives true. Keys 6 and 6.0 compare
        // unequal because BigDecimal.equals includes scale. hashCode matches by returning 0 for
        // null and the BigDecimal hash otherwise.
        if (!(object instanceof Whpackage)) {
            return false;
        }
        Whpackage other = (Whpackage) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Whpackage[ recKey=" + recKey + " ]";
    }

}
