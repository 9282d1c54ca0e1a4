/*
 * Maps PURPB_MAS rows to a JPA entity holding document details (APP_CODE, DOC_ID, DOC_DATE,
 * description, remark) and location, org, user, employee, supplier and currency IDs. It also holds
 * the single-character columns PB_PRIORITY, STATUS_FLG, LOC_LIMIT and NO_DISC_FLG. The class
 * declares no JPA relationship, so loading it never loads rows from other tables. Instances come
 * from PurpbMas.findAll or a lookup by key, and equals, hashCode and toString use only recKey.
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
@Table(name = "PURPB_MAS")
@NamedQueries({
    @NamedQuery(name = "PurpbMas.findAll", query = "SELECT p FROM PurpbMas p")})
public class PurpbMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the application must assign recKey before persisting, and
    // REC_KEY may not be null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The Character flags hold one character each, or null; this class does not check which values
    // they accept.
    @Column(name = "PB_PRIORITY")
    private Character pbPriority;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "LOC_LIMIT")
    private Character locLimit;
    @Column(name = "NO_DISC_FLG")
    private Character noDiscFlg;
    @Column(name = "CURR_ID")
    private String currId;
    // This class does not fill CREATE_USER_ID and LASTUPDATE_USER_ID automatically, so whoever
    // saves the entity must set them.
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "DOC_ID")
    private String docId;
    // TIMESTAMP keeps both the date and the time of day in DOC_DATE. java.util.Date is mutable and
    // the getter returns the stored reference, so altering the returned Date changes this entity's
    // field.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;

    // The provider needs this constructor to build entities from query rows.
    public PurpbMas() {
    }

    public PurpbMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(Character pbPriority) {
        this.pbPriority = pbPriority;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Character getLocLimit() {
        return locLimit;
    }

    public void setLocLimit(Character locLimit) {
        this.locLimit = locLimit;
    }

    public Character getNoDiscFlg() {
        return noDiscFlg;
    }

    public void setNoDiscFlg(Character noDiscFlg) {
        this.noDiscFlg = noDiscFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Sums only the key's hash: a key of 5 gives BigDecimal's hash of 5, and a null key gives
        // 0. Status or document changes leave the hash unchanged.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PurpbMas)) {
            return false;
        }
        PurpbMas other = (PurpbMas) object;
        // A null key on this side matches only a null key on the other; otherwise
        // BigDecimal.equals decides, so keys 100 and 100.00 make different entities.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The output omits the document ID and status, so logs identify a record only by its key.
        return "com.bririren.pst.entity.PurpbMas[ recKey=" + recKey + " ]";
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
