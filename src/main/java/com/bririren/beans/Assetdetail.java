/*
 * Holds one row of asset data as a serializable JavaBean. The row covers a key, a unit, category
 * and other ids, four account ids, stock, project, organisation, location and cost ids, an asset
 * id with its location, new and source department, employee and location ids, ten numbered ANA_ID
 * strings, quantity, amount, depAmt, a source key and a document date. Each field is tied to a
 * column by javax.persistence @Column. Every accessor passes its value straight through with no
 * checks, and no field is computed from another, so qty, amt and depAmt hold only what callers
 * set. The class declares no equals or hashCode, so two instances compare equal only when they are
 * the same object.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Assetdetail implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey and srcRecKey are immutable BigIntegers, so returning them cannot let a caller change
     * the bean.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "CAT_ID")
    private String catId;
    @Column(name = "ECO_ID")
    private String ecoId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    /**
     * The four account ids assetAccId, deprAccId, feeAccId and reduceAccId sit on separate columns
     * and are set one by one. Nothing links them or checks them against each other.
     */
    @Column(name = "ASSET_ACC_ID")
    private String assetAccId;
    @Column(name = "DEPR_ACC_ID")
    private String deprAccId;
    @Column(name = "FEE_ACC_ID")
    private String feeAccId;
    @Column(name = "REDUCE_ACC_ID")
    private String reduceAccId;
    /**
     * stkId, projId, orgId, locId and costId are unchecked strings, and both null and empty values
     * are stored as given.
     */
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "COST_ID")
    private String costId;
    /**
     * srcCode is free text, and this class applies no allowed-value check to it.
     */
    @Column(name = "SRC_CODE")
    private String srcCode;
    /**
     * assetLocId is its own column, apart from locId, so setting one location id leaves the other
     * unchanged.
     */
    @Column(name = "ASSET_ID")
    private String assetId;
    @Column(name = "ASSET_LOC_ID")
    private String assetLocId;
    /**
     * newDeptId, newEmpId and newAssetLocId sit beside the deptId, empId and assetLocId fields and
     * the srcDeptId, srcEmpId and srcLocId fields. The bean keeps all three groups independently,
     * so a caller copying one group into another has to do it field by field.
     */
    @Column(name = "NEW_DEPT_ID")
    private String newDeptId;
    @Column(name = "NEW_EMP_ID")
    private String newEmpId;
    @Column(name = "NEW_ASSET_LOC_ID")
    private String newAssetLocId;
    /**
     * The ten ANA_ID columns are separate String fields with one getter and setter each, so there
     * is no way to reach them by index.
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
    @Column(name = "SRC_DEPT_ID")
    private String srcDeptId;
    @Column(name = "SRC_EMP_ID")
    private String srcEmpId;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    /**
     * qty, amt and depAmt are BigDecimal values kept at the scale they were set with. equals
     * treats 1.5 and 1.50 as different, so use compareTo to test whether two amounts are equal.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    @Column(name = "AMT")
    private BigDecimal amt;
    @Column(name = "DEP_AMT")
    private BigDecimal depAmt;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * docDate is a mutable java.util.Date held by reference: the setter keeps the caller's object
     * and the getter returns it uncopied.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    /**
     * Leaves every field null, so qty, amt and depAmt need a null check before any arithmetic.
     */
    public Assetdetail() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetLocId() {
        return assetLocId;
    }

    public void setAssetLocId(String assetLocId) {
        this.assetLocId = assetLocId;
    }

    public String getNewDeptId() {
        return newDeptId;
    }

    public void setNewDeptId(String newDeptId) {
        this.newDeptId = newDeptId;
    }

    public String getNewEmpId() {
        return newEmpId;
    }

    public void setNewEmpId(String newEmpId) {
        this.newEmpId = newEmpId;
    }

    public String getNewAssetLocId() {
        return newAssetLocId;
    }

    public void setNewAssetLocId(String newAssetLocId) {
        this.newAssetLocId = newAssetLocId;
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

    public String getSrcDeptId() {
        return srcDeptId;
    }

    public void setSrcDeptId(String srcDeptId) {
        this.srcDeptId = srcDeptId;
    }

    public String getSrcEmpId() {
        return srcEmpId;
    }

    public void setSrcEmpId(String srcEmpId) {
        this.srcEmpId = srcEmpId;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns null until setQty is called. BigDecimal is immutable, so the returned value cannot
     * be used to change the bean.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public BigDecimal getAmt() {
        return amt;
    }

    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public BigDecimal getDepAmt() {
        return depAmt;
    }

    /**
     * Stores the value as given, and accepts a negative or null amount.
     */
    public void setDepAmt(BigDecimal depAmt) {
        this.depAmt = depAmt;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    /**
     * Hands out the stored Date itself. When it is not null, copy it as new
     * Date(getDocDate().getTime()) before changing it if this bean must keep its value.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
