/*
 * Holds thirty-five column values for one record as a serializable JavaBean. Apart from recKey
 * (BigInteger), statusFlg (Character) and docDate (Date), every field is a String. Each field is
 * read and written only through its own getter and setter, which store and return the reference
 * with no trimming, case change or validation. The bean has no equals, hashCode or toString of its
 * own, so it compares by identity and prints as its class name with a hash code.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Enqcrmoppmsg implements Serializable {
    /**
     * Kept at 1, so streams written before a field is added or removed still deserialize; new
     * fields then read back as null, and dropped ones are ignored.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Column names such as CUSTOMERGROUP_ID map to camel-case fields that capitalise only after
     * each underscore, giving customergroupId, not customerGroupId. Keep that spelling, since the
     * bean property and accessor names follow the field name.
     */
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
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    /**
     * userId, closeUserId, createUserId and lastupdateUserId are four independent String fields;
     * setting one never fills or checks the others.
     */
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    /**
     * The three sales category columns are separate fields rather than an array, so code that
     * loops over them must call each getter by name.
     */
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    /**
     * A plain String; this class has no single-character unit codes like those in Enqbomopt.
     */
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "INDUSTRY_ID")
    private String industryId;
    @Column(name = "OWNERSHIP_ID")
    private String ownershipId;
    @Column(name = "TITLE_ID")
    private String titleId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * The only single-character field here; it is held as Character, so it may be null, and
     * unboxing a null into a char throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID")
    private String custId;
    /**
     * Maps to LEADSOURCE, a column separate from LEADSOURCE_ID behind leadsourceId; nothing in
     * this class keeps the two fields in step.
     */
    @Column(name = "LEADSOURCE")
    private String leadsource;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "CLOSE_USER_ID")
    private String closeUserId;
    @Column(name = "WF_ID")
    private String wfId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "PROD_ID")
    private String prodId;
    /**
     * java.util.Date is mutable and the getter returns the stored instance, so a caller that
     * changes the returned date changes this bean as well.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;

    /**
     * Leaves all thirty-five fields null; no constructor fills them, so a populated bean needs one
     * setter call per column.
     */
    public Enqcrmoppmsg() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Accepts any BigInteger, including null or negative values, without checks.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Stores the given Character as is; nothing here limits it to a fixed set of values.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public void setLeadsource(String leadsource) {
        this.leadsource = leadsource;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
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

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    /**
     * Returns exactly the String last passed to setDocId, with no padding or trimming, so leading
     * or trailing spaces come back as stored.
     */
    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

}
