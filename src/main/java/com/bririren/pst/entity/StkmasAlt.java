/*
 * Maps each STKMAS_ALT row to one object that holds an STK_ALT_ID and an STK_ID string under a
 * numeric REC_KEY primary key. The persistence provider creates instances with the no-argument
 * constructor and fills the annotated fields. The findAll named query returns every row. equals,
 * hashCode and toString read only recKey, so two objects with the same key count as the same row
 * whatever their other fields hold.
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
@Table(name = "STKMAS_ALT")
@NamedQueries({
    @NamedQuery(name = "StkmasAlt.findAll", query = "SELECT s FROM StkmasAlt s")})
public class StkmasAlt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ALT_ID")
    private String stkAltId;
    @Column(name = "STK_ID")
    private String stkId;

    public StkmasAlt() {
    }

    public StkmasAlt(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkAltId() {
        return stkAltId;
    }

    public void setStkAltId(String stkAltId) {
        this.stkAltId = stkAltId;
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
        // A null key hashes to 0, which matches equals, since equals treats two null keys as
        // equal.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StkmasAlt)) {
            return false;
        }
        StkmasAlt other = (StkmasAlt) object;
        // BigDecimal.equals also compares scale, so keys 7 and 7.00 are unequal here and usually
        // hash differently.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.StkmasAlt[ recKey=" + recKey + " ]";
    }

}
