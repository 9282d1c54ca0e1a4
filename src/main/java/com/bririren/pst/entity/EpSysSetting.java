/*
 * Holds one row of EP_SYS_SETTING: a numeric key plus the SET_ID and SET_STRING text columns,
 * filled by the JPA provider through the mapped fields. Equality, hash and printed form rest on
 * the key alone, so changing SET_STRING never moves the object in a hash set or map.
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
@Table(name = "EP_SYS_SETTING")
@NamedQueries({
    // The query applies no filter; to pick out one SET_ID a caller must search the result or use
    // its own query.
    @NamedQuery(name = "EpSysSetting.findAll", query = "SELECT e FROM EpSysSetting e")})
public class EpSysSetting implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key column is not nullable, so REC_KEY must be set before the row is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SET_STRING")
    private String setString;
    @Column(name = "SET_ID")
    private String setId;

    public EpSysSetting() {
    }

    // For when only the key is known; SET_ID and SET_STRING stay null.
    public EpSysSetting(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSetString() {
        return setString;
    }

    public void setSetString(String setString) {
        this.setString = setString;
    }

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false before recKey is read.
        if (!(object instanceof EpSysSetting)) {
            return false;
        }
        EpSysSetting other = (EpSysSetting) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, e.g. "com.bririren.pst.entity.EpSysSetting[ recKey=7 ]", so setting
        // values never show up in this string.
        return "com.bririren.pst.entity.EpSysSetting[ recKey=" + recKey + " ]";
    }

}
