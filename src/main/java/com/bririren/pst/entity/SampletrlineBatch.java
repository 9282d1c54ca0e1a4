package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Maps one SAMPLETRLINE_BATCH row. Identity rests on recKey alone; no other column plays a part in
 * equality.
 */
@Entity
@Table(name = "SAMPLETRLINE_BATCH")
@NamedQueries({
    @NamedQuery(name = "SampletrlineBatch.findAll", query = "SELECT s FROM SampletrlineBatch s")})
public class SampletrlineBatch implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be assigned before persist. The column rejects
    // null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // This key is a BigInteger, but recKey is a BigDecimal. BigDecimal.equals never matches a
    // BigInteger, so convert one side before comparing.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    // uomQty, uomRatio and stkQty are stored independently. Nothing here keeps stkQty in step with
    // the other two.
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    public SampletrlineBatch() {
    }

    public SampletrlineBatch(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Unsaved instances with a null recKey all equal one another. BigDecimal.equals also checks
    // scale, so keys 1 and 1.0 differ.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SampletrlineBatch)) {
            return false;
        }
        SampletrlineBatch other = (SampletrlineBatch) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.SampletrlineBatch[ recKey=" + recKey + " ]";
    }

}
