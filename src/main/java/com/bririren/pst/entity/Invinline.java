/*
 * Maps each row of INVINLINE to one object keyed by the numeric REC_KEY. It holds a line number,
 * STK_ID, NAME, a UOM with UOM_QTY, a STORE_ID, STK_QTY, two prices and source fields.
 * MAIN_REC_KEY, MAS_REC_KEY and SRC_REC_KEY are plain BigInteger columns with no mapped
 * relationship, so the rows they may name are never loaded with this one. Invinline.findAll
 * returns every row in no set order, and identity rests on recKey alone.
 */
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

@Entity
@Table(name = "INVINLINE")
@NamedQueries({
    // The alias f is only a variable name inside this query and does not change the result, which
    // is every row.
    @NamedQuery(name = "Invinline.findAll", query = "SELECT f FROM Invinline f")})
public class Invinline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // mainRecKey is BigInteger while recKey is BigDecimal, so matching them needs a conversion
    // such as new BigDecimal(mainRecKey) followed by compareTo. equals across the two types is
    // always false.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM")
    private String uom;
    // uomQty and stkQty are stored separately, and neither is derived from the other here, so a
    // caller who changes one must also set the other if the two should agree. No rounding is
    // applied, so each keeps the scale it was given.
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    // netPrice and trnCostPrice are independent BigDecimal columns. Compare them with compareTo,
    // because 9.9 and 9.90 are unequal under equals.
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public Invinline() {
    }

    public Invinline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Invinline)) {
            return false;
        }
        Invinline other = (Invinline) object;
        // Objects that both lack a key are equal. When keys are set, BigDecimal.equals decides, so
        // 4 and 4.00 count as different lines.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Invinline[ recKey=" + recKey + " ]";
    }

}
