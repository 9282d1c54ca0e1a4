/*
 * Holds one row of table PURCAT2 as a JPA entity: a PURCAT2_ID, a name and an org ID under the
 * numeric REC_KEY. Instances are loaded via Purcat2.findAll or by key and edited through the
 * accessors. Their identity rests only on recKey.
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
@Table(name = "PURCAT2")
@NamedQueries({
    @NamedQuery(name = "Purcat2.findAll", query = "SELECT p FROM Purcat2 p")})
public class Purcat2 implements Serializable {
    private static final long serialVersionUID = 1L;
    // With @Id on the field, the provider uses field access and reads these fields directly rather
    // than through the setters.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PURCAT2_ID")
    private String purcat2Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    // The JPA provider calls this no-argument constructor when it builds instances from query
    // results, so it has to stay.
    public Purcat2() {
    }

    public Purcat2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Purcat2)) {
            return false;
        }
        Purcat2 other = (Purcat2) object;
        // Returns false when exactly one key is null, or when the keys differ in value or in
        // scale. An object of another class, or null, was already rejected by instanceof.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Purcat2[ recKey=" + recKey + " ]";
    }

}
