/*
 * Maps one row of table OUTR3PLLINE to a JPA entity keyed by the BigDecimal recKey. It holds a
 * BigInteger masRecKey, a BigDecimal lineNo and stkQty, and three String columns. Values pass
 * through accessors unchanged, and only recKey takes part in equals, hashCode and toString.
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
@Table(name = "OUTR3PLLINE")
@NamedQueries({
    // Selects every row with no condition or ordering.
    @NamedQuery(name = "Outr3plline.findAll", query = "SELECT o FROM Outr3plline o")})
public class Outr3plline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A BigInteger, unlike the BigDecimal recKey, so a match against a key needs compareTo or a
    // conversion rather than equals.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM")
    private String uom;
    // Scale-sensitive: BigDecimal.ZERO.equals(new BigDecimal("0.00")) is false, so a zero-quantity
    // test should use signum() or compareTo.
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;

    public Outr3plline() {
    }

    // Sets only the key; quantity and other fields stay null until set.
    public Outr3plline(BigDecimal recKey) {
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

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // 0 for a null key, otherwise the key's hash, which differs for 4 and 4.0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Outr3plline)) {
            return false;
        }
        Outr3plline other = (Outr3plline) object;
        // Two keyless instances are equal; otherwise the keys must match in both value and scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Outr3plline[ recKey=" + recKey + " ]";
    }
}
