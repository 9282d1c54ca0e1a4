/*
 * Maps table MRPMAS_EXCEPT to MrpmasExcept through JPA, keyed by REC_KEY, with two whole-number
 * columns held as BigInteger and two string columns; identity rests on recKey alone.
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
@Table(name = "MRPMAS_EXCEPT")
@NamedQueries({
    @NamedQuery(name = "MrpmasExcept.findAll", query = "SELECT m FROM MrpmasExcept m")})
public class MrpmasExcept implements Serializable {
    private static final long serialVersionUID = 1L;
    // No @GeneratedValue, so the key is assigned before persist and left unchanged afterwards.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Typed BigInteger while every REC_KEY here is BigDecimal; BigDecimal.equals(BigInteger) is
    // always false, so convert first, e.g. new BigDecimal(masRecKey) for a value of 15.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    // Same BigInteger typing as MAS_REC_KEY, and likewise not a JPA relationship, so nothing in
    // the mapping checks it against another table.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    public MrpmasExcept() {
    }

    public MrpmasExcept(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash from recKey only, 0 when null.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof MrpmasExcept)) {
            return false;
        }
        MrpmasExcept other = (MrpmasExcept) object;
        // Two null keys compare equal; keys 9 and 9.0 differ because BigDecimal.equals counts
        // scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.MrpmasExcept[ recKey=" + recKey + " ]";
    }

}
