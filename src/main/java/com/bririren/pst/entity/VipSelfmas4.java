/*
 * Maps VIP_SELFMAS4 rows, each a SELF4_ID code and a name, to objects keyed by the numeric
 * REC_KEY. equals and hashCode depend on the key alone, so instances with matching keys are
 * treated as one record in sets and maps.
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
@Table(name = "VIP_SELFMAS4")
@NamedQueries({
    // Selects every row with no filter or order.
    @NamedQuery(name = "VipSelfmas4.findAll", query = "SELECT v FROM VipSelfmas4 v")})
public class VipSelfmas4 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF4_ID")
    private String self4Id;
    @Column(name = "NAME")
    private String name;

    public VipSelfmas4() {
    }

    // Sets only the key; self4Id and name remain null until their setters run.
    public VipSelfmas4(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf4Id() {
        return self4Id;
    }

    public void setSelf4Id(String self4Id) {
        this.self4Id = self4Id;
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
        // Zero for a null key; otherwise the BigDecimal hash, which includes scale, so 2 and 2.0
        // hash apart.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipSelfmas4)) {
            return false;
        }
        VipSelfmas4 other = (VipSelfmas4) object;
        // Equal only when both keys are null or BigDecimal.equals holds, which requires the same
        // scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipSelfmas4[ recKey=" + recKey + " ]";
    }

}
