/*
 * Maps EP_ORG rows to JPA objects keyed by REC_KEY, with nine further string columns. Among them
 * are an org id, two separate name columns, registration and tax values, and three ids that share
 * names with columns of other tables. None of these is mapped as a JPA association, so links to
 * other rows exist only as matching strings. The findAll named query returns every row. Equality
 * and hashing ignore everything but recKey.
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
@Table(name = "EP_ORG")
@NamedQueries({
    @NamedQuery(name = "EpOrg.findAll", query = "SELECT e FROM EpOrg e")})
public class EpOrg implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Separate from the primary key; nothing here makes orgId unique, so two rows may carry the
    // same value.
    @Column(name = "ORG_ID")
    private String orgId;
    // Mapped independently of orgName; setting one never changes the other.
    @Column(name = "NAME")
    private String name;
    @Column(name = "CO_REG_NO")
    private String coRegNo;
    @Column(name = "OUT_TAX_ID")
    private String outTaxId;
    @Column(name = "ORG_NAME")
    private String orgName;
    // A plain string, not a relation. Matching it against EpPack.packId takes an explicit query.
    @Column(name = "PACK_ID")
    private String packId;
    // Both ids are plain strings, so no reference to another EpOrg row is loaded or checked here.
    @Column(name = "MAS_ORG_ID")
    private String masOrgId;
    @Column(name = "SET_ORG_ID")
    private String setOrgId;
    @Column(name = "CURR_ID")
    private String currId;

    public EpOrg() {
    }

    public EpOrg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoRegNo() {
        return coRegNo;
    }

    public void setCoRegNo(String coRegNo) {
        this.coRegNo = coRegNo;
    }

    public String getOutTaxId() {
        return outTaxId;
    }

    public void setOutTaxId(String outTaxId) {
        this.outTaxId = outTaxId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getMasOrgId() {
        return masOrgId;
    }

    public void setMasOrgId(String masOrgId) {
        this.masOrgId = masOrgId;
    }

    public String getSetOrgId() {
        return setOrgId;
    }

    public void setSetOrgId(String setOrgId) {
        this.setOrgId = setOrgId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only recKey feeds the hash, so edits to any other field leave it unchanged.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpOrg)) {
            return false;
        }
        EpOrg other = (EpOrg) object;
        // A key-only comparison. Two null keys count as equal, and keys differing only in scale,
        // such as 1 and 1.00, do not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpOrg[ recKey=" + recKey + " ]";
    }

}
