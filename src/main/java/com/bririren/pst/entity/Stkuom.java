/*
 * Maps each STKUOM row to a JPA entity identified only by REC_KEY, with a unit id, a name, a
 * numeric ratio and string stock and organisation ids as plain nullable columns. The stock and
 * organisation ids are stored as text, not as mapped associations, so loading a row never loads
 * other entities. Stkuom.findAll returns all rows, unordered.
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
@Table(name = "STKUOM")
@NamedQueries({
    @NamedQuery(name = "Stkuom.findAll", query = "SELECT s FROM Stkuom s")})
public class Stkuom implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "NAME")
    private String name;
    // BigDecimal keeps the ratio exact. Nothing here sets a default, so a row without a value
    // gives null, and arithmetic on it must check for that first.
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ORG_ID")
    private String orgId;

    public Stkuom() {
    }

    public Stkuom(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    // The hash comes from recKey alone (0 when unset), which keeps it consistent with equals,
    // where two instances with equal keys are equal whatever their other fields hold.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns true when both keys are null or the keys are BigDecimal-equal; for example new
    // BigDecimal("2") against new BigDecimal("2.00") gives false because the scales differ.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkuom)) {
            return false;
        }
        Stkuom other = (Stkuom) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkuom[ recKey=" + recKey + " ]";
    }

}
