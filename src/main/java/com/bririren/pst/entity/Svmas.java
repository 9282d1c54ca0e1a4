/*
 * Maps SVMAS rows to a JPA entity that records an amount, a svtypeId, issue, use, cancel and
 * expiry timestamps, the user ids for issue, use and cancel, two shop ids, cs flag, id and name,
 * and four remark columns. The class only stores these values: it does not derive statusFlg from
 * the dates or check that the dates fall in any order. Identity for equals, hashCode and toString
 * rests on recKey alone.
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
@Table(name = "SVMAS")
@NamedQueries({
    @NamedQuery(name = "Svmas.findAll", query = "SELECT s FROM Svmas s")})
public class Svmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // TIMESTAMP keeps both the date and the time of day. cancelledDate, expiryDate, issueDate and
    // usedDate stay null until set, and nothing here ties them to statusFlg.
    @Column(name = "CANCELLED_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date cancelledDate;
    @Column(name = "SV_ID")
    private String svId;
    @Column(name = "ORG_ID")
    private String orgId;
    // Holds a single character or null; this class defines no allowed values, so setStatusFlg
    // accepts any character.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // svAmt is a BigDecimal, so an amount keeps its decimal scale exactly: 10.50 stays 10.50
    // rather than becoming a binary approximation. Compare amounts with compareTo, because equals
    // treats 10.5 and 10.50 as different.
    @Column(name = "SV_AMT")
    private BigDecimal svAmt;
    // svtypeId is stored as a plain string, not an entity reference, so no related row is loaded
    // with it.
    @Column(name = "SVTYPE_ID")
    private String svtypeId;
    @Column(name = "EXPIRY_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date expiryDate;
    @Column(name = "CS_FLG")
    private Character csFlg;
    @Column(name = "CS_ID")
    private String csId;
    @Column(name = "CS_NAME")
    private String csName;
    @Column(name = "ISSUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date issueDate;
    @Column(name = "USED_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date usedDate;
    // Four independent remark columns; none is filled from another.
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "REMARK1")
    private String remark1;
    @Column(name = "REMARK2")
    private String remark2;
    @Column(name = "REMARK3")
    private String remark3;
    @Column(name = "ISSUE_USER_ID")
    private String issueUserId;
    @Column(name = "USED_USER_ID")
    private String usedUserId;
    @Column(name = "CANCELLED_USER_ID")
    private String cancelledUserId;
    // usedShopId and shopId are separate columns, so a row keeps both values and they may differ.
    @Column(name = "USED_SHOP_ID")
    private String usedShopId;
    @Column(name = "SHOP_ID")
    private String shopId;

    public Svmas() {
    }

    public Svmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    // Returns the stored Date object itself, not a copy, so changing it through the returned
    // reference changes this entity's state.
    public Date getCancelledDate() {
        return cancelledDate;
    }

    // Stores the given Date reference without copying it, so later changes the caller makes to
    // that Date change this entity too.
    public void setCancelledDate(Date cancelledDate) {
        this.cancelledDate = cancelledDate;
    }

    public String getSvId() {
        return svId;
    }

    public void setSvId(String svId) {
        this.svId = svId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getSvAmt() {
        return svAmt;
    }

    public void setSvAmt(BigDecimal svAmt) {
        this.svAmt = svAmt;
    }

    public String getSvtypeId() {
        return svtypeId;
    }

    public void setSvtypeId(String svtypeId) {
        this.svtypeId = svtypeId;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Character getCsFlg() {
        return csFlg;
    }

    public void setCsFlg(Character csFlg) {
        this.csFlg = csFlg;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getCsName() {
        return csName;
    }

    public void setCsName(String csName) {
        this.csName = csName;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public Date getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(Date usedDate) {
        this.usedDate = usedDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public String getIssueUserId() {
        return issueUserId;
    }

    public void setIssueUserId(String issueUserId) {
        this.issueUserId = issueUserId;
    }

    public String getUsedUserId() {
        return usedUserId;
    }

    public void setUsedUserId(String usedUserId) {
        this.usedUserId = usedUserId;
    }

    public String getCancelledUserId() {
        return cancelledUserId;
    }

    public void setCancelledUserId(String cancelledUserId) {
        this.cancelledUserId = cancelledUserId;
    }

    public String getUsedShopId() {
        return usedShopId;
    }

    public void setUsedShopId(String usedShopId) {
        this.usedShopId = usedShopId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Svmas)) {
            return false;
        }
        Svmas other = (Svmas) object;
        // Compares only recKey. Two rows with different svAmt or dates but the same key are equal,
        // and two unsaved instances with null keys are also equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Svmas[ recKey=" + recKey + " ]";
    }

}
