/*
 * Maps one row of table OSPBLINE to a JPA entity identified by the BigDecimal recKey, carrying
 * String identifiers and unit fields plus the numeric masRecKey and lineNo. Fields are read and
 * written only through accessors, and equality and hashing depend on recKey alone.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "OSPBLINE")
@NamedQueries({
    // Loads the entire table without filtering or ordering.
    @NamedQuery(name = "Ospbline.findAll", query = "SELECT o FROM Ospbline o")})
public class Ospbline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    // Typed BigInteger, unlike the BigDecimal recKey of every entity here; comparing it with a
    // recKey needs compareTo or a conversion, since BigDecimal.equals never matches a BigInteger.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // Sorting lines should use compareTo: line numbers 2 and 2.0 are equal by compareTo but
    // unequal by equals.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Ospbline() {
    }

    // Sets only the key; all other fields stay null.
    public Ospbline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ospbline)) {
            return false;
        }
        Ospbline other = (Ospbline) object;
        // Two instances with null keys are equal; otherwise equality needs the same key value and
        // scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Ospbline[ recKey=" + recKey + " ]";
    }

    // These accessors appear after the Object overrides but, like every field except recKey, play
    // no part in equals or hashCode.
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
