/*
 * Maps rows of POS_SUB_PAY_METHOD through JPA, each carrying a sub payment id and a name together
 * with an organisation id and a pmId value. The class declares no JPA relationship: pmId is a
 * plain string column, so any link to another table rests on matching values and not on the
 * mapping.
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
@Table(name = "POS_SUB_PAY_METHOD")
@NamedQueries({
    @NamedQuery(name = "PosSubPayMethod.findAll", query = "SELECT p FROM PosSubPayMethod p")})
public class PosSubPayMethod implements Serializable {
    // If this value changes, instances serialized under the old value can no longer be
    // deserialized.
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUB_PM_ID")
    private String subPmId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "PM_ID")
    private String pmId;

    public PosSubPayMethod() {
    }

    // Builds an object with only the key set, which is enough for equals and hashCode because both
    // ignore the other fields.
    public PosSubPayMethod(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSubPmId() {
        return subPmId;
    }

    public void setSubPmId(String subPmId) {
        this.subPmId = subPmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    @Override
    public int hashCode() {
        // Starts from 0 and adds the key's hash, so an object without a key hashes to 0.
        // BigDecimal counts scale, so keys 1.0 and 1.00 hash and compare as different.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosSubPayMethod)) {
            return false;
        }
        PosSubPayMethod other = (PosSubPayMethod) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PosSubPayMethod[ recKey=" + recKey + " ]";
    }

}
