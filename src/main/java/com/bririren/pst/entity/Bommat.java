/*
 * Maps BOMMAT rows to a JPA entity keyed by REC_KEY, carrying matNo, two stock id columns and a
 * one-character line type. Bommat.findAll loads every row, and identity in equals and hashCode
 * rests only on recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "BOMMAT")
@NamedQueries({
    // Returns the entire table in no guaranteed order.
    @NamedQuery(name = "Bommat.findAll", query = "SELECT b FROM Bommat b")})
public class Bommat implements Serializable {
    private static final long serialVersionUID = 1L;
    // Not generated; the caller supplies recKey before persist, and it may not be null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "MAT_NO")
    private String matNo;
    @Column(name = "STK_ID")
    private String stkId;
    // STK_ID and STK_ID_MAT are separate unmapped string columns; the entity never compares them
    // or checks either one against another table.
    @Column(name = "STK_ID_MAT")
    private String stkIdMat;
    // Boxed Character, so a null column stays null instead of becoming a default char.
    @Column(name = "LINE_TYPE")
    private Character lineType;

    public Bommat() {
    }

    // Only the key is set; the other fields remain null.
    public Bommat(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMatNo() {
        return matNo;
    }

    public void setMatNo(String matNo) {
        this.matNo = matNo;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    // Derived only from recKey, 0 when null, so it stays stable while other fields change.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Non-Bommat or null arguments give false; two null keys give true; otherwise
    // BigDecimal.equals, where 3 and 3.00 are not equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Bommat)) {
            return false;
        }
        Bommat other = (Bommat) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Bommat[ recKey=" + recKey + " ]";
    }

}
