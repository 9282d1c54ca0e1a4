/*
 * Maps each row of the TAXDTL table to one Taxdtl instance, with REC_KEY as the primary key and
 * the remaining columns held as nullable fields behind plain getters and setters. The rate and
 * amount columns are BigDecimal values that are stored and returned exactly as set; nothing here
 * computes one amount from another or from the rate. Equality and hashing depend on recKey alone,
 * and the findAll named query loads every row unfiltered.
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
@Table(name = "TAXDTL")
@NamedQueries({
    // The JPQL refers to the entity name Taxdtl, so this string must change if the class is
    // renamed; with no WHERE clause it returns the whole table.
    @NamedQuery(name = "Taxdtl.findAll", query = "SELECT t FROM Taxdtl t")})
public class Taxdtl implements Serializable {
    // Checked by Java serialization on read, so changing it makes previously serialized instances
    // fail to load.
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so recKey must be assigned by the caller before
    // persisting; both optional = false and nullable = false declare it required.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Character, not char, so a NULL in this single-character column loads as null; no allowed
    // values are checked here.
    @Column(name = "TAX_SIGN")
    private Character taxSign;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "TAX_TYPE")
    private Character taxType;
    // Like the other flag fields, a raw Character with no validation in this class.
    @Column(name = "CANCEL_FLG")
    private Character cancelFlg;
    @Column(name = "TAX_ONLY_FLG")
    private Character taxOnlyFlg;
    // Each Date column here is mapped as TIMESTAMP, so date and time of day are both kept; the
    // accessors share the mutable Date object with callers.
    @Column(name = "REF_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "VOU_LOC_ID")
    private String vouLocId;
    // Held as BigInteger while recKey is BigDecimal, so joining on these values in Java needs a
    // conversion and a compareTo check rather than equals.
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;
    @Column(name = "CANCEL_SRC_LOC_ID")
    private String cancelSrcLocId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "TAX_REF")
    private String taxRef;
    @Column(name = "TAX_REF1")
    private String taxRef1;
    @Column(name = "TAX_REF2")
    private String taxRef2;
    @Column(name = "TAX_REF3")
    private String taxRef3;
    @Column(name = "TAX_REF4")
    private String taxRef4;
    @Column(name = "REMARK")
    private String remark;
    // BigDecimal keeps whatever scale it is given, so a rate of 0.05 and 0.050 are stored as set
    // but are not equal under BigDecimal.equals; compare them with compareTo.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    // The four amount fields and currRate are independent columns; setting one updates no other,
    // so any relation among them must be kept by the caller.
    @Column(name = "SRC_CURR_AMT")
    private BigDecimal srcCurrAmt;
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    @Column(name = "CURR_AMT")
    private BigDecimal currAmt;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "TAX_INV_NO")
    private String taxInvNo;
    @Column(name = "RETURN_ID")
    private String returnId;
    @Column(name = "CANCEL_SRC_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date cancelSrcDocDate;
    // Nothing in this class fills lastupdate or lastupdateUserId on save, so they stay as the
    // caller last set them.
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    // A String column, not a Date, and not annotated with @Version, so JPA does not use it for
    // optimistic locking.
    @Column(name = "TIME_STAMP")
    private String timeStamp;

    // Required by JPA to build instances when reading rows; every field starts null.
    public Taxdtl() {
    }

    // Fills only the key; every other column stays null until its setter is called.
    public Taxdtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // hashCode follows recKey, so changing the key of an instance already stored in a hash-based
    // collection makes later lookups miss it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getTaxSign() {
        return taxSign;
    }

    public void setTaxSign(Character taxSign) {
        this.taxSign = taxSign;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getTaxType() {
        return taxType;
    }

    public void setTaxType(Character taxType) {
        this.taxType = taxType;
    }

    public Character getCancelFlg() {
        return cancelFlg;
    }

    public void setCancelFlg(Character cancelFlg) {
        this.cancelFlg = cancelFlg;
    }

    public Character getTaxOnlyFlg() {
        return taxOnlyFlg;
    }

    public void setTaxOnlyFlg(Character taxOnlyFlg) {
        this.taxOnlyFlg = taxOnlyFlg;
    }

    public Date getRefDate() {
        return refDate;
    }

    public void setRefDate(Date refDate) {
        this.refDate = refDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getVouLocId() {
        return vouLocId;
    }

    public void setVouLocId(String vouLocId) {
        this.vouLocId = vouLocId;
    }

    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }

    public String getCancelSrcLocId() {
        return cancelSrcLocId;
    }

    public void setCancelSrcLocId(String cancelSrcLocId) {
        this.cancelSrcLocId = cancelSrcLocId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTaxRef() {
        return taxRef;
    }

    public void setTaxRef(String taxRef) {
        this.taxRef = taxRef;
    }

    public String getTaxRef1() {
        return taxRef1;
    }

    public void setTaxRef1(String taxRef1) {
        this.taxRef1 = taxRef1;
    }

    public String getTaxRef2() {
        return taxRef2;
    }

    public void setTaxRef2(String taxRef2) {
        this.taxRef2 = taxRef2;
    }

    public String getTaxRef3() {
        return taxRef3;
    }

    public void setTaxRef3(String taxRef3) {
        this.taxRef3 = taxRef3;
    }

    public String getTaxRef4() {
        return taxRef4;
    }

    public void setTaxRef4(String taxRef4) {
        this.taxRef4 = taxRef4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getSrcCurrAmt() {
        return srcCurrAmt;
    }

    public void setSrcCurrAmt(BigDecimal srcCurrAmt) {
        this.srcCurrAmt = srcCurrAmt;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public BigDecimal getCurrAmt() {
        return currAmt;
    }

    public void setCurrAmt(BigDecimal currAmt) {
        this.currAmt = currAmt;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public Date getCancelSrcDocDate() {
        return cancelSrcDocDate;
    }

    public void setCancelSrcDocDate(Date cancelSrcDocDate) {
        this.cancelSrcDocDate = cancelSrcDocDate;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int hashCode() {
        // Uses only recKey to stay consistent with equals; a null key hashes to 0, so all unsaved
        // instances without a key collide.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails instanceof and returns false here, and instances of any subclass
        // are accepted.
        if (!(object instanceof Taxdtl)) {
            return false;
        }
        Taxdtl other = (Taxdtl) object;
        // BigDecimal.equals is scale-sensitive, so keys 7 and 7.00 make two instances unequal;
        // when both keys are null this test passes and the instances are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, so rows sharing a recKey look identical in logs whatever their
        // other columns hold.
        return "com.bririren.pst.entity.Taxdtl[ recKey=" + recKey + " ]";
    }

}
