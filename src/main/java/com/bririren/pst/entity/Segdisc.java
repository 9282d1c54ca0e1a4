/*
 * Maps each SEGDISC row to one object with a BigDecimal primary key and two string columns,
 * DSEG_ID and DSEG_NAME. Equality, hashing and toString depend on recKey alone, so objects sharing
 * a key are treated as one row even if their other fields differ.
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
@Table(name = "SEGDISC")
@NamedQueries({
    // Loads the whole table; without ORDER BY the result order is not fixed.
    @NamedQuery(name = "Segdisc.findAll", query = "SELECT s FROM Segdisc s")})
public class Segdisc implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generated value is declared, so the caller supplies the key before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DSEG_ID")
    private String dsegId;
    @Column(name = "DSEG_NAME")
    private String dsegName;

    public Segdisc() {
    }

    public Segdisc(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDsegId() {
        return dsegId;
    }

    public void setDsegId(String dsegId) {
        this.dsegId = dsegId;
    }

    public String getDsegName() {
        return dsegName;
    }

    public void setDsegName(String dsegName) {
        this.dsegName = dsegName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes only from recKey, so changing the key while the object sits in a HashSet
        // or HashMap strands it there.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Segdisc)) {
            return false;
        }
        Segdisc other = (Segdisc) object;
        // Null keys on both sides count as equal; BigDecimal.equals is scale-sensitive, so 2 and
        // 2.00 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Segdisc[ recKey=" + recKey + " ]";
    }

}
