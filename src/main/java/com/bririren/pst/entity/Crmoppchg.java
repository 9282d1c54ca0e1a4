/*
 * Maps one row of table CRMOPPCHG to a JPA entity, one field per column, with REC_KEY as the
 * identifier. Values pass in and out only through paired getters and setters, which the
 * persistence provider and bean introspection both rely on. Identity rests entirely on recKey:
 * equals and hashCode ignore every other field, so two instances with the same key are treated as
 * the same row.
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
@Table(name = "CRMOPPCHG")
@NamedQueries({
    // findAll selects every row of the table without a filter or an ORDER BY, so result order is
    // whatever the database returns.
    @NamedQuery(name = "Crmoppchg.findAll", query = "SELECT c FROM Crmoppchg c")})
public class Crmoppchg implements Serializable {
    // Fixed serialization version; instances serialized under another value cannot be read back.
    private static final long serialVersionUID = 1L;
    // The key must be present both for the mapping and in the column definition; being a
    // BigDecimal, its scale takes part in equals below.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // All other columns are nullable by default and map to fields named after the column in camel
    // case, for example CUSTOMERGROUP_ID to customergroupId.
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "CUSTOMERGROUP_ID")
    private String customergroupId;
    @Column(name = "SALESTEAM_ID")
    private String salesteamId;
    @Column(name = "OPPTYPE_ID")
    private String opptypeId;
    @Column(name = "LEADSOURCE_ID")
    private String leadsourceId;
    @Column(name = "COMPETITOR_ID")
    private String competitorId;
    @Column(name = "OPPSTAGE_ID")
    private String oppstageId;
    @Column(name = "OPPCLOSE_ID")
    private String oppcloseId;
    @Column(name = "CLOSE_USER_ID")
    private String closeUserId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "WF_ID")
    private String wfId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    // The three numbered columns SALESCAT1_ID to SALESCAT3_ID each map to a separate String field
    // with its own accessors.
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "INDUSTRY_ID")
    private String industryId;
    @Column(name = "OWNERSHIP_ID")
    private String ownershipId;
    @Column(name = "TITLE_ID")
    private String titleId;
    // STATUS_FLG is a one-character column held as Character, so a null value in the row stays
    // null instead of failing as a primitive char would.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SUBJECT")
    private String subject;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "LEADSTAGE_ID")
    private String leadstageId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "LEADCLOSE_ID")
    private String leadcloseId;
    @Column(name = "CUST_ID")
    private String custId;
    // LEADSOURCE and LEADSOURCE_ID are separate columns with separate fields, so setting one
    // through setLeadsource or setLeadsourceId never changes the other.
    @Column(name = "LEADSOURCE")
    private String leadsource;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "PROD_ID")
    private String prodId;
    @Column(name = "DOC_ID")
    private String docId;
    // Stored as a timestamp, so the time of day is kept along with the date.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;
    // The property is called name and maps to column NAME; getName returns this column, not the
    // entity's class name.
    @Column(name = "NAME")
    private String name;
    @Column(name = "CUST_REF")
    private String custRef;
    @Column(name = "OUR_REF")
    private String ourRef;

    // No-argument constructor JPA calls to create instances while loading rows; all fields start
    // null.
    public Crmoppchg() {
    }

    // Sets only the key; every other column stays null until set.
    public Crmoppchg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key alters equals and hashCode, so an instance already stored in a HashSet or
    // as a HashMap key is lost to lookups after the change.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCustomergroupId() {
        return customergroupId;
    }

    public void setCustomergroupId(String customergroupId) {
        this.customergroupId = customergroupId;
    }

    public String getSalesteamId() {
        return salesteamId;
    }

    public void setSalesteamId(String salesteamId) {
        this.salesteamId = salesteamId;
    }

    public String getOpptypeId() {
        return opptypeId;
    }

    public void setOpptypeId(String opptypeId) {
        this.opptypeId = opptypeId;
    }

    public String getLeadsourceId() {
        return leadsourceId;
    }

    public void setLeadsourceId(String leadsourceId) {
        this.leadsourceId = leadsourceId;
    }

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getOppstageId() {
        return oppstageId;
    }

    public void setOppstageId(String oppstageId) {
        this.oppstageId = oppstageId;
    }

    public String getOppcloseId() {
        return oppcloseId;
    }

    public void setOppcloseId(String oppcloseId) {
        this.oppcloseId = oppcloseId;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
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

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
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

    public String getLeadstageId() {
        return leadstageId;
    }

    public void setLeadstageId(String leadstageId) {
        this.leadstageId = leadstageId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getLeadcloseId() {
        return leadcloseId;
    }

    public void setLeadcloseId(String leadcloseId) {
        this.leadcloseId = leadcloseId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getLeadsource() {
        return leadsource;
    }

    // Writes the LEADSOURCE column only; LEADSOURCE_ID is written through setLeadsourceId.
    public void setLeadsource(String leadsource) {
        this.leadsource = leadsource;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    // Starts from 0 and adds the key's hash, or nothing when the key is null, so equal instances
    // always hash alike; for example two new Crmoppchg() without keys both hash to 0.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Keys alone decide equality. A null argument or an object of another type fails the
    // instanceof check, while a subclass instance with the same key is accepted. Two keyless
    // instances are equal, so adding two new Crmoppchg() objects to a HashSet leaves one element.
    // Keys 5.0 and 5.00 differ, because BigDecimal.equals compares scale as well as value.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Crmoppchg)) {
            return false;
        }
        Crmoppchg other = (Crmoppchg) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Shows only the qualified class name and the key, for example
    // com.bririren.pst.entity.Crmoppchg[ recKey=42 ]; the other columns are left out.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Crmoppchg[ recKey=" + recKey + " ]";
    }

}
