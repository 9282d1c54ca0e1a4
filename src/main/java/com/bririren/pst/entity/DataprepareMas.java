/*
 * Maps each row of table DATAPREPARE_MAS to an entity keyed by REC_KEY that carries a flat set of
 * nullable string and single-character columns plus one timestamp. Every field is exposed through
 * a plain getter and setter with no validation, so the values stored are exactly what callers set
 * or the database holds. Identity, hashing and the printed form use recKey alone. The CAT5_ID to
 * CAT8_ID columns here are simple strings, and no mapping connects this class to the separate
 * DataprepareCat5 to DataprepareCat8 or DataprepareShop entities, so any joining between those
 * rows is done by the code that uses them.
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
@Table(name = "DATAPREPARE_MAS")
@NamedQueries({
    // Loads every row unfiltered and unordered.
    @NamedQuery(name = "DataprepareMas.findAll", query = "SELECT d FROM DataprepareMas d")})
public class DataprepareMas implements Serializable {
    private static final long serialVersionUID = 1L;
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
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "SCH_MODE")
    private Character schMode;
    @Column(name = "SCH_TYPE")
    private Character schType;
    @Column(name = "SRC_TYPE")
    private Character srcType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "PURGE_FLG")
    private Character purgeFlg;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "STORE_ID1")
    private String storeId1;
    @Column(name = "STORE_ID2")
    private String storeId2;
    @Column(name = "SHOP_ID1")
    private String shopId1;
    @Column(name = "SHOP_ID2")
    private String shopId2;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "SUPPLIERCAT_ID")
    private String suppliercatId;
    @Column(name = "WH_ID")
    private String whId;
    @Column(name = "STK_ID1")
    private String stkId1;
    @Column(name = "STK_ID2")
    private String stkId2;
    @Column(name = "BRAND_ID")
    private String brandId;
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "ORDER_TYPE")
    private Character orderType;

    public DataprepareMas() {
    }

    public DataprepareMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        // Reassigning the key of an instance already held in a HashSet or used as a HashMap key
        // leaves it filed under its old hash, so lookups for it fail.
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Character getSchMode() {
        return schMode;
    }

    public void setSchMode(Character schMode) {
        this.schMode = schMode;
    }

    public Character getSchType() {
        return schType;
    }

    public void setSchType(Character schType) {
        this.schType = schType;
    }

    public Character getSrcType() {
        return srcType;
    }

    public void setSrcType(Character srcType) {
        this.srcType = srcType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPurgeFlg() {
        return purgeFlg;
    }

    public void setPurgeFlg(Character purgeFlg) {
        this.purgeFlg = purgeFlg;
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

    public Date getDocDate() {
        // Returns the stored Date object itself, so a caller that mutates the returned Date also
        // changes this entity's docDate.
        return docDate;
    }

    public void setDocDate(Date docDate) {
        // Keeps the caller's Date object without copying it, so later changes the caller makes to
        // that Date show through here.
        this.docDate = docDate;
    }

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }

    public String getShopId1() {
        return shopId1;
    }

    public void setShopId1(String shopId1) {
        this.shopId1 = shopId1;
    }

    public String getShopId2() {
        return shopId2;
    }

    public void setShopId2(String shopId2) {
        this.shopId2 = shopId2;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getStkId1() {
        return stkId1;
    }

    public void setStkId1(String stkId1) {
        this.stkId1 = stkId1;
    }

    public String getStkId2() {
        return stkId2;
    }

    public void setStkId2(String stkId2) {
        this.stkId2 = stkId2;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getOrderType() {
        return orderType;
    }

    public void setOrderType(Character orderType) {
        this.orderType = orderType;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0. Otherwise the hash comes from BigDecimal.hashCode, which
        // includes scale, matching equals below.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Also returns false for null, since instanceof is false for null.
        if (!(object instanceof DataprepareMas)) {
            return false;
        }
        DataprepareMas other = (DataprepareMas) object;
        // Equality uses recKey only. Two unsaved instances with null keys are equal, and keys 10
        // and 10.0 are not, because BigDecimal.equals compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so two instances with the same recKey print identically even when
        // their other columns differ.
        return "com.bririren.pst.entity.DataprepareMas[ recKey=" + recKey + " ]";
    }

}
