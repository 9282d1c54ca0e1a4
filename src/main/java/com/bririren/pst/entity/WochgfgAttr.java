/*
 * JPA entity mapped to the WOCHGFG_ATTR table, holding five string columns and a numeric
 * MAS_REC_KEY beside its REC_KEY primary key. Instances are loaded through the findAll named query
 * or the entity manager, and the persistence provider writes them back through the mapped fields.
 * Identity for equals and hashCode rests on recKey alone, so the other columns can change without
 * affecting set or map membership.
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
@Table(name = "WOCHGFG_ATTR")
@NamedQueries({
    // JPQL with no WHERE or ORDER BY: it returns every row, in whatever order the database yields.
    @NamedQuery(name = "WochgfgAttr.findAll", query = "SELECT w FROM WochgfgAttr w")})
public class WochgfgAttr implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generated-value strategy is declared, so the caller must assign recKey before persisting;
    // nullable=false and optional=false both reject a null key.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;

    public WochgfgAttr() {
    }

    public WochgfgAttr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey feeds the hash; a null key hashes to 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof WochgfgAttr)) {
            return false;
        }
        WochgfgAttr other = (WochgfgAttr) object;
        // BigDecimal.equals compares scale too, so keys 5 and 5.0 are unequal here, while two
        // instances whose recKey are both null compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.WochgfgAttr[ recKey=" + recKey + " ]";
    }

}
