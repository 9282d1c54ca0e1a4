/*
 * Maps rows of the IAFLINE table to a JPA entity keyed by REC_KEY. An account, a source code, a
 * source location, a text line and several numeric keys are held as plain columns. Two line-number
 * fields sit side by side, LINE_NO as a number and LINE_NO1 as text, and nothing here keeps them
 * in step. Equality and hashing use recKey only.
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
@Table(name = "IAFLINE")
@NamedQueries({
    // Loads all rows, unfiltered and unordered.
    @NamedQuery(name = "Iafline.findAll", query = "SELECT i FROM Iafline i")})
public class Iafline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "LINE_NO1")
    private String lineNo1;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "TEXTLINE1")
    private String textline1;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public Iafline() {
    }

    public Iafline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getLineNo1() {
        return lineNo1;
    }

    public void setLineNo1(String lineNo1) {
        this.lineNo1 = lineNo1;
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

    public String getTextline1() {
        return textline1;
    }

    public void setTextline1(String textline1) {
        this.textline1 = textline1;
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
        // Zero when recKey is null. Keys that are equal in value but differ in scale, such as 3
        // and 3.00, hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Iafline)) {
            return false;
        }
        Iafline other = (Iafline) object;
        // Two null keys count as equal, and a difference in scale makes otherwise equal keys
        // unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, so two different entities with null keys produce the same
        // string.
        return "com.bririren.pst.entity.Iafline[ recKey=" + recKey + " ]";
    }

}
