/*
 * Serializable JavaBean holding one stock-master row for input: a key, line type and status codes,
 * five STKATTR flag and id pairs, unit, brand, HS and eight category ids, the creating and
 * last-updating user ids, the stock id and the name. Each of the thirty-one fields carries its
 * column name and is exposed only through a getter and setter that store or return the reference
 * unchanged. The class validates nothing and keeps no cross-field rule, so consistency between
 * flags and ids, or between unit columns, rests entirely with whoever fills the bean.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class StkmasGinput implements Serializable {
    /**
     * Fixed serialization id; Java serialization refuses a stream whose recorded id differs, so
     * changing this value breaks loading of older serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key of unbounded size; it is null on a new instance until setRecKey runs.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Single-character codes held as boxed Character, null until set; unboxing a null one throws
     * NullPointerException. Any code is stored without checking.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * A unit string stored apart from any weight value; this bean holds no weight figure itself.
     */
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    /**
     * Five flag columns, STKATTR1_FLG to STKATTR5_FLG. The matching STKATTR1_ID to STKATTR5_ID
     * strings are declared further down, and nothing in this class keeps a flag and its id
     * consistent.
     */
    @Column(name = "STKATTR1_FLG")
    private Character stkattr1Flg;
    @Column(name = "STKATTR2_FLG")
    private Character stkattr2Flg;
    @Column(name = "STKATTR3_FLG")
    private Character stkattr3Flg;
    @Column(name = "STKATTR4_FLG")
    private Character stkattr4Flg;
    @Column(name = "STKATTR5_FLG")
    private Character stkattr5Flg;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * UOM_ID and, further down, SUOM_ID are separate strings; the bean does not relate one to the
     * other.
     */
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * Eight category columns, CAT1_ID to CAT8_ID, each an independent string; no ordering or
     * hierarchy between them is enforced here.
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
    @Column(name = "HS_ID")
    private String hsId;
    /**
     * The creating and last-updating user ids are plain strings that this class never fills
     * itself; they hold only what a setter was given.
     */
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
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
    @Column(name = "SUOM_ID")
    private String suomId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;

    /**
     * Leaves all thirty-one fields null; the bean is built by calling the setters, and nothing
     * here checks that any of them were set.
     */
    public StkmasGinput() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public Character getStkattr1Flg() {
        return stkattr1Flg;
    }

    public void setStkattr1Flg(Character stkattr1Flg) {
        this.stkattr1Flg = stkattr1Flg;
    }

    public Character getStkattr2Flg() {
        return stkattr2Flg;
    }

    public void setStkattr2Flg(Character stkattr2Flg) {
        this.stkattr2Flg = stkattr2Flg;
    }

    public Character getStkattr3Flg() {
        return stkattr3Flg;
    }

    public void setStkattr3Flg(Character stkattr3Flg) {
        this.stkattr3Flg = stkattr3Flg;
    }

    public Character getStkattr4Flg() {
        return stkattr4Flg;
    }

    public void setStkattr4Flg(Character stkattr4Flg) {
        this.stkattr4Flg = stkattr4Flg;
    }

    public Character getStkattr5Flg() {
        return stkattr5Flg;
    }

    public void setStkattr5Flg(Character stkattr5Flg) {
        this.stkattr5Flg = stkattr5Flg;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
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

    public String getSuomId() {
        return suomId;
    }

    public void setSuomId(String suomId) {
        this.suomId = suomId;
    }

    public String getStkId() {
        return stkId;
    }

    /**
     * Stores the id exactly as given, with case and surrounding spaces kept, so string comparisons
     * on it see precisely what the caller passed.
     */
    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts null or empty names, and applies no length limit here whatever the column size.
     */
    public void setName(String name) {
        this.name = name;
    }

}
