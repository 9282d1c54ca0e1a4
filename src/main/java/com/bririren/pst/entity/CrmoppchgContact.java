/*
 * Maps each CRMOPPCHG_CONTACT row to a JPA entity keyed by REC_KEY, with title and location ids, a
 * one-character status, a masRecKey value and a line number. The provider creates instances and
 * fills the annotated fields, and the accessors only pass values through. Comparison and hashing
 * use recKey alone, so rows that share masRecKey and lineNo but have different keys remain
 * distinct.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CRMOPPCHG_CONTACT")
@NamedQueries({
    // Returns every row with no filter or ordering.
    @NamedQuery(name = "CrmoppchgContact.findAll", query = "SELECT c FROM CrmoppchgContact c")})
public class CrmoppchgContact implements Serializable {
    private static final long serialVersionUID = 1L;
    // BigDecimal.equals includes scale, so 9 and 9.00 are unequal keys.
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
    // Wrapper type, so a NULL column reads as null, and unboxing null into a char throws
    // NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // BigInteger, unlike recKey and lineNo, so comparing it with either needs an explicit
    // conversion.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // lineNo is a BigDecimal, so 2 and 2.0 count as different line numbers under equals.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public CrmoppchgContact() {
    }

    public CrmoppchgContact(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // The hash follows the key, so changing it while the instance is held in a hash-based
    // collection leaves it unfindable there.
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CrmoppchgContact)) {
            return false;
        }
        CrmoppchgContact other = (CrmoppchgContact) object;
        // When both keys are null the method returns true, and otherwise it needs
        // BigDecimal.equals to match, scale included.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.CrmoppchgContact[ recKey=" + recKey + " ]";
    }

}
