/*
 * Maps an EP_APP_SETTING row to a JPA entity holding a setting id, number and string value tied to
 * an application code. All are stored as plain strings, so no type conversion happens here, and
 * callers parse the value themselves. Equality, hashing and toString depend only on recKey.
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
@Table(name = "EP_APP_SETTING")
@NamedQueries({
    // Loads every setting row, unordered.
    @NamedQuery(name = "EpAppSetting.findAll", query = "SELECT e FROM EpAppSetting e")})
public class EpAppSetting implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key on a non-nullable column. No generator is declared, so the caller sets it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The raw setting value as text. Any parsing is left to the code that reads it.
    @Column(name = "SET_STRING")
    private String setString;
    @Column(name = "SET_ID")
    private String setId;
    @Column(name = "APP_CODE")
    private String appCode;
    // A String rather than a number, so it compares as text: "10" sorts before "9".
    @Column(name = "SET_NO")
    private String setNo;

    public EpAppSetting() {
    }

    // Sets the key and leaves the setting fields null.
    public EpAppSetting(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getSetNo() {
        return setNo;
    }

    public void setSetNo(String setNo) {
        this.setNo = setNo;
    }

    @Override
    public int hashCode() {
        // Equals recKey.hashCode(), or 0 for a null key.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpAppSetting)) {
            return false;
        }
        EpAppSetting other = (EpAppSetting) object;
        // Keys 13 and 13.0 differ because BigDecimal.equals counts scale. Two null keys compare
        // equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For example "com.bririren.pst.entity.EpAppSetting[ recKey=13 ]".
        return "com.bririren.pst.entity.EpAppSetting[ recKey=" + recKey + " ]";
    }

}
