/*
 * Maps each row of the TMP_PINVASCHING_PLAN table to one JPA-managed object whose identity is the
 * REC_KEY column alone. The persistence provider creates instances through the no-argument
 * constructor and fills the annotated fields directly. Callers read or change each column through
 * its paired getter and setter. The findAll named query loads every row with no filter and no
 * ordering. Both equals and hashCode look only at recKey, so two instances with the same key count
 * as the same row even when their other column values differ.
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
@Table(name = "TMP_PINVASCHING_PLAN")
@NamedQueries({
    // The JPQL names the entity, not the table, so renaming the class also requires changing this
    // query text and every lookup by the name "TmpPinvaschingPlan.findAll".
    @NamedQuery(name = "TmpPinvaschingPlan.findAll", query = "SELECT t FROM TmpPinvaschingPlan t")})
public class TmpPinvaschingPlan implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is required both in the mapping (optional = false) and in the column definition
    // (nullable = false). No generator is declared, so a value has to be set before the entity is
    // persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "STORE_ID1")
    private String storeId1;
    @Column(name = "STORE_ID2")
    private String storeId2;
    @Column(name = "STK_ID")
    private String stkId;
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
    // BigDecimal keeps the exact digits and scale read from the column, so a quantity such as 2.50
    // does not pick up binary rounding.
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "USER_ID")
    private String userId;
    // The Integer wrapper lets a NULL column stay null instead of becoming 0; unboxing it to int
    // while it is null throws NullPointerException.
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "REC_KEY_REF")
    private BigDecimal recKeyRef;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    // TIMESTAMP keeps both the date and the time of day of DOC_DATE; with TemporalType.DATE the
    // time part would be dropped.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "INVTRNTYPE_ID")
    private String invtrntypeId;

    // JPA needs this constructor to build instances while loading rows, so removing it stops the
    // entity from loading.
    public TmpPinvaschingPlan() {
    }

    // Only the key is set, and every other field stays null, which is still enough for equals and
    // hashCode to identify the row.
    public TmpPinvaschingPlan(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStoreId1() {
        return storeId1;
    }

    public void setStoreId1(String storeId1) {
        this.storeId1 = storeId1;
    }

    public String getStoreId2() {
        return storeId2;
    }

    public void setStoreId2(String storeId2) {
        this.storeId2 = storeId2;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    // The result is the key's hash, or 0 when recKey is null. Changing recKey while an instance
    // sits in a HashSet or serves as a HashMap key leaves it in the wrong bucket.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Any non-TmpPinvaschingPlan argument, including null, fails the instanceof test and gives
    // false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TmpPinvaschingPlan)) {
            return false;
        }
        TmpPinvaschingPlan other = (TmpPinvaschingPlan) object;
        // Two instances whose keys are both null compare equal. BigDecimal.equals also compares
        // scale, so keys 1.0 and 1.00 make two entities unequal even though the numbers match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key is printed; recKey 5 gives "com.bririren.pst.entity.TmpPinvaschingPlan[
    // recKey=5 ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.TmpPinvaschingPlan[ recKey=" + recKey + " ]";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigDecimal getRecKeyRef() {
        return recKeyRef;
    }

    public void setRecKeyRef(BigDecimal recKeyRef) {
        this.recKeyRef = recKeyRef;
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

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
    }
}
