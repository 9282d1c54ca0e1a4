/*
 * Maps each SALEPB_MAS row to an entity carrying a BigDecimal key, a set of string ids, a group of
 * single-character flag columns, creator and last-updater user ids, two text columns and a
 * timestamped DOC_DATE. The class only stores and returns values. No flag is validated, no id is
 * checked against other tables, and no user-id field is filled automatically, so callers must set
 * CREATE_USER_ID and LASTUPDATE_USER_ID themselves. Equality and hashing use recKey alone, and the
 * key has no generator.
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
@Table(name = "SALEPB_MAS")
@NamedQueries({
    // Returns all rows unordered. Filtering on STATUS_FLG or DOC_DATE needs a separate query, as
    // none is declared here.
    @NamedQuery(name = "SalepbMas.findAll", query = "SELECT s FROM SalepbMas s")})
public class SalepbMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The caller must assign the key before persist, as no generation strategy is declared and the
    // column is not nullable.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // No length is given for any string column here, so if the schema is generated from this
    // mapping the JPA default length of 255 applies.
    @Column(name = "GENERIC_MODE")
    private String genericMode;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    // Each Character column maps one character and reads back as null when the column is null, so
    // unboxing to char without a null check throws NullPointerException. Allowed values are not
    // checked anywhere in this class.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "PB_PRIORITY")
    private Character pbPriority;
    @Column(name = "RECURE_FLG")
    private Character recureFlg;
    @Column(name = "HEAD_FLG")
    private Character headFlg;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "VIP_DISC_FLG")
    private Character vipDiscFlg;
    @Column(name = "NO_DISC_FLG")
    private Character noDiscFlg;
    @Column(name = "LOC_LIMIT")
    private Character locLimit;
    @Column(name = "CURR_ID")
    private String currId;
    // These are plain columns with no lifecycle callbacks, so they stay null unless the caller
    // sets them on create and on update.
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "DESCRIPTION")
    private String description;
    // TemporalType.TIMESTAMP keeps both the date and the time of day. TemporalType.DATE would drop
    // the time part.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;

    public SalepbMas() {
    }

    public SalepbMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getGenericMode() {
        return genericMode;
    }

    public void setGenericMode(String genericMode) {
        this.genericMode = genericMode;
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(Character pbPriority) {
        this.pbPriority = pbPriority;
    }

    public Character getRecureFlg() {
        return recureFlg;
    }

    public void setRecureFlg(Character recureFlg) {
        this.recureFlg = recureFlg;
    }

    public Character getHeadFlg() {
        return headFlg;
    }

    public void setHeadFlg(Character headFlg) {
        this.headFlg = headFlg;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public Character getVipDiscFlg() {
        return vipDiscFlg;
    }

    public void setVipDiscFlg(Character vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    public Character getNoDiscFlg() {
        return noDiscFlg;
    }

    public void setNoDiscFlg(Character noDiscFlg) {
        this.noDiscFlg = noDiscFlg;
    }

    public Character getLocLimit() {
        return locLimit;
    }

    public void setLocLimit(Character locLimit) {
        this.locLimit = locLimit;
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

    // Returns the stored Date object itself. Calling setTime on the result changes this entity's
    // state without going through setDocDate.
    public Date getDocDate() {
        return docDate;
    }

    // Stores the given Date reference as is, so later changes to the caller's object also change
    // docDate.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The result is recKey.hashCode(), or 0 for a null key. BigDecimal hashing includes scale,
        // so keys 3 and 3.00 land in different buckets.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SalepbMas)) {
            return false;
        }
        SalepbMas other = (SalepbMas) object;
        // Passes when both keys are null or when BigDecimal.equals holds. A null argument fails
        // the instanceof test first and returns false.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the class name and recKey, so two objects with the same key but different
        // contents print identically.
        return "com.bririren.pst.entity.SalepbMas[ recKey=" + recKey + " ]";
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
