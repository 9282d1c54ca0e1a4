/*
 * Maps each row of the POS_SHOP_EMP table to a JPA entity that carries nothing but its numeric
 * primary key. The findAll named query returns every row. Equality, hashing and the text form all
 * come from that one key.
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
@Table(name = "POS_SHOP_EMP")
@NamedQueries({
    @NamedQuery(name = "PosShopEmp.findAll", query = "SELECT p FROM PosShopEmp p")})
public class PosShopEmp implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;

    public PosShopEmp() {
    }

    public PosShopEmp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    @Override
    public int hashCode() {
        // The hash is the key's own hash, or 0 while the key is still null. Changing recKey while
        // the object sits in a hash set or map leaves it where lookups can no longer find it.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosShopEmp)) {
            return false;
        }
        PosShopEmp other = (PosShopEmp) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosShopEmp[ recKey=" + recKey + " ]";
    }

}
