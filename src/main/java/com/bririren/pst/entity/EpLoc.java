/*
 * Maps EP_LOC rows to objects carrying a required REC_KEY decimal and sixteen nullable string
 * columns. These run from LOC_ID and NAME through four address lines to CITY_ID, STATE_ID,
 * COUNTRY_ID, POSTALCODE, PHONE, FAX, PACK_ID and STORE_ID. Every non-key field is a plain String
 * with a matching getter and setter and no validation, so only the database columns limit lengths
 * and formats. countryId holds text only and is not mapped as a relation to EpCountry, so matching
 * it to a country row is up to callers. equals, hashCode and toString depend on recKey alone.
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

/**
 * Because the annotations sit on the fields, JPA reads and writes these fields directly rather
 * than through the setters. Any logic added to a setter is therefore skipped when a row loads.
 */
@Entity
@Table(name = "EP_LOC")
@NamedQueries({
    @NamedQuery(name = "EpLoc.findAll", query = "SELECT e FROM EpLoc e")})
public class EpLoc implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "LOC_NAME")
    private String locName;
    @Column(name = "ORG_ID")
    private String orgId;
    // The four address lines are separate columns, and the class never joins them, so building a
    // full address is left to callers.
    @Column(name = "ADDRESS1")
    private String address1;
    @Column(name = "ADDRESS2")
    private String address2;
    @Column(name = "ADDRESS3")
    private String address3;
    @Column(name = "ADDRESS4")
    private String address4;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "POSTALCODE")
    private String postalcode;
    @Column(name = "PHONE")
    private String phone;
    @Column(name = "FAX")
    private String fax;
    @Column(name = "PACK_ID")
    private String packId;
    @Column(name = "STORE_ID")
    private String storeId;

    // JPA uses this to create the empty instance it fills while loading a row; all seventeen
    // fields start null.
    public EpLoc() {
    }

    public EpLoc(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocName() {
        return locName;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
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

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key yields 0, so every EpLoc without a key lands in the same hash bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpLoc)) {
            return false;
        }
        EpLoc other = (EpLoc) object;
        // Address, phone and the other strings are ignored, so two EpLoc objects both keyed 5 are
        // equal even if one has a different phone.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Printing only the key keeps the phone, fax and address text out of any log line built
        // from this method's result.
        return "com.bririren.pst.entity.EpLoc[ recKey=" + recKey + " ]";
    }

}
