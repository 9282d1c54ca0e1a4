/*
 * Maps each row of the PPCARD table to a JPA entity holding string identifiers, two
 * single-character codes, two timestamps and an amount and a quantity balance. Every accessor
 * stores or returns the field as it stands, with no validation, rounding or defaulting. Identity,
 * hashing and the text form depend only on recKey, so changing a balance never changes how
 * instances compare or where they sit in a hash set.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "PPCARD")
@NamedQueries({
    // The only named query returns every row unfiltered and unordered.
    @NamedQuery(name = "Ppcard.findAll", query = "SELECT p FROM Ppcard p")})
public class Ppcard implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key has no generator, so it must be set, for example through the one-argument
    // constructor, before the entity is persisted. The column rejects null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PPTYPE_ID")
    private String pptypeId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "UOM_ID")
    private String uomId;
    // The boxed Character type lets ppType and statusFlg hold null when the column is empty.
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "PP_ID")
    private String ppId;
    // Both dates keep the time of day. Their setters accept any value, including null, and do not
    // relate one date to the other.
    @Column(name = "VALID_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date validDate;
    @Column(name = "EXPIRE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date expireDate;
    @Column(name = "CURR_ID")
    private String currId;
    // The balances are BigDecimal, so stored amounts keep exact decimal digits. The setters keep
    // the reference they are given.
    @Column(name = "BAL_AMT")
    private BigDecimal balAmt;
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "STK_ID")
    private String stkId;

    public Ppcard() {
    }

    // This constructor sets only the key and leaves every other field null.
    public Ppcard(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getPpId() {
        return ppId;
    }

    public void setPpId(String ppId) {
        this.ppId = ppId;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getBalAmt() {
        return balAmt;
    }

    public void setBalAmt(BigDecimal balAmt) {
        this.balAmt = balAmt;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from recKey alone and is 0 when the key is null. Because BigDecimal
        // includes scale, a key read back as 5.00 hashes differently from 5.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ppcard)) {
            return false;
        }
        Ppcard other = (Ppcard) object;
        // Equality follows the same rule as the hash. The keys must be BigDecimal-equal, including
        // scale, and two key-less instances are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key appears in the text, so two rows with different balances print identically if
    // their keys match.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Ppcard[ recKey=" + recKey + " ]";
    }

}
