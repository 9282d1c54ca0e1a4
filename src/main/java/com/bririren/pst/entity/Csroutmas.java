/*
 * Maps rows of table CSROUTMAS to Csroutmas instances through JPA: recKey is the primary key,
 * docDate is stored as a timestamp, two fields hold single characters, and the rest are nullable
 * strings read and written through plain accessors. Csroutmas.findAll loads every row unsorted.
 * Nothing here validates or links the id fields; they are stored as given. equals, hashCode and
 * toString rely on recKey alone, so a key must be fixed before the instance is placed in a hashed
 * collection.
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
@Table(name = "CSROUTMAS")
@NamedQueries({
    @NamedQuery(name = "Csroutmas.findAll", query = "SELECT c FROM Csroutmas c")})
public class Csroutmas implements Serializable {
    // Fixed at 1, so Java serialization accepts older streams after fields are added, filling the
    // new fields with default values.
    private static final long serialVersionUID = 1L;
    // The key has no generator annotation, so callers assign it before persist; placing @Id on the
    // field makes JPA use field access, so logic added to these setters is skipped when rows load.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "CSRTYPE_ID")
    private String csrtypeId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "CSRCLAIM_ID")
    private String csrclaimId;
    @Column(name = "CSRRATE_ID")
    private String csrrateId;
    @Column(name = "CSRCLOSE_ID")
    private String csrcloseId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "UOM_ID")
    private String uomId;
    // The Character wrapper keeps a NULL column as null; unboxing getAccType() into a char on such
    // a row throws NullPointerException.
    @Column(name = "ACC_TYPE")
    private Character accType;
    // Like accType, this is null when the column is NULL, so check for null before comparing it
    // with a char literal, which unboxes it.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "CLOSE_USER_ID")
    private String closeUserId;
    @Column(name = "DOC_ID")
    private String docId;
    // TIMESTAMP keeps the time of day as well as the date, so selecting one calendar day needs a
    // range from its midnight to the next rather than an equality test.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;

    // JPA needs this no-argument constructor to build instances when loading rows.
    public Csroutmas() {
    }

    // Fills only the key; every other column stays null until set.
    public Csroutmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCsrtypeId() {
        return csrtypeId;
    }

    public void setCsrtypeId(String csrtypeId) {
        this.csrtypeId = csrtypeId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getCsrclaimId() {
        return csrclaimId;
    }

    public void setCsrclaimId(String csrclaimId) {
        this.csrclaimId = csrclaimId;
    }

    public String getCsrrateId() {
        return csrrateId;
    }

    public void setCsrrateId(String csrrateId) {
        this.csrrateId = csrrateId;
    }

    public String getCsrcloseId() {
        return csrcloseId;
    }

    public void setCsrcloseId(String csrcloseId) {
        this.csrcloseId = csrcloseId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    // Returns the stored Date object itself, so a caller who mutates it changes this entity's
    // docDate too.
    public Date getDocDate() {
        return docDate;
    }

    // Keeps the caller's Date reference, so later changes the caller makes to that object show up
    // here.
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
        // A null key hashes to 0, consistent with equals treating two null keys as equal.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof rejects null and other types before the cast, and lets subclass instances
        // through.
        if (!(object instanceof Csroutmas)) {
            return false;
        }
        Csroutmas other = (Csroutmas) object;
        // BigDecimal.equals counts scale, so keys 7 and 7.00 make two instances unequal; both keys
        // null counts as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, so two instances with the same key but different field values
        // log identically.
        return "com.bririren.pst.entity.Csroutmas[ recKey=" + recKey + " ]";
    }

}
