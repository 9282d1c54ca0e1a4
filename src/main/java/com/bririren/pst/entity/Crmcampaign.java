/*
 * Maps CRMCAMPAIGN rows onto a JPA entity keyed by REC_KEY, holding a campaign id, a name, an
 * organisation id and a from/to pair of timestamps. Identity in equals, hashCode and toString
 * comes from recKey alone, and the findAll named query returns all rows unfiltered.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CRMCAMPAIGN")
@NamedQueries({
    @NamedQuery(name = "Crmcampaign.findAll", query = "SELECT c FROM Crmcampaign c")})
public class Crmcampaign implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generated value is declared and the column is non-nullable, so the key must be assigned
    // before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "NAME")
    private String name;
    // Both range ends are TIMESTAMP columns, so each keeps the time of day as well as the date.
    @Column(name = "FROM_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date fromDate;
    @Column(name = "TO_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date toDate;
    @Column(name = "ORG_ID")
    private String orgId;

    // The JPA provider uses this constructor to build instances from query results.
    public Crmcampaign() {
    }

    public Crmcampaign(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The stored Date is returned directly, not copied, so mutating the result changes the
    // campaign's start.
    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    // The same holds here: the Date returned is the field's own object.
    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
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
        // A null key hashes to 0; otherwise the scale-sensitive BigDecimal hash is used.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Crmcampaign)) {
            return false;
        }
        Crmcampaign other = (Crmcampaign) object;
        // Two keyless instances are treated as equal, and keys 1 and 1.0 as different.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Crmcampaign[ recKey=" + recKey + " ]";
    }

}
