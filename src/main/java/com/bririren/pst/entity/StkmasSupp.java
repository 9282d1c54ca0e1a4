/*
 * Maps each STKMAS_SUPP row to one object that links an STK_ID with a SUPP_ID and an ORG_ID and
 * records STK_ID_SUPP, all strings under a numeric REC_KEY primary key. Loaded rows are built with
 * the no-argument constructor, and the findAll named query returns every row with no filter.
 * Identity depends only on recKey, because equals and hashCode ignore the four string columns. Two
 * rows with the same STK_ID and SUPP_ID but different keys therefore stay distinct.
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
@Table(name = "STKMAS_SUPP")
@NamedQueries({
    @NamedQuery(name = "StkmasSupp.findAll", query = "SELECT s FROM StkmasSupp s")})
public class StkmasSupp implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ID_SUPP")
    private String stkIdSupp;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "ORG_ID")
    private String orgId;

    public StkmasSupp() {
    }

    public StkmasSupp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkIdSupp() {
        return stkIdSupp;
    }

    public void setStkIdSupp(String stkIdSupp) {
        this.stkIdSupp = stkIdSupp;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0; since equals treats two null keys as equal, their hashes agree too.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also accepts subclasses, so a subclass instance with the same key compares
        // equal.
        if (!(object instanceof StkmasSupp)) {
            return false;
        }
        StkmasSupp other = (StkmasSupp) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.StkmasSupp[ recKey=" + recKey + " ]";
    }

}
