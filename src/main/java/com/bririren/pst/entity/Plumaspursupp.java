/*
 * Maps each row of the PLUMASPURSUPP table to a JPA entity keyed by REC_KEY, holding seven
 * nullable string columns including SUPP_ID and ORG_ID. Equals, hashCode and toString depend on
 * recKey alone.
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
@Table(name = "PLUMASPURSUPP")
@NamedQueries({
    // No ORDER BY, so the list of every row comes back in an order the database chooses.
    @NamedQuery(name = "Plumaspursupp.findAll", query = "SELECT p FROM Plumaspursupp p")})
public class Plumaspursupp implements Serializable {
    private static final long serialVersionUID = 1L;
    // Declared non-optional and NOT NULL, while every other column here uses the nullable default.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "ORG_ID")
    private String orgId;

    public Plumaspursupp() {
    }

    // Only the key is set; the seven string fields remain null.
    public Plumaspursupp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Since hashCode is built from this key, change it only before the instance is put into any
    // hash-based collection.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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
        // A null key hashes to 0. Otherwise the value is BigDecimal.hashCode, which differs for 6
        // and 6.0 just as equals does.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Plumaspursupp)) {
            return false;
        }
        Plumaspursupp other = (Plumaspursupp) object;
        // Two instances with null keys compare equal; a non-null key must match in both value and
        // scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Plumaspursupp[ recKey=" + recKey + " ]";
    }

}
