/*
 * Maps each FGRRLINE row to a line object with its own recKey, a mainRecKey number, lineNo, stkId,
 * name, uom, uomQty and storeId. No relationship mapping is declared, so mainRecKey is just a
 * stored number and no other row is loaded through it. Identity rests on recKey alone.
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
@Table(name = "FGRRLINE")
@NamedQueries({
    @NamedQuery(name = "Fgrrline.findAll", query = "SELECT f FROM Fgrrline f")})
public class Fgrrline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    // lineNo is a BigDecimal, so sorting lines should use compareTo: 2 and 2.00 compare as 0 but
    // fail equals.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM")
    private String uom;
    // A nullable BigDecimal, so arithmetic on it needs a null check first. The setter stores the
    // value as given, so 1.50 keeps a scale of 2.
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "STORE_ID")
    private String storeId;

    public Fgrrline() {
    }

    public Fgrrline(BigDecimal recKey) {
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fgrrline)) {
            return false;
        }
        Fgrrline other = (Fgrrline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the class and key, for example "com.bririren.pst.entity.Fgrrline[ recKey=12
        // ]".
        return "com.bririren.pst.entity.Fgrrline[ recKey=" + recKey + " ]";
    }

}
