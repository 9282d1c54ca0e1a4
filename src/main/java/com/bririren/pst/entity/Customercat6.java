/*
 * Maps each row of table CUSTOMERCAT6 to an instance holding a numeric key, a cat6Id string and a
 * name, and Customercat6.findAll selects all rows. recKey alone decides equals, hashCode and the
 * toString text, so two objects for one row are treated as the same entity.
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
@Table(name = "CUSTOMERCAT6")
@NamedQueries({
    @NamedQuery(name = "Customercat6.findAll", query = "SELECT c FROM Customercat6 c")})
public class Customercat6 implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is required by both @Basic(optional = false) and the NOT NULL column, and only this
    // field decides identity.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "NAME")
    private String name;

    public Customercat6() {
    }

    public Customercat6(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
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
        // Rejects null and unrelated types before the cast, so the cast below cannot throw.
        if (!(object instanceof Customercat6)) {
            return false;
        }
        Customercat6 other = (Customercat6) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Includes only the key; the instance's other fields do not appear in log output built
        // from this text.
        return "com.bririren.pst.entity.Customercat6[ recKey=" + recKey + " ]";
    }

}
