/*
 * Maps each row of the POS_SHOP_PAY_METHOD table to a JPA entity that pairs a shopId string with a
 * pmId string under its own numeric key. Both ids are plain strings with no relationship mapping,
 * so nothing here loads or checks the records they refer to. Identity rests on recKey alone, and
 * the findAll named query returns every row.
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
@Table(name = "POS_SHOP_PAY_METHOD")
@NamedQueries({
    @NamedQuery(name = "PosShopPayMethod.findAll", query = "SELECT p FROM PosShopPayMethod p")})
public class PosShopPayMethod implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Both ids are optional and may be null. This mapping allows the same pair to appear more than
    // once as long as recKey differs.
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "SHOP_ID")
    private String shopId;

    public PosShopPayMethod() {
    }

    public PosShopPayMethod(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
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
        if (!(object instanceof PosShopPayMethod)) {
            return false;
        }
        PosShopPayMethod other = (PosShopPayMethod) object;
        // Entities with equal shopId and pmId but different keys are not equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosShopPayMethod[ recKey=" + recKey + " ]";
    }

}
