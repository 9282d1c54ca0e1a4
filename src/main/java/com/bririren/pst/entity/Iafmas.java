/*
 * Maps rows of the IAFMAS table to a JPA entity keyed by REC_KEY. It carries text identifiers for
 * app, location, organisation, user and shop, two single-character flags, audit user ids, a
 * document id and date, and free text. Every field is set and read through plain accessors with no
 * validation and no derived values. Equality and hashing use recKey alone, so instances loaded in
 * different persistence contexts compare equal when their keys match.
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
@Table(name = "IAFMAS")
@NamedQueries({
    // Iafmas.findAll returns every row without filter or ordering.
    @NamedQuery(name = "Iafmas.findAll", query = "SELECT i FROM Iafmas i")})
public class Iafmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "RPT_SUMMARY")
    private String rptSummary;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    @Column(name = "FILETYPE")
    private Character filetype;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.DATE)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;

    public Iafmas() {
    }

    public Iafmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public Character getFiletype() {
        return filetype;
    }

    public void setFiletype(Character filetype) {
        this.filetype = filetype;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Zero for a null key. BigDecimal hashing includes scale, so 7 and 7.0 give different
        // hashes.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Iafmas)) {
            return false;
        }
        Iafmas other = (Iafmas) object;
        // Instances are unequal only when their keys differ under BigDecimal.equals, which checks
        // scale. Two instances with null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so fields such as description never reach the string.
        return "com.bririren.pst.entity.Iafmas[ recKey=" + recKey + " ]";
    }

    // Accessors for the RPT_SUMMARY column. It is mapped like every other field even though these
    // methods come after toString.
    public String getRptSummary() {
        return rptSummary;
    }

    public void setRptSummary(String rptSummary) {
        this.rptSummary = rptSummary;
    }
}
