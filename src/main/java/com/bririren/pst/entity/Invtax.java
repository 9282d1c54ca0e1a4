/*
 * Maps each row of the INVTAX table to a mutable, serializable JPA entity with account, tax,
 * currency, rate and amount columns, three BigInteger reference columns, a set of text date parts,
 * eight numbered amount columns and a reference timestamp. Every field is independent: no method
 * derives, rounds or checks one value from another, so callers decide how the columns fit
 * together. hashCode, equals and toString read recKey only. The named query Invtax.findAll returns
 * the whole table in no guaranteed order.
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
@Table(name = "INVTAX")
@NamedQueries({
    @NamedQuery(name = "Invtax.findAll", query = "SELECT i FROM Invtax i")})
public class Invtax implements Serializable {
    private static final long serialVersionUID = 1L;
    // Mandatory key that must be assigned before persisting, as no generator is declared; new
    // BigDecimal("2") and new BigDecimal("2.0") are different keys under equals.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Boxed Character that is null for a NULL column; unboxing it without a check throws
    // NullPointerException.
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    // srcAmt is independent of amt, currAmt and the other amount columns; setting it changes
    // nothing else.
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "UOM_ID")
    private String uomId;
    // mainRecKey, masRecKey and oinvRecKey are BigInteger while recKey is BigDecimal, so equals
    // across the two types always returns false; convert with new BigDecimal(value) first.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "OINV_REC_KEY")
    private BigInteger oinvRecKey;
    // taxRate is stored as given; no tax amount is computed from it anywhere in this class.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    // twyear, twmth and twday are Strings, so they are stored and returned as text with no parsing
    // or range check, and comparing them as strings orders "10" before "9".
    @Column(name = "TWYEAR")
    private String twyear;
    @Column(name = "TWMTH")
    private String twmth;
    @Column(name = "TWDAY")
    private String twday;
    // twinvChksum is held as text and is neither calculated nor verified by this class.
    @Column(name = "TWINV_CHKSUM")
    private String twinvChksum;
    @Column(name = "TWTAXYES")
    private String twtaxyes;
    @Column(name = "TWTAXNO")
    private String twtaxno;
    // twamt1 to twamt8 are eight independent BigDecimal columns, each null when its column is
    // NULL, so summing them needs a null check first.
    @Column(name = "TWAMT1")
    private BigDecimal twamt1;
    @Column(name = "TWAMT2")
    private BigDecimal twamt2;
    @Column(name = "TWAMT3")
    private BigDecimal twamt3;
    @Column(name = "TWAMT4")
    private BigDecimal twamt4;
    @Column(name = "TWAMT5")
    private BigDecimal twamt5;
    @Column(name = "TWAMT6")
    private BigDecimal twamt6;
    @Column(name = "TWAMT7")
    private BigDecimal twamt7;
    @Column(name = "TWAMT8")
    private BigDecimal twamt8;
    @Column(name = "TWTAXFREE")
    private String twtaxfree;
    // TIMESTAMP keeps the time of day as well as the date, unlike the text parts twyear, twmth and
    // twday above.
    @Column(name = "REF_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate;
    // currAmt, srcCurrAmt and currSrcAmt are three separate columns despite similar names;
    // srcCurrAmt and currSrcAmt in particular are distinct fields, and setting one leaves the
    // other unchanged.
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "SRC_CURR_AMT")
    private BigDecimal srcCurrAmt;
    // lineNo is BigDecimal, so compare line numbers with compareTo; equals would treat 1 and 1.0
    // as different.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;
    @Column(name = "ORG_ID")
    private String orgId;

    public Invtax() {
    }

    public Invtax(BigDecimal recKey) {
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

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public BigInteger getOinvRecKey() {
        return oinvRecKey;
    }

    public void setOinvRecKey(BigInteger oinvRecKey) {
        this.oinvRecKey = oinvRecKey;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getTwyear() {
        return twyear;
    }

    public void setTwyear(String twyear) {
        this.twyear = twyear;
    }

    public String getTwmth() {
        return twmth;
    }

    public void setTwmth(String twmth) {
        this.twmth = twmth;
    }

    public String getTwday() {
        return twday;
    }

    public void setTwday(String twday) {
        this.twday = twday;
    }

    public String getTwinvChksum() {
        return twinvChksum;
    }

    public void setTwinvChksum(String twinvChksum) {
        this.twinvChksum = twinvChksum;
    }

    public String getTwtaxyes() {
        return twtaxyes;
    }

    public void setTwtaxyes(String twtaxyes) {
        this.twtaxyes = twtaxyes;
    }

    public String getTwtaxno() {
        return twtaxno;
    }

    public void setTwtaxno(String twtaxno) {
        this.twtaxno = twtaxno;
    }

    public BigDecimal getTwamt1() {
        return twamt1;
    }

    public void setTwamt1(BigDecimal twamt1) {
        this.twamt1 = twamt1;
    }

    public BigDecimal getTwamt2() {
        return twamt2;
    }

    public void setTwamt2(BigDecimal twamt2) {
        this.twamt2 = twamt2;
    }

    public BigDecimal getTwamt3() {
        return twamt3;
    }

    public void setTwamt3(BigDecimal twamt3) {
        this.twamt3 = twamt3;
    }

    public BigDecimal getTwamt4() {
        return twamt4;
    }

    public void setTwamt4(BigDecimal twamt4) {
        this.twamt4 = twamt4;
    }

    public BigDecimal getTwamt5() {
        return twamt5;
    }

    public void setTwamt5(BigDecimal twamt5) {
        this.twamt5 = twamt5;
    }

    public BigDecimal getTwamt6() {
        return twamt6;
    }

    public void setTwamt6(BigDecimal twamt6) {
        this.twamt6 = twamt6;
    }

    public BigDecimal getTwamt7() {
        return twamt7;
    }

    public void setTwamt7(BigDecimal twamt7) {
        this.twamt7 = twamt7;
    }

    public BigDecimal getTwamt8() {
        return twamt8;
    }

    public void setTwamt8(BigDecimal twamt8) {
        this.twamt8 = twamt8;
    }

    public String getTwtaxfree() {
        return twtaxfree;
    }

    public void setTwtaxfree(String twtaxfree) {
        this.twtaxfree = twtaxfree;
    }

    // Hands out the stored Date itself, so mutating the returned object alters refDate on this
    // entity.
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    // Returns the key's hash, or 0 for a null key, so it stays consistent with equals, which also
    // reads only recKey.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Rejects null and other types; a subclass of Invtax passes this test and is compared by
        // key.
        if (!(object instanceof Invtax)) {
            return false;
        }
        Invtax other = (Invtax) object;
        // False when exactly one key is null or the set keys differ in value or scale; two null
        // keys fall through to true, so unsaved instances without keys compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only recKey is shown, so two tax rows with identical keys print the same whatever their
        // amounts.
        return "com.bririren.pst.entity.Invtax[ recKey=" + recKey + " ]";
    }

}
