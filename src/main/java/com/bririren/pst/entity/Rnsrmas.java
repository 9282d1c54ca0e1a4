/*
 * Maps table RNSRMAS to a JPA entity that carries the same column names as Rnsmas. Unlike Rnsmas,
 * it is keyed by a BigDecimal recKey and has a named query, a key constructor, and key-based
 * equals and hashCode. docDate is stored as a full timestamp. Because hashing uses only recKey,
 * the key should not change while an instance sits in a HashSet or HashMap, or the instance can no
 * longer be found there.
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
@Table(name = "RNSRMAS")
@NamedQueries({
    // Fetches every row with no ORDER BY and no filtering.
    @NamedQuery(name = "Rnsrmas.findAll", query = "SELECT r FROM Rnsrmas r")})
public class Rnsrmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // @Basic(optional = false) and nullable = false mark the key as mandatory. It is not
    // generated, so set it before persisting, for example through Rnsrmas(BigDecimal).
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DOC_ID")
    private String docId;
    // TemporalType.TIMESTAMP keeps both the date and the time of day, so a value set to midnight
    // and one set later the same day are stored differently.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "SUPP_REF")
    private String suppRef;
    @Column(name = "OUR_REF")
    private String ourRef;
    @Column(name = "REMARK")
    private String remark;
    // statusFlg is a nullable Character; unboxing it to char when the column is empty throws
    // NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID")
    private String currId;
    // currRate and taxRate keep their scale as read. Use compareTo rather than equals to test them
    // numerically, since 0.5 and 0.50 are not equal under equals.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;

    public Rnsrmas() {
    }

    public Rnsrmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    // Stores the passed Date by reference, so later changes the caller makes to that object show
    // up in this entity.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuppRef() {
        return suppRef;
    }

    public void setSuppRef(String suppRef) {
        this.suppRef = suppRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    // The hash uses only the key and is 0 when recKey is null, which matches equals treating all
    // keyless instances as one.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Two instances are equal exactly when both keys are null or BigDecimal.equals holds for them,
    // so keys 10 and 10.0 yield two different entities.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Rnsrmas)) {
            return false;
        }
        Rnsrmas other = (Rnsrmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Rnsrmas[ recKey=" + recKey + " ]";
    }

}
