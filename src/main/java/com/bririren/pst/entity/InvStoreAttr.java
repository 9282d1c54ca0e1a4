/*
 * Maps each row of INV_STORE_ATTR to one object that carries STORE_ID and STK_ID together with
 * level settings, many quantity columns, flag characters and five attribute strings. Every column
 * is held in a wrapper type or a String, so a column that is null in the table stays null here
 * instead of turning into zero. The provider reads and writes the fields directly because the
 * annotations sit on them, and InvStoreAttr.findAll returns all rows unordered. Nothing in the
 * class computes or cross-checks values; each setter stores exactly what it is given.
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
@Table(name = "INV_STORE_ATTR")
@NamedQueries({
    @NamedQuery(name = "InvStoreAttr.findAll", query = "SELECT i FROM InvStoreAttr i")})
public class InvStoreAttr implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller assigns the key, since no generator is declared. Persisting with a null recKey is
    // refused because the column and the Basic mapping are both non-optional.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The three level columns are independent BigDecimal values. No code here keeps minStkLevel at
    // or below maxStkLevel, or reorderLevel between them, so any such rule must be kept by whoever
    // sets them. Compare them with compareTo, because 10 and 10.00 are not equal under equals.
    @Column(name = "MIN_STK_LEVEL")
    private BigDecimal minStkLevel;
    @Column(name = "MAX_STK_LEVEL")
    private BigDecimal maxStkLevel;
    @Column(name = "REORDER_LEVEL")
    private BigDecimal reorderLevel;
    // Character maps a single-character column, and a null column gives a null Character. Test it
    // with equals or a null check, because unboxing a null Character to char throws
    // NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STORE_ID")
    private String storeId;
    // stkattr1Id and stkattr2Id are separate columns from stkattr1 and stkattr2 further down, and
    // each of the four is stored and returned independently.
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "UPDATE_FLG")
    private Character updateFlg;
    // The column string must match the table exactly. Changing it to another spelling points the
    // field at a different column.
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;
    @Column(name = "MIN_TRIGER_QTY")
    private BigDecimal minTrigerQty;
    @Column(name = "POSITION")
    private String position;
    @Column(name = "STK_ID")
    private String stkId;
    // From here to ssAllocateQty, each quantity column is a nullable BigDecimal with no default,
    // so a newly constructed object has all of them null. Sums over them must handle null
    // explicitly: for example, stkQty 8 plus a null resQty through BigDecimal.add throws
    // NullPointerException rather than giving 8.
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "ATD_QTY")
    private BigDecimal atdQty;
    @Column(name = "ATP_QTY")
    private BigDecimal atpQty;
    @Column(name = "RES_QTY")
    private BigDecimal resQty;
    @Column(name = "RESDO_QTY")
    private BigDecimal resdoQty;
    @Column(name = "LOCATE_QTY")
    private BigDecimal locateQty;
    @Column(name = "PO_QTY")
    private BigDecimal poQty;
    @Column(name = "PR_QTY")
    private BigDecimal prQty;
    @Column(name = "WO_QTY")
    private BigDecimal woQty;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "BO_QTY")
    private BigDecimal boQty;
    @Column(name = "TOTAL_IN_QTY")
    private BigDecimal totalInQty;
    @Column(name = "TOTAL_SELL_QTY")
    private BigDecimal totalSellQty;
    @Column(name = "TOTAL_OTHERIN_QTY")
    private BigDecimal totalOtherinQty;
    @Column(name = "TOTAL_OTHEROUT_QTY")
    private BigDecimal totalOtheroutQty;
    @Column(name = "IQC_QTY")
    private BigDecimal iqcQty;
    @Column(name = "SS_QTY")
    private BigDecimal ssQty;
    @Column(name = "PICK_QTY")
    private BigDecimal pickQty;
    @Column(name = "GR_ALLOCATE_QTY")
    private BigDecimal grAllocateQty;
    @Column(name = "PO_ALLOCATE_QTY")
    private BigDecimal poAllocateQty;
    @Column(name = "SS_ALLOCATE_QTY")
    private BigDecimal ssAllocateQty;
    // The five attribute strings are mapped one to one and are not validated, so they hold
    // whatever text the table or the setters supply.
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

    public InvStoreAttr() {
    }

    // This constructor sets only the key, and every other field stays null until it is set or
    // loaded. The provider uses the no-argument constructor above when it builds objects from
    // rows.
    public InvStoreAttr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getMinStkLevel() {
        return minStkLevel;
    }

    public void setMinStkLevel(BigDecimal minStkLevel) {
        this.minStkLevel = minStkLevel;
    }

    public BigDecimal getMaxStkLevel() {
        return maxStkLevel;
    }

    public void setMaxStkLevel(BigDecimal maxStkLevel) {
        this.maxStkLevel = maxStkLevel;
    }

    public BigDecimal getReorderLevel() {
        return reorderLevel;
    }

    public void setReorderLevel(BigDecimal reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public Character getUpdateFlg() {
        return updateFlg;
    }

    public void setUpdateFlg(Character updateFlg) {
        this.updateFlg = updateFlg;
    }

    public BigDecimal getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public BigDecimal getMinTrigerQty() {
        return minTrigerQty;
    }

    public void setMinTrigerQty(BigDecimal minTrigerQty) {
        this.minTrigerQty = minTrigerQty;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getAtdQty() {
        return atdQty;
    }

    public void setAtdQty(BigDecimal atdQty) {
        this.atdQty = atdQty;
    }

    public BigDecimal getAtpQty() {
        return atpQty;
    }

    public void setAtpQty(BigDecimal atpQty) {
        this.atpQty = atpQty;
    }

    public BigDecimal getResQty() {
        return resQty;
    }

    public void setResQty(BigDecimal resQty) {
        this.resQty = resQty;
    }

    public BigDecimal getResdoQty() {
        return resdoQty;
    }

    public void setResdoQty(BigDecimal resdoQty) {
        this.resdoQty = resdoQty;
    }

    public BigDecimal getLocateQty() {
        return locateQty;
    }

    public void setLocateQty(BigDecimal locateQty) {
        this.locateQty = locateQty;
    }

    public BigDecimal getPoQty() {
        return poQty;
    }

    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }

    public BigDecimal getPrQty() {
        return prQty;
    }

    public void setPrQty(BigDecimal prQty) {
        this.prQty = prQty;
    }

    public BigDecimal getWoQty() {
        return woQty;
    }

    public void setWoQty(BigDecimal woQty) {
        this.woQty = woQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getBoQty() {
        return boQty;
    }

    public void setBoQty(BigDecimal boQty) {
        this.boQty = boQty;
    }

    public BigDecimal getTotalInQty() {
        return totalInQty;
    }

    public void setTotalInQty(BigDecimal totalInQty) {
        this.totalInQty = totalInQty;
    }

    public BigDecimal getTotalSellQty() {
        return totalSellQty;
    }

    public void setTotalSellQty(BigDecimal totalSellQty) {
        this.totalSellQty = totalSellQty;
    }

    public BigDecimal getTotalOtherinQty() {
        return totalOtherinQty;
    }

    public void setTotalOtherinQty(BigDecimal totalOtherinQty) {
        this.totalOtherinQty = totalOtherinQty;
    }

    public BigDecimal getTotalOtheroutQty() {
        return totalOtheroutQty;
    }

    public void setTotalOtheroutQty(BigDecimal totalOtheroutQty) {
        this.totalOtheroutQty = totalOtheroutQty;
    }

    public BigDecimal getIqcQty() {
        return iqcQty;
    }

    public void setIqcQty(BigDecimal iqcQty) {
        this.iqcQty = iqcQty;
    }

    public BigDecimal getSsQty() {
        return ssQty;
    }

    public void setSsQty(BigDecimal ssQty) {
        this.ssQty = ssQty;
    }

    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }

    public BigDecimal getGrAllocateQty() {
        return grAllocateQty;
    }

    public void setGrAllocateQty(BigDecimal grAllocateQty) {
        this.grAllocateQty = grAllocateQty;
    }

    public BigDecimal getPoAllocateQty() {
        return poAllocateQty;
    }

    public void setPoAllocateQty(BigDecimal poAllocateQty) {
        this.poAllocateQty = poAllocateQty;
    }

    public BigDecimal getSsAllocateQty() {
        return ssAllocateQty;
    }

    public void setSsAllocateQty(BigDecimal ssAllocateQty) {
        this.ssAllocateQty = ssAllocateQty;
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

    // The hash starts at 0 and adds only the key's hash, so it equals recKey.hashCode(), or 0
    // while the key is null. If recKey changes while the object sits in a HashSet or is used as a
    // HashMap key, the entry is left in the wrong bucket, so set the key before adding the object.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof admits subclasses of InvStoreAttr and returns false for null, so equals(null)
        // is false without a separate check.
        if (!(object instanceof InvStoreAttr)) {
            return false;
        }
        InvStoreAttr other = (InvStoreAttr) object;
        // The objects are unequal when exactly one key is null, or when both keys are set but
        // differ. Two objects with null keys fall through and are equal. BigDecimal.equals
        // compares scale as well as value, so keys 100 and 100.0 count as different records here.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.InvStoreAttr[ recKey=" + recKey + " ]";
    }

}
