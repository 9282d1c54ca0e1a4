/*
 * Maps rows of TAXDTL_VIEW to a JPA entity with a decimal key and several other columns: srcCode,
 * src and vou record keys with their location ids, an organisation id, accType, taxType, cancelFlg
 * and taxOnlyFlg, a taxId, a refDate, and a fromDate/toDate pair. The class holds these values
 * only; it does not test whether refDate lies between fromDate and toDate, and it does not act on
 * cancelFlg. Identity for equals, hashCode and toString is recKey alone.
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
@Table(name = "TAXDTL_VIEW")
@NamedQueries({
    @NamedQuery(name = "TaxdtlView.findAll", query = "SELECT t FROM TaxdtlView t")})
public class TaxdtlView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // srcRecKey and vouRecKey are BigInteger, while every recKey in these entities is a
    // BigDecimal. Using one to look up an entity by key therefore needs a conversion such as new
    // BigDecimal(srcRecKey), because BigInteger 5 and BigDecimal 5 are never equal under equals.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    // Stored as a plain string beside srcRecKey; no relation to another entity is declared.
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "VOU_REC_KEY")
    private BigInteger vouRecKey;
    @Column(name = "VOU_LOC_ID")
    private String vouLocId;
    @Column(name = "ORG_ID")
    private String orgId;
    // Single-character flags, each null when its column is null; the class accepts any character
    // and defines no constants for the values.
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "TAX_TYPE")
    private Character taxType;
    @Column(name = "CANCEL_FLG")
    private Character cancelFlg;
    @Column(name = "TAX_ONLY_FLG")
    private Character taxOnlyFlg;
    // All three dates use TIMESTAMP, so the time of day is kept. Comparing refDate with fromDate
    // and toDate therefore compares times too: a refDate at 10:00 falls after a toDate at 00:00 on
    // the same day.
    @Column(name = "REF_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "FROM_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fromDate;
    @Column(name = "TO_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date toDate;

    public TaxdtlView() {
    }

    public TaxdtlView(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public BigInteger getVouRecKey() {
        return vouRecKey;
    }

    public void setVouRecKey(BigInteger vouRecKey) {
        this.vouRecKey = vouRecKey;
    }

    public String getVouLocId() {
        return vouLocId;
    }

    public void setVouLocId(String vouLocId) {
        this.vouLocId = vouLocId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    // Returns the stored Date reference, so mutating the returned object alters the entity.
    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TaxdtlView)) {
            return false;
        }
        TaxdtlView other = (TaxdtlView) object;
        // Equality ignores every column except recKey, so rows that differ in taxId or dates but
        // share a key are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.TaxdtlView[ recKey=" + recKey + " ]";
    }

}
