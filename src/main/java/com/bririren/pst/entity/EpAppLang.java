/*
 * Maps an EP_APP_LANG row to a JPA entity holding an application name and id and a charset string
 * beside its primary key. Only recKey is used for equality, hashing and text form, so several
 * instances with the same appId but different keys stay distinct in sets and maps.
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
@Table(name = "EP_APP_LANG")
@NamedQueries({
    // Selects the whole table, unordered.
    @NamedQuery(name = "EpAppLang.findAll", query = "SELECT e FROM EpAppLang e")})
public class EpAppLang implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key on a non-nullable column, assigned by the caller since no generator is declared.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "APP_NAME")
    private String appName;
    @Column(name = "APP_ID")
    private String appId;
    // Stored as a plain string. Nothing in this class checks that it names a charset Java
    // supports.
    @Column(name = "CHARSET")
    private String charset;

    public EpAppLang() {
    }

    // Sets just the key; all other fields are null.
    public EpAppLang(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    @Override
    public int hashCode() {
        // Equal to recKey.hashCode(), or 0 when the key is null.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpAppLang)) {
            return false;
        }
        EpAppLang other = (EpAppLang) object;
        // BigDecimal.equals counts scale, so keys 6 and 6.00 do not match. Two null keys do match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints like "com.bririren.pst.entity.EpAppLang[ recKey=6 ]".
        return "com.bririren.pst.entity.EpAppLang[ recKey=" + recKey + " ]";
    }

}
