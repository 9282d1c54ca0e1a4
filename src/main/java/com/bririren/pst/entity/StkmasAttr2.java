/*
 * Maps each STKMAS_ATTR2 row to one object with an STKATTR2 code, a NAME and an STK_ID, identified
 * by a numeric REC_KEY primary key marked non-optional. Loaded rows arrive through the no-argument
 * constructor, and the findAll named query fetches every row with no filter or order. Equality,
 * hashing and toString rely on recKey alone. If the key is changed while the object sits in a
 * hash-based collection, the object stays filed under its old hash.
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
@Table(name = "STKMAS_ATTR2")
@NamedQueries({
    @NamedQuery(name = "StkmasAttr2.findAll", query = "SELECT s FROM StkmasAttr2 s")})
public class StkmasAttr2 implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "NAME")
    private String name;
    @Column(name = "STK_ID")
    private String stkId;

    public StkmasAttr2() {
    }

    public StkmasAttr2(BigDecimal recKey) {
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The sum starts at 0 and adds the key's hash, so the result is recKey.hashCode(), or 0
        // when the key is null.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(object instanceof StkmasAttr2)) {
            return false;
        }
        StkmasAttr2 other = (StkmasAttr2) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.StkmasAttr2[ recKey=" + recKey + " ]";
    }

}
