/*
 * Maps each SATAX row to an object holding a sign flag, account, tax and currency codes, three
 * BigInteger key columns, a rate, four amounts and a timestamp. Nothing is computed here. amt is
 * not derived from taxRate and srcAmt, and currAmt is not derived from amt, so the caller must
 * keep these values consistent before persisting. Identity, hash and text form rest on recKey
 * alone, which the application assigns since no generator is declared. findAll returns every row,
 * in no stated order.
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
@Table(name = "SATAX")
@NamedQueries({
    @NamedQuery(name = "Satax.findAll", query = "SELECT s FROM Satax s")})
public class Satax implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Held as a nullable Character, so a NULL column loads as null rather than as some default
    // character.
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    // These three keys are plain BigInteger columns with no relationship annotation. JPA stores
    // them as given, and comparing one with a BigDecimal recKey needs a conversion first.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // BigDecimal keeps its scale, so a rate or amount of 10.5 and one of 10.50 differ under equals
    // but match under compareTo. Use compareTo when testing amounts for equality. No rounding or
    // scale is applied in this class.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "OINV_REC_KEY")
    private BigInteger oinvRecKey;
    // TIMESTAMP maps both the date and the time of day, not the date alone.
    @Column(name = "REF_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "SRC_CURR_AMT")
    private BigDecimal srcCurrAmt;

    public Satax() {
    }

    public Satax(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getTaxSign() {
        return taxSign;
    }

    public void setTaxSign(Character taxSign) {
        this.taxSign = taxSign;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public BigInteger getOinvRecKey() {
        return oinvRecKey;
    }

    public void setOinvRecKey(BigInteger oinvRecKey) {
        this.oinvRecKey = oinvRecKey;
    }

    // Returns the held Date itself, not a copy, so changing it in place changes this entity's
    // refDate.
    public Date getRefDate() {
        return refDate;
    }

    public void setRefDate(Date refDate) {
        this.refDate = refDate;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getSrcCurrAmt() {
        return srcCurrAmt;
    }

    public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
        this.srcCurrAmt = srcCurrAmt;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Equality and hashCode use only recKey, compared with BigDecimal.equals, so keys 9 and 9.0
    // differ. Two instances whose keys are both null count as equal, and amounts and dates never
    // take part.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Satax)) {
            return false;
        }
        Satax other = (Satax) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Satax[ recKey=" + recKey + " ]";
    }

}
