/*
 * Maps each SUPP_STATEMENT_HOME row to an entity that ties a supplier id and an organisation id to
 * an integer site number, keyed by REC_KEY. Both ids are plain strings, not associations.
 * SuppStatementHome.findAll returns all rows unordered, and identity depends only on the key.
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
@Table(name = "SUPP_STATEMENT_HOME")
@NamedQueries({
    @NamedQuery(name = "SuppStatementHome.findAll", query = "SELECT s FROM SuppStatementHome s")})
public class SuppStatementHome implements Serializable {
    private static final long serialVersionUID = 1L;
    // The primary key; only this field takes part in equals, hashCode and toString.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // An Integer wrapper, so a null column arrives as null, and assigning getSiteNum() to an int
    // variable throws NullPointerException on such a row.
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "ORG_ID")
    private String orgId;

    public SuppStatementHome() {
    }

    public SuppStatementHome(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    // Gives 0 while the key is unset, otherwise the key's BigDecimal hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Equal keys mean equal objects even when site, supplier or organisation differ, and null keys
    // on both sides also count as equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SuppStatementHome)) {
            return false;
        }
        SuppStatementHome other = (SuppStatementHome) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Includes only the key, for example "com.bririren.pst.entity.SuppStatementHome[ recKey=9 ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.SuppStatementHome[ recKey=" + recKey + " ]";
    }

}
