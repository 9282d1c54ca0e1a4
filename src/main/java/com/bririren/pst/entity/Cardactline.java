/*
 * Maps CARDACTLINE rows to a JPA entity keyed by a BigDecimal REC_KEY, holding classId, a
 * one-character gender column, a BigInteger masRecKey and a BigDecimal lineNo. Cardactline.findAll
 * loads the table; equals, hashCode and toString read recKey alone.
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
@Table(name = "CARDACTLINE")
@NamedQueries({
    // No WHERE or ORDER BY, so every row returns in an undefined order.
    @NamedQuery(name = "Cardactline.findAll", query = "SELECT c FROM Cardactline c")})
public class Cardactline implements Serializable {
    private static final long serialVersionUID = 1L;
    // Caller-assigned, not generated; must be non-null before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CLASS_ID")
    private String classId;
    // Boxed Character; a null column stays null rather than a default char.
    @Column(name = "GENDER")
    private Character gender;
    // A plain column with no relationship mapping, and typed BigInteger while recKey is
    // BigDecimal; BigInteger.equals returns false for a BigDecimal argument, so comparisons need a
    // conversion such as new BigDecimal(masRecKey).
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // BigDecimal, so equals treats 1 and 1.0 as different while compareTo treats them as equal;
    // sorting by line number should use compareTo.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Cardactline() {
    }

    // Sets only recKey; masRecKey and lineNo stay null.
    public Cardactline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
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

    // Hash from recKey only, 0 when it is null.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // False for null or non-Cardactline arguments, true for two null keys, otherwise
    // BigDecimal.equals, where 4 and 4.0 differ; masRecKey and lineNo play no part.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Cardactline)) {
            return false;
        }
        Cardactline other = (Cardactline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Cardactline[ recKey=" + recKey + " ]";
    }

}
