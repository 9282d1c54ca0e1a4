/*
 * Maps each row of PURPB_ITEM to a JPA entity keyed by REC_KEY. It holds a STK_ID, five STKATTR
 * columns, a unit (UOM_ID and UOM), a source app code, a single-character STK_FLG and a
 * MAS_REC_KEY. It also holds the price fields LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE and
 * MIN_PRICE, plus a remark. The class only stores these values: no method here derives NET_PRICE
 * from the list price or discount, so whatever writes the entity must set each price itself. Rows
 * arrive through PurpbItem.findAll or by key, and identity depends on recKey alone.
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
@Table(name = "PURPB_ITEM")
@NamedQueries({
    @NamedQuery(name = "PurpbItem.findAll", query = "SELECT p FROM PurpbItem p")})
public class PurpbItem implements Serializable {
    private static final long serialVersionUID = 1L;
    // Field-level @Id puts the entity in field access, so the provider bypasses the getters and
    // setters below, and logic added to them would not run on load.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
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
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    // Being a Character wrapper, the field holds null when STK_FLG is NULL in the row.
    @Column(name = "STK_FLG")
    private Character stkFlg;
    // BigInteger holds whole numbers only, unlike the BigDecimal recKey.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // The prices are BigDecimal, so amounts keep exact decimal digits. Compare them with
    // compareTo, since equals treats 10.0 and 10.00 as different.
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "REMARK")
    private String remark;

    // The provider uses this constructor to create instances when materializing rows; every field
    // starts null.
    public PurpbItem() {
    }

    public PurpbItem(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public Character getStkFlg() {
        return stkFlg;
    }

    public void setStkFlg(Character stkFlg) {
        this.stkFlg = stkFlg;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the key's hash, or 0 when the key is null, so every unsaved item hashes
        // alike.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PurpbItem)) {
            return false;
        }
        PurpbItem other = (PurpbItem) object;
        // Returns false if exactly one side has a null key or the two keys are not
        // BigDecimal-equal; price and stock fields play no part.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the fully qualified class name and the key.
        return "com.bririren.pst.entity.PurpbItem[ recKey=" + recKey + " ]";
    }

}
