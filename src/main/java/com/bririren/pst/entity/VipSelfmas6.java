/*
 * Maps VIP_SELFMAS6 rows, each a SELF6_ID code and a name, to objects keyed by the numeric
 * REC_KEY. Comparison and hashing use only the key, so two instances with the same key are equal
 * even when their names differ.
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
@Table(name = "VIP_SELFMAS6")
@NamedQueries({
    // Returns all rows, unfiltered and unordered.
    @NamedQuery(name = "VipSelfmas6.findAll", query = "SELECT v FROM VipSelfmas6 v")})
public class VipSelfmas6 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF6_ID")
    private String self6Id;
    @Column(name = "NAME")
    private String name;

    public VipSelfmas6() {
    }

    public VipSelfmas6(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key after the instance is placed in a HashSet or HashMap changes its hash, so
    // the collection can no longer locate it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf6Id() {
        return self6Id;
    }

    public void setSelf6Id(String self6Id) {
        this.self6Id = self6Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise BigDecimal's hash applies, which differs for 3 and 3.0
        // because of scale.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipSelfmas6)) {
            return false;
        }
        VipSelfmas6 other = (VipSelfmas6) object;
        // Keys must both be null or equal under BigDecimal.equals, which requires matching scale
        // as well as value.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipSelfmas6[ recKey=" + recKey + " ]";
    }

}
