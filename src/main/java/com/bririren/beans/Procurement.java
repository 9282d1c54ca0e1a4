/*
 * Holds one record with recKey, suppId, empId, orgId, brandId and currId, eight category ids, five
 * stkattr values, unit fields, two quantities and single-character flags, each tagged with @Column
 * naming its column. It has no behaviour beyond storage: the no-argument constructor leaves every
 * field null, and each setter replaces one field with no check. Fields that look related are
 * therefore never kept in step by this class, and callers must set each value they need.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class Procurement implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Here recKey is BigDecimal, where the other beans shown use BigInteger. Its equals compares
     * scale too, so keys 5 and 5.0 differ under equals while compareTo gives 0.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * stkattr1 to stkattr5 are five independent String slots; stkattr3 to stkattr5 are declared
     * further down, after stkName, but behave the same way.
     */
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    /**
     * uomId, puom and puomId are three separate fields. The bean does not derive puomId from puom
     * or relate either one to uomId.
     */
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "PUOM")
    private String puom;
    @Column(name = "DAYSEG_ID")
    private String daysegId;
    /**
     * abcType and statusFlg are boxed Characters, null until set, and unboxing null to char throws
     * NullPointerException; no set of allowed codes is enforced.
     */
    @Column(name = "ABC_TYPE")
    private Character abcType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * cat1Id to cat8Id are eight parallel fields with no order or dependency enforced: setting
     * cat3Id leaves cat1Id and cat2Id as they were, or null if they were never set.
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
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "PUOM_ID")
    private String puomId;
    /**
     * stkIdSupp is kept apart from stkId, and nothing here maps one to the other.
     */
    @Column(name = "STK_ID_SUPP")
    private String stkIdSupp;
    /**
     * Stored exactly as given, with no link to stkId or any other field.
     */
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    /**
     * repQty and confirmRepQty are stored independently: setting repQty to 12 leaves confirmRepQty
     * null or at its last value, and nothing compares the two.
     */
    @Column(name = "REP_QTY")
    private BigDecimal repQty;
    @Column(name = "CONFIRM_REP_QTY")
    private BigDecimal confirmRepQty;
    /**
     * minStkFlg and reorderFlg are boxed Characters with the same null behaviour, and their values
     * are not tied to repQty or to each other.
     */
    @Column(name = "MIN_STK_FLG")
    private Character minStkFlg;
    @Column(name = "REORDER_FLG")
    private Character reorderFlg;

    public Procurement() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getPuom() {
        return puom;
    }

    public void setPuom(String puom) {
        this.puom = puom;
    }

    public String getDaysegId() {
        return daysegId;
    }

    public void setDaysegId(String daysegId) {
        this.daysegId = daysegId;
    }

    public Character getAbcType() {
        return abcType;
    }

    public void setAbcType(Character abcType) {
        this.abcType = abcType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getPuomId() {
        return puomId;
    }

    public void setPuomId(String puomId) {
        this.puomId = puomId;
    }

    public String getStkIdSupp() {
        return stkIdSupp;
    }

    public void setStkIdSupp(String stkIdSupp) {
        this.stkIdSupp = stkIdSupp;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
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

    public BigDecimal getRepQty() {
        return repQty;
    }

    public void setRepQty(BigDecimal repQty) {
        this.repQty = repQty;
    }

    public BigDecimal getConfirmRepQty() {
        return confirmRepQty;
    }

    public void setConfirmRepQty(BigDecimal confirmRepQty) {
        this.confirmRepQty = confirmRepQty;
    }

    public Character getMinStkFlg() {
        return minStkFlg;
    }

    public void setMinStkFlg(Character minStkFlg) {
        this.minStkFlg = minStkFlg;
    }

    public Character getReorderFlg() {
        return reorderFlg;
    }

    public void setReorderFlg(Character reorderFlg) {
        this.reorderFlg = reorderFlg;
    }
}
