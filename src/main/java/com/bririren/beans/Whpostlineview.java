/*
 * Holds one row of the columns named in its @Column annotations, such as SRC_CODE with
 * SRC_REC_KEY, WH_ID, WHZONE_ID, WHBIN_ID, STK_ID, STK_QTY, STK_VALUE, two flag columns and
 * DOC_DATE. Each field has one getter and one setter that pass the value straight through, so
 * fields never affect one another and all start null. The class holds data only and does no
 * arithmetic on quantities or values.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Whpostlineview implements Serializable {
    /**
     * Kept at 1. Java serialization checks it when reading, so changing it stops rows serialized
     * earlier from loading.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * SRC_CODE and SRC_REC_KEY are set separately. Nothing here requires both to be present, so a
     * row may carry one without the other.
     */
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * The five STKATTR strings are independent fields with no matching _ID fields in this class.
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
     * WH_ID, WHOWNER_ID, WHZONE_ID and WHBIN_ID are unrelated fields here. WHBIN_ID is not checked
     * against WHZONE_ID or WH_ID.
     */
    @Column(name = "WH_ID")
    private String whId;
    @Column(name = "WHOWNER_ID")
    private String whownerId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "UOM")
    private String uom;
    /**
     * SUPP3PL_ID and CUST3PL_ID are two separate strings: both may be set, only one may be set, or
     * both may be null.
     */
    @Column(name = "SUPP3PL_ID")
    private String supp3plId;
    @Column(name = "CUST3PL_ID")
    private String cust3plId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "WHZONE_ID")
    private String whzoneId;
    /**
     * MOVE_FLG and STATUS_FLG use the Character wrapper, so either can be null. Unboxing a null
     * flag to char throws NullPointerException.
     */
    @Column(name = "MOVE_FLG")
    private Character moveFlg;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "WHBIN_ID")
    private String whbinId;
    /**
     * STK_QTY is a BigDecimal, so adding quantities with add stays exact: 0.1 added three times
     * gives 0.3. Equality should use compareTo, because equals also compares scale.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * Unlike STK_QTY, STK_VALUE is held as a String, so arithmetic needs it parsed first, for
     * example with new BigDecimal(getStkValue()). That call throws NumberFormatException on text
     * that is not a number and NullPointerException on null.
     */
    @Column(name = "STK_VALUE")
    private String stkValue;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so edits to the object
     * passed in reach this row.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;

    public Whpostlineview() {
    }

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

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhownerId() {
        return whownerId;
    }

    public void setWhownerId(String whownerId) {
        this.whownerId = whownerId;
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

    public String getSupp3plId() {
        return supp3plId;
    }

    public void setSupp3plId(String supp3plId) {
        this.supp3plId = supp3plId;
    }

    public String getCust3plId() {
        return cust3plId;
    }

    public void setCust3plId(String cust3plId) {
        this.cust3plId = cust3plId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getWhzoneId() {
        return whzoneId;
    }

    public void setWhzoneId(String whzoneId) {
        this.whzoneId = whzoneId;
    }

    /**
     * May return null when MOVE_FLG was never set.
     */
    public Character getMoveFlg() {
        return moveFlg;
    }

    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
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

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Stores the quantity as given; zero, negative and null are all accepted.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getStkValue() {
        return stkValue;
    }

    /**
     * Stores the text unchanged, with no check that it parses as a number.
     */
    public void setStkValue(String stkValue) {
        this.stkValue = stkValue;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object rather than a copy of it.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
