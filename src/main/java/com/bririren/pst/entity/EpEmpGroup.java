/*
 * Holds one EP_EMP_GROUP row: a required REC_KEY decimal and the nullable EMP_GROUP_ID, NAME,
 * ORG_ID and REF_EMP_GROUP_ID strings. refEmpGroupId is a plain string column, not a JPA
 * relationship, so loading an EpEmpGroup never fetches a second row. Identity comes from recKey
 * alone.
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
@Table(name = "EP_EMP_GROUP")
@NamedQueries({
    @NamedQuery(name = "EpEmpGroup.findAll", query = "SELECT e FROM EpEmpGroup e")})
public class EpEmpGroup implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key column is declared non-null, and no generator is declared, so the key must be
    // assigned before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "EMP_GROUP_ID")
    private String empGroupId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "REF_EMP_GROUP_ID")
    private String refEmpGroupId;

    public EpEmpGroup() {
    }

    // Leaves the four string fields null.
    public EpEmpGroup(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEmpGroupId() {
        return empGroupId;
    }

    public void setEmpGroupId(String empGroupId) {
        this.empGroupId = empGroupId;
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

    public String getRefEmpGroupId() {
        return refEmpGroupId;
    }

    public void setRefEmpGroupId(String refEmpGroupId) {
        this.refEmpGroupId = refEmpGroupId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Key 3 and key 3.0 hash differently because BigDecimal's hash includes scale, matching
        // equals, which also treats them as different.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpEmpGroup)) {
            return false;
        }
        EpEmpGroup other = (EpEmpGroup) object;
        // Two null keys make this condition false, so two unsaved groups compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpEmpGroup[ recKey=" + recKey + " ]";
    }

}
