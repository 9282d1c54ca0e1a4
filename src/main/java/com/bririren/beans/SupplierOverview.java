/*
 * Describes one supplier record: key, organisation, supplier and parent supplier ids, group and
 * category, trade, transport and term ids, three purchase category ids, location ids from city to
 * zone, a status flag and two integer counts. Every field is a nullable wrapper or String with a
 * matching column name. The accessors pass values through unchanged.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class SupplierOverview implements Serializable {
    /**
     * With serialVersionUID fixed at 1, Java serialization does not reject older streams when
     * fields change. Fields with no match in the stream stay null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * PARENT_SUPP_ID sits beside SUPP_ID, but nothing here ties the two together or stops them
     * from being equal.
     */
    @Column(name = "PARENT_SUPP_ID")
    private String parentSuppId;
    @Column(name = "SUPPLIERGROUP_ID")
    private String suppliergroupId;
    @Column(name = "SUPPLIERCAT_ID")
    private String suppliercatId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    /**
     * The three purchase category ids are separate fields rather than a list. A fourth would need
     * a new field, getter and setter.
     */
    @Column(name = "PURCAT1_ID")
    private String purcat1Id;
    @Column(name = "PURCAT2_ID")
    private String purcat2Id;
    @Column(name = "PURCAT3_ID")
    private String purcat3Id;
    /**
     * The city, state, country and zone ids are independent strings, and no consistency between
     * them is enforced here.
     */
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    /**
     * STATUS_FLG is a Character, so an absent flag reads as null rather than as the char default.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * NO_OF_MINLEVEL and NO_OF_REORDER are Integer, so null is distinct from zero. A caller that
     * unboxes either into an int while it is unset gets a NullPointerException.
     */
    @Column(name = "NO_OF_MINLEVEL")
    private Integer noOfMinlevel;
    @Column(name = "NO_OF_REORDER")
    private Integer noOfReorder;

    public SupplierOverview() {
    }

    /**
     * Getters return fields directly. Every field type here (String, BigInteger, Integer,
     * Character) is immutable, so callers cannot change bean state through a returned value.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getParentSuppId() {
        return parentSuppId;
    }

    public void setParentSuppId(String parentSuppId) {
        this.parentSuppId = parentSuppId;
    }

    public String getSuppliergroupId() {
        return suppliergroupId;
    }

    public void setSuppliergroupId(String suppliergroupId) {
        this.suppliergroupId = suppliergroupId;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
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

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Integer getNoOfMinlevel() {
        return noOfMinlevel;
    }

    /**
     * Accepts any Integer, including negatives, zero or null; no range is checked.
     */
    public void setNoOfMinlevel(Integer noOfMinlevel) {
        this.noOfMinlevel = noOfMinlevel;
    }

    public Integer getNoOfReorder() {
        return noOfReorder;
    }

    public void setNoOfReorder(Integer noOfReorder) {
        this.noOfReorder = noOfReorder;
    }

}
