/*
 * Maps each row of table DNLINE to an entity with a REC_KEY key plus a MAS_REC_KEY number, a
 * LINE_NO, and stock, name, unit, quantity and store columns, all exposed through plain getters
 * and setters. Identity rests on recKey alone, so two lines with the same MAS_REC_KEY and LINE_NO
 * but different keys are distinct objects.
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
@Table(name = "DNLINE")
@NamedQueries({
    // Returns every line row with no filter and no ordering, so even lines sharing a MAS_REC_KEY
    // are not guaranteed to come back in LINE_NO order.
    @NamedQuery(name = "Dnline.findAll", query = "SELECT d FROM Dnline d")})
public class Dnline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigInteger lineNo;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "STORE_ID")
    private String storeId;

    public Dnline() {
    }

    public Dnline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        // Changing the key changes equals and hashCode, so an instance already held in a HashSet
        // or used as a HashMap key can no longer be found there.
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigInteger lineNo) {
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Dnline)) {
            return false;
        }
        Dnline other = (Dnline) object;
        // Only recKey is compared, so STK_ID, UOM_QTY and the other columns never affect equality.
        // A null key equals only another null key.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Dnline[ recKey=" + recKey + " ]";
    }

}
