/*
 * Maps each STKCAT5 row to one object with a numeric key, CAT5_ID, NAME, a CAT4_ID string and
 * ORG_ID. CAT4_ID shares its column name with Stkcat4's id, but no relationship annotation
 * connects them, so it is read and written as plain text. Stkcat5.findAll returns the full table,
 * and two instances are equal exactly when their recKey values are equal under BigDecimal.equals.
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
@Table(name = "STKCAT5")
@NamedQueries({
    @NamedQuery(name = "Stkcat5.findAll", query = "SELECT s FROM Stkcat5 s")})
public class Stkcat5 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    // No column constraint is declared here, so null is accepted, and findAll does not filter on
    // this value.
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkcat5() {
    }

    // Fills only the key, which is enough for equals and hashCode to treat the instance like a
    // loaded row with that key.
    public Stkcat5(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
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
        if (!(object instanceof Stkcat5)) {
            return false;
        }
        Stkcat5 other = (Stkcat5) object;
        // A key read as 100 and one set as 100.00 differ under BigDecimal.equals, so such objects
        // are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkcat5[ recKey=" + recKey + " ]";
    }

}
