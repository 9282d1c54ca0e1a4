/*
 * Maps CUSTCRMAS rows to objects keyed by REC_KEY, each with two nullable text columns, an org id
 * and a document id. The provider reads and writes these through the field annotations and creates
 * instances through the empty constructor. Equality, hashing and toString all rely only on recKey,
 * so the two text fields never affect set or map membership.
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
@Table(name = "CUSTCRMAS")
@NamedQueries({
    // Fetches all rows in no fixed order, regardless of orgId.
    @NamedQuery(name = "Custcrmas.findAll", query = "SELECT c FROM Custcrmas c")})
public class Custcrmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "DOC_ID")
    private String docId;

    public Custcrmas() {
    }

    public Custcrmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A missing key gives 0, and a present one gives its BigDecimal hash, so a key of 3.10 and
        // one of 3.1 differ.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Custcrmas)) {
            return false;
        }
        Custcrmas other = (Custcrmas) object;
        // Unequal keys give false; a pair of null keys passes through to true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Custcrmas[ recKey=" + recKey + " ]";
    }

}
