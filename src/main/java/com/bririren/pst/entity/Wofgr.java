/*
 * JPA entity mapped to the WOFGR table, holding STK_ID and NAME strings plus numeric MAS_REC_KEY
 * and LINE_NO under a REC_KEY primary key, with equals and hashCode using recKey only.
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
@Table(name = "WOFGR")
@NamedQueries({
    // An unfiltered, unordered select of all rows.
    @NamedQuery(name = "Wofgr.findAll", query = "SELECT w FROM Wofgr w")})
public class Wofgr implements Serializable {
    private static final long serialVersionUID = 1L;
    // An application-assigned key: nothing generates it, and the column mapping rejects a null
    // value.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;
    // BigDecimal, so order with compareTo; equals treats 4 and 4.0 as different.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    // The no-arg constructor the provider needs to build instances.
    public Wofgr() {
    }

    public Wofgr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey is hashed; with it null, every instance hashes to 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Wofgr)) {
            return false;
        }
        Wofgr other = (Wofgr) object;
        // Null keys on both sides count as equal; otherwise value and scale must match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is written out literally, so a rename leaves it stale.
        return "com.bririren.pst.entity.Wofgr[ recKey=" + recKey + " ]";
    }

}
