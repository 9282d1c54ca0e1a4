/*
 * Holds one row of lead and contact columns. Each private field carries a javax.persistence
 * @Column naming its column, and is read and written through a getter and setter that store and
 * return the value unchanged, with no validation or conversion. The class has no @Entity or @Table
 * annotation, so the @Column names are the only record of which column each field stands for.
 * Every field stays null until its setter runs. Crmleadmsg declares all of these columns except
 * CONTACT_REC_KEY with the same names and types, so code moving values between the two can copy
 * them one for one.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Crmleadcontact implements Serializable {
    /**
     * With the UID fixed, Java serialization still reads a stream written before a field was added
     * or removed, and leaves new fields null instead of rejecting the stream with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * REC_KEY is a BigInteger, so it holds keys of any size. Compare two keys with equals, because
     * values read separately are distinct objects and == can be false for equal numbers.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "WF_ID")
    private String wfId;
    @Column(name = "LEADRATING_ID")
    private String leadratingId;
    @Column(name = "LEADSTAGE_ID")
    private String leadstageId;
    @Column(name = "LEADCLOSE_ID")
    private String leadcloseId;
    /**
     * CITY_ID, STATE_ID and COUNTRY_ID are separate columns from CONTACT_CITY_ID, CONTACT_STATE_ID
     * and CONTACT_COUNTRY_ID below, and setting one group leaves the other as it was.
     */
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "INDUSTRY_ID")
    private String industryId;
    @Column(name = "OWNERSHIP_ID")
    private String ownershipId;
    @Column(name = "LEADSOURCE_ID")
    private String leadsourceId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ALT_EMP_ID")
    private String altEmpId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CONTACT_CITY_ID")
    private String contactCityId;
    @Column(name = "CONTACT_STATE_ID")
    private String contactStateId;
    @Column(name = "CONTACT_COUNTRY_ID")
    private String contactCountryId;
    /**
     * STATUS_FLG is a boxed Character, so it can be null, and unboxing null throws
     * NullPointerException. Using == between two boxes matches reliably only for the values 0 to
     * 127 that Character.valueOf caches.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CLOSE_USER_ID")
    private String closeUserId;
    /**
     * The Date object passed to setDocDate is kept as the same reference, and getDocDate hands
     * that same object out, so changing it afterwards changes this bean's DOC_DATE.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * CONTACT_REC_KEY is a second BigInteger key beside REC_KEY. The two are independent, and
     * neither setter touches the other.
     */
    @Column(name = "CONTACT_REC_KEY")
    private BigInteger contactRecKey;

    /**
     * Leaves every field null. Because it is public and takes no arguments, reflection-based code
     * can create the object and fill it through the setters.
     */
    public Crmleadcontact() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getLeadcloseId() {
        return leadcloseId;
    }

    public void setLeadcloseId(String leadcloseId) {
        this.leadcloseId = leadcloseId;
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

    public String getAltEmpId() {
        return altEmpId;
    }

    public void setAltEmpId(String altEmpId) {
        this.altEmpId = altEmpId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getContactCityId() {
        return contactCityId;
    }

    public void setContactCityId(String contactCityId) {
        this.contactCityId = contactCityId;
    }

    public String getContactStateId() {
        return contactStateId;
    }

    public void setContactStateId(String contactStateId) {
        this.contactStateId = contactStateId;
    }

    public String getContactCountryId() {
        return contactCountryId;
    }

    public void setContactCountryId(String contactCountryId) {
        this.contactCountryId = contactCountryId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    /**
     * Accepts null or any single char, since nothing limits STATUS_FLG to a fixed set of values.
     */
    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCloseUserId() {
        return closeUserId;
    }

    public void setCloseUserId(String closeUserId) {
        this.closeUserId = closeUserId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public BigInteger getContactRecKey() {
        return contactRecKey;
    }

    public void setContactRecKey(BigInteger contactRecKey) {
        this.contactRecKey = contactRecKey;
    }

}
