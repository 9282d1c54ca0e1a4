/*
 * Holds one record of values as a mutable JavaBean whose private fields each carry a
 * javax.persistence @Column name. The fields are BigInteger keys, many String codes, five
 * Character values, BigDecimal quantity and cost, a String value field, a Date and two Short
 * fields. Numbered groups such as the ten anaId fields and four batchId fields are separate fields
 * with their own accessors, not arrays. Setters store arguments as given and getters return them,
 * with no validation, conversion or derived value; every field is null until set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Serializable, so all field types must remain serializable. The boxed types, String, BigDecimal,
 * BigInteger and Date all are.
 */
public class Storedtl implements Serializable {
    /**
     * Kept at 1L; changing it makes instances serialized earlier fail with InvalidClassException
     * when read.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger key; values beyond the long range fit without overflow.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    /**
     * srcRecKey shares recKey's BigInteger type, and srcCode above is a separate String; nothing
     * here checks that the two source fields are set together.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "STORE_ID")
    private String storeId;
    /**
     * uomId and uom are separate fields on UOM_ID and UOM; neither is derived from the other.
     */
    @Column(name = "UOM_ID")
    private String uomId;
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
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM")
    private String uom;
    /**
     * The String code fields from deptId to optId each map to one column and are independent; none
     * is filled from another.
     */
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "VSL_ID")
    private String vslId;
    /**
     * toStoreId is independent of storeId; no code here compares or copies them.
     */
    @Column(name = "TO_STORE_ID")
    private String toStoreId;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "INVTRNTYPE_ID")
    private String invtrntypeId;
    @Column(name = "STKGL_ID")
    private String stkglId;
    @Column(name = "OPT_ID")
    private String optId;
    /**
     * statusFlg, moveFlg, type, source and consignmentFlg are boxed Character values. Each may be
     * null, and unboxing an unset one to char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "MOVE_FLG")
    private Character moveFlg;
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    /**
     * First of ten String fields numbered 1 to 10, each with its own getter and setter. There is
     * no indexed lookup, so code picking one by number must branch on the number.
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
    /**
     * Tenth and last of the numbered anaId fields; an eleventh would need its own field,
     * annotation, getter and setter.
     */
    @Column(name = "ANA_ID10")
    private String anaId10;
    /**
     * currId is a plain String; no code here uses it with stkQty, stkValue or stdCost.
     */
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * stkQty and stdCost are BigDecimal and keep the scale they were set with, so 3.0 and 3.00
     * differ under equals but not under compareTo.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * Typed String while stkQty and stdCost are BigDecimal. Arithmetic with it needs new
     * BigDecimal(stkValue), which throws NumberFormatException for non-numeric text and
     * NullPointerException when unset.
     */
    @Column(name = "STK_VALUE")
    private String stkValue;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    /**
     * Mutable java.util.Date, stored and returned by reference.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * Four separate batchId String fields, numbered 1 to 4, with no ordering or uniqueness rule
     * between them.
     */
    @Column(name = "BATCH_ID1")
    private String batchId1;
    @Column(name = "BATCH_ID2")
    private String batchId2;
    @Column(name = "BATCH_ID3")
    private String batchId3;
    /**
     * Fourth and last batchId field; getBatchId4 and setBatchId4 are its only access.
     */
    @Column(name = "BATCH_ID4")
    private String batchId4;
    @Column(name = "SRN_ID")
    private String srnId;
    /**
     * fyear and fperiod are boxed Short, holding -32768 to 32767 or null.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;

    /**
     * Leaves every field null so the bean can be built reflectively and filled through setters.
     */
    public Storedtl() {
    }

    /**
     * BigInteger is immutable, so the returned key cannot be altered through this reference.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getToStoreId() {
        return toStoreId;
    }

    public void setToStoreId(String toStoreId) {
        this.toStoreId = toStoreId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
    }

    public String getStkglId() {
        return stkglId;
    }

    public void setStkglId(String stkglId) {
        this.stkglId = stkglId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    /**
     * Returns the boxed flag or null; compare with equals, as == checks identity.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getMoveFlg() {
        return moveFlg;
    }

    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
    }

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

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    /**
     * Returns only anaId1; reading all ten takes ten separate getter calls.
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    /**
     * Returns null when unset, so a product such as getStkQty().multiply(getStdCost()) throws
     * NullPointerException if either field is null. When both are set, 2.5 times 4.00 gives
     * 10.000, scale 3, because multiply adds the two scales.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    /**
     * Returns the String as stored, with no numeric formatting.
     */
    public String getStkValue() {
        return stkValue;
    }

    public void setStkValue(String stkValue) {
        this.stkValue = stkValue;
    }

    /**
     * Returns the stored BigDecimal unchanged; no rounding is applied, and no zero default
     * replaces a null.
     */
    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    /**
     * Returns the stored Date itself, so setTime on the result changes docDate here.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    /**
     * Unboxes to short when used in arithmetic, and the result is an int. For example, getFyear()
     * + 1 is an int, and casting it back with (short) turns 32767 + 1 into -32768.
     */
    public Short getFyear() {
        return fyear;
    }

    /**
     * Stores the Short as given; no range check applies beyond what Short itself allows.
     */
    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    /**
     * fperiod accepts any Short, including zero and negative values, since nothing here checks it.
     */
    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

}
