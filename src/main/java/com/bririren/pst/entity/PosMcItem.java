/*
 * Maps each row of table POS_MC_ITEM to one object with a BigDecimal primary key, a string id, six
 * single-character columns, a BigInteger link value and a BigDecimal line number. Identity in
 * equals and hashCode rests on recKey alone, so two instances with the same key count as the same
 * row whatever their other fields hold. The named query PosMcItem.findAll loads every row, and
 * because it has no ORDER BY the rows come back in no guaranteed order.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "POS_MC_ITEM")
@NamedQueries({
    @NamedQuery(name = "PosMcItem.findAll", query = "SELECT p FROM PosMcItem p")})
public class PosMcItem implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared on the key, so recKey has to be set before the entity is persisted;
    // the column is mapped as non-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUB_MC_ID")
    private String subMcId;
    // Single-character columns come back as null when the database value is null, so unboxing one,
    // as in char c = getSubType(), throws NullPointerException; compare with a null check or
    // Character.valueOf first.
    @Column(name = "SUB_TYPE")
    private Character subType;
    @Column(name = "SUB_TYPE1")
    private Character subType1;
    @Column(name = "TOTAL_TYPE")
    private Character totalType;
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    // Held as BigInteger while recKey is BigDecimal; BigInteger.equals returns false for any
    // BigDecimal argument, so matching this value against a recKey needs a conversion such as new
    // BigDecimal(masRecKey).
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    // No-argument constructor the JPA provider calls when it builds instances from rows; it leaves
    // every field null.
    public PosMcItem() {
    }

    public PosMcItem(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSubMcId() {
        return subMcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
    }

    public Character getSubType() {
        return subType;
    }

    public void setSubType(Character subType) {
        this.subType = subType;
    }

    public Character getSubType1() {
        return subType1;
    }

    public void setSubType1(Character subType1) {
        this.subType1 = subType1;
    }

    public Character getTotalType() {
        return totalType;
    }

    public void setTotalType(Character totalType) {
        this.totalType = totalType;
    }

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosMcItem)) {
            return false;
        }
        PosMcItem other = (PosMcItem) object;
        // BigDecimal.equals also compares scale, so keys 5 and 5.0 are unequal here and hash
        // differently; two instances whose recKey are both null are equal, and any object that is
        // not a PosMcItem is unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosMcItem[ recKey=" + recKey + " ]";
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
