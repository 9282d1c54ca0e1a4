/*
 * Maps SUPPLIERGROUP rows to a JPA entity: a decimal key, a group identifier, a name, a second
 * name column nameLang, and an organisation identifier. Values pass unchanged between the columns
 * and the accessors, and only recKey decides equality and hashing.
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
@Table(name = "SUPPLIERGROUP")
@NamedQueries({
    // Returns every row across all orgId values, unordered and unfiltered.
    @NamedQuery(name = "Suppliergroup.findAll", query = "SELECT s FROM Suppliergroup s")})
public class Suppliergroup implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // suppliergroupId is an identifier distinct from recKey, and this mapping places no uniqueness
    // or non-null rule on it.
    @Column(name = "SUPPLIERGROUP_ID")
    private String suppliergroupId;
    @Column(name = "NAME")
    private String name;
    // nameLang and name are independent columns; nothing here falls back from one to the other
    // when either is null.
    @Column(name = "NAME_LANG")
    private String nameLang;
    @Column(name = "ORG_ID")
    private String orgId;

    public Suppliergroup() {
    }

    public Suppliergroup(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSuppliergroupId() {
        return suppliergroupId;
    }

    public void setSuppliergroupId(String suppliergroupId) {
        this.suppliergroupId = suppliergroupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0, so instances without a key all land in the same bucket and,
        // because equals also treats them as equal, count as one element in a HashSet.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Suppliergroup)) {
            return false;
        }
        Suppliergroup other = (Suppliergroup) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Suppliergroup[ recKey=" + recKey + " ]";
    }

}
