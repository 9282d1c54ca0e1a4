/*
 * Maps each GENDOCMAS row to an object with a BigDecimal REC_KEY, the String columns appCode,
 * locId, orgId and userId, and a genDate. The accessors only copy references, and the class keeps
 * no state beyond these fields. Equality, hashing and the text form depend solely on recKey.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "GENDOCMAS")
@NamedQueries({
    @NamedQuery(name = "Gendocmas.findAll", query = "SELECT g FROM Gendocmas g")})
public class Gendocmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required key set by the caller, since no generator is declared. The constructor that takes a
    // BigDecimal is the short way to supply it.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    // The getter returns the stored Date object itself, so a caller that changes it also changes
    // this entity.
    @Column(name = "GEN_DATE")
    private Date genDate;

    public Gendocmas() {
    }

    public Gendocmas(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getGenDate() {
        return genDate;
    }

    public void setGenDate(Date genDate) {
        this.genDate = genDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Null or non-Gendocmas arguments give false. Otherwise BigDecimal.equals on the keys decides,
    // counting scale, and two null keys count as equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Gendocmas)) {
            return false;
        }
        Gendocmas other = (Gendocmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Gendocmas[ recKey=" + recKey + " ]";
    }
}
