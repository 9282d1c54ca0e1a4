/*
 * Maps each GOODS_DIST_FORMULA row to an object holding its REC_KEY, a formulaId and a name, with
 * accessors that store values unchanged. Equality, hashing and the text form use recKey only.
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
@Table(name = "GOODS_DIST_FORMULA")
@NamedQueries({
    @NamedQuery(name = "GoodsDistFormula.findAll", query = "SELECT g FROM GoodsDistFormula g")})
public class GoodsDistFormula implements Serializable {
    private static final long serialVersionUID = 1L;
    // Caller-assigned key, since no generator is declared. It must be non-null before persisting
    // because the column is non-nullable.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "FORMULA_ID")
    private String formulaId;
    @Column(name = "NAME")
    private String name;

    public GoodsDistFormula() {
    }

    public GoodsDistFormula(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getFormulaId() {
        return formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Null or non-GoodsDistFormula arguments give false. Two keyless instances are equal.
    // Otherwise BigDecimal.equals decides, counting scale.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GoodsDistFormula)) {
            return false;
        }
        GoodsDistFormula other = (GoodsDistFormula) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Shows only the key: recKey 12 prints the class name followed by [ recKey=12 ].
    @Override
    public String toString() {
        return "com.bririren.pst.entity.GoodsDistFormula[ recKey=" + recKey + " ]";
    }

}
