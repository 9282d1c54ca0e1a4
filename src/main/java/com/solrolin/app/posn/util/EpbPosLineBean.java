/*
 * A plain value holder: each setter stores its argument as given, with no checks, conversion or
 * copying, and each getter returns the stored reference. Every field is a reference type and
 * starts null, so readers must handle unset values. Only name, stkQty, netPrice, lineTotalAftDisc
 * and stkId can be read back through this class.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;

/**
 * A line of the sale as the sale screen shows it (Legacy.makeEpbPosLineBean): the line's row
 * number, item, quantity, prices, discount and totals, with the document's salesmen.
 */
public class EpbPosLineBean {

    /**
     * A boxed Character, so an unset flag stays null instead of taking a default char.
     */
    private Character cashCarry;
    /**
     * Integer, not int, so a bean without a row number holds null.
     */
    private Integer rowNo;
    private String pluId;
    private String name;
    /**
     * Quantities and amounts are BigDecimal, which is immutable, so sharing the stored reference
     * with callers cannot alter it. No scale is imposed here, so rounding, for instance with
     * EpbPosArith.round, is up to whoever sets the value.
     */
    private BigDecimal stkQty;
    private BigDecimal listPrice;
    private BigDecimal discNum;
    private BigDecimal netPrice;
    private BigDecimal lineTotalAftDisc;
    /**
     * Stored per line, so each bean carries its own copy of the salesman ids.
     */
    private String empId1;
    private String empId2;
    private String stkId;
    private String mcId;
    private String subMcId;
    private String subMcRemark;
    private String ref4;
    private String srnId;
    private String discType;
    /**
     * Five attribute pairs, each a value and its id in separate fields; nothing here keeps a pair
     * consistent.
     */
    private String stkattr1;
    private String stkattr1Id;
    private String stkattr2;
    private String stkattr2Id;
    private String stkattr3;
    private String stkattr3Id;
    private String stkattr4;
    private String stkattr4Id;
    private String stkattr5;
    private String stkattr5Id;
    private BigDecimal lineTotalTax;
    private BigDecimal vipDisc;
    private BigDecimal vipPointCoef;
    private String model;
    private String headdiscMcId;
    private String headFlg;
    private String vipDiscFlg;
    /**
     * Held beside netPrice, but this class never compares the two.
     */
    private BigDecimal minPrice;

    /**
     * No check is made here, null included, and the same holds for every setter below.
     */
    public void setCashCarry(Character cashCarry) {
        this.cashCarry = cashCarry;
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored reference, which is null when never set.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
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

    /**
     * Returned as stored; this class never recomputes it from price, quantity or discount.
     */
    public BigDecimal getLineTotalAftDisc() {
        return lineTotalAftDisc;
    }

    public void setLineTotalAftDisc(BigDecimal lineTotalAftDisc) {
        this.lineTotalAftDisc = lineTotalAftDisc;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public void setSubMcId(String subMcId) {
        this.subMcId = subMcId;
    }

    public void setSubMcRemark(String subMcRemark) {
        this.subMcRemark = subMcRemark;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public void setLineTotalTax(BigDecimal lineTotalTax) {
        this.lineTotalTax = lineTotalTax;
    }

    public void setVipDisc(BigDecimal vipDisc) {
        this.vipDisc = vipDisc;
    }

    public void setVipPointCoef(BigDecimal vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setHeaddiscMcId(String headdiscMcId) {
        this.headdiscMcId = headdiscMcId;
    }

    public void setHeadFlg(String headFlg) {
        this.headFlg = headFlg;
    }

    public void setVipDiscFlg(String vipDiscFlg) {
        this.vipDiscFlg = vipDiscFlg;
    }

    /**
     * The last setter; like the others it only assigns the field.
     */
    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }
}
