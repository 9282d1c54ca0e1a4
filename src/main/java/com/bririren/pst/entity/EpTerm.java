/*
 * Maps a row of EP_TERM: TERM_ID, NAME, ORG_ID and a DUE_DAYS count held as BigDecimal, with
 * REC_KEY as identity. Values move between columns and fields through the JPA provider, and the
 * class computes nothing from DUE_DAYS. equals and hashCode look only at the key.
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
@Table(name = "EP_TERM")
@NamedQueries({
    // Returns all terms of all ORG_ID values; no filter is applied.
    @NamedQuery(name = "EpTerm.findAll", query = "SELECT e FROM EpTerm e")})
public class EpTerm implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;
    // As a BigDecimal this may hold a fraction; code that needs whole days must convert it, and
    // intValueExact would throw on a value such as 30.5.
    @Column(name = "DUE_DAYS")
    private BigDecimal dueDays;

    public EpTerm() {
    }

    // Leaves TERM_ID, NAME, ORG_ID and DUE_DAYS null.
    public EpTerm(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getDueDays() {
        return dueDays;
    }

    // No check that the value is positive or whole.
    public void setDueDays(BigDecimal dueDays) {
        this.dueDays = dueDays;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the key feeds the hash, so editing DUE_DAYS leaves the hash unchanged.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpTerm)) {
            return false;
        }
        EpTerm other = (EpTerm) object;
        // A key of 3 and a key of 3.0 fail this test, since BigDecimal.equals also compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed.
        return "com.bririren.pst.entity.EpTerm[ recKey=" + recKey + " ]";
    }

}
