/*
 * Maps each row of the PB3PL_ITEM table to one object through JPA, holding a CHARGE_ID with its
 * UOM, four price columns, source columns and user ids. REC_KEY is the application-assigned
 * primary key and alone decides equals, hashCode and toString. MAS_REC_KEY and SRC_REC_KEY are
 * plain BigInteger values rather than relationships, so an item loads without any other row and is
 * matched to others only by comparing numbers.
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
@Table(name = "PB3PL_ITEM")
@NamedQueries({
    // Returns every item row unfiltered and unordered; it does not narrow by MAS_REC_KEY.
    @NamedQuery(name = "Pb3plItem.findAll", query = "SELECT p FROM Pb3plItem p")})
public class Pb3plItem implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be set before persisting; the non-optional,
    // non-nullable mapping rejects null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "CHARGE_ID")
    private String chargeId;
    @Column(name = "UOM")
    private String uom;
    // LIST_PRICE, NET_PRICE, DISC_NUM and MIN_PRICE are independent columns: no setter derives one
    // from another or checks a range, so zero, negative or inconsistent values are stored as
    // given.
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "SRC_ORG_ID")
    private String srcOrgId;
    // The column is CREATOR_USER_ID here but CREATE_USER_ID in Pb3plMas, so queries or copies
    // between the two must use each entity's own property name.
    @Column(name = "CREATOR_USER_ID")
    private String creatorUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    // Bare numeric key with no association mapping; nothing here checks that a matching Pb3plMas
    // row exists.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Pb3plItem() {
    }

    public Pb3plItem(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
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

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(String creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Uses only recKey so it agrees with equals; a null key hashes to 0, and changing recKey
        // while the item is in a hash-based collection moves its hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pb3plItem)) {
            return false;
        }
        Pb3plItem other = (Pb3plItem) object;
        // BigDecimal.equals counts scale, so keys 9 and 9.0 make two items unequal; two items with
        // null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, for example com.bririren.pst.entity.Pb3plItem[ recKey=9 ].
        return "com.bririren.pst.entity.Pb3plItem[ recKey=" + recKey + " ]";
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
}
