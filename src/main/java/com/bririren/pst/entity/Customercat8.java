/*
 * Maps each row of table CUSTOMERCAT8 to an instance carrying a numeric key, a cat8Id string and a
 * name, with Customercat8.findAll loading all rows. Identity in equals, hashCode and toString
 * comes only from recKey, so the other two fields are free-form data as far as this class is
 * concerned.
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
@Table(name = "CUSTOMERCAT8")
@NamedQueries({
    @NamedQuery(name = "Customercat8.findAll", query = "SELECT c FROM Customercat8 c")})
public class Customercat8 implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is mandatory and not generated, so it must be assigned before persisting. Keys whose
    // scale differs, such as 3 and 3.00, count as different keys in equals and hashCode.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    @Column(name = "NAME")
    private String name;

    public Customercat8() {
    }

    public Customercat8(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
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
        // A null key hashes to 0; otherwise the hash equals recKey's own hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Customercat8)) {
            return false;
        }
        Customercat8 other = (Customercat8) object;
        // Both keys null counts as a match; one null and one non-null does not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Customercat8[ recKey=" + recKey + " ]";
    }

}
