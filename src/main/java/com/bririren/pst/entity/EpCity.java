/*
 * Maps an EP_CITY row to a JPA entity holding a city id, name, state id and country id. The state
 * and country are kept as plain string codes, not relationships, so loading a city never loads
 * those rows, and no referential check happens in this class. Equality, hashing and toString use
 * recKey only.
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
@Table(name = "EP_CITY")
@NamedQueries({
    // Returns every city row, unordered.
    @NamedQuery(name = "EpCity.findAll", query = "SELECT e FROM EpCity e")})
public class EpCity implements Serializable {
    private static final long serialVersionUID = 1L;
    // Non-nullable primary key, assigned by the caller because no generator is declared.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "NAME")
    private String name;
    // stateId and countryId are codes only. Joining them to other tables is up to callers'
    // queries.
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;

    public EpCity() {
    }

    // Only the key is set; the id, name and codes start as null.
    public EpCity(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    @Override
    public int hashCode() {
        // The key's hash, or 0 when recKey is null.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpCity)) {
            return false;
        }
        EpCity other = (EpCity) object;
        // BigDecimal.equals makes keys 14 and 14.0 unequal, while two null keys count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Renders as "com.bririren.pst.entity.EpCity[ recKey=14 ]".
        return "com.bririren.pst.entity.EpCity[ recKey=" + recKey + " ]";
    }

}
