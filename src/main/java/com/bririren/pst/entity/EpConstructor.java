/*
 * Maps each row of the EP_CONSTRUCTOR table to one object. REC_KEY is the identity, and three
 * nullable string columns pass through plain getters and setters. A JPA provider builds instances
 * with the no-argument constructor and fills the fields directly, because the annotations sit on
 * the fields. Equality, hashing and the printed form depend on recKey alone. Two objects holding
 * the same key therefore count as the same row, whatever their other fields hold.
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
@Table(name = "EP_CONSTRUCTOR")
@NamedQueries({
    // findAll selects every row with no filter or ordering, so the list comes back in whatever
    // order the database returns.
    @NamedQuery(name = "EpConstructor.findAll", query = "SELECT e FROM EpConstructor e")})
public class EpConstructor implements Serializable {
    private static final long serialVersionUID = 1L;
    // This is the only key column, and no generator is declared, so code must assign a value
    // before the object is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CONSTRUCTOR_ID")
    private String constructorId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;

    public EpConstructor() {
    }

    public EpConstructor(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getConstructorId() {
        return constructorId;
    }

    public void setConstructorId(String constructorId) {
        this.constructorId = constructorId;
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
        if (!(object instanceof EpConstructor)) {
            return false;
        }
        EpConstructor other = (EpConstructor) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpConstructor[ recKey=" + recKey + " ]";
    }

}
