/*
 * Carries one record's values as a serializable JavaBean. Every field is private and starts as
 * null, and callers read or write it only through its own getter and setter, which do no checks or
 * conversions and never touch another field. Each field's @Column annotation holds the exact
 * column name it corresponds to, so a column rename means changing the annotation string, not the
 * Java field. Whatever a caller sets, including null or an empty string, is exactly what the
 * matching getter returns. No equals or hashCode is declared, so two instances holding identical
 * values are still distinct as set members or map keys.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable is only a marker here. Default Java serialization writes every non-static,
 * non-transient field, which is all of them, and every field type used (String, BigInteger,
 * Character, Date) is itself serializable.
 */
public class Enqwhout implements Serializable {
    /**
     * Fixed at 1L, so a serialized stream carrying the same value is accepted even after fields
     * are added or removed. Fields missing from the stream come back null, and fields the class no
     * longer has are skipped. Change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Arbitrary-precision key. Compare two keys with equals or compareTo, because == tests object
     * identity and is false for equal values held in different BigInteger objects.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * Stored independently of uomId: setting one never changes the other. A caller that needs both
     * to agree must set both.
     */
    @Column(name = "UOM")
    private String uom;
    @Column(name = "STORE_ID")
    private String storeId;
    /**
     * The stkattr fields are separate scalar columns, not an array. A further attribute needs a
     * new field, annotation, getter and setter.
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
    @Column(name = "ASSORTMENT_ID")
    private String assortmentId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "BOOK_ID")
    private String bookId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "HS_ID")
    private String hsId;
    @Column(name = "DLYCODE_ID")
    private String dlycodeId;
    @Column(name = "DLYTYPE_ID")
    private String dlytypeId;
    @Column(name = "DLYZONE_ID")
    private String dlyzoneId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * cat1Id through cat8Id are eight unrelated fields as far as this class goes. Nothing fills a
     * lower level from a higher one or checks that they are set in order.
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
    @Column(name = "WH_ID")
    private String whId;
    @Column(name = "WHZONE_ID")
    private String whzoneId;
    @Column(name = "WHBIN_ID")
    private String whbinId;
    /**
     * A separate column from STORE_ID. The two are stored and returned independently, and nothing
     * here relates or compares them.
     */
    @Column(name = "STORE_ID2")
    private String storeId2;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CS_ID")
    private String csId;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "SRC_CODE")
    private String srcCode;

    /**
     * The explicit no-argument constructor leaves every field null, and callers fill the bean
     * through setters. Declaring it explicitly keeps it available if another constructor is added,
     * since Java supplies a default constructor only when none is declared.
     */
    public Enqwhout() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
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

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDlyzoneId() {
        return dlyzoneId;
    }

    public void setDlyzoneId(String dlyzoneId) {
        this.dlyzoneId = dlyzoneId;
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

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhzoneId() {
        return whzoneId;
    }

    public void setWhzoneId(String whzoneId) {
        this.whzoneId = whzoneId;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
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

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    /**
     * Keeps the caller's Date reference itself. A later setTime on that object alters this bean's
     * docDate without another setter call.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSrcCode() {
        return srcCode;
    }

    /**
     * Like every setter here, it stores null, empty or untrimmed strings unchanged, and getSrcCode
     * then returns exactly that value.
     */
    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

}
