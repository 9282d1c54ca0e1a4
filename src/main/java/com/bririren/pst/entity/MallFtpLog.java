/*
 * Maps the MALL_FTP_LOG table to a JPA entity holding a file name, shop id, three timestamps, a
 * source document id and key, and creator fields. The class sets no value on its own; callers fill
 * each field, including createDate, before persisting. recKey alone drives equals, hashCode and
 * toString.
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
@Table(name = "MALL_FTP_LOG")
@NamedQueries({
    @NamedQuery(name = "MallFtpLog.findAll", query = "SELECT m FROM MallFtpLog m")})
public class MallFtpLog implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be set before persisting; nullable=false rules out
    // a null key.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "MALL_FTP_FILE_NAME")
    private String mallFtpFileName;
    @Column(name = "SHOP_ID")
    private String shopId;
    // mallFtpDate, startDate and createDate are all TIMESTAMP columns, so each keeps the time of
    // day; nothing here orders or compares them.
    @Column(name = "MALL_FTP_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date mallFtpDate;
    @Column(name = "START_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    // BigInteger, unlike the BigDecimal recKey; BigInteger 12 and BigDecimal 12 are not equal
    // under equals, so convert before matching.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "MALL_FTP_ID")
    private String mallFtpId;
    @Column(name = "CREATE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;

    public MallFtpLog() {
    }

    public MallFtpLog(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getMallFtpFileName() {
        return mallFtpFileName;
    }

    public void setMallFtpFileName(String mallFtpFileName) {
        this.mallFtpFileName = mallFtpFileName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    // Returns the stored Date object itself, so mutating it alters this entity.
    public Date getMallFtpDate() {
        return mallFtpDate;
    }

    public void setMallFtpDate(Date mallFtpDate) {
        this.mallFtpDate = mallFtpDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getMallFtpId() {
        return mallFtpId;
    }

    public void setMallFtpId(String mallFtpId) {
        this.mallFtpId = mallFtpId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MallFtpLog)) {
            return false;
        }
        MallFtpLog other = (MallFtpLog) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Omits the file name and dates, so logs show only which key was involved.
        return "com.bririren.pst.entity.MallFtpLog[ recKey=" + recKey + " ]";
    }

}
