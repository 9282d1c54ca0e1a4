/*
 * Holds one row of VIP_SELFMAS8: the REC_KEY primary key plus the SELF8_ID and NAME strings,
 * mapped by JPA field annotations. VipSelfmas8.findAll loads the whole table in no set order.
 * Identity in equals and hashCode is the key only, and toString prints nothing else.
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
@Table(name = "VIP_SELFMAS8")
@NamedQueries({
    @NamedQuery(name = "VipSelfmas8.findAll", query = "SELECT v FROM VipSelfmas8 v")})
public class VipSelfmas8 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SELF8_ID")
    private String self8Id;
    @Column(name = "NAME")
    private String name;

    // JPA needs this no-argument constructor to create instances when rows are loaded.
    public VipSelfmas8() {
    }

    public VipSelfmas8(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSelf8Id() {
        return self8Id;
    }

    public void setSelf8Id(String self8Id) {
        this.self8Id = self8Id;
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
        // The hash follows recKey, and an unset key hashes to 0. Changing the key while the object
        // sits in a HashSet or HashMap leaves it under its old hash, so later lookups miss it.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VipSelfmas8)) {
            return false;
        }
        VipSelfmas8 other = (VipSelfmas8) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.VipSelfmas8[ recKey=" + recKey + " ]";
    }

}
