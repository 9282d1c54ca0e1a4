/*
 * Maps an EP_APP_PRIVILEGE row to a JPA entity that pairs an application code with a privilege id
 * under its own primary key. Only recKey counts for equality and hashing, so two instances with
 * the same appCode and priId but different keys are distinct.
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
@Table(name = "EP_APP_PRIVILEGE")
@NamedQueries({
    // Selects all rows with no filter.
    @NamedQuery(name = "EpAppPrivilege.findAll", query = "SELECT e FROM EpAppPrivilege e")})
public class EpAppPrivilege implements Serializable {
    private static final long serialVersionUID = 1L;
    // Non-nullable key with no generator, so the caller assigns it before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // appCode and priId are independent strings. Nothing here stops the same pair from appearing
    // in more than one row.
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "PRI_ID")
    private String priId;

    public EpAppPrivilege() {
    }

    // Only the key is set.
    public EpAppPrivilege(BigDecimal recKey) {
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

    public String getPriId() {
        return priId;
    }

    public void setPriId(String priId) {
        this.priId = priId;
    }

    @Override
    public int hashCode() {
        // Gives the key's hash, or 0 for a null key.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpAppPrivilege)) {
            return false;
        }
        EpAppPrivilege other = (EpAppPrivilege) object;
        // Under BigDecimal.equals, keys 12 and 12.0 are unequal. Two null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints like "com.bririren.pst.entity.EpAppPrivilege[ recKey=12 ]".
        return "com.bririren.pst.entity.EpAppPrivilege[ recKey=" + recKey + " ]";
    }

}
