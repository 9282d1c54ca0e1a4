/*
 * Maps each row of TMP_POSLINE to a JPA entity identified by REC_KEY. Besides the key, the row
 * holds shop, item and member ids together with their names, an organisation id, a document id and
 * date, a site number, a one-character line type and a net price. The provider builds instances
 * through the no-argument constructor, and findAll loads every row. Both equals and hashCode use
 * only recKey.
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
@Table(name = "TMP_POSLINE")
@NamedQueries({
    @NamedQuery(name = "TmpPosline.findAll", query = "SELECT t FROM TmpPosline t")})
public class TmpPosline implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is mandatory in both the mapping and the column, and no generator is declared, so a
    // value must be set before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The id and name columns are plain strings, not relationships, so nothing here loads or
    // checks any matching row elsewhere.
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "SHOP_NAME")
    private String shopName;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "VIP_NAME")
    private String vipName;
    @Column(name = "ORG_ID")
    private String orgId;
    // TIMESTAMP mapping keeps the time of day of DOC_DATE along with its date.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    // Character maps a single-character column and is null when the column is NULL. Compare it
    // with equals or after a null check, because unboxing a null Character throws
    // NullPointerException.
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;

    // This is required by JPA to create instances while reading rows.
    public TmpPosline() {
    }

    public TmpPosline(BigDecimal recKey) {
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

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    // The hash comes from recKey only, or 0 when the key is null, so the key must stay unchanged
    // while the instance is in a HashSet or used as a HashMap key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Any object that is not a TmpPosline, null included, gives false. Two null keys compare
    // equal, and keys 7.0 and 7.00 differ because BigDecimal.equals compares scale.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TmpPosline)) {
            return false;
        }
        TmpPosline other = (TmpPosline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key appears in the text, for example "com.bririren.pst.entity.TmpPosline[ recKey=7
    // ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.TmpPosline[ recKey=" + recKey + " ]";
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }
    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }
    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
