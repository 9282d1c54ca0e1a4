/*
 * JPA entity for table ACCCAT3 carrying a BigDecimal key and the CAT3_ID and NAME strings; every
 * other member either accesses these fields or bases identity on recKey.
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
@Table(name = "ACCCAT3")
@NamedQueries({
    // The JPQL names the entity class, not the table, so renaming the class requires updating this
    // string.
    @NamedQuery(name = "Acccat3.findAll", query = "SELECT a FROM Acccat3 a")})
public class Acccat3 implements Serializable {
    private static final long serialVersionUID = 1L;
    // @Basic(optional = false) and nullable = false both declare the key mandatory; the
    // one-argument constructor sets it at creation.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "NAME")
    private String name;

    public Acccat3() {
    }

    public Acccat3(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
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
        // instanceof lets a subclass instance compare equal to this class when the keys match, for
        // example two objects both keyed 12.
        if (!(object instanceof Acccat3)) {
            return false;
        }
        Acccat3 other = (Acccat3) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Acccat3[ recKey=" + recKey + " ]";
    }

}
