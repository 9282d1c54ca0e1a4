/*
 * Maps each POS_MC_CODE row to a JPA entity keyed by REC_KEY, with an id string and a name string.
 * The provider fills the fields directly because @Id sits on a field. findAll returns every row.
 * equals and hashCode use recKey alone.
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
@Table(name = "POS_MC_CODE")
@NamedQueries({
    @NamedQuery(name = "PosMcCode.findAll", query = "SELECT p FROM PosMcCode p")})
public class PosMcCode implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // A plain non-key column: it has no effect on equals or hashCode, and nothing here enforces
    // uniqueness.
    @Column(name = "MC_ID")
    private String mcId;
    @Column(name = "MC_NAME")
    private String mcName;

    public PosMcCode() {
    }

    public PosMcCode(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public String getMcName() {
        return mcName;
    }

    public void setMcName(String mcName) {
        this.mcName = mcName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosMcCode)) {
            return false;
        }
        PosMcCode other = (PosMcCode) object;
        // Rejects a mismatch in either direction: this key null while the other is set, or this
        // key set and unequal by BigDecimal.equals, which takes scale into account.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosMcCode[ recKey=" + recKey + " ]";
    }

}
