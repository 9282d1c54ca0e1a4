/*
 * Maps each row of the POSTAXINV table to a JPA entity whose fields are read and written only
 * through plain getters and setters, with no checks or derived values. Identity rests wholly on
 * recKey. The primary key, equals, hashCode and toString all use it and ignore every other field,
 * so two instances with different totals but the same key count as the same entity.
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
@Table(name = "POSTAXINV")
@NamedQueries({
    // The only named query loads every row with no filter or ordering, so rows come back in
    // whatever order the database returns them.
    @NamedQuery(name = "Postaxinv.findAll", query = "SELECT p FROM Postaxinv p")})
public class Postaxinv implements Serializable {
    // A fixed serialVersionUID means Java serialization does not compute one from the class shape,
    // so adding or removing fields does not by itself change it.
    private static final long serialVersionUID = 1L;
    // No generator is declared for the key, so a caller must set recKey before persisting. The
    // column is non-null, so a row cannot be stored without it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "TRANS_TYPE")
    private Character transType;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    // TIMESTAMP keeps both the date and the time of day when the value is stored.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "INV_NO")
    private String invNo;

    // JPA calls this no-argument constructor to build instances when it loads rows.
    public Postaxinv() {
    }

    public Postaxinv(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key adds nothing, so every key-less instance hashes to 0. BigDecimal hashing
        // includes scale, so keys 1 and 1.0 give different hashes.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Postaxinv)) {
            return false;
        }
        Postaxinv other = (Postaxinv) object;
        // Keys are compared with BigDecimal.equals, which also compares scale, so 1 and 1.0 are
        // unequal. Two instances that both lack a key fall through and compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Postaxinv[ recKey=" + recKey + " ]";
    }

}
