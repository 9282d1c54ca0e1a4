/*
 * Maps rows of the HAULIER table to a JPA entity that holds an identifier string and a name beside
 * its REC_KEY primary key. Equality and hashing depend on the key only.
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
@Table(name = "HAULIER")
@NamedQueries({
    // Haulier.findAll returns every row with no filter or ordering.
    @NamedQuery(name = "Haulier.findAll", query = "SELECT h FROM Haulier h")})
public class Haulier implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "HAULIER_ID")
    private String haulierId;
    @Column(name = "NAME")
    private String name;

    public Haulier() {
    }

    public Haulier(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getHaulierId() {
        return haulierId;
    }

    public void setHaulierId(String haulierId) {
        this.haulierId = haulierId;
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
        if (!(object instanceof Haulier)) {
            return false;
        }
        Haulier other = (Haulier) object;
        // Equal keys mean equal entities whatever the name or identifier. Two null keys also count
        // as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Haulier[ recKey=" + recKey + " ]";
    }

}
