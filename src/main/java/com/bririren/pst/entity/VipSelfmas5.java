/*
 * Maps VIP_SELFMAS5 rows, each a SELF5_ID code and a name, to objects keyed by the numeric
 * REC_KEY. Identity rests on the key only, so equals and hashCode ignore the code and name
 * entirely.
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
@Table(name = "VIP_SELFMAS5")
@NamedQueries({
    @NamedQuery(name = "VipSelfmas5.findAll", query = "SELECT v FROM VipSelfmas5 v")})
public class VipSelfmas5 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be assigned by the caller before persist; null is
    // rejected.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF5_ID")
    private String self5Id;
    @Column(name = "NAME")
    private String name;

    // Needed by JPA to create instances from query results.
    public VipSelfmas5() {
    }

    public VipSelfmas5(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf5Id() {
        return self5Id;
    }

    public void setSelf5Id(String self5Id) {
        this.self5Id = self5Id;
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipSelfmas5)) {
            return false;
        }
        VipSelfmas5 other = (VipSelfmas5) object;
        // BigDecimal.equals also compares scale, so keys 4 and 4.00 differ; both keys null counts
        // as a match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so self5Id and name are absent from logs.
        return "com.bririren.pst.entity.VipSelfmas5[ recKey=" + recKey + " ]";
    }

}
