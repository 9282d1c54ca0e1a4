/*
 * Maps one POSMAS row to a JPA entity of document ids, one-character flags, e-invoice and QR code
 * strings, tax year and period, money totals, and timestamps, plus a named query that returns
 * every row. Each accessor only stores or returns its column, and the class holds no collection of
 * line or payment rows, so its totals are whatever the writer stored. Line and payment rows can
 * point here only through their own MAS_REC_KEY column, since no association is declared. Identity
 * for equals and hashCode is the key alone, as in the sibling entities.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "POSMAS")
@NamedQueries({
    // Loads the whole table in unspecified order; this query has no filter or paging.
    @NamedQuery(name = "Posmas.findAll", query = "SELECT p FROM Posmas p")})
public class Posmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required key with no generator: the caller supplies it, and a new instance from the
    // no-argument constructor has it null until set.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // REF_DOC_ID is a plain string with no declared link to another row.
    @Column(name = "REF_DOC_ID")
    private String refDocId;
    // The e-invoice, tax-number and QR fields are opaque strings here; the class neither builds
    // nor validates them, so their format is set wherever they are written.
    @Column(name = "EINV_TYPE")
    private String einvType;
    // Single-character flags are nullable Character values; the mapping imposes no set of allowed
    // letters.
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    @Column(name = "TAX_INV_NO")
    private String taxInvNo;
    @Column(name = "TAX_REF_NO")
    private String taxRefNo;
    @Column(name = "QR_CODE")
    private String qrCode;
    @Column(name = "QR_CODE1")
    private String qrCode1;
    @Column(name = "QR_CODE2")
    private String qrCode2;
    @Column(name = "QR_RANDOM")
    private String qrRandom;
    @Column(name = "TAX_DOC_BARCODE")
    private String taxDocBarcode;
    // Tax year and period are Short, so each holds at most 32767 and a database null comes through
    // as null rather than 0.
    @Column(name = "TAX_YEAR")
    private Short taxYear;
    @Column(name = "TAX_PERIOD")
    private Short taxPeriod;
    // A string column kept alongside the separate MAS_NO string; the two are independent fields
    // and nothing here keeps them in step.
    @Column(name = "MAS_NO_CHR")
    private String masNoChr;
    @Column(name = "EINV_CODE1")
    private String einvCode1;
    @Column(name = "EINV_CODE2")
    private String einvCode2;
    @Column(name = "EINV_CODE3")
    private String einvCode3;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "EMP_ID1")
    private String empId1;
    @Column(name = "EMP_ID2")
    private String empId2;
    @Column(name = "CLASS_ID")
    private String classId;
    @Column(name = "COLLECTION_SHOP_ID")
    private String collectionShopId;
    @Column(name = "TIMESLOT_ID")
    private String timeslotId;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    // The money columns are BigDecimal, so stored values keep their exact scale; compare them with
    // compareTo, because equals treats 10.0 and 10.00 as different.
    @Column(name = "RECEIVE")
    private BigDecimal receive;
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "TOTAL_STK_QTY")
    private BigDecimal totalStkQty;
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    // Integer count stored as given; it is not computed from any line rows, since the class holds
    // none.
    @Column(name = "LINE_COUNT")
    private Integer lineCount;
    // Net, discount, tax, rounding and grand total are separate stored values; if any is changed,
    // the related totals must be recomputed by the caller.
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "MAS_NO")
    private String masNo;
    @Column(name = "RECEIVABLE")
    private BigDecimal receivable;
    // The field name change follows the CHANGE column; it is unrelated to any change-tracking
    // logic.
    @Column(name = "CHANGE")
    private BigDecimal change;
    @Column(name = "TOTAL_PTS")
    private BigDecimal totalPts;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "TOTAL_PREPAY_QTY")
    private BigDecimal totalPrepayQty;
    // The column and field names are kept exactly as spelled, TOTAL_PREPAY_AMOUT and
    // totalPrepayAmout, so queries and setters must use that spelling.
    @Column(name = "TOTAL_PREPAY_AMOUT")
    private BigDecimal totalPrepayAmout;
    @Column(name = "ROUND_AMT")
    private BigDecimal roundAmt;
    // TIMESTAMP keeps the time of day as well as the date.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "REF_NO")
    private String refNo;
    @Column(name = "REMARK")
    private String remark;
    // No lifecycle callback in this class fills the last-update time or user id; they change only
    // when their setters are called.
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "POS_NO")
    private String posNo;

    // Used by JPA when materialising rows; every field starts null.
    public Posmas() {
    }

    // Sets only the key, leaving every other column null until its setter is called.
    public Posmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEinvType() {
        return einvType;
    }

    public void setEinvType(String einvType) {
        this.einvType = einvType;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public String getTaxInvNo() {
        return taxInvNo;
    }

    public void setTaxInvNo(String taxInvNo) {
        this.taxInvNo = taxInvNo;
    }

    public String getTaxRefNo() {
        return taxRefNo;
    }

    public void setTaxRefNo(String taxRefNo) {
        this.taxRefNo = taxRefNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQrCode1() {
        return qrCode1;
    }

    public void setQrCode1(String qrCode1) {
        this.qrCode1 = qrCode1;
    }

    public String getQrCode2() {
        return qrCode2;
    }

    public void setQrCode2(String qrCode2) {
        this.qrCode2 = qrCode2;
    }

    public String getQrRandom() {
        return qrRandom;
    }

    public void setQrRandom(String qrRandom) {
        this.qrRandom = qrRandom;
    }

    public String getTaxDocBarcode() {
        return taxDocBarcode;
    }

    public void setTaxDocBarcode(String taxDocBarcode) {
        this.taxDocBarcode = taxDocBarcode;
    }

    // Returns the boxed Short, so unboxing a null year throws NullPointerException.
    public Short getTaxYear() {
        return taxYear;
    }

    public void setTaxYear(Short taxYear) {
        this.taxYear = taxYear;
    }

    public Short getTaxPeriod() {
        return taxPeriod;
    }

    public void setTaxPeriod(Short taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public String getMasNoChr() {
        return masNoChr;
    }

    public void setMasNoChr(String masNoChr) {
        this.masNoChr = masNoChr;
    }

    public String getEinvCode1() {
        return einvCode1;
    }

    public void setEinvCode1(String einvCode1) {
        this.einvCode1 = einvCode1;
    }

    public String getEinvCode2() {
        return einvCode2;
    }

    public void setEinvCode2(String einvCode2) {
        this.einvCode2 = einvCode2;
    }

    public String getEinvCode3() {
        return einvCode3;
    }

    public void setEinvCode3(String einvCode3) {
        this.einvCode3 = einvCode3;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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

    public String getEmpId1() {
        return empId1;
    }

    public void setEmpId1(String empId1) {
        this.empId1 = empId1;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCollectionShopId() {
        return collectionShopId;
    }

    public void setCollectionShopId(String collectionShopId) {
        this.collectionShopId = collectionShopId;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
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

    public BigDecimal getReceive() {
        return receive;
    }

    public void setReceive(BigDecimal receive) {
        this.receive = receive;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getTotalStkQty() {
        return totalStkQty;
    }

    public void setTotalStkQty(BigDecimal totalStkQty) {
        this.totalStkQty = totalStkQty;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    // A null count unboxed to int throws NullPointerException, so check for null first.
    public Integer getLineCount() {
        return lineCount;
    }

    public void setLineCount(Integer lineCount) {
        this.lineCount = lineCount;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public String getMasNo() {
        return masNo;
    }

    public void setMasNo(String masNo) {
        this.masNo = masNo;
    }

    public BigDecimal getReceivable() {
        return receivable;
    }

    public void setReceivable(BigDecimal receivable) {
        this.receivable = receivable;
    }

    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public BigDecimal getTotalPts() {
        return totalPts;
    }

    public void setTotalPts(BigDecimal totalPts) {
        this.totalPts = totalPts;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getTotalPrepayQty() {
        return totalPrepayQty;
    }

    public void setTotalPrepayQty(BigDecimal totalPrepayQty) {
        this.totalPrepayQty = totalPrepayQty;
    }

    public BigDecimal getTotalPrepayAmout() {
        return totalPrepayAmout;
    }

    public void setTotalPrepayAmout(BigDecimal totalPrepayAmout) {
        this.totalPrepayAmout = totalPrepayAmout;
    }

    public BigDecimal getRoundAmt() {
        return roundAmt;
    }

    public void setRoundAmt(BigDecimal roundAmt) {
        this.roundAmt = roundAmt;
    }

    // Returns the stored Date instance itself; mutating it changes this entity's document date.
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // Also returns the live Date object rather than a copy.
    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getPosNo() {
        return posNo;
    }

    public void setPosNo(String posNo) {
        this.posNo = posNo;
    }

    // REF_DOC_ID's accessors sit after the others but map the same way as every other column.
    public String getRefDocId() {
        return refDocId;
    }

    public void setRefDocId(String refDocId) {
        this.refDocId = refDocId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the key feeds the hash, and a null key gives 0; do not change the key while the
        // entity is held in a hash-based collection.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument or any other type returns false here.
        if (!(object instanceof Posmas)) {
            return false;
        }
        Posmas other = (Posmas) object;
        // Both-null keys compare equal, so several unsaved Posmas instances without keys are all
        // equal to each other and collapse to one entry in a Set.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the fully qualified class name and key only, for example
        // "com.bririren.pst.entity.Posmas[ recKey=7 ]".
        return "com.bririren.pst.entity.Posmas[ recKey=" + recKey + " ]";
    }

}
