/*
 * Maps one row of the SINVGR table to a JPA entity keyed by REC_KEY, with text identifiers such as
 * HS_ID, STK_ID and GR_DOC_ID, several BigInteger links to other record keys, a line number,
 * currency fields and a remark. The provider builds instances through the no-argument constructor,
 * and callers use the getters and setters; nothing is computed or checked, and equality, hashing
 * and toString depend on recKey alone.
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

/**
 * JPQL refers to this entity as Sinvgr, the default entity name, and Sinvgr.findAll returns every
 * row unfiltered and unordered; renaming the class without editing the query string breaks it.
 */
@Entity
@Table(name = "SINVGR")
@NamedQueries({
    @NamedQuery(name = "Sinvgr.findAll", query = "SELECT s FROM Sinvgr s")})
public class Sinvgr implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key has no generator in this mapping, so it must be assigned before persisting, and as a
    // BigDecimal its scale matters to equals: 7 and 7.00 are different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "HS_ID")
    private String hsId;
    @Column(name = "STK_ID")
    private String stkId;
    // These link columns are BigInteger, unlike the BigDecimal recKey, so joining one to a recKey
    // value needs a conversion, as BigDecimal.equals returns false for any BigInteger argument.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "GRMAS_REC_KEY")
    private BigInteger grmasRecKey;
    @Column(name = "GRLINE_REC_KEY")
    private BigInteger grlineRecKey;
    @Column(name = "GR_INV_POST_KEY")
    private BigInteger grInvPostKey;
    @Column(name = "ORI_REC_KEY")
    private BigInteger oriRecKey;
    @Column(name = "GR_DOC_ID")
    private String grDocId;
    // GR_LINE_NO is held as BigDecimal here, whereas Sinvline keeps LINE_NO as BigInteger, so code
    // that moves numbers between the two must convert them.
    @Column(name = "GR_LINE_NO")
    private BigDecimal grLineNo;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "GR_LOC_ID")
    private String grLocId;

    public Sinvgr() {
    }

    // Fills only the key; every other column remains null until its setter is called.
    public Sinvgr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    // With @Id on a field, JPA uses field access, so the provider does not call these accessors
    // and any logic placed in them is skipped on load and save.
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getGrmasRecKey() {
        return grmasRecKey;
    }

    public void setGrmasRecKey(BigInteger grmasRecKey) {
        this.grmasRecKey = grmasRecKey;
    }

    public BigInteger getGrlineRecKey() {
        return grlineRecKey;
    }

    public void setGrlineRecKey(BigInteger grlineRecKey) {
        this.grlineRecKey = grlineRecKey;
    }

    public BigInteger getGrInvPostKey() {
        return grInvPostKey;
    }

    public void setGrInvPostKey(BigInteger grInvPostKey) {
        this.grInvPostKey = grInvPostKey;
    }

    public BigInteger getOriRecKey() {
        return oriRecKey;
    }

    public void setOriRecKey(BigInteger oriRecKey) {
        this.oriRecKey = oriRecKey;
    }

    public String getGrDocId() {
        return grDocId;
    }

    public void setGrDocId(String grDocId) {
        this.grDocId = grDocId;
    }

    public BigDecimal getGrLineNo() {
        return grLineNo;
    }

    public void setGrLineNo(BigDecimal grLineNo) {
        this.grLineNo = grLineNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGrLocId() {
        return grLocId;
    }

    public void setGrLocId(String grLocId) {
        this.grLocId = grLocId;
    }

    // Hash and equality use only recKey, so an instance that gets its key after being added to a
    // hashed collection can no longer be found there; a missing key hashes to 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns true for any Sinvgr, including subclasses, with an equal recKey, and also when both
    // keys are null; null or another type yields false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sinvgr)) {
            return false;
        }
        Sinvgr other = (Sinvgr) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Shows just the class name and key, e.g. com.bririren.pst.entity.Sinvgr[ recKey=3 ].
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Sinvgr[ recKey=" + recKey + " ]";
    }

}
