/*
 * Maps a row of STKATTR2MAS to a JPA entity keyed by REC_KEY, with two nullable text columns,
 * STKATTR2 and NAME, and no ORG_ID column. Stkattr2mas.findAll reads every row unfiltered and
 * unordered. equals and hashCode depend only on recKey, so editing the name leaves an instance's
 * identity unchanged.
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
@Table(name = "STKATTR2MAS")
@NamedQueries({
    @NamedQuery(name = "Stkattr2mas.findAll", query = "SELECT s FROM Stkattr2mas s")})
public class Stkattr2mas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is not generated by this mapping, so it must be supplied before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "NAME")
    private String name;

    public Stkattr2mas() {
    }

    public Stkattr2mas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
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
        // Gives the key's hash, or 0 for a null key. Scale affects the result, so 6 and 6.0 hash
        // differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkattr2mas)) {
            return false;
        }
        Stkattr2mas other = (Stkattr2mas) object;
        // Null matches only null here. Otherwise BigDecimal.equals decides, including scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Stkattr2mas[ recKey=" + recKey + " ]";
    }

}
