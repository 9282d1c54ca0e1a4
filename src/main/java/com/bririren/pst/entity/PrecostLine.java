/*
 * Maps one row of the PRECOST_LINE table onto a JPA entity whose fields match its columns one to
 * one, with no derived values and no relationship annotations. Identity rests on the REC_KEY
 * column alone: equals and hashCode read nothing else, and toString prints only that key.
 * MAS_REC_KEY is held as a plain BigDecimal, so loading a line never loads another row, and the
 * code that sets that value is responsible for keeping it consistent.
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
@Table(name = "PRECOST_LINE")
@NamedQueries({
    // The findAll query has neither a WHERE nor an ORDER BY clause, so it returns every row in
    // whatever order the database supplies.
    @NamedQuery(name = "PrecostLine.findAll", query = "SELECT p FROM PrecostLine p")})
public class PrecostLine implements Serializable {
    private static final long serialVersionUID = 1L;
    // No @GeneratedValue sits next to @Id, so the provider assigns no key. The caller must set
    // recKey before persisting, for instance through the one-argument constructor, and a null key
    // breaks the non-null column.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "COST_ID")
    private String costId;
    @Column(name = "REF_COST_ID")
    private String refCostId;
    @Column(name = "DIST_FLG")
    private Character distFlg;
    @Column(name = "LB_COST")
    private BigDecimal lbCost;
    @Column(name = "FOH_COST")
    private BigDecimal fohCost;
    @Column(name = "OPT_COST")
    private BigDecimal optCost;
    @Column(name = "VOH_COST")
    private BigDecimal vohCost;
    // TOTAL_HRS is mapped as text, so any sum or comparison on it must parse the value first.
    @Column(name = "TOTAL_HRS")
    private String totalHrs;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;

    // JPA needs this no-argument constructor to build instances when it reads rows, and every
    // field starts null.
    public PrecostLine() {
    }

    public PrecostLine(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getRefCostId() {
        return refCostId;
    }

    public void setRefCostId(String refCostId) {
        this.refCostId = refCostId;
    }

    public Character getDistFlg() {
        return distFlg;
    }

    public void setDistFlg(Character distFlg) {
        this.distFlg = distFlg;
    }

    public BigDecimal getLbCost() {
        return lbCost;
    }

    public void setLbCost(BigDecimal lbCost) {
        this.lbCost = lbCost;
    }

    public BigDecimal getFohCost() {
        return fohCost;
    }

    public void setFohCost(BigDecimal fohCost) {
        this.fohCost = fohCost;
    }

    public BigDecimal getOptCost() {
        return optCost;
    }

    public void setOptCost(BigDecimal optCost) {
        this.optCost = optCost;
    }

    public BigDecimal getVohCost() {
        return vohCost;
    }

    public void setVohCost(BigDecimal vohCost) {
        this.vohCost = vohCost;
    }

    public String getTotalHrs() {
        return totalHrs;
    }

    public void setTotalHrs(String totalHrs) {
        this.totalHrs = totalHrs;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey feeds the hash, with 0 for a null key, which keeps it consistent with
        // equals. Changing recKey while the line is in a HashSet or is a HashMap key leaves it in
        // the wrong bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PrecostLine)) {
            return false;
        }
        PrecostLine other = (PrecostLine) object;
        // Returns false when exactly one key is null, or when the keys differ under
        // BigDecimal.equals, which also compares scale. So keys 5 and 5.0 are unequal, while two
        // unsaved lines with null keys count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PrecostLine[ recKey=" + recKey + " ]";
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
        this.masRecKey = masRecKey;
    }
}
