/*
 * Maps table MLUOM to Mluom through JPA, a REC_KEY identity with MLUOM_ID and REMARK strings;
 * equality and hashing rest on the key alone.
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
@Table(name = "MLUOM")
@NamedQueries({
    @NamedQuery(name = "Mluom.findAll", query = "SELECT m FROM Mluom m")})
public class Mluom implements Serializable {
    private static final long serialVersionUID = 1L;
    // Application-assigned key, since no generator is declared; set it before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Nullable and not declared unique, so several rows may share one MLUOM_ID value.
    @Column(name = "MLUOM_ID")
    private String mluomId;
    @Column(name = "REMARK")
    private String remark;

    public Mluom() {
    }

    public Mluom(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMluomId() {
        return mluomId;
    }

    public void setMluomId(String mluomId) {
        this.mluomId = mluomId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise the BigDecimal hash applies, which depends on scale
        // just as equals does.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Mluom)) {
            return false;
        }
        Mluom other = (Mluom) object;
        // Both keys null means equal; keys 2 and 2.0 are unequal because BigDecimal.equals
        // compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the key only.
        return "com.bririren.pst.entity.Mluom[ recKey=" + recKey + " ]";
    }

}
