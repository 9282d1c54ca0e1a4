/*
 * Maps each row of TMP_POS_GR_POOL_LOG to a JPA entity keyed by REC_KEY, with a plain getter and
 * setter for each remaining column. The provider creates instances through the no-argument
 * constructor, and findAll returns every row unfiltered. The primary key is a BigDecimal, while
 * REC_KEY_REF, MAS_REC_KEY and POLINE_REC_KEY are BigInteger values that hold no mapped
 * relationship. Both equals and hashCode depend on recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "TMP_POS_GR_POOL_LOG")
@NamedQueries({
    // The query selects by entity name, so renaming the class means editing this JPQL and every
    // lookup by "TmpPosGrPoolLog.findAll".
    @NamedQuery(name = "TmpPosGrPoolLog.findAll", query = "SELECT t FROM TmpPosGrPoolLog t")})
public class TmpPosGrPoolLog implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is non-null at both the mapping and the column level, and no generator is declared,
    // so it has to be assigned before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // BigInteger.equals never matches a BigDecimal, so comparing this reference with another
    // entity's BigDecimal recKey needs a conversion first, for example new BigDecimal(recKeyRef).
    @Column(name = "REC_KEY_REF")
    private BigInteger recKeyRef;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "TAX_INV_NO")
    private String taxInvNo;
    // SRC_AMT, TAX_AMT and TOTAL_AMT are independent columns; nothing here keeps the total equal
    // to source plus tax, so whatever code sets them has to keep any such sum.
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "TAX_AMT")
    private BigDecimal taxAmt;
    @Column(name = "TOTAL_AMT")
    private BigDecimal totalAmt;
    // REF_DATE and GEN_DOC_DATE are both mapped as TIMESTAMP, so each keeps its time of day as
    // well as its date.
    @Column(name = "REF_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "POLINE_REC_KEY")
    private BigInteger polineRecKey;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "GEN_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date genDocDate;

    // JPA instantiates the entity through this constructor while loading rows.
    public TmpPosGrPoolLog() {
    }

    public TmpPosGrPoolLog(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigInteger recKeyRef) {
        this.recKeyRef = recKeyRef;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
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

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public BigDecimal getTaxAmt() {
        return taxAmt;
    }

    public void setTaxAmt(BigDecimal taxAmt) {
        this.taxAmt = taxAmt;
    }

    public BigDecimal getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public Date getRefDate() {
        return refDate;
    }

    public void setRefDate(Date refDate) {
        this.refDate = refDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public BigInteger getPolineRecKey() {
        return polineRecKey;
    }

    public void setPolineRecKey(BigInteger polineRecKey) {
        this.polineRecKey = polineRecKey;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Date getGenDocDate() {
        return genDocDate;
    }

    public void setGenDocDate(Date genDocDate) {
        this.genDocDate = genDocDate;
    }

    // The hash comes from recKey only, or 0 when the key is null; the key must stay unchanged
    // while the instance is stored in a hash-based collection.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // A null key equals another null key. Keys that differ only in scale, such as 3.0 and 3.00,
    // are unequal because BigDecimal.equals compares scale.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TmpPosGrPoolLog)) {
            return false;
        }
        TmpPosGrPoolLog other = (TmpPosGrPoolLog) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints just the key; recKey 12 gives "com.bririren.pst.entity.TmpPosGrPoolLog[ recKey=12 ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.TmpPosGrPoolLog[ recKey=" + recKey + " ]";
    }

}
