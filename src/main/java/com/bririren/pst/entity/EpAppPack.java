/*
 * Maps an EP_APP_PACK row to a JPA entity that ties an application id, name and code to a pack id,
 * stored as plain string columns. The class declares no relationship annotations, so any join to
 * other entities on these values happens in callers' queries. Equality, hashing and toString use
 * only recKey.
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
@Table(name = "EP_APP_PACK")
@NamedQueries({
    // Loads every row with no filter or ordering.
    @NamedQuery(name = "EpAppPack.findAll", query = "SELECT e FROM EpAppPack e")})
public class EpAppPack implements Serializable {
    private static final long serialVersionUID = 1L;
    // Non-nullable key. Since no generation strategy is declared, it is set before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "APP_ID")
    private String appId;
    @Column(name = "APP_NAME")
    private String appName;
    // A plain string, so several rows may share one packId and nothing here prevents duplicates.
    @Column(name = "PACK_ID")
    private String packId;
    @Column(name = "APP_CODE")
    private String appCode;

    public EpAppPack() {
    }

    // Only the key is filled in; the rest stay null.
    public EpAppPack(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    @Override
    public int hashCode() {
        // The key's hash, or 0 for a null key, which agrees with the key-only equals.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpAppPack)) {
            return false;
        }
        EpAppPack other = (EpAppPack) object;
        // Keys 9 and 9.0 differ under BigDecimal.equals, while two null keys count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name and key, e.g. "com.bririren.pst.entity.EpAppPack[ recKey=9 ]".
        return "com.bririren.pst.entity.EpAppPack[ recKey=" + recKey + " ]";
    }

}
