/*
 * Holds one record of identifiers, flags, two decimal quantities, a document date and a line
 * number with its own line key. Each value sits in a private field tagged with a javax.persistence
 * @Column name. Values go in through setters and come out through getters. The class does no
 * computation or validation and does not relate recKey to lineRecKey or stkQty to sinvQty. A fresh
 * instance from the no-argument constructor has every field null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No equals or hashCode is declared, so two beans for the same recKey and lineNo remain distinct
 * objects in sets and maps.
 */
public class Enqwgrr implements Serializable {
    /**
     * The constant serialVersionUID keeps previously serialized instances readable after
     * compatible changes. A new field such as taxFlg reads back as null from older data.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey and lineRecKey are separate BigInteger fields. Nothing here keeps them equal or
     * distinct, and both are null until set.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    @Column(name = "PURCAT1_ID")
    private String purcat1Id;
    @Column(name = "PURCAT2_ID")
    private String purcat2Id;
    @Column(name = "PURCAT3_ID")
    private String purcat3Id;
    @Column(name = "DLYTYPE_ID")
    private String dlytypeId;
    @Column(name = "DLYCODE_ID")
    private String dlycodeId;
    @Column(name = "DLYZONE_ID")
    private String dlyzoneId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SUPPLIERCAT_ID")
    private String suppliercatId;
    /**
     * statusFlg, outstanding and taxFlg are nullable Characters. Auto-unboxing any of them into a
     * char while it is null throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    @Column(name = "OUTSTANDING")
    private Character outstanding;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "REF_STK_ID")
    private String refStkId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    /**
     * The BigDecimal quantity keeps its exact scale. Because equals compares scale, new
     * BigDecimal("5").equals(new BigDecimal("5.0")) is false, while compareTo returns 0.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * sinvQty has no link to stkQty. The class does not cap it, default it to zero or keep it
     * non-negative.
     */
    @Column(name = "SINV_QTY")
    private BigDecimal sinvQty;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    /**
     * lineNo is a BigDecimal, so a value like 1.5 is stored as given. intValue() truncates it to
     * 1, and equals treats 1 and 1.00 as different. compareTo should be used when matching line
     * numbers.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    /**
     * lineRecKey is a BigInteger held independently of recKey. It can exceed the long range
     * without overflow.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;

    /**
     * The public no-argument constructor lets reflective tools create the bean. It leaves every
     * field null.
     */
    public Enqwgrr() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
    }

    public String getDlyzoneId() {
        return dlyzoneId;
    }

    public void setDlyzoneId(String dlyzoneId) {
        this.dlyzoneId = dlyzoneId;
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

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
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

    public Character getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(Character outstanding) {
        this.outstanding = outstanding;
    }

    /**
     * Returns null when taxFlg was never set. Callers must check for null before unboxing it.
     */
    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    /**
     * Accepts any BigDecimal, including null, negative values or a different scale, and stores it
     * unchanged.
     */
    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getSinvQty() {
        return sinvQty;
    }

    public void setSinvQty(BigDecimal sinvQty) {
        this.sinvQty = sinvQty;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored Date itself. Mutating the result alters this bean's date.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date reference, so the caller's later mutations show through getDocDate.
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

    /**
     * Returns the exact BigDecimal stored, with its scale intact, or null if unset.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    /**
     * Stores the line key unchecked. A null value clears it, and no comparison with recKey is
     * made.
     */
    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

}
