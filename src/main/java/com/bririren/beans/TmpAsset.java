/*
 * Holds one record as a plain serializable bean. It carries identifiers for the asset,
 * organization and user, category fields, four account identifiers, department, employee, stock
 * item and unit, cost, customer and asset references, ten analysis codes, four single-character
 * flags, currency, location, a site number and an as-at date. Each private field has a getter and
 * setter that store and return it unchanged, and nothing links one field to another. All fields
 * are null after the no-argument constructor, so setter order does not matter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TmpAsset implements Serializable {
    /**
     * Fixed at 1L so serialized instances still load after compatible field changes; changing it
     * makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ASSET_ID")
    private String assetId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * cat1Id, cat2Id, cat3Id and catId are four independent fields: setting any of them leaves the
     * others as they were, so none is derived from the rest.
     */
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "CAT_ID")
    private String catId;
    @Column(name = "ECO_ID")
    private String ecoId;
    /**
     * The four account identifiers are stored separately, with no check that they differ or that
     * any is set.
     */
    @Column(name = "ASSET_ACC_ID")
    private String assetAccId;
    @Column(name = "DEPR_ACC_ID")
    private String deprAccId;
    @Column(name = "FEE_ACC_ID")
    private String feeAccId;
    @Column(name = "REDUCE_ACC_ID")
    private String reduceAccId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "COST_ID")
    private String costId;
    @Column(name = "REF_CUST_ID")
    private String refCustId;
    /**
     * Same String type as assetId, and nothing here stops refAssetId from equalling assetId or
     * from naming an asset that does not exist.
     */
    @Column(name = "REF_ASSET_ID")
    private String refAssetId;
    /**
     * These are ten analysis fields rather than an array, so code that handles all of them must
     * call getAnaId1 through getAnaId10 by name.
     */
    @Column(name = "ANA_ID1")
    private String anaId1;
    @Column(name = "ANA_ID2")
    private String anaId2;
    @Column(name = "ANA_ID3")
    private String anaId3;
    @Column(name = "ANA_ID4")
    private String anaId4;
    @Column(name = "ANA_ID5")
    private String anaId5;
    @Column(name = "ANA_ID6")
    private String anaId6;
    @Column(name = "ANA_ID7")
    private String anaId7;
    @Column(name = "ANA_ID8")
    private String anaId8;
    @Column(name = "ANA_ID9")
    private String anaId9;
    @Column(name = "ANA_ID10")
    private String anaId10;
    /**
     * The four flag fields are boxed Character and may be null. Compare them with equals, because
     * == on boxed Characters is only reliable within the range cached by Character.valueOf;
     * unboxing null throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "USAGE_CAT")
    private Character usageCat;
    @Column(name = "REF_LEASING")
    private Character refLeasing;
    @Column(name = "TAX_FREE_FLG")
    private Character taxFreeFlg;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "ASSET_LOC_ID")
    private String assetLocId;
    /**
     * Boxed Integer, so an unset site number is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * This class names its date field asat, with getAsat and setAsat, while TempGlTb and
     * TempOpenitembal use asatDate. Code that copies between them by property name must map the
     * two by hand.
     */
    @Column(name = "ASAT")
    private Date asat;

    /**
     * The public no-argument constructor leaves every field null.
     */
    public TmpAsset() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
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

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getEcoId() {
        return ecoId;
    }

    public void setEcoId(String ecoId) {
        this.ecoId = ecoId;
    }

    public String getAssetAccId() {
        return assetAccId;
    }

    public void setAssetAccId(String assetAccId) {
        this.assetAccId = assetAccId;
    }

    public String getDeprAccId() {
        return deprAccId;
    }

    public void setDeprAccId(String deprAccId) {
        this.deprAccId = deprAccId;
    }

    public String getFeeAccId() {
        return feeAccId;
    }

    public void setFeeAccId(String feeAccId) {
        this.feeAccId = feeAccId;
    }

    public String getReduceAccId() {
        return reduceAccId;
    }

    public void setReduceAccId(String reduceAccId) {
        this.reduceAccId = reduceAccId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getRefCustId() {
        return refCustId;
    }

    public void setRefCustId(String refCustId) {
        this.refCustId = refCustId;
    }

    public String getRefAssetId() {
        return refAssetId;
    }

    public void setRefAssetId(String refAssetId) {
        this.refAssetId = refAssetId;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getUsageCat() {
        return usageCat;
    }

    public void setUsageCat(Character usageCat) {
        this.usageCat = usageCat;
    }

    public Character getRefLeasing() {
        return refLeasing;
    }

    public void setRefLeasing(Character refLeasing) {
        this.refLeasing = refLeasing;
    }

    public Character getTaxFreeFlg() {
        return taxFreeFlg;
    }

    public void setTaxFreeFlg(Character taxFreeFlg) {
        this.taxFreeFlg = taxFreeFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getAssetLocId() {
        return assetLocId;
    }

    public void setAssetLocId(String assetLocId) {
        this.assetLocId = assetLocId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    /**
     * Returns the stored Date itself, not a copy, so calling setTime on the result changes this
     * bean's value.
     */
    public Date getAsat() {
        return asat;
    }

    public void setAsat(Date asat) {
        this.asat = asat;
    }

}
