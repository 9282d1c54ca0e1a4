/*
 * Maps each POS_DAY_CLOSE_MAS row to a JPA entity keyed by REC_KEY, with two total columns held as
 * strings. The provider fills the fields directly because @Id is on a field. findAll returns all
 * rows. equals and hashCode consider recKey only.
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
@Table(name = "POS_DAY_CLOSE_MAS")
@NamedQueries({
    @NamedQuery(name = "PosDayCloseMas.findAll", query = "SELECT p FROM PosDayCloseMas p")})
public class PosDayCloseMas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Both totals are held as text, so any arithmetic on them needs parsing by the caller, and
    // nothing in this class enforces a numeric format.
    @Column(name = "TOTAL_SALES")
    private String totalSales;
    @Column(name = "TOTAL_RETURN")
    private String totalReturn;

    public PosDayCloseMas() {
    }

    public PosDayCloseMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(String totalReturn) {
        this.totalReturn = totalReturn;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosDayCloseMas)) {
            return false;
        }
        PosDayCloseMas other = (PosDayCloseMas) object;
        // Equality ignores the totals: two objects with the same recKey but different totalSales
        // compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosDayCloseMas[ recKey=" + recKey + " ]";
    }

}
