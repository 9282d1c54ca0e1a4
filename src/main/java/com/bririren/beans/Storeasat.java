/*
 * Holds one row of item, store, organisation, classification and attribute ids with a stock
 * quantity, a stock value and two retail figures, as a plain serializable bean. Each field names
 * its database column through the persistence Column annotation and is exposed by a public getter
 * and setter pair, so reflective code can create an instance through the no-argument constructor
 * and set any column by property name. Every setter stores what it is given with no checks, and no
 * column is derived from another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Storeasat implements Serializable {
    /**
     * Fixed so serialized forms remain readable after compatible changes; a field added later
     * reads back as null from older forms.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger, so the key is not bound to long range; from text, commas are removed before
     * parsing, so '2,048' gives 2048.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "STORE_ID")
    private String storeId;
    /**
     * The uom column and the uomId column below are separate properties; setting one does not
     * touch the other.
     */
    @Column(name = "UOM")
    private String uom;
    /**
     * The five attribute columns here and the five attribute id columns further down are all
     * independent, so each has to be set on its own.
     */
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * Eight item category levels, each its own column with no link between levels.
     */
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
    /**
     * A String column distinct from the single-character storeType column below, though the names
     * are close; check the type before assigning.
     */
    @Column(name = "STORETYPE_ID")
    private String storetypeId;
    @Column(name = "STORECAT1_ID")
    private String storecat1Id;
    @Column(name = "STORECAT2_ID")
    private String storecat2Id;
    @Column(name = "STORECAT3_ID")
    private String storecat3Id;
    @Column(name = "ZONE_ID")
    private String zoneId;
    /**
     * Eight shop category levels, kept apart from the item categories and the three store
     * categories above.
     */
    @Column(name = "SHOP_CAT1_ID")
    private String shopCat1Id;
    @Column(name = "SHOP_CAT2_ID")
    private String shopCat2Id;
    @Column(name = "SHOP_CAT3_ID")
    private String shopCat3Id;
    @Column(name = "SHOP_CAT4_ID")
    private String shopCat4Id;
    @Column(name = "SHOP_CAT5_ID")
    private String shopCat5Id;
    @Column(name = "SHOP_CAT6_ID")
    private String shopCat6Id;
    @Column(name = "SHOP_CAT7_ID")
    private String shopCat7Id;
    @Column(name = "SHOP_CAT8_ID")
    private String shopCat8Id;
    /**
     * These three location ids are independent of storeId above; nothing here checks that they
     * agree.
     */
    @Column(name = "WH_ID")
    private String whId;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    @Column(name = "SHOP_ID")
    private String shopId;
    /**
     * The five flag columns from here on hold one character each and are null when unset; filled
     * from text only the first character of the trimmed text is kept, so 'YES' becomes 'Y'.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The property is named type, so bean tools reach it through getType and setType, and its
     * column is TYPE.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "STORE_TYPE")
    private Character storeType;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID")
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID")
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID")
    private String stkattr5Id;
    /**
     * BigDecimal keeps scale: 10.0 and 10.00 are unequal under equals but equal under compareTo.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * Held as text; from text it is kept as is, commas included, so adding it to other values
     * needs parsing first.
     */
    @Column(name = "STK_VALUE")
    private String stkValue;
    /**
     * Text, while the net amount next to it is a BigDecimal; from text, '1,500' stays as written
     * here but becomes 1500 for the net amount.
     */
    @Column(name = "RETAIL_LIST_VALUE")
    private String retailListValue;
    @Column(name = "RETAIL_NET_AMT")
    private BigDecimal retailNetAmt;
    /**
     * Boxed, so it may be null; from text, '7' gives 7 and '7.0' leaves it null.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    /**
     * Public no-argument constructor, required for creation by reflection; removing it while
     * adding other constructors leaves no such constructor.
     */
    public Storeasat() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Any BigInteger is accepted, negative or null included.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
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

    public String getStoretypeId() {
        return storetypeId;
    }

    public void setStoretypeId(String storetypeId) {
        this.storetypeId = storetypeId;
    }

    public String getStorecat1Id() {
        return storecat1Id;
    }

    public void setStorecat1Id(String storecat1Id) {
        this.storecat1Id = storecat1Id;
    }

    public String getStorecat2Id() {
        return storecat2Id;
    }

    public void setStorecat2Id(String storecat2Id) {
        this.storecat2Id = storecat2Id;
    }

    public String getStorecat3Id() {
        return storecat3Id;
    }

    public void setStorecat3Id(String storecat3Id) {
        this.storecat3Id = storecat3Id;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getShopCat1Id() {
        return shopCat1Id;
    }

    public void setShopCat1Id(String shopCat1Id) {
        this.shopCat1Id = shopCat1Id;
    }

    public String getShopCat2Id() {
        return shopCat2Id;
    }

    public void setShopCat2Id(String shopCat2Id) {
        this.shopCat2Id = shopCat2Id;
    }

    public String getShopCat3Id() {
        return shopCat3Id;
    }

    public void setShopCat3Id(String shopCat3Id) {
        this.shopCat3Id = shopCat3Id;
    }

    public String getShopCat4Id() {
        return shopCat4Id;
    }

    public void setShopCat4Id(String shopCat4Id) {
        this.shopCat4Id = shopCat4Id;
    }

    public String getShopCat5Id() {
        return shopCat5Id;
    }

    public void setShopCat5Id(String shopCat5Id) {
        this.shopCat5Id = shopCat5Id;
    }

    public String getShopCat6Id() {
        return shopCat6Id;
    }

    public void setShopCat6Id(String shopCat6Id) {
        this.shopCat6Id = shopCat6Id;
    }

    public String getShopCat7Id() {
        return shopCat7Id;
    }

    public void setShopCat7Id(String shopCat7Id) {
        this.shopCat7Id = shopCat7Id;
    }

    public String getShopCat8Id() {
        return shopCat8Id;
    }

    public void setShopCat8Id(String shopCat8Id) {
        this.shopCat8Id = shopCat8Id;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    /**
     * Returns null when unset; unboxing into a char then throws NullPointerException.
     */
    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getSource() {
        return source;
    }

    public void setSource(Character source) {
        this.source = source;
    }

    public Character getStoreType() {
        return storeType;
    }

    public void setStoreType(Character storeType) {
        this.storeType = storeType;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    /**
     * May be null; a caller summing quantities must handle that, as BigDecimal.add throws
     * NullPointerException on a null argument.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkValue() {
        return stkValue;
    }

    /**
     * Accepts any text, including one that is not a number.
     */
    public void setStkValue(String stkValue) {
        this.stkValue = stkValue;
    }

    public String getRetailListValue() {
        return retailListValue;
    }

    public void setRetailListValue(String retailListValue) {
        this.retailListValue = retailListValue;
    }

    /**
     * Kept independent of retailListValue; neither is worked out from stkQty.
     */
    public BigDecimal getRetailNetAmt() {
        return retailNetAmt;
    }

    /**
     * No rounding or scale change is applied; the value is kept exactly as passed.
     */
    public void setRetailNetAmt(BigDecimal retailNetAmt) {
        this.retailNetAmt = retailNetAmt;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    /**
     * Like every property here it has both accessors, so bean tools treat each field as readable
     * and writable.
     */
    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }
}
