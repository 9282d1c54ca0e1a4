/*
 * Maps each SALEPB_ITEM row to an entity with an STK_ID string, a one-character flag, a
 * MAS_REC_KEY number, BigDecimal columns and two further text columns, with recKey alone deciding
 * identity. Values are only stored and returned. Nothing here computes NET_PRICE from LIST_PRICE
 * and the DISC columns or checks it against MIN_PRICE, so callers must apply any such rule before
 * setting the fields.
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
@Table(name = "SALEPB_ITEM")
@NamedQueries({
    // Returns all rows with no ORDER BY, so callers must sort the results if order matters.
    @NamedQuery(name = "SalepbItem.findAll", query = "SELECT s FROM SalepbItem s")})
public class SalepbItem implements Serializable {
    private static final long serialVersionUID = 1L;
    // Callers supply recKey because no generation strategy is declared. Persisting with a null key
    // conflicts with the nullable=false mapping.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STK_ID")
    private String stkId;
    // Character holds a single-character column value and is null when the column is null.
    // Unboxing it to char without a check throws NullPointerException.
    @Column(name = "STK_FLG")
    private Character stkFlg;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // BigDecimal keeps scale, so values such as 10.5 and 10.50 are unequal under equals but equal
    // under compareTo. Use compareTo when comparing these amounts.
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

    public SalepbItem() {
    }

    public SalepbItem(BigDecimal recKey) {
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SalepbItem)) {
            return false;
        }
        SalepbItem other = (SalepbItem) object;
        // A null-keyed instance equals any other null-keyed one, and both hash to 0. Several
        // unsaved items therefore collapse into one entry in a HashSet.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.SalepbItem[ recKey=" + recKey + " ]";
    }

}
