/*
 * Maps each row of table SDRNRREF to a JPA entity that holds only a REC_KEY primary key, a
 * MAS_REC_KEY value and a LINE_NO value, with no relationships mapped. The provider reads and
 * writes the annotated fields directly and instantiates through the no-argument constructor.
 * equals and hashCode compare recKey alone.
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
@Table(name = "SDRNRREF")
@NamedQueries({
    @NamedQuery(name = "Sdrnrref.findAll", query = "SELECT s FROM Sdrnrref s")})
public class Sdrnrref implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Typed BigInteger while recKey is BigDecimal, so equals between the two types is always false
    // and any comparison needs a conversion.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Sdrnrref() {
    }

    public Sdrnrref(BigDecimal recKey) {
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sdrnrref)) {
            return false;
        }
        Sdrnrref other = (Sdrnrref) object;
        // Two null keys are treated as equal. Non-null keys must match in both value and scale, so
        // 3 and 3.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Sdrnrref[ recKey=" + recKey + " ]";
    }

}
