/*
 * Maps each row of the INVTAKELINE table to a mutable, serializable JPA entity with location,
 * store, stock and unit-of-measure columns, each read and written independently with no
 * calculation between them. hashCode, equals and toString consider only recKey, so two objects
 * with the same key stand for one row in collections regardless of their quantities. The named
 * query Invtakeline.findAll selects every row without order.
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
@Table(name = "INVTAKELINE")
@NamedQueries({
    @NamedQuery(name = "Invtakeline.findAll", query = "SELECT i FROM Invtakeline i")})
public class Invtakeline implements Serializable {
    private static final long serialVersionUID = 1L;
    // Key with no generation annotation, so it must be set before persisting; BigDecimal scale
    // matters, making 4 and 4.0 different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // masRecKey here is BigDecimal, the same type as recKey, so equals can compare them directly
    // provided both carry the same scale.
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM_ID")
    private String uomId;
    // uomRatio, actUomQty and actStkQty are separate columns; this class computes none of them
    // from the others, so updating one leaves the rest unchanged.
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "ACT_UOM_QTY")
    private BigDecimal actUomQty;
    @Column(name = "ACT_STK_QTY")
    private BigDecimal actStkQty;

    public Invtakeline() {
    }

    public Invtakeline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getActUomQty() {
        return actUomQty;
    }

    public void setActUomQty(BigDecimal actUomQty) {
        this.actUomQty = actUomQty;
    }

    public BigDecimal getActStkQty() {
        return actStkQty;
    }

    public void setActStkQty(BigDecimal actStkQty) {
        this.actStkQty = actStkQty;
    }

    // Returns 0 for a null key, otherwise the key's own hash, so the value changes if recKey is
    // reassigned after insertion into a hash-based collection.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null or foreign-typed argument fails here and returns false; subclasses pass.
        if (!(object instanceof Invtakeline)) {
            return false;
        }
        Invtakeline other = (Invtakeline) object;
        // False when exactly one key is null or the two set keys differ under BigDecimal.equals;
        // both null falls through to true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so lines with the same recKey look identical in logs.
        return "com.bririren.pst.entity.Invtakeline[ recKey=" + recKey + " ]";
    }

}
