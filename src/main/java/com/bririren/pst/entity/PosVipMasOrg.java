/*
 * Maps rows of POS_VIP_MAS_ORG through JPA, each holding only a recKey and a vipId string. The
 * vipId is a plain column with no declared association, so any link to other tables holding a
 * VIP_ID rests on equal values.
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
@Table(name = "POS_VIP_MAS_ORG")
@NamedQueries({
    @NamedQuery(name = "PosVipMasOrg.findAll", query = "SELECT p FROM PosVipMasOrg p")})
public class PosVipMasOrg implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The mapping declares no uniqueness for this column; only recKey serves as the identifier.
    @Column(name = "VIP_ID")
    private String vipId;

    public PosVipMasOrg() {
    }

    public PosVipMasOrg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosVipMasOrg)) {
            return false;
        }
        PosVipMasOrg other = (PosVipMasOrg) object;
        // This calls BigDecimal.equals on the key, so keys of 5 and 5.00 count as different
        // entities.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosVipMasOrg[ recKey=" + recKey + " ]";
    }

}
