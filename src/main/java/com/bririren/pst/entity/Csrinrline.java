/*
 * Maps each row of CSRINRLINE to a mutable JPA entity with stock, unit and source columns, a
 * LINE_NO and a MAS_REC_KEY. Its column set is the same as Csrline's, only declared in another
 * order, so code copying between the two can pair fields by name. Identity rests on recKey only,
 * and equals, hashCode and toString ignore every other field. The key has to be set by the caller,
 * since nothing generates it.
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
@Table(name = "CSRINRLINE")
@NamedQueries({
    // Loads every row with no filter or ordering.
    @NamedQuery(name = "Csrinrline.findAll", query = "SELECT c FROM Csrinrline c")})
public class Csrinrline implements Serializable {
    private static final long serialVersionUID = 1L;
    // Declared required and not generated, so it must be supplied through the one-argument
    // constructor or setRecKey before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "STORE_ID")
    private String storeId;
    // The five stock attribute columns are independent strings with no checks, and any of them may
    // be null.
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "STK_ID")
    private String stkId;
    // A wrapper Character, so a null column reads back as null rather than a default char.
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    // BigInteger while recKey is BigDecimal. Converting a key with toBigInteger drops any
    // fraction, so 12.7 becomes 12.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // A BigDecimal, so sort lines with compareTo rather than equals: 2 and 2.0 compare as equal
    // but are not equals.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    // Required by JPA to create instances when rows are loaded.
    public Csrinrline() {
    }

    public Csrinrline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Csrinrline)) {
            return false;
        }
        Csrinrline other = (Csrinrline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Csrinrline[ recKey=" + recKey + " ]";
    }

}
