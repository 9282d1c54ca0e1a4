/*
 * Maps each row of table DATAPREPARE_SHOP to an entity with a REC_KEY key, a MAS_REC_KEY number
 * and a SHOP_ID string, accessed through plain getters and setters. Identity, hashing and toString
 * rest on recKey alone, so SHOP_ID and MAS_REC_KEY never influence equality.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "DATAPREPARE_SHOP")
@NamedQueries({
    // Returns every row, with no filter and no guaranteed order.
    @NamedQuery(name = "DataprepareShop.findAll", query = "SELECT d FROM DataprepareShop d")})
public class DataprepareShop implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "SHOP_ID")
    private String shopId;

    public DataprepareShop() {
    }

    public DataprepareShop(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        // Changing recKey changes equals and hashCode, so do not call this on an instance already
        // stored in a hash-based collection.
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DataprepareShop)) {
            return false;
        }
        DataprepareShop other = (DataprepareShop) object;
        // Equal only when both keys are null or both are BigDecimal-equal, which also requires the
        // same scale, so 2 and 2.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DataprepareShop[ recKey=" + recKey + " ]";
    }

}
