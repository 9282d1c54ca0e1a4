/*
 * Maps NRENCASHLINE rows to a JPA entity keyed by the decimal REC_KEY, with ACC_ID, REF_ID,
 * SRC_CODE, SRC_REC_KEY, SRC_LOC_ID, MAS_REC_KEY and LINE_NO. SRC_REC_KEY and MAS_REC_KEY are
 * BigInteger while the key and LINE_NO are BigDecimal, so mixing them needs explicit conversion.
 * Identity in equals and hashCode depends on recKey alone.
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
@Table(name = "NRENCASHLINE")
@NamedQueries({
    @NamedQuery(name = "Nrencashline.findAll", query = "SELECT n FROM Nrencashline n")})
public class Nrencashline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "REF_ID")
    private String refId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // BigInteger keeps whole numbers only. Filling it from a decimal like 40.75 with toBigInteger
    // yields 40, silently losing the fraction.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    // BigInteger.equals never matches a BigDecimal, so checking this value against a BigDecimal
    // key such as recKey needs a conversion first.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // Unlike masRecKey this is BigDecimal, so 3 and 3.0 are unequal under equals but equal under
    // compareTo.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Nrencashline() {
    }

    public Nrencashline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key changes hashCode. Any HashSet or HashMap already holding this instance must
    // drop it before the change and add it again after.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof rejects null and other types, so equals(null) and comparisons with other
        // entity classes return false.
        if (!(object instanceof Nrencashline)) {
            return false;
        }
        Nrencashline other = (Nrencashline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the qualified class name and recKey appear, so accId and refId never show in this
        // text.
        return "com.bririren.pst.entity.Nrencashline[ recKey=" + recKey + " ]";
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
}
