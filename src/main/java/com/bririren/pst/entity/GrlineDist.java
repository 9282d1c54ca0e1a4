/*
 * Maps each row of GRLINE_DIST to a JPA entity keyed by REC_KEY, holding a quantity, a line number
 * and the numeric keys mainRecKey, masRecKey, srcRecKey, srcLineRecKey, srcDistRecKey and
 * oriRecKey, none of them mapped as a JPA relationship. The provider accesses the fields directly,
 * the accessors only pass values through, and equality rests on recKey alone.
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
@Table(name = "GRLINE_DIST")
@NamedQueries({
    // Selects every GRLINE_DIST row with no WHERE or ORDER BY, so results are unfiltered and come
    // in the database's order.
    @NamedQuery(name = "GrlineDist.findAll", query = "SELECT g FROM GrlineDist g")})
public class GrlineDist implements Serializable {
    private static final long serialVersionUID = 1L;
    // With no generator declared, the caller must assign this key before persist; it is the only
    // column marked not null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // The six BigInteger key columns here and below store numbers only; JPA loads no other entity
    // through them, and under equals they never match a BigDecimal recKey.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // stkQty is null for a new instance or a null column, so arithmetic on it must check for null
    // first.
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_DIST_REC_KEY")
    private BigInteger srcDistRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    // JPA uses this to create instances when loading rows; every field starts null.
    public GrlineDist() {
    }

    public GrlineDist(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public BigInteger getSrcDistRecKey() {
        return srcDistRecKey;
    }

    public void setSrcDistRecKey(BigInteger srcDistRecKey) {
        this.srcDistRecKey = srcDistRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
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
        // A null recKey hashes to 0; otherwise the scale-sensitive BigDecimal hash applies, so 2
        // and 2.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GrlineDist)) {
            return false;
        }
        GrlineDist other = (GrlineDist) object;
        // Instances whose keys are both null are equal; keys 2 and 2.0 are not, because
        // BigDecimal.equals compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the class name and recKey, so rows that share a key print identically.
        return "com.bririren.pst.entity.GrlineDist[ recKey=" + recKey + " ]";
    }

}
