/*
 * Holds one row of the columns named by its @Column annotations as a mutable, serializable
 * JavaBean, with a public no-argument constructor and a getter and setter per field; all fields
 * are null until set. Besides REC_KEY it carries DP_REC_KEY and DO_REC_KEY as further BigInteger
 * values, along with stock, category and attribute columns, three status flags and a LINE_NO. The
 * bean only stores and returns references: it computes nothing, checks nothing and ties no field
 * to another, so the setters may be called in any order.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * No equals or hashCode override, so two SoBacklog instances with the same REC_KEY and LINE_NO are
 * still different keys in a HashMap; default serialization writes every instance field.
 */
public class SoBacklog implements Serializable {
    /**
     * Fixed at 1L so that adding or removing fields keeps earlier streams readable, with fields
     * the stream lacks left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * recKey, dpRecKey and doRecKey are independent BigInteger fields with no overflow limit;
     * nothing here links them or requires any to be non-null.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "DP_REC_KEY")
    private BigInteger dpRecKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "DO_REC_KEY")
    private BigInteger doRecKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    /**
     * UOM_ID and UOM are two separate String fields: setUomId never changes uom, and setUom never
     * changes uomId.
     */
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * CAT1_ID to CAT8_ID are eight named fields rather than an array, so a caller walking them
     * must call each getter by name.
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
    /**
     * SALETYPE_ID and the three SALESCAT columns are stored independently, with no cross-check.
     */
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    /**
     * Identifier strings such as STORE_ID are kept exactly as passed, so null, empty and padded
     * values stay distinct.
     */
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "PROJ_ID")
    private String projId;
    /**
     * REF_STK_ID, STK_ID and PLU_ID are three separate fields; setting one never fills or checks
     * the others.
     */
    @Column(name = "REF_STK_ID")
    private String refStkId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    /**
     * statusFlg, doStatusFlg and dpStatusFlg are three separate Character fields, so each can be
     * null or hold any character regardless of the others. Unboxing a null one into a char throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DO_STATUS_FLG")
    private Character doStatusFlg;
    @Column(name = "DP_STATUS_FLG")
    private Character dpStatusFlg;
    /**
     * LINE_TYPE is a Character wrapper, null when absent, and no setter limits which character it
     * holds.
     */
    @Column(name = "LINE_TYPE")
    private Character lineType;
    /**
     * STKATTR1 to STKATTR5 are five independent strings, each null until its own setter runs.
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
     * CUST_ID, CUST_REF and OUR_REF are independent strings, each stored without trimming or case
     * change.
     */
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "ATTN_TO")
    private String attnTo;
    /**
     * java.util.Date is mutable and is stored and returned as the same object. Changing the
     * caller's Date after setDocDate, or the one getDocDate returns, therefore changes this bean's
     * DOC_DATE.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "CUST_REF")
    private String custRef;
    @Column(name = "OUR_REF")
    private String ourRef;
    /**
     * STK_NAME and MODEL are kept apart; neither setter touches the other or stkId.
     */
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * LINE_NO is a BigDecimal, so a value such as 3.50 keeps its fraction and scale. intValue() on
     * it yields 3 by dropping the fraction, whereas intValueExact() throws ArithmeticException.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    /**
     * Leaves all fields null, so reflection-based code can create an empty instance and fill it
     * through the setters.
     */
    public SoBacklog() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns null until setDpRecKey runs; BigInteger is immutable, so the returned reference
     * cannot alter this bean.
     */
    public BigInteger getDpRecKey() {
        return dpRecKey;
    }

    public void setDpRecKey(BigInteger dpRecKey) {
        this.dpRecKey = dpRecKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public BigInteger getDoRecKey() {
        return doRecKey;
    }

    public void setDoRecKey(BigInteger doRecKey) {
        this.doRecKey = doRecKey;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUom() {
        return uom;
    }

    /**
     * Overwrites uom only; uomId keeps whatever value it had.
     */
    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getDoStatusFlg() {
        return doStatusFlg;
    }

    public void setDoStatusFlg(Character doStatusFlg) {
        this.doStatusFlg = doStatusFlg;
    }

    /**
     * May be null even when dpRecKey is set, since nothing here ties the flag to the key.
     */
    public Character getDpStatusFlg() {
        return dpStatusFlg;
    }

    public void setDpStatusFlg(Character dpStatusFlg) {
        this.dpStatusFlg = dpStatusFlg;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    /**
     * Returns null when DOC_DATE was never stored.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns null until setLineNo runs, so callers doing arithmetic or sorting on LINE_NO must
     * handle null first.
     */
    public BigDecimal getLineNo() {
        return lineNo;
    }

    /**
     * Stores the BigDecimal as given, keeping its scale, so 2 and 2.00 read back differently
     * through toString.
     */
    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

}
