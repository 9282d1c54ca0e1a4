/*
 * Holds one row of values in plain fields, each tagged with a javax.persistence @Column name,
 * behind getter and setter pairs that only store or return the field. Accessors share no state and
 * need no call order; a new instance starts with every field null, and nothing validates or
 * converts input. Types follow the columns: BigInteger for REC_KEY and LINE_REC_KEY, BigDecimal
 * for LINE_NO and STK_QTY, Date for DLY_DATE and DOC_DATE, Character for STATUS_FLG and LINE_TYPE,
 * and String for the rest. Equality is inherited from Object, so matching rows means comparing
 * fields, and the BigDecimal and Date fields follow those classes' usual comparison and mutability
 * rules.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Implements Serializable with no transient fields, so serializing an instance writes every field;
 * String, BigInteger, BigDecimal, Date and Character are all serializable themselves.
 */
public class Enqso implements Serializable {
    /**
     * Kept at 1L so adding or removing fields does not stop older serialized instances from
     * loading, and new fields read back as null; changing it makes those streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY and LINE_REC_KEY are separate BigInteger fields, and neither is derived from the
     * other; BigInteger avoids overflow for values above Long.MAX_VALUE.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    /**
     * DLY_DATE and DOC_DATE are two separate mutable Date references; setting one leaves the other
     * unchanged, and no ordering between them is checked here.
     */
    @Column(name = "DLY_DATE")
    private Date dlyDate;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "CUST_ID")
    private String custId;
    /**
     * BigDecimal keeps scale, so new BigDecimal("1").equals(new BigDecimal("1.0")) is false while
     * compareTo returns 0; sorting or matching LINE_NO values should use compareTo.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    /**
     * UOM, UOM_ID, PUR_UOM and PUR_UOM_ID are four independent fields; setting uom does not fill
     * purUom, so a caller needing both pairs must set all four.
     */
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * PUR_ACC_ID is a plain String like the other ids, and no lookup or format check happens when
     * it is set.
     */
    @Column(name = "PUR_ACC_ID")
    private String purAccId;
    @Column(name = "PUR_UOM")
    private String purUom;
    @Column(name = "PUR_UOM_ID")
    private String purUomId;
    /**
     * STKATTR1 to STKATTR5, and STKATTR1_ID to STKATTR5_ID declared further down, are ten unlinked
     * fields.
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
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight fixed slots; leaving cat3Id null does not shift cat4Id down.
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
    @Column(name = "ASSORTMENT_ID")
    private String assortmentId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    /**
     * SALESCAT1_ID to SALESCAT3_ID are three independent slots, in the same pattern as the CAT
     * columns.
     */
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "BOOK_ID")
    private String bookId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "HS_ID")
    private String hsId;
    @Column(name = "DLYCODE_ID")
    private String dlycodeId;
    @Column(name = "DLYTYPE_ID")
    private String dlytypeId;
    @Column(name = "DLYZONE_ID")
    private String dlyzoneId;
    /**
     * DCITY_ID, DSTATE_ID, DZONE_ID and DCOUNTRY_ID are a separate set from CITY_ID, STATE_ID,
     * ZONE_ID and COUNTRY_ID below; nothing copies one set into the other, so each of the eight
     * must be set on its own.
     */
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    /**
     * Character allows null alongside any single character, and a fresh instance returns null from
     * getStatusFlg rather than the zero character.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    @Column(name = "CUSTOMERCAT_ID")
    private String customercatId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "TIMESLOT_ID")
    private String timeslotId;
    @Column(name = "REASON_ID")
    private String reasonId;
    @Column(name = "ITEM_DEPT_ID")
    private String itemDeptId;
    @Column(name = "ITEM_PROJ_ID")
    private String itemProjId;
    @Column(name = "PLU_ID")
    private String pluId;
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
    @Column(name = "MPS_DOC_ID")
    private String mpsDocId;
    /**
     * Arithmetic on this BigDecimal goes through methods such as add, and a null stkQty makes
     * getStkQty().add(x) throw NullPointerException.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    /**
     * The public no-argument constructor lets reflective code create an empty instance and
     * populate it through the setters; the constructor itself sets nothing.
     */
    public Enqso() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Accepts null and any value, including negative ones such as BigInteger.valueOf(-1); no range
     * check is made.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes dlyDate
     * inside this bean as well.
     */
    public Date getDlyDate() {
        return dlyDate;
    }

    /**
     * Keeps the caller's reference; to shield the bean from later changes to that object, pass new
     * Date(d.getTime()) instead.
     */
    public void setDlyDate(Date dlyDate) {
        this.dlyDate = dlyDate;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    /**
     * Strings are stored as given, so "" and null stay distinct and no trimming is applied: " 001"
     * keeps its leading space.
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * Returns the BigDecimal with the scale it was set with; a lineNo set from new
     * BigDecimal("2.00") prints as 2.00, and intValue() on it gives 2.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * No rounding or scale normalisation is applied, so callers that want 2 and 2.00 to match must
     * use stripTrailingZeros or compareTo.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
    }

    public String getPurUom() {
        return purUom;
    }

    public void setPurUom(String purUom) {
        this.purUom = purUom;
    }

    public String getPurUomId() {
        return purUomId;
    }

    public void setPurUomId(String purUomId) {
        this.purUomId = purUomId;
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

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    /**
     * Stores the reference only; the same String may be shared with other beans, which cannot
     * cause interference because String is immutable.
     */
    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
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

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    /**
     * cityId reads back exactly as set; an unset cityId returns null even when dcityId holds a
     * value.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * May return null; comparing it with == against a char literal unboxes it and throws
     * NullPointerException in that case, while equals called on a Character literal simply returns
     * false.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getLineType() {
        return lineType;
    }

    /**
     * LINE_TYPE follows the same nullable Character rule as STATUS_FLG, so any character or null
     * is stored.
     */
    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * Setting currId touches no other field, and stkQty keeps its value and scale.
     */
    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getItemDeptId() {
        return itemDeptId;
    }

    public void setItemDeptId(String itemDeptId) {
        this.itemDeptId = itemDeptId;
    }

    public String getItemProjId() {
        return itemProjId;
    }

    public void setItemProjId(String itemProjId) {
        this.itemProjId = itemProjId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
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

    /**
     * Leaves stkattr3 untouched; for instance, after setStkattr3Id("X") on a fresh bean,
     * getStkattr3 still returns null.
     */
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
     * MPS_DOC_ID is a separate String from DOC_ID, and neither getter derives its value from the
     * other.
     */
    public String getMpsDocId() {
        return mpsDocId;
    }

    public void setMpsDocId(String mpsDocId) {
        this.mpsDocId = mpsDocId;
    }

    /**
     * Returns null on an instance where setStkQty was never called, so summing quantities across
     * beans needs a null check before add; 3.5 add 2 gives 5.5, but calling add on null throws.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Stores the value and scale unchanged: new BigDecimal("10.000") keeps scale 3, and a negative
     * value is accepted as is.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

}
