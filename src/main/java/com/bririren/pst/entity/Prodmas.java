/*
 * Maps one row of the PRODMAS table to a JPA entity keyed by REC_KEY, with PROD_ID, NAME, MODEL
 * and UOM_ID strings. Its accessors pass values through unchanged, and equality, hashing and
 * toString use recKey only.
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
@Table(name = "PRODMAS")
@NamedQueries({
    @NamedQuery(name = "Prodmas.findAll", query = "SELECT p FROM Prodmas p")})
public class Prodmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey has no generator, so it must be set before persisting, and it is the only field
    // equals and hashCode read.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // prodId is an ordinary column, not the identity. Two Prodmas objects with the same prodId but
    // different recKey values are unequal, and nothing here keeps prodId unique.
    @Column(name = "PROD_ID")
    private String prodId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "UOM_ID")
    private String uomId;

    public Prodmas() {
    }

    public Prodmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is recKey's hash, or 0 when it is null; changing recKey while the object sits
        // in a hash-based collection leaves it in the wrong bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Prodmas)) {
            return false;
        }
        Prodmas other = (Prodmas) object;
        // Two instances whose keys are both null compare equal, and keys 4 and 4.0 compare unequal
        // because of scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Prodmas[ recKey=" + recKey + " ]";
    }

}
