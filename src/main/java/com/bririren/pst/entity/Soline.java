/*
 * Maps rows of the SOLINE table onto a JPA entity with one field per column and a plain getter and
 * setter for each, plus a findAll query over the whole table. Its columns include identifiers,
 * prices, many *_QTY counters, line totals, the same PUR_* and SRC_* columns that SochglineSupp
 * maps, and several BigInteger key columns, and the class computes none of them from the others.
 * Identity is the caller-assigned BigDecimal REC_KEY; equals, hashCode and toString read nothing
 * else. The provider accesses fields directly, so the accessors serve application code only.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "SOLINE")
@NamedQueries({
    // findAll has no WHERE or ORDER BY, so it returns the table in whatever order the database
    // chooses. Callers wanting LINE_NO order need their own query.
    @NamedQuery(name = "Soline.findAll", query = "SELECT s FROM Soline s")})
public class Soline implements Serializable {
    // A fixed serialVersionUID lets serialised instances be read back after recompiling, as long
    // as the field set stays compatible.
    private static final long serialVersionUID = 1L;
    // REC_KEY is the only column in this mapping declared non-null, and it is not generated. It
    // has to be set before persisting and should stay fixed afterwards, since equals and hashCode
    // depend on it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // LINE_NO is a BigDecimal with no uniqueness or ordering rule in the class, so the class does
    // not stop two lines from holding the same number. Values 1 and 1.0 are unequal under equals
    // but compare as 0 under compareTo.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "STORE_ID")
    private String storeId;
    // LIST_PRICE, NET_PRICE, DISC_NUM and DISC_CHR are stored side by side without any formula.
    // Setting the list price leaves NET_PRICE as it was.
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    // LINE_TYPE is a boxed Character, so a NULL column yields null, and auto-unboxing it into a
    // char would throw NullPointerException.
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "HS_ID")
    private String hsId;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    // UOM and UOM_ID are separate String columns, and the class does not check that they agree.
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "ASSORTMENT_ID")
    private String assortmentId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "PUR_ACC_ID")
    private String purAccId;
    @Column(name = "DLYTYPE_ID")
    private String dlytypeId;
    @Column(name = "DLYCODE_ID")
    private String dlycodeId;
    @Column(name = "DLYZONE_ID")
    private String dlyzoneId;
    // ANA_ID1 to ANA_ID10 are ten independent fields, not a collection. Bulk handling has to go
    // through the ten numbered accessors one by one.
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
    // PICK_FLG, KIT_PRICE_FLG, KIT_QTY_FLG and COMPLETE_FLG, like BO_FLG further down, are
    // nullable Characters. There is no restriction on which character is stored.
    @Column(name = "PICK_FLG")
    private Character pickFlg;
    @Column(name = "KIT_PRICE_FLG")
    private Character kitPriceFlg;
    @Column(name = "KIT_QTY_FLG")
    private Character kitQtyFlg;
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "PUR_CURR_ID")
    private String purCurrId;
    @Column(name = "PUR_UOM")
    private String purUom;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "REF_STK_ID")
    private String refStkId;
    // UOM_RATIO, STK_QTY and UOM_QTY are held separately, and nothing here multiplies or divides
    // them. Setting UOM_RATIO to 12 and UOM_QTY to 2 leaves STK_QTY at whatever it held before.
    @Column(name = "UOM_RATIO")
    private BigDecimal uomRatio;
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "MODEL")
    private String model;
    // MAIN_REC_KEY and MAS_REC_KEY are BigInteger columns while REC_KEY is a BigDecimal, so
    // recKey.equals(masRecKey) is false even for the same number. Convert with new
    // BigDecimal(masRecKey) and compare with compareTo.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // REF_REC_KEY, TRACE_REC_KEY and ORI_REC_KEY, like SRC_REC_KEY and SRC_LINE_REC_KEY below,
    // have no relationship annotation. The provider loads them as numbers and fetches no other row
    // for them.
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    @Column(name = "TRACE_REC_KEY")
    private BigInteger traceRecKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    // COST_PRICE and MIN_PRICE are plain stored values. No setter compares NET_PRICE against
    // MIN_PRICE.
    @Column(name = "COST_PRICE")
    private BigDecimal costPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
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
    // Each *_QTY counter (SO, DP, DO, INV, RNC, CRN, CINV and those further down) changes only
    // through its own setter or when the provider loads the row. No method in this class adds them
    // up or checks one against another.
    @Column(name = "SO_QTY")
    private BigDecimal soQty;
    @Column(name = "PUR_DISC_NUM")
    private BigDecimal purDiscNum;
    @Column(name = "PUR_UOM_ID")
    private String purUomId;
    // TIME_STAMP is mapped as a String, not a temporal type, so no date conversion happens. The
    // text is stored and read as a string, and comparing two values compares them as strings.
    @Column(name = "TIME_STAMP")
    private String timeStamp;
    @Column(name = "DP_QTY")
    private BigDecimal dpQty;
    @Column(name = "DO_QTY")
    private BigDecimal doQty;
    @Column(name = "INV_QTY")
    private BigDecimal invQty;
    @Column(name = "RNC_QTY")
    private BigDecimal rncQty;
    @Column(name = "CRN_QTY")
    private BigDecimal crnQty;
    @Column(name = "CINV_QTY")
    private BigDecimal cinvQty;
    // TRN_COST_PRICE, MARGIN and TRN_MARGIN sit beside COST_PRICE with no calculation linking
    // them. Changing a cost leaves the margin columns as they were.
    @Column(name = "TRN_COST_PRICE")
    private BigDecimal trnCostPrice;
    @Column(name = "MARGIN")
    private BigDecimal margin;
    @Column(name = "TRN_MARGIN")
    private BigDecimal trnMargin;
    @Column(name = "PB_CODE")
    private String pbCode;
    @Column(name = "PB_PRICE")
    private BigDecimal pbPrice;
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "LAST_PRICE")
    private BigDecimal lastPrice;
    @Column(name = "RETAIL_NET_PRICE")
    private BigDecimal retailNetPrice;
    // SRC_LOC_ID, SRC_REC_KEY, SRC_LINE_REC_KEY and SRC_DOC_ID have the same names and Java types
    // as the SochglineSupp fields for those columns. Values can therefore be copied between the
    // two entities without conversion.
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LINE_REC_KEY")
    private BigInteger srcLineRecKey;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    // LINE_TOTAL_NET, LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TOTAL_WITH_TAX and LINE_TAX are stored
    // values, not computed ones. Nothing here derives LINE_TOTAL_WITH_TAX from LINE_TOTAL_AFTDISC
    // and LINE_TAX, so after a price or *_QTY change the totals keep their old figures until they
    // are set again.
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_WITH_TAX")
    private BigDecimal lineTotalWithTax;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    @Column(name = "PICK_QTY")
    private BigDecimal pickQty;
    // The field rQty starts with a single lower-case letter, which is why its accessors are named
    // getrQty and setrQty.
    @Column(name = "R_QTY")
    private BigDecimal rQty;
    @Column(name = "BO_FLG")
    private Character boFlg;
    @Column(name = "PICKLIST_QTY")
    private BigDecimal picklistQty;
    @Column(name = "PO_QTY")
    private BigDecimal poQty;
    @Column(name = "GR_QTY")
    private BigDecimal grQty;
    // FREIGHT_CHARGE and LINE_PUR_TOTAL are independent BigDecimals. LINE_PUR_TOTAL is not
    // recalculated here from PUR_PRICE or PUR_STK_QTY.
    @Column(name = "FREIGHT_CHARGE")
    private BigDecimal freightCharge;
    @Column(name = "LINE_PUR_TOTAL")
    private BigDecimal linePurTotal;
    @Column(name = "OUT3PL_QTY")
    private BigDecimal out3plQty;
    // COM_DLY_DATE is mapped with TemporalType.TIMESTAMP, so the time of day is kept on write and
    // read. It is a java.util.Date, unlike TIME_STAMP, which is a String.
    @Column(name = "COM_DLY_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date comDlyDate;
    @Column(name = "PALLET_QTY")
    private BigDecimal palletQty;
    @Column(name = "SRC_QTY")
    private BigDecimal srcQty;
    @Column(name = "UOM_QTY")
    private BigDecimal uomQty;
    // UNIT_WEIGHT is a BigDecimal, while UNIT_WEIGHT_UOM is a separate String field. Nothing
    // converts the weight when UNIT_WEIGHT_UOM changes.
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    // The PUR_* columns from here to PUR_UOM_RATIO, together with PUR_ACC_ID, PUR_CURR_ID,
    // PUR_UOM, PUR_UOM_ID and PUR_DISC_NUM above, each sit in their own field. PUR_NET_PRICE is
    // not derived from PUR_PRICE and PUR_DISC_CHR, and PUR_CURR_RATE is not applied to any price.
    @Column(name = "PUR_UOM_QTY")
    private BigDecimal purUomQty;
    @Column(name = "PUR_STK_QTY")
    private BigDecimal purStkQty;
    @Column(name = "PUR_PRICE")
    private BigDecimal purPrice;
    @Column(name = "PUR_DISC_CHR")
    private String purDiscChr;
    @Column(name = "PUR_NET_PRICE")
    private BigDecimal purNetPrice;
    @Column(name = "PUR_CURR_RATE")
    private BigDecimal purCurrRate;
    // REMARK is a free String with no length check in the class.
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "PUR_UOM_RATIO")
    private BigDecimal purUomRatio;

    // JPA creates instances through this no-argument constructor when loading rows. Every field,
    // including the key, starts as null.
    public Soline() {
    }

    // Sets the key only. The other columns stay null until set, which leaves them NULL if the line
    // is persisted at once.
    public Soline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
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

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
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

    public String getAssortmentId() {
        return assortmentId;
    }

    public void setAssortmentId(String assortmentId) {
        this.assortmentId = assortmentId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getPurAccId() {
        return purAccId;
    }

    public void setPurAccId(String purAccId) {
        this.purAccId = purAccId;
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

    public Character getPickFlg() {
        return pickFlg;
    }

    public void setPickFlg(Character pickFlg) {
        this.pickFlg = pickFlg;
    }

    public Character getKitPriceFlg() {
        return kitPriceFlg;
    }

    public void setKitPriceFlg(Character kitPriceFlg) {
        this.kitPriceFlg = kitPriceFlg;
    }

    public Character getKitQtyFlg() {
        return kitQtyFlg;
    }

    public void setKitQtyFlg(Character kitQtyFlg) {
        this.kitQtyFlg = kitQtyFlg;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public String getPurCurrId() {
        return purCurrId;
    }

    public void setPurCurrId(String purCurrId) {
        this.purCurrId = purCurrId;
    }

    public String getPurUom() {
        return purUom;
    }

    public void setPurUom(String purUom) {
        this.purUom = purUom;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getRefStkId() {
        return refStkId;
    }

    public void setRefStkId(String refStkId) {
        this.refStkId = refStkId;
    }

    public BigDecimal getUomRatio() {
        return uomRatio;
    }

    public void setUomRatio(BigDecimal uomRatio) {
        this.uomRatio = uomRatio;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public BigInteger getTraceRecKey() {
        return traceRecKey;
    }

    public void setTraceRecKey(BigInteger traceRecKey) {
        this.traceRecKey = traceRecKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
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

    public BigDecimal getSoQty() {
        return soQty;
    }

    public void setSoQty(BigDecimal soQty) {
        this.soQty = soQty;
    }

    public BigDecimal getPurDiscNum() {
        return purDiscNum;
    }

    public void setPurDiscNum(BigDecimal purDiscNum) {
        this.purDiscNum = purDiscNum;
    }

    public String getPurUomId() {
        return purUomId;
    }

    public void setPurUomId(String purUomId) {
        this.purUomId = purUomId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public BigDecimal getDpQty() {
        return dpQty;
    }

    public void setDpQty(BigDecimal dpQty) {
        this.dpQty = dpQty;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public BigDecimal getInvQty() {
        return invQty;
    }

    public void setInvQty(BigDecimal invQty) {
        this.invQty = invQty;
    }

    public BigDecimal getRncQty() {
        return rncQty;
    }

    public void setRncQty(BigDecimal rncQty) {
        this.rncQty = rncQty;
    }

    public BigDecimal getCrnQty() {
        return crnQty;
    }

    public void setCrnQty(BigDecimal crnQty) {
        this.crnQty = crnQty;
    }

    public BigDecimal getCinvQty() {
        return cinvQty;
    }

    public void setCinvQty(BigDecimal cinvQty) {
        this.cinvQty = cinvQty;
    }

    public BigDecimal getTrnCostPrice() {
        return trnCostPrice;
    }

    public void setTrnCostPrice(BigDecimal trnCostPrice) {
        this.trnCostPrice = trnCostPrice;
    }

    public BigDecimal getMargin() {
        return margin;
    }

    public void setMargin(BigDecimal margin) {
        this.margin = margin;
    }

    public BigDecimal getTrnMargin() {
        return trnMargin;
    }

    public void setTrnMargin(BigDecimal trnMargin) {
        this.trnMargin = trnMargin;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public BigDecimal getPbPrice() {
        return pbPrice;
    }

    public void setPbPrice(BigDecimal pbPrice) {
        this.pbPrice = pbPrice;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public BigDecimal getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(BigDecimal lastPrice) {
        this.lastPrice = lastPrice;
    }

    public BigDecimal getRetailNetPrice() {
        return retailNetPrice;
    }

    public void setRetailNetPrice(BigDecimal retailNetPrice) {
        this.retailNetPrice = retailNetPrice;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public BigInteger getSrcLineRecKey() {
        return srcLineRecKey;
    }

    public void setSrcLineRecKey(BigInteger srcLineRecKey) {
        this.srcLineRecKey = srcLineRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    public BigDecimal getLineTotalWithTax() {
        return lineTotalWithTax;
    }

    public void setLineTotalWithTax(BigDecimal lineTotalWithTax) {
        this.lineTotalWithTax = lineTotalWithTax;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    public BigDecimal getPickQty() {
        return pickQty;
    }

    public void setPickQty(BigDecimal pickQty) {
        this.pickQty = pickQty;
    }

    // The lower-case r after "get" follows the JavaBeans naming rule: java.beans.Introspector
    // turns getrQty into the property name rQty. A method named getRQty would instead give RQty,
    // because its first two letters are capitals. Renaming this pair would therefore change the
    // property name seen by tools that rely on bean introspection.
    public BigDecimal getrQty() {
        return rQty;
    }

    // Matches getrQty exactly in case, which lets introspection see rQty as one read-write
    // property.
    public void setrQty(BigDecimal rQty) {
        this.rQty = rQty;
    }

    public Character getBoFlg() {
        return boFlg;
    }

    public void setBoFlg(Character boFlg) {
        this.boFlg = boFlg;
    }

    public BigDecimal getPicklistQty() {
        return picklistQty;
    }

    public void setPicklistQty(BigDecimal picklistQty) {
        this.picklistQty = picklistQty;
    }

    public BigDecimal getPoQty() {
        return poQty;
    }

    public void setPoQty(BigDecimal poQty) {
        this.poQty = poQty;
    }

    public BigDecimal getGrQty() {
        return grQty;
    }

    public void setGrQty(BigDecimal grQty) {
        this.grQty = grQty;
    }

    public BigDecimal getFreightCharge() {
        return freightCharge;
    }

    public void setFreightCharge(BigDecimal freightCharge) {
        this.freightCharge = freightCharge;
    }

    public BigDecimal getLinePurTotal() {
        return linePurTotal;
    }

    public void setLinePurTotal(BigDecimal linePurTotal) {
        this.linePurTotal = linePurTotal;
    }

    public BigDecimal getOut3plQty() {
        return out3plQty;
    }

    public void setOut3plQty(BigDecimal out3plQty) {
        this.out3plQty = out3plQty;
    }

    // Returns the stored Date object, not a copy, so a caller calling setTime on it changes this
    // line's COM_DLY_DATE.
    public Date getComDlyDate() {
        return comDlyDate;
    }

    // Keeps the caller's Date reference, so later edits to that object through the caller's
    // variable change the value held here.
    public void setComDlyDate(Date comDlyDate) {
        this.comDlyDate = comDlyDate;
    }

    public BigDecimal getPalletQty() {
        return palletQty;
    }

    public void setPalletQty(BigDecimal palletQty) {
        this.palletQty = palletQty;
    }

    public BigDecimal getSrcQty() {
        return srcQty;
    }

    public void setSrcQty(BigDecimal srcQty) {
        this.srcQty = srcQty;
    }

    public BigDecimal getUomQty() {
        return uomQty;
    }

    public void setUomQty(BigDecimal uomQty) {
        this.uomQty = uomQty;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public BigDecimal getPurUomQty() {
        return purUomQty;
    }

    public void setPurUomQty(BigDecimal purUomQty) {
        this.purUomQty = purUomQty;
    }

    public BigDecimal getPurStkQty() {
        return purStkQty;
    }

    public void setPurStkQty(BigDecimal purStkQty) {
        this.purStkQty = purStkQty;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public String getPurDiscChr() {
        return purDiscChr;
    }

    public void setPurDiscChr(String purDiscChr) {
        this.purDiscChr = purDiscChr;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public BigDecimal getPurCurrRate() {
        return purCurrRate;
    }

    public void setPurCurrRate(BigDecimal purCurrRate) {
        this.purCurrRate = purCurrRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getPurUomRatio() {
        return purUomRatio;
    }

    public void setPurUomRatio(BigDecimal purUomRatio) {
        this.purUomRatio = purUomRatio;
    }

    // Starts at 0 and adds recKey's hash, so a line with no key hashes to 0, and two lines with
    // equal keys hash alike however their other columns differ. BigDecimal.hashCode depends on
    // scale, so keys 9 and 9.0 land in different buckets, which matches equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Uses instanceof, so a null argument gives false and a subclass instance with the same key
    // compares equal. No column other than REC_KEY takes part.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Soline)) {
            return false;
        }
        Soline other = (Soline) object;
        // Trace: this key null and other key null passes both tests and returns true, while this
        // key null against 4 hits the first test and returns false. Keys 4 and 4.00 hit the second
        // test, because BigDecimal.equals checks scale, and return false; 4 against 4 returns
        // true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key behind a hard-coded class name, so a new line without a key shows
        // recKey=null. Renaming the class does not update the string.
        return "com.bririren.pst.entity.Soline[ recKey=" + recKey + " ]";
    }

}
