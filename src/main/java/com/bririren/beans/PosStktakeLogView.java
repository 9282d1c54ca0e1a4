/*
 * Carries one row of log data: a record key, then shop, location, organisation, brand, category-8
 * and zone ids, a creation date and a POS number. All of these are nullable references tied to
 * database columns by @Column. Beyond getters and setters that store and return values unchanged,
 * the class has no logic.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class PosStktakeLogView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * Only the eighth category level is held here; the other levels have no fields in this bean.
     */
    @Column(name = "CAT8_ID")
    private String cat8Id;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "CREATE_DATE")
    private Date createDate;
    /**
     * posNo is a String rather than a number, so a value such as "007" keeps its leading zeros
     * exactly as it was set.
     */
    @Column(name = "POS_NO")
    private String posNo;

    public PosStktakeLogView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Returns the stored Date object, not a copy; mutating it alters this bean's createDate as
     * well.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

}
