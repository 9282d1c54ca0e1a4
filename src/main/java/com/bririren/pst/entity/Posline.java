/*
 * Maps one POSLINE row to a JPA entity of quantities, prices, line totals, string ids,
 * one-character flags and two timestamps, plus a named query that returns every row. The class
 * computes nothing: each accessor only stores or returns a column value. Other rows are referenced
 * only through the plain numeric columns MAS_REC_KEY and MAIN_REC_KEY, since no JPA association is
 * declared. As in the other entities here, equality and hashing depend only on the key.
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
@Table(name = "POSLINE")
@NamedQueries({
    // The JPQL has no ORDER BY, so callers get rows in whatever order the database returns them
    // and must sort line numbers themselves.
    @NamedQuery(name = "Posline.findAll", query = "SELECT p FROM Posline p")})
public class Posline implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is required by the mapping but has no generator, so whoever creates a Posline sets
    // it, through the one-argument constructor or setRecKey, before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The line amounts are stored as given; nothing in this class keeps them consistent with
    // quantity, prices, tax or deposit, so code that changes one must recompute the others itself.
    @Column(name = "LINE_TOTAL_AFTDISC")
    private BigDecimal lineTotalAftdisc;
    @Column(name = "LINE_TOTAL_NET")
    private BigDecimal lineTotalNet;
    @Column(name = "DEPOSIT")
    private BigDecimal deposit;
    @Column(name = "LINE_TAX")
    private BigDecimal lineTax;
    // All id columns are free strings with no length or format rule in this mapping, and each may
    // be null.
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "EMP_ID1")
    private String empId1;
    @Column(name = "EMP_ID2")
    private String empId2;
    @Column(name = "PLU_ID")
    private String pluId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    // Quantity is a BigDecimal, so fractional quantities keep their exact value and scale as
    // stored.
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "STORE_ID")
    private String storeId;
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
    @Column(name = "MC_ID")
    private String mcId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    // These five columns hold one character each; using Character rather than char lets a database
    // null come through as null instead of failing.
    @Column(name = "DISC_TYPE")
    private Character discType;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "TRANS_FLG")
    private Character transFlg;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    // Typed BigInteger while every entity key here is BigDecimal, so matching a line to a row by
    // key needs a conversion, for example new BigDecimal(masRecKey) or recKey.toBigIntegerExact().
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // Line number is a BigDecimal, so 1 and 1.0 are different values under equals; compare with
    // compareTo when ordering or matching lines.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    // TIMESTAMP keeps both date and time of day, not just the calendar date.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    // A second BigInteger reference column, with the same key-type mismatch and no declared
    // association.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    // JPA needs this constructor to build instances when reading rows; it leaves every field, the
    // key included, null.
    public Posline() {
    }

    // Sets only the key; all other columns stay null until their setters run.
    public Posline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getLineTotalAftdisc() {
        return lineTotalAftdisc;
    }

    public void setLineTotalAftdisc(BigDecimal lineTotalAftdisc) {
        this.lineTotalAftdisc = lineTotalAftdisc;
    }

    public BigDecimal getLineTotalNet() {
        return lineTotalNet;
    }

    public void setLineTotalNet(BigDecimal lineTotalNet) {
        this.lineTotalNet = lineTotalNet;
    }

    public BigDecimal getDeposit() {
        return deposit;
    }

    public void setDeposit(BigDecimal deposit) {
        this.deposit = deposit;
    }

    public BigDecimal getLineTax() {
        return lineTax;
    }

    public void setLineTax(BigDecimal lineTax) {
        this.lineTax = lineTax;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public Character getDiscType() {
        return discType;
    }

    public void setDiscType(Character discType) {
        this.discType = discType;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getTransFlg() {
        return transFlg;
    }

    public void setTransFlg(Character transFlg) {
        this.transFlg = transFlg;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    // Returns null when the column is null, so callers comparing keys must check for it first.
    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    // Returns the stored Date object itself, so a caller that mutates it changes this entity's
    // value too.
    public Date getDocDate() {
        return docDate;
    }

    // Stores the given Date by reference; later changes to that object also change this field.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0; because only the key is used, changing the key after the entity
        // is placed in a HashSet or HashMap leaves it in the wrong bucket.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a null check.
        if (!(object instanceof Posline)) {
            return false;
        }
        Posline other = (Posline) object;
        // Returns false when exactly one key is null or when both are set but differ, BigDecimal
        // scale included; any two instances whose keys are both null count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For key 42 this gives "com.bririren.pst.entity.Posline[ recKey=42 ]"; no other column
        // appears.
        return "com.bririren.pst.entity.Posline[ recKey=" + recKey + " ]";
    }

}
