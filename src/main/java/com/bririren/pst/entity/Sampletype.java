/*
 * Maps rows of SAMPLETYPE to a JPA entity keyed by REC_KEY, holding SAMPLETYPE_ID, NAME, REMARK,
 * SORT_NUM and ORG_ID as plain columns. equals and hashCode use recKey only, so two instances with
 * the same SAMPLETYPE_ID but different keys are not equal.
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
@Table(name = "SAMPLETYPE")
@NamedQueries({
    // findAll neither orders by SORT_NUM nor filters by ORG_ID, so callers must add both if they
    // need them.
    @NamedQuery(name = "Sampletype.findAll", query = "SELECT s FROM Sampletype s")})
public class Sampletype implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be assigned before persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SAMPLETYPE_ID")
    private String sampletypeId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK")
    private String remark;
    // SORT_NUM is a BigDecimal. compareTo ignores scale, but equals does not, so a sort number of
    // 1 and one of 1.0 sort together yet are unequal under equals.
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "ORG_ID")
    private String orgId;

    public Sampletype() {
    }

    public Sampletype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSampletypeId() {
        return sampletypeId;
    }

    public void setSampletypeId(String sampletypeId) {
        this.sampletypeId = sampletypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0. The hash tracks recKey, so set the key before using the entity as a
        // map key.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sampletype)) {
            return false;
        }
        Sampletype other = (Sampletype) object;
        // When both keys are null the checks pass and the method returns true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Sampletype[ recKey=" + recKey + " ]";
    }

}
