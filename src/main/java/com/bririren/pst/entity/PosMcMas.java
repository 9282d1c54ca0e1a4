/*
 * Maps each row of table POS_MC_MAS to one object holding a BigDecimal key, string ids, four
 * single-character flags, user ids, a document id, a remark and a document date. Fields are plain
 * values set and read through accessors; the class itself computes nothing from them. equals,
 * hashCode and toString all look only at recKey, so instances are compared as database rows rather
 * than by content. The named query PosMcMas.findAll returns all rows with no ordering.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "POS_MC_MAS")
@NamedQueries({
    @NamedQuery(name = "PosMcMas.findAll", query = "SELECT p FROM PosMcMas p")})
public class PosMcMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Only the key is mapped as non-null; every other column may be null. No generator is
    // declared, so recKey must be assigned before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    // The column name in each @Column is what ties a field to the table; renaming the Java field
    // leaves the column unchanged but changes the property name that JPQL queries such as
    // findAll's must use.
    @Column(name = "MC_ID")
    private String mcId;
    @Column(name = "MCGRP_ID")
    private String mcgrpId;
    @Column(name = "PM_ID")
    private String pmId;
    // Flags are boxed Character values and are null for a null column, so unboxing one into a char
    // throws NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "VIP_BIRTHDAY_FLG")
    private Character vipBirthdayFlg;
    @Column(name = "MAX_PROMO_FLG")
    private Character maxPromoFlg;
    @Column(name = "RECURE_FLG")
    private Character recureFlg;
    // Nothing in this class fills createUserId or lastupdateUserId; they hold only what a caller
    // sets before the entity is saved.
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "REMARK")
    private String remark;
    // getDocDate returns the stored Date object itself, so calling setTime on the returned value
    // changes this entity's field as well.
    @Column(name = "DOC_DATE")
    private Date docDate;

    // No-argument constructor used by the JPA provider when loading rows; all fields start null.
    public PosMcMas() {
    }

    // Sets only the key; every other field stays null until its setter is called.
    public PosMcMas(BigDecimal recKey) {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getMcgrpId() {
        return mcgrpId;
    }

    public void setMcgrpId(String mcgrpId) {
        this.mcgrpId = mcgrpId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getVipBirthdayFlg() {
        return vipBirthdayFlg;
    }

    public void setVipBirthdayFlg(Character vipBirthdayFlg) {
        this.vipBirthdayFlg = vipBirthdayFlg;
    }

    public Character getMaxPromoFlg() {
        return maxPromoFlg;
    }

    public void setMaxPromoFlg(Character maxPromoFlg) {
        this.maxPromoFlg = maxPromoFlg;
    }

    public Character getRecureFlg() {
        return recureFlg;
    }

    public void setRecureFlg(Character recureFlg) {
        this.recureFlg = recureFlg;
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

    @Override
    public int hashCode() {
        // The hash comes from recKey alone, and is 0 when the key is null; if recKey is set after
        // the instance was added to a HashSet or used as a HashMap key, it can no longer be found
        // there.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosMcMas)) {
            return false;
        }
        PosMcMas other = (PosMcMas) object;
        // Equal only when both keys are null or BigDecimal.equals holds, which also compares
        // scale, so keys 7 and 7.00 are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so log lines built from toString do not reveal the other column
        // values.
        return "com.bririren.pst.entity.PosMcMas[ recKey=" + recKey + " ]";
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }
}
