/*
 * Maps each STKMAS_CUST row to one object that ties an STK_ID to a CUST_ID and an ORG_ID. It also
 * records STK_ID_CUST, REF_STK_ID and NAME, all as strings keyed by a numeric REC_KEY. The
 * provider fills the annotated fields after the no-argument constructor runs, and the findAll
 * named query returns every row unfiltered. Only recKey takes part in equals, hashCode and
 * toString, so two objects loaded with the same key but different CUST_ID values still compare
 * equal.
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
@Table(name = "STKMAS_CUST")
@NamedQueries({
    @NamedQuery(name = "StkmasCust.findAll", query = "SELECT s FROM StkmasCust s")})
public class StkmasCust implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the only column marked non-optional and non-nullable in the mapping; the other
    // six columns may be null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "REF_STK_ID")
    private String refStkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "STK_ID_CUST")
    private String stkIdCust;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CUST_ID")
    private String custId;

    public StkmasCust() {
    }

    // Builds an object from its key alone; every other field starts null.
    public StkmasCust(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStkIdCust() {
        return stkIdCust;
    }

    public void setStkIdCust(String stkIdCust) {
        this.stkIdCust = stkIdCust;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof StkmasCust)) {
            return false;
        }
        StkmasCust other = (StkmasCust) object;
        // With keys 12 and 12.0, BigDecimal.equals sees different scales and returns false here,
        // even though the numeric values are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.StkmasCust[ recKey=" + recKey + " ]";
    }

}
