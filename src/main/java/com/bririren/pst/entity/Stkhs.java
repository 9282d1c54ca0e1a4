/*
 * Maps each STKHS row to one object holding a numeric key and the HS_ID and NAME text columns;
 * unlike Stkbrand and the Stkcat classes, it has no ORG_ID column. Stkhs.findAll reads all rows,
 * and identity comes from recKey alone.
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
@Table(name = "STKHS")
@NamedQueries({
    @NamedQuery(name = "Stkhs.findAll", query = "SELECT s FROM Stkhs s")})
public class Stkhs implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // HS_ID is also a column in StkhsDescription and Stkmas, but no relationship is mapped, so
    // each table is read on its own.
    @Column(name = "HS_ID")
    private String hsId;
    @Column(name = "NAME")
    private String name;

    public Stkhs() {
    }

    public Stkhs(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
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
        // Returns 0 when the key is null; the name columns never affect the result.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkhs)) {
            return false;
        }
        Stkhs other = (Stkhs) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkhs[ recKey=" + recKey + " ]";
    }

}
