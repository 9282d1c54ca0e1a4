/*
 * Holds one row of a distribution view as a flat serializable bean, with each field tagged with
 * the javax.persistence @Column name it corresponds to and exposed through a getter and setter
 * with no logic or validation. Unlike the overview and POS beans it has no amounts or quantities.
 * Apart from the BigInteger key and the document date, every field is either a String id or a
 * one-character Character code. Fields are independent: no setter updates another, no value is
 * derived, and the order of calls does not matter.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Relies on Object's identity equals and hashCode, so rows are equal only if they are the same
 * instance, whatever their recKey.
 */
public class BidistView implements Serializable {
    /**
     * Keeps a fixed serial id so serialized rows stay readable after compatible field additions;
     * if the id were removed, the computed default would change with any edit to the class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key with no size limit; null until set, and compared by value only through equals
     * or compareTo.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CUSTCAT_ID")
    private String custcatId;
    @Column(name = "CUSTGROUP_ID")
    private String custgroupId;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    /**
     * The three numbered salecat ids are stored side by side, and nothing here requires salecat2Id
     * to be set only when salecat1Id is, or checks any order among them.
     */
    @Column(name = "SALECAT1_ID")
    private String salecat1Id;
    @Column(name = "SALECAT2_ID")
    private String salecat2Id;
    @Column(name = "SALECAT3_ID")
    private String salecat3Id;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "EMP_ID")
    private String empId;
    /**
     * Brand id and the eight numbered cat ids that follow are independent strings; a row may have
     * cat3Id filled while cat1Id is null.
     */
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
    /**
     * Both an id column and a plain UOM column are kept, and nothing ties uomId to uom, so a
     * caller reading one cannot assume the other matches.
     */
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "PSEG_ID")
    private String psegId;
    @Column(name = "DSEG_ID")
    private String dsegId;
    /**
     * Uses the same column name APP_CODE as BiAppCode; neither class looks up or joins the other.
     */
    @Column(name = "APP_CODE")
    private String appCode;
    /**
     * A second employee id held in its own EMP_ID2 column, separate from empId; setting one leaves
     * the other unchanged.
     */
    @Column(name = "EMP_ID2")
    private String empId2;
    /**
     * Line type, kit flag, tax flag and stock type are Characters, so each may be null, and
     * comparing them to a char literal with == unboxes and throws NullPointerException on null.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "KIT_FLG")
    private Character kitFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    /**
     * Held as a String next to the other unit field, with no link to uomId or uom.
     */
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * The two stkattr*_ID columns are separate from the stkattr1 to stkattr5 fields further down,
     * which map to the STKATTR1 to STKATTR5 columns; setting stkattr1Id does not fill stkattr1.
     */
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "TAX_ID")
    private String taxId;
    /**
     * The ten numbered ana ids map one-to-one to ANA_ID1 to ANA_ID10 and are not held as an array,
     * so adding an eleventh needs a new field, annotation, getter and setter.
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
    @Column(name = "VSL_ID")
    private String vslId;
    /**
     * Five free-standing attribute strings; stkattr3 to stkattr5 have no matching *_ID field in
     * this class, unlike stkattr1 and stkattr2.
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
    /**
     * Mutable java.util.Date stored by reference, and null until set.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Public no-arg constructor that leaves every field null; nothing is defaulted.
     */
    public BidistView() {
    }

    /**
     * Returns the stored key object itself, so callers get null when no key was set.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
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

    public String getCustcatId() {
        return custcatId;
    }

    public void setCustcatId(String custcatId) {
        this.custcatId = custcatId;
    }

    public String getCustgroupId() {
        return custgroupId;
    }

    public void setCustgroupId(String custgroupId) {
        this.custgroupId = custgroupId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSalecat1Id() {
        return salecat1Id;
    }

    public void setSalecat1Id(String salecat1Id) {
        this.salecat1Id = salecat1Id;
    }

    public String getSalecat2Id() {
        return salecat2Id;
    }

    public void setSalecat2Id(String salecat2Id) {
        this.salecat2Id = salecat2Id;
    }

    public String getSalecat3Id() {
        return salecat3Id;
    }

    public void setSalecat3Id(String salecat3Id) {
        this.salecat3Id = salecat3Id;
    }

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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getPsegId() {
        return psegId;
    }

    public void setPsegId(String psegId) {
        this.psegId = psegId;
    }

    public String getDsegId() {
        return dsegId;
    }

    public void setDsegId(String dsegId) {
        this.dsegId = dsegId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    /**
     * May return null; check for null before unboxing to char or using the value in a switch.
     */
    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getKitFlg() {
        return kitFlg;
    }

    public void setKitFlg(Character kitFlg) {
        this.kitFlg = kitFlg;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Returns only the STKATTR1_ID value, not the STKATTR1 text held in stkattr1.
     */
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    /**
     * The ana getters each return their own field; there is no indexed accessor, so code looping
     * over 1 to 10 must call each getter by name.
     */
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

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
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

    /**
     * Returns the held Date instance rather than a copy, so mutating the result alters this row.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object, so the caller and this bean share it after the call.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
