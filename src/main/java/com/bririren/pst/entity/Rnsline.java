/*
 * Maps table RNSLINE to a JPA entity whose rows each carry a masRecKey and lineNo pair plus
 * identifier, name, quantity and source columns. recKey is the only identifier, and equals and
 * hashCode use it alone, so two instances with different column values but the same key compare
 * equal. The other columns are nullable wrappers, and the setters do no checking.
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
@Table(name = "RNSLINE")
@NamedQueries({
    @NamedQuery(name = "Rnsline.findAll", query = "SELECT r FROM Rnsline r")})
public class Rnsline implements Serializable {
    private static final long serialVersionUID = 1L;
    // No value generation is declared, so recKey must be set, through the one-argument constructor
    // or setRecKey, before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // lineNo is a BigInteger here, while Rncrref keeps its lineNo as a BigDecimal, so code that
    // copies between the two must convert.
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
    // srcCode, srcRecKey and srcLocId are independent columns; setting one neither fills nor
    // clears the others.
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    // JPA needs this no-argument constructor to build instances when it reads rows.
    public Rnsline() {
    }

    public Rnsline(BigDecimal recKey) {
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

    // Adds zero for a null key, so every keyless instance hashes to 0, which is consistent with
    // equals treating them as equal.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns true when both keys are null, so two unsaved instances with no key are equal. A null
    // argument fails the instanceof test and gives false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Rnsline)) {
            return false;
        }
        Rnsline other = (Rnsline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Rnsline[ recKey=" + recKey + " ]";
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }
}
