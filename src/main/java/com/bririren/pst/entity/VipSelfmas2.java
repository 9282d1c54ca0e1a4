/*
 * Maps VIP_SELFMAS2 rows, each a SELF2_ID code and a name, to objects keyed by the numeric
 * REC_KEY. Identity is the key alone, so two instances with the same key are equal no matter what
 * their other fields hold.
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
@Table(name = "VIP_SELFMAS2")
@NamedQueries({
    // Fetches all rows, unfiltered and unordered.
    @NamedQuery(name = "VipSelfmas2.findAll", query = "SELECT v FROM VipSelfmas2 v")})
public class VipSelfmas2 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF2_ID")
    private String self2Id;
    @Column(name = "NAME")
    private String name;

    public VipSelfmas2() {
    }

    // Sets only the key; self2Id and name stay null until set.
    public VipSelfmas2(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf2Id() {
        return self2Id;
    }

    public void setSelf2Id(String self2Id) {
        this.self2Id = self2Id;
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
        // A null key gives 0; otherwise the BigDecimal hash, which depends on scale, so 5 and 5.00
        // hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipSelfmas2)) {
            return false;
        }
        VipSelfmas2 other = (VipSelfmas2) object;
        // Uses BigDecimal.equals, so scale must match as well as value; both keys null counts as
        // equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipSelfmas2[ recKey=" + recKey + " ]";
    }

}
