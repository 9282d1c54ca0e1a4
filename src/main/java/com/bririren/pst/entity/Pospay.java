/*
 * Maps one POSPAY row to a JPA entity holding payment amounts, PAY_CURR_* values, reference
 * strings, flags, a line number and timestamps, plus a named query that returns every row. Each
 * accessor only stores or returns its column value, and the class derives no amount from another.
 * It refers to other rows only through the numeric MAS_REC_KEY column, with no declared
 * association. Equality and hashing use the key alone.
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
@Table(name = "POSPAY")
@NamedQueries({
    // No ORDER BY, so payment lines come back in database order and callers must sort by line
    // number if order matters.
    @NamedQuery(name = "Pospay.findAll", query = "SELECT p FROM Pospay p")})
public class Pospay implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required key with no generator; set it through the one-argument constructor or setRecKey
    // before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "PAY_CURR_ID")
    private String payCurrId;
    // Rate and amounts are independent BigDecimal columns; the class never multiplies or checks
    // them against each other, so callers keep them consistent.
    @Column(name = "PAY_CURR_RATE")
    private BigDecimal payCurrRate;
    @Column(name = "PAY_CURR_MONEY")
    private BigDecimal payCurrMoney;
    // PAY_RECEIVE, PAY_CHANGE and PAY_MONEY are stored separately, and nothing here checks how
    // they relate.
    @Column(name = "PAY_RECEIVE")
    private BigDecimal payReceive;
    @Column(name = "PAY_CHANGE")
    private BigDecimal payChange;
    @Column(name = "PAY_REF")
    private String payRef;
    @Column(name = "SUB_PM_ID")
    private String subPmId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "DEPT_ID")
    private String deptId;
    // Nullable single-character flags with no enforced set of values.
    @Column(name = "REF_FLG")
    private Character refFlg;
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    // BigInteger, while entity keys here are BigDecimal, so comparing it with a key needs a
    // conversion such as new BigDecimal(masRecKey).
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // A BigDecimal line number, so compare with compareTo, since equals also compares scale.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "PAY_MONEY")
    private BigDecimal payMoney;
    // Both date columns keep time of day, and their getters return the stored Date objects
    // themselves.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    // Nothing in this class sets the last-update fields automatically.
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;

    public Pospay() {
    }

    // Sets only the key; every other field stays null.
    public Pospay(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayCurrId() {
        return payCurrId;
    }

    public void setPayCurrId(String payCurrId) {
        this.payCurrId = payCurrId;
    }

    public BigDecimal getPayCurrRate() {
        return payCurrRate;
    }

    public void setPayCurrRate(BigDecimal payCurrRate) {
        this.payCurrRate = payCurrRate;
    }

    public BigDecimal getPayCurrMoney() {
        return payCurrMoney;
    }

    public void setPayCurrMoney(BigDecimal payCurrMoney) {
        this.payCurrMoney = payCurrMoney;
    }

    public BigDecimal getPayReceive() {
        return payReceive;
    }

    public void setPayReceive(BigDecimal payReceive) {
        this.payReceive = payReceive;
    }

    public BigDecimal getPayChange() {
        return payChange;
    }

    public void setPayChange(BigDecimal payChange) {
        this.payChange = payChange;
    }

    public String getPayRef() {
        return payRef;
    }

    public void setPayRef(String payRef) {
        this.payRef = payRef;
    }

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Character getRefFlg() {
        return refFlg;
    }

    public void setRefFlg(Character refFlg) {
        this.refFlg = refFlg;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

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

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key yields 0; changing the key while the entity sits in a hash-based collection
        // strands it.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pospay)) {
            return false;
        }
        Pospay other = (Pospay) object;
        // Exactly one null key, or differing keys (scale included), means unequal; two null keys
        // mean equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For key 3 this yields "com.bririren.pst.entity.Pospay[ recKey=3 ]".
        return "com.bririren.pst.entity.Pospay[ recKey=" + recKey + " ]";
    }

}
