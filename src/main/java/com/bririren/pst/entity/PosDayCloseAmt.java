/*
 * Maps each POS_DAY_CLOSE_AMT row to a JPA entity keyed by REC_KEY. It carries four string
 * identifier columns, a line number and a MAS_REC_KEY value. The provider fills the fields
 * directly because @Id is placed on a field, and uses the no-argument constructor to create
 * instances. findAll returns every row unfiltered. equals and hashCode depend on recKey alone, so
 * two objects with the same key but different shop or employee values are treated as one in
 * hash-based collections.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "POS_DAY_CLOSE_AMT")
@NamedQueries({
    @NamedQuery(name = "PosDayCloseAmt.findAll", query = "SELECT p FROM PosDayCloseAmt p")})
public class PosDayCloseAmt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    // This is a BigInteger while recKey is a BigDecimal, so equals never matches the two, and
    // comparing them needs a conversion such as toBigInteger on the recKey side.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public PosDayCloseAmt() {
    }

    public PosDayCloseAmt(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // BigDecimal hashing depends on scale, so keys 5 and 5.0 hash differently. This is
        // consistent with equals, which also treats them as different.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosDayCloseAmt)) {
            return false;
        }
        PosDayCloseAmt other = (PosDayCloseAmt) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is written out as literal text, so renaming or moving the class leaves
        // this output unchanged.
        return "com.bririren.pst.entity.PosDayCloseAmt[ recKey=" + recKey + " ]";
    }

}
