/*
 * Maps a row of EP_TAX: a TAX_ID code, a NAME, a one-character TAX_TYPE, an ORG_ID and a numeric
 * TAX_RATE, keyed by REC_KEY. The JPA provider and callers move values in and out through the
 * fields and accessors, and the class does no arithmetic on the rate. Equality and hashing use
 * only the key.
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
@Table(name = "EP_TAX")
@NamedQueries({
    @NamedQuery(name = "EpTax.findAll", query = "SELECT e FROM EpTax e")})
public class EpTax implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "NAME")
    private String name;
    // Character, not char, lets the field hold null when the column is empty.
    @Column(name = "TAX_TYPE")
    private Character taxType;
    @Column(name = "ORG_ID")
    private String orgId;
    // Kept with whatever scale the column returns; nothing here rounds it, checks its range or
    // says whether it is a percentage or a fraction.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    public EpTax() {
    }

    // Sets only the key; every other column stays null until set.
    public EpTax(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getTaxType() {
        return taxType;
    }

    public void setTaxType(Character taxType) {
        this.taxType = taxType;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    // Stores the value as passed; null clears it.
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpTax)) {
            return false;
        }
        EpTax other = (EpTax) object;
        // Keys are compared with BigDecimal.equals, so 10 and 10.00 do not match although they are
        // the same number.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so two taxes with different rates print alike if their keys match.
        return "com.bririren.pst.entity.EpTax[ recKey=" + recKey + " ]";
    }

}
