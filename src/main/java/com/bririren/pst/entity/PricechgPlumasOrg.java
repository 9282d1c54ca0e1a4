/*
 * Maps one row of PRICECHG_PLUMAS_ORG onto a JPA entity that stores two parallel sets of price
 * columns. Each set has a list price, a text discount column, a numeric discount and a net price,
 * and the second set is prefixed RETAIL. No price is computed from another: every setter stores
 * its argument unchanged, so a caller that changes a list price or discount must also set the
 * matching net price. Identity is the REC_KEY column alone.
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
@Table(name = "PRICECHG_PLUMAS_ORG")
@NamedQueries({
    // findAll loads every row with no filter and no ordering.
    @NamedQuery(name = "PricechgPlumasOrg.findAll", query = "SELECT p FROM PricechgPlumasOrg p")})
public class PricechgPlumasOrg implements Serializable {
    private static final long serialVersionUID = 1L;
    // With no @GeneratedValue, the application supplies recKey before persist, and the column
    // rejects null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    // MAS_REC_KEY is a BigInteger, while REC_KEY in each entity here is a BigDecimal, so matching
    // the two needs a conversion. For example, new BigDecimal(BigInteger.valueOf(7)) gives 7 with
    // scale 0, which equals a key of 7 but not a key of 7.0.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    // DISC_CHR is text and DISC_NUM is a BigDecimal. They are separate fields, and nothing here
    // keeps them in step. The same holds for the RETAIL_ pair.
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    // Comparing prices with equals also compares scale, so 10.0 and 10.00 differ. compareTo
    // returns 0 for them.
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "RETAIL_LIST_PRICE")
    private BigDecimal retailListPrice;
    @Column(name = "RETAIL_DISC_CHR")
    private String retailDiscChr;
    @Column(name = "RETAIL_DISC_NUM")
    private BigDecimal retailDiscNum;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;

    // JPA uses this no-argument constructor to create rows it reads, and every field starts null.
    public PricechgPlumasOrg() {
    }

    public PricechgPlumasOrg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    public BigDecimal getRetailListPrice() {
        return retailListPrice;
    }

    public void setRetailListPrice(BigDecimal retailListPrice) {
        this.retailListPrice = retailListPrice;
    }

    public String getRetailDiscChr() {
        return retailDiscChr;
    }

    public void setRetailDiscChr(String retailDiscChr) {
        this.retailDiscChr = retailDiscChr;
    }

    public BigDecimal getRetailDiscNum() {
        return retailDiscNum;
    }

    public void setRetailDiscNum(BigDecimal retailDiscNum) {
        this.retailDiscNum = retailDiscNum;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey is hashed, and a null key gives 0. Changing the key while the object is
        // stored in a hash-based collection hides it from later lookups.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PricechgPlumasOrg)) {
            return false;
        }
        PricechgPlumasOrg other = (PricechgPlumasOrg) object;
        // Equal only when both keys are null, or both are set and BigDecimal-equal including
        // scale. So two new objects with no key count as the same.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PricechgPlumasOrg[ recKey=" + recKey + " ]";
    }

}
