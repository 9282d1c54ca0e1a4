/*
 * Maps each row of the PLUMASALL table to a JPA entity keyed by REC_KEY, holding only string
 * columns besides the key. Equality and hashing look at recKey alone, so rows with matching keys
 * are treated as one object however their other columns differ.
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
@Table(name = "PLUMASALL")
@NamedQueries({
    // Fetches the whole table with no ORDER BY, so result order is not fixed.
    @NamedQuery(name = "Plumasall.findAll", query = "SELECT p FROM Plumasall p")})
public class Plumasall implements Serializable {
    private static final long serialVersionUID = 1L;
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
    @Column(name = "UOM_ID")
    private String uomId;
    // Kept as a separate column from NAME; setting one never updates the other.
    @Column(name = "NAME_LANG")
    private String nameLang;
    @Column(name = "ORG_ID")
    private String orgId;

    public Plumasall() {
    }

    // Only the key is filled; the string columns stay null until set.
    public Plumasall(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // The key feeds hashCode, so changing it on an instance held in a HashSet makes later lookups
    // miss it.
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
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
        // Null input fails the instanceof test and returns false; any subclass instance may pass
        // it.
        if (!(object instanceof Plumasall)) {
            return false;
        }
        Plumasall other = (Plumasall) object;
        // Null keys on both sides count as equal. 3 versus 3.00 counts as different because
        // BigDecimal equality includes scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Plumasall[ recKey=" + recKey + " ]";
    }

}
