/*
 * Maps an EP_APP row to a JPA entity holding an application code, name and id plus two
 * one-character flags. Equality, hashing and toString depend only on recKey. The code, id and flag
 * fields are plain columns with no relationship mapping, so any link to other entities sharing
 * those values is made by callers' queries, not by this class.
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
@Table(name = "EP_APP")
@NamedQueries({
    // Returns every row with no ordering.
    @NamedQuery(name = "EpApp.findAll", query = "SELECT e FROM EpApp e")})
public class EpApp implements Serializable {
    private static final long serialVersionUID = 1L;
    // Non-nullable primary key. No generator is declared, so the caller sets it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "APP_NAME")
    private String appName;
    // appCode and appId are separate columns. Nothing here keeps either one unique.
    @Column(name = "APP_ID")
    private String appId;
    // appType and internal use the Character wrapper, so NULL columns load as null rather than
    // failing.
    @Column(name = "APP_TYPE")
    private Character appType;
    @Column(name = "INTERNAL")
    private Character internal;

    public EpApp() {
    }

    // Creates an instance with only the key set.
    public EpApp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public Character getAppType() {
        return appType;
    }

    public void setAppType(Character appType) {
        this.appType = appType;
    }

    public Character getInternal() {
        return internal;
    }

    public void setInternal(Character internal) {
        this.internal = internal;
    }

    @Override
    public int hashCode() {
        // Returns the key's hash, or 0 for a null key.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpApp)) {
            return false;
        }
        EpApp other = (EpApp) object;
        // Compared with BigDecimal.equals, so keys 8 and 8.0 differ. Two null keys count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Renders as "com.bririren.pst.entity.EpApp[ recKey=8 ]".
        return "com.bririren.pst.entity.EpApp[ recKey=" + recKey + " ]";
    }

}
