/*
 * Maps each row of table CUSTOMERCAT7 to an instance with a numeric key, a cat7Id string and a
 * name, and defines Customercat7.findAll to read every row. equals and hashCode use recKey only,
 * so changing cat7Id or name never alters how an instance is matched in collections.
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
@Table(name = "CUSTOMERCAT7")
@NamedQueries({
    // The query has no WHERE clause, so it returns every row of the table, in no particular order.
    @NamedQuery(name = "Customercat7.findAll", query = "SELECT c FROM Customercat7 c")})
public class Customercat7 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "NAME")
    private String name;

    // This constructor is needed by JPA; an instance built here has a null key until setRecKey is
    // called.
    public Customercat7() {
    }

    public Customercat7(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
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
        if (!(object instanceof Customercat7)) {
            return false;
        }
        Customercat7 other = (Customercat7) object;
        // If this key is null the other must be null too. If it is non-null, BigDecimal.equals
        // decides, and that check includes scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Customercat7[ recKey=" + recKey + " ]";
    }

}
