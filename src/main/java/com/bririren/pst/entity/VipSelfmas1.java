/*
 * Maps VIP_SELFMAS1 rows, each a SELF1_ID code and a name, to objects keyed by the numeric
 * REC_KEY. equals and hashCode rely on the key only, so the code and name never influence
 * comparisons or hashing.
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
@Table(name = "VIP_SELFMAS1")
@NamedQueries({
    // Returns every row with no filter or ordering.
    @NamedQuery(name = "VipSelfmas1.findAll", query = "SELECT v FROM VipSelfmas1 v")})
public class VipSelfmas1 implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator annotation, so the application supplies recKey before persisting; the column
    // rejects null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF1_ID")
    private String self1Id;
    @Column(name = "NAME")
    private String name;

    // Required by JPA to instantiate the entity when loading rows.
    public VipSelfmas1() {
    }

    public VipSelfmas1(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf1Id() {
        return self1Id;
    }

    public void setSelf1Id(String self1Id) {
        this.self1Id = self1Id;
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
        if (!(object instanceof VipSelfmas1)) {
            return false;
        }
        VipSelfmas1 other = (VipSelfmas1) object;
        // Keys must both be null or equal under BigDecimal.equals, which counts scale, so 9 and
        // 9.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipSelfmas1[ recKey=" + recKey + " ]";
    }

}
