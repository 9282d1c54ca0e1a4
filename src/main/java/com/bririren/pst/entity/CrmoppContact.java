/*
 * Maps each CRMOPP_CONTACT row to a JPA entity keyed by REC_KEY, holding title, city, country and
 * state ids plus a masRecKey value. The provider builds instances with the no-argument constructor
 * and sets the fields directly. recKey alone decides equality and hashing, and the location ids
 * never affect comparison.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CRMOPP_CONTACT")
@NamedQueries({
    // Fetches every contact row in database order.
    @NamedQuery(name = "CrmoppContact.findAll", query = "SELECT c FROM CrmoppContact c")})
public class CrmoppContact implements Serializable {
    private static final long serialVersionUID = 1L;
    // BigDecimal.equals compares scale, so 8 and 8.0 are different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TITLE_ID")
    private String titleId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "STATE_ID")
    private String stateId;
    // BigInteger, while recKey is BigDecimal, so linking the two needs a conversion, because
    // equals across the two types is always false.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    // JPA requires a no-argument constructor to instantiate loaded rows.
    public CrmoppContact() {
    }

    public CrmoppContact(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Returns recKey.hashCode(), or 0 when the key is null.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CrmoppContact)) {
            return false;
        }
        CrmoppContact other = (CrmoppContact) object;
        // Two keyless instances compare equal, since neither clause is true when both keys are
        // null.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.CrmoppContact[ recKey=" + recKey + " ]";
    }

}
