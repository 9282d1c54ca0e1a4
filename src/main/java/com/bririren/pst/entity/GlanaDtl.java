/*
 * Maps each GLANA_DTL row to an object with its REC_KEY plus the String columns code, name,
 * glanaId and orgId. The class stores values as given and performs no lookup, and recKey alone
 * decides equality and hashing.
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
@Table(name = "GLANA_DTL")
@NamedQueries({
    @NamedQuery(name = "GlanaDtl.findAll", query = "SELECT g FROM GlanaDtl g")})
public class GlanaDtl implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CODE")
    private String code;
    @Column(name = "NAME")
    private String name;
    // Stored as a plain String column rather than a relation, so nothing here loads or checks the
    // row it names.
    @Column(name = "GLANA_ID")
    private String glanaId;
    @Column(name = "ORG_ID")
    private String orgId;

    public GlanaDtl() {
    }

    public GlanaDtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGlanaId() {
        return glanaId;
    }

    public void setGlanaId(String glanaId) {
        this.glanaId = glanaId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    // Returns recKey's hash, or 0 when the key is null, matching the equals rule.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // False for null or other types. Otherwise true only when both keys are null or
    // BigDecimal.equals holds, so keys 4 and 4.00 are unequal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof GlanaDtl)) {
            return false;
        }
        GlanaDtl other = (GlanaDtl) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.GlanaDtl[ recKey=" + recKey + " ]";
    }

}
