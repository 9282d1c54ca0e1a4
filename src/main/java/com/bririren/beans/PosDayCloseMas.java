/*
 * Holds one row of totals for a SHOP_ID, EMP_ID, LOC_ID and POS_NO on a DOC_DATE: a STATUS_FLG, an
 * Integer LINE_COUNT, and BigDecimal quantity and amount totals. These include the
 * TOTAL_SALES/TOTAL_SALES_EX_TAX and TOTAL_RETURN/TOTAL_RETURN_EX_TAX pairs and NET_SALES. @Column
 * names each field's column. Nothing here sums, derives or cross-checks the totals; each is stored
 * exactly as given, so consistency between them rests on whoever sets them.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class PosDayCloseMas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * LINE_COUNT is an Integer, so it may be null; assigning getLineCount() to an int while it is
     * unset throws NullPointerException.
     */
    @Column(name = "LINE_COUNT")
    private Integer lineCount;
    /**
     * Totals use BigDecimal so amounts keep their exact decimal scale; equals treats 10.5 and
     * 10.50 as different, while compareTo returns 0 for them.
     */
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_SALES")
    private BigDecimal totalSales;
    /**
     * TOTAL_SALES_EX_TAX is not computed from TOTAL_SALES and TOTAL_TAX; setting one leaves the
     * others unchanged.
     */
    @Column(name = "TOTAL_SALES_EX_TAX")
    private BigDecimal totalSalesExTax;
    @Column(name = "TOTAL_RETURN")
    private BigDecimal totalReturn;
    @Column(name = "TOTAL_RETURN_EX_TAX")
    private BigDecimal totalReturnExTax;
    /**
     * TOTAL_RECEIVE and the later TOTAL_RECEIPT are separate columns and fields, each with its own
     * accessor pair.
     */
    @Column(name = "TOTAL_RECEIVE")
    private BigDecimal totalReceive;
    @Column(name = "TOTAL_DEPOSIT")
    private BigDecimal totalDeposit;
    @Column(name = "TOTAL_REFUND")
    private BigDecimal totalRefund;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "TOTAL_RECEIPT")
    private BigDecimal totalReceipt;
    /**
     * NET_SALES is stored, not derived: changing TOTAL_SALES or TOTAL_RETURN after it is set
     * leaves it as it was.
     */
    @Column(name = "NET_SALES")
    private BigDecimal netSales;
    /**
     * TOTAL_CHARGE_QTY is a BigDecimal like TOTAL_QTY, so quantities may carry decimals;
     * TOTAL_CHARGE_AMT holds the amount beside it.
     */
    @Column(name = "TOTAL_CHARGE_QTY")
    private BigDecimal totalChargeQty;
    @Column(name = "TOTAL_CHARGE_AMT")
    private BigDecimal totalChargeAmt;
    /**
     * POS_NO is a String, so leading zeros in values such as "007" are kept.
     */
    @Column(name = "POS_NO")
    private String posNo;

    /**
     * All totals start null rather than zero, so adding them without a null check throws
     * NullPointerException.
     */
    public PosDayCloseMas() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
    }

    public BigDecimal getTotalSalesExTax() {
        return totalSalesExTax;
    }

    public void setTotalSalesExTax(BigDecimal totalSalesExTax) {
        this.totalSalesExTax = totalSalesExTax;
    }

    public BigDecimal getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(BigDecimal totalReturn) {
        this.totalReturn = totalReturn;
    }

    public BigDecimal getTotalReturnExTax() {
        return totalReturnExTax;
    }

    public void setTotalReturnExTax(BigDecimal totalReturnExTax) {
        this.totalReturnExTax = totalReturnExTax;
    }

    public BigDecimal getTotalReceive() {
        return totalReceive;
    }

    public void setTotalReceive(BigDecimal totalReceive) {
        this.totalReceive = totalReceive;
    }

    public BigDecimal getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(BigDecimal totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public BigDecimal getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(BigDecimal totalRefund) {
        this.totalRefund = totalRefund;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object itself, so the day recorded here follows any later setTime on
     * that object.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getTotalReceipt() {
        return totalReceipt;
    }

    public void setTotalReceipt(BigDecimal totalReceipt) {
        this.totalReceipt = totalReceipt;
    }

    public BigDecimal getNetSales() {
        return netSales;
    }

    public void setNetSales(BigDecimal netSales) {
        this.netSales = netSales;
    }

    public BigDecimal getTotalChargeQty() {
        return totalChargeQty;
    }

    public void setTotalChargeQty(BigDecimal totalChargeQty) {
        this.totalChargeQty = totalChargeQty;
    }

    public BigDecimal getTotalChargeAmt() {
        return totalChargeAmt;
    }

    public void setTotalChargeAmt(BigDecimal totalChargeAmt) {
        this.totalChargeAmt = totalChargeAmt;
    }

    public String getPosNo() {
        return posNo;
    }

    /**
     * Accepts any string, including null or empty; no format is checked.
     */
    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }
}
