/*
 * Maps each row of INV_STORE_ATTR_IMP to one object. Each object carries STORE_ID and STK_ID with
 * their names, five attribute strings, the level and order columns also found on InvStoreAttr, a
 * POSITION, an ORG_ID and a numeric REC_KEY_REF. There are no relationship annotations, so
 * recKeyRef is a plain number and loading this object never loads another row.
 * InvStoreAttrImp.findAll reads all rows unordered, and equality depends only on recKey.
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
@Table(name = "INV_STORE_ATTR_IMP")
@NamedQueries({
    @NamedQuery(name = "InvStoreAttrImp.findAll", query = "SELECT i FROM InvStoreAttrImp i")})
public class InvStoreAttrImp implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey must be assigned before persisting, because nothing generates it. recKeyRef is a
    // separate column and takes no part in identity.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STORE_NAME")
    private String storeName;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_NAME")
    private String stkName;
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
    // These columns share their names and BigDecimal type with the same columns on InvStoreAttr.
    // Nothing in this class copies values to or from that class; the setters only store what they
    // are given.
    @Column(name = "MIN_STK_LEVEL")
    private BigDecimal minStkLevel;
    @Column(name = "MAX_STK_LEVEL")
    private BigDecimal maxStkLevel;
    @Column(name = "REORDER_LEVEL")
    private BigDecimal reorderLevel;
    @Column(name = "MIN_ORDER_QTY")
    private BigDecimal minOrderQty;
    @Column(name = "MIN_TRIGER_QTY")
    private BigDecimal minTrigerQty;
    @Column(name = "POSITION")
    private String position;
    // orgId is stored as given and is not used by equals, hashCode or toString.
    @Column(name = "ORG_ID")
    private String orgId;
    // recKeyRef has the same BigDecimal type as recKey, so compare it with a recKey value using
    // compareTo to ignore scale. For example, 7 and 7.00 compare as 0 but are not equal under
    // equals.
    @Column(name = "REC_KEY_REF")
    private BigDecimal recKeyRef;

    public InvStoreAttrImp() {
    }

    public InvStoreAttrImp(BigDecimal recKey) {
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash equals recKey.hashCode(), or 0 for a null key. Set the key before putting the
        // object into a hashed collection, because changing it afterwards strands the entry.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof InvStoreAttrImp)) {
            return false;
        }
        InvStoreAttrImp other = (InvStoreAttrImp) object;
        // Objects whose keys are both null are equal. When keys are set, BigDecimal.equals
        // decides, and it treats 3 and 3.0 as different.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.InvStoreAttrImp[ recKey=" + recKey + " ]";
    }


    // These recKeyRef accessors sit after toString but work like the others: they store and return
    // the value unchanged.
    public BigDecimal getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigDecimal recKeyRef) {
        this.recKeyRef = recKeyRef;
    }
}
