/*
 * Maps each row of GRLINE_BATCH to a JPA entity with REC_KEY as its only primary key, while
 * MAIN_REC_KEY and MAS_REC_KEY hold other keys as plain BigInteger values with no declared
 * relationship. The provider reads and writes the fields directly, the getters and setters only
 * pass values through, and equals and hashCode depend on recKey alone.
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
@Table(name = "GRLINE_BATCH")
@NamedQueries({
    // Loads every GRLINE_BATCH row with no filter or order, so finding the rows for a given
    // mainRecKey or masRecKey needs a separate query.
    @NamedQuery(name = "GrlineBatch.findAll", query = "SELECT g FROM GrlineBatch g")})
public class GrlineBatch implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key has no generator, so the caller must set it before persist; it is BigDecimal while
    // mainRecKey and masRecKey are BigInteger, so comparing them needs a conversion, because
    // equals across the two types is always false.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    // uomQty, stkQty, uomRatio and lineNo are independent nullable columns; nothing here derives
    // one from another.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    // BATCH_ID1 to BATCH_ID4 are four separate columns, each set through its own setter; the
    // entity does not treat them as a list.
    @Column(name = "BATCH_ID1")
    private String batchId1;
    @Column(name = "BATCH_ID2")
    private String batchId2;
    @Column(name = "BATCH_ID3")
    private String batchId3;
    @Column(name = "BATCH_ID4")
    private String batchId4;
    @Column(name = "SRN_ID")
    private String srnId;

    // JPA uses this to build instances when loading rows; every field starts null.
    public GrlineBatch() {
    }

    public GrlineBatch(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null recKey hashes to 0; otherwise the BigDecimal hash applies, which depends on
        // scale, so 3 and 3.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GrlineBatch)) {
            return false;
        }
        GrlineBatch other = (GrlineBatch) object;
        // Two instances with null keys are equal, while keys 3 and 3.0 are not, since
        // BigDecimal.equals compares scale as well as value.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the class name and recKey appear, with no quantity or batch value.
        return "com.bririren.pst.entity.GrlineBatch[ recKey=" + recKey + " ]";
    }

}
