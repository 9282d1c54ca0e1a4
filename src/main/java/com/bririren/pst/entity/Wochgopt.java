/*
 * JPA entity mapped to the WOCHGOPT table, holding a few string columns, a one-character type
 * column and two numeric columns under a REC_KEY primary key. Identity in collections depends on
 * recKey only.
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
@Table(name = "WOCHGOPT")
@NamedQueries({
    // Loads all rows, unfiltered and unordered.
    @NamedQuery(name = "Wochgopt.findAll", query = "SELECT w FROM Wochgopt w")})
public class Wochgopt implements Serializable {
    private static final long serialVersionUID = 1L;
    // Set by the application before persist: no generator is declared and the column rejects null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // Null when the column is empty; check before unboxing to char.
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;
    // Compare line numbers with compareTo: 3 and 3.00 are equal that way but not under equals.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Wochgopt() {
    }

    public Wochgopt(BigDecimal recKey) {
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

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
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
        // The hash is 0 without a key and the key's hash otherwise, so it changes if recKey is
        // reassigned while the object sits in a HashSet.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Wochgopt)) {
            return false;
        }
        Wochgopt other = (Wochgopt) object;
        // Two keyless instances compare equal; keyed ones need matching value and scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wochgopt[ recKey=" + recKey + " ]";
    }

}
