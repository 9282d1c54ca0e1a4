/*
 * Maps each row of the TRANSPORT table to a JPA entity with a BigDecimal key, an id, a name, a
 * sort number and an organisation id. The provider builds instances through the no-argument
 * constructor, and findAll loads every row. Identity comes from recKey alone, used by both equals
 * and hashCode.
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
@Table(name = "TRANSPORT")
@NamedQueries({
    // The query has no ORDER BY, so the row order is whatever the database returns; callers that
    // need SORT_NUM order must add it themselves.
    @NamedQuery(name = "Transport.findAll", query = "SELECT t FROM Transport t")})
public class Transport implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "NAME")
    private String name;
    // BigDecimal keeps exact decimal values such as 1.5, and the field is null when the column is
    // NULL, so comparisons need a null check.
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "ORG_ID")
    private String orgId;

    // JPA needs this constructor to create instances while loading rows.
    public Transport() {
    }

    public Transport(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    // Only recKey feeds the hash, with 0 for a null key, so changing the key while the instance is
    // in a hash-based collection misplaces it.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Equal keys, or two null keys, make the instances equal; keys 9.0 and 9.00 do not, because
    // BigDecimal.equals compares scale.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Transport)) {
            return false;
        }
        Transport other = (Transport) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Transport[ recKey=" + recKey + " ]";
    }

}
