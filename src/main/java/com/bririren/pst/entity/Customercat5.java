/*
 * Maps each row of table CUSTOMERCAT5 to an instance with a numeric key, a cat5Id string and a
 * name. The named query Customercat5.findAll reads the whole table. Equality and hashing are based
 * on recKey alone, so an instance with no key yet is equal only to other keyless instances.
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
@Table(name = "CUSTOMERCAT5")
@NamedQueries({
    // The query applies no filter or ordering, so callers get every row in database order.
    @NamedQuery(name = "Customercat5.findAll", query = "SELECT c FROM Customercat5 c")})
public class Customercat5 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "NAME")
    private String name;

    public Customercat5() {
    }

    // Sets only the key; cat5Id and name stay null until their setters run.
    public Customercat5(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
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
        // With a null key the hash is 0, the same bucket shared by every keyless instance.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Customercat5)) {
            return false;
        }
        Customercat5 other = (Customercat5) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Customercat5[ recKey=" + recKey + " ]";
    }

}
