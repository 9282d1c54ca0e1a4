/*
 * Maps each CRMLEAD row onto a JPA entity keyed by REC_KEY. Alongside the document id, subject,
 * description, company name and document timestamp, it carries many foreign-style ids held as
 * plain strings: location, organisation, user, employee, workflow, rating, stage, campaign,
 * industry, ownership, source, customer, city, country, state, alternate employee and close
 * reason. None of these is a JPA relationship, so the provider neither loads the referenced rows
 * nor checks that they exist. Identity for equals, hashCode and toString comes from recKey alone,
 * and the named query Crmlead.findAll returns every lead with no filter or ordering.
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
@Table(name = "CRMLEAD")
@NamedQueries({
    @NamedQuery(name = "Crmlead.findAll", query = "SELECT c FROM Crmlead c")})
public class Crmlead implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator annotation is present and the column rejects null, so the key must be assigned,
    // for example through the one-argument constructor, before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "SUBJECT")
    private String subject;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "COMPANY_NAME")
    private String companyName;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "WF_ID")
    private String wfId;
    @Column(name = "LEADRATING_ID")
    private String leadratingId;
    @Column(name = "LEADSTAGE_ID")
    private String leadstageId;
    // Stored only as an id string; finding the matching campaign needs a separate lookup by that
    // value.
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "INDUSTRY_ID")
    private String industryId;
    @Column(name = "OWNERSHIP_ID")
    private String ownershipId;
    @Column(name = "LEADSOURCE_ID")
    private String leadsourceId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "ALT_EMP_ID")
    private String altEmpId;
    @Column(name = "LEADCLOSE_ID")
    private String leadcloseId;
    // A Character wrapper, so a NULL column reads back as null rather than as a default char
    // value.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "CLOSE_USER_ID")
    private String closeUserId;
    // TIMESTAMP mapping stores the time of day as well as the date.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;

    // Required by the JPA provider to instantiate leads when it reads rows.
    public Crmlead() {
    }

    // Sets only the key; every other column remains null until set.
    public Crmlead(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // hashCode is derived from this key, so changing it after the lead has been put into a HashSet
    // or used as a HashMap key makes later lookups miss it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getLeadratingId() {
        return leadratingId;
    }

    public void setLeadratingId(String leadratingId) {
        this.leadratingId = leadratingId;
    }

    public String getLeadstageId() {
        return leadstageId;
    }

    public void setLeadstageId(String leadstageId) {
        this.leadstageId = leadstageId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipId(String ownershipId) {
        this.ownershipId = ownershipId;
    }

    public String getLeadsourceId() {
        return leadsourceId;
    }

    public void setLeadsourceId(String leadsourceId) {
        this.leadsourceId = leadsourceId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getAltEmpId() {
        return altEmpId;
    }

    public void setAltEmpId(String altEmpId) {
        this.altEmpId = altEmpId;
    }

    public String getLeadcloseId() {
        return leadcloseId;
    }

    public void setLeadcloseId(String leadcloseId) {
        this.leadcloseId = leadcloseId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    // Returns the field's own Date object, so a caller that mutates it changes this lead without
    // going through the setter.
    public Date getDocDate() {
        return docDate;
    }

    // Keeps the caller's reference as given, so later changes to that Date object show through
    // this entity.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A lead without a key hashes to 0; otherwise the BigDecimal hash is used, which depends
        // on scale, so keys 8 and 8.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument fails the instanceof test and returns false here; subclass instances
        // pass it.
        if (!(object instanceof Crmlead)) {
            return false;
        }
        Crmlead other = (Crmlead) object;
        // Both keys null falls through to true, so two unsaved leads are equal. BigDecimal.equals
        // compares scale, so new BigDecimal("8") and new BigDecimal("8.0") are unequal even though
        // compareTo gives 0.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the class name and key are printed, keeping the other lead columns out of log
        // output built from this string.
        return "com.bririren.pst.entity.Crmlead[ recKey=" + recKey + " ]";
    }

}
