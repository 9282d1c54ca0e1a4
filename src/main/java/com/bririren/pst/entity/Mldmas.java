/*
 * Maps each MLDMAS row to one Mldmas object through JPA, keyed by REC_KEY, with every other column
 * a nullable string or single character. Equality, hashing and toString use recKey alone, so two
 * instances loaded separately for the same row compare equal whatever their other fields hold.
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
@Table(name = "MLDMAS")
@NamedQueries({
    // No WHERE or ORDER BY, so this returns every row in whatever order the database yields.
    @NamedQuery(name = "Mldmas.findAll", query = "SELECT m FROM Mldmas m")})
public class Mldmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No @GeneratedValue is declared, so recKey must be assigned before persisting; JPA does not
    // permit changing it on a managed entity.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    // Held as a plain string, not a relationship, so reaching the Mlloc row with this MLLOC_ID
    // value takes a separate query.
    @Column(name = "MLLOC_ID")
    private String mllocId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "BILL_ID")
    private String billId;
    // The CONS, CUST and SHIP groups each have a city, country and state column, all unmapped
    // strings that the mapping never checks against another table.
    @Column(name = "CONS_CITY_ID")
    private String consCityId;
    @Column(name = "CUST_CITY_ID")
    private String custCityId;
    @Column(name = "SHIP_CITY_ID")
    private String shipCityId;
    @Column(name = "CONS_COUNTRY_ID")
    private String consCountryId;
    @Column(name = "CUST_COUNTRY_ID")
    private String custCountryId;
    @Column(name = "SHIP_COUNTRY_ID")
    private String shipCountryId;
    @Column(name = "CONS_STATE_ID")
    private String consStateId;
    @Column(name = "CUST_STATE_ID")
    private String custStateId;
    @Column(name = "SHIP_STATE_ID")
    private String shipStateId;
    // Null when the column is NULL, so unboxing it to char without a check throws
    // NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DOC_ID")
    private String docId;

    // JPA needs this no-argument constructor to build instances when loading rows.
    public Mldmas() {
    }

    public Mldmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // hashCode derives from recKey, so changing it while the instance sits in a HashSet or as a
    // HashMap key leaves it unreachable there.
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

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getMllocId() {
        return mllocId;
    }

    public void setMllocId(String mllocId) {
        this.mllocId = mllocId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getConsCityId() {
        return consCityId;
    }

    public void setConsCityId(String consCityId) {
        this.consCityId = consCityId;
    }

    public String getCustCityId() {
        return custCityId;
    }

    public void setCustCityId(String custCityId) {
        this.custCityId = custCityId;
    }

    public String getShipCityId() {
        return shipCityId;
    }

    public void setShipCityId(String shipCityId) {
        this.shipCityId = shipCityId;
    }

    public String getConsCountryId() {
        return consCountryId;
    }

    public void setConsCountryId(String consCountryId) {
        this.consCountryId = consCountryId;
    }

    public String getCustCountryId() {
        return custCountryId;
    }

    public void setCustCountryId(String custCountryId) {
        this.custCountryId = custCountryId;
    }

    public String getShipCountryId() {
        return shipCountryId;
    }

    public void setShipCountryId(String shipCountryId) {
        this.shipCountryId = shipCountryId;
    }

    public String getConsStateId() {
        return consStateId;
    }

    public void setConsStateId(String consStateId) {
        this.consStateId = consStateId;
    }

    public String getCustStateId() {
        return custStateId;
    }

    public void setCustStateId(String custStateId) {
        this.custStateId = custStateId;
    }

    public String getShipStateId() {
        return shipStateId;
    }

    public void setShipStateId(String shipStateId) {
        this.shipStateId = shipStateId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        // Only recKey feeds the hash, with 0 for null, matching the one field equals compares.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false; subclass instances pass
        // this test.
        if (!(object instanceof Mldmas)) {
            return false;
        }
        Mldmas other = (Mldmas) object;
        // Returns false only when exactly one key is null or the two differ, so two null keys
        // compare equal. BigDecimal.equals counts scale, so 10 and 10.0 are unequal while 10 and
        // 10 are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the class name and key, for example com.bririren.pst.entity.Mldmas[
        // recKey=42 ].
        return "com.bririren.pst.entity.Mldmas[ recKey=" + recKey + " ]";
    }

}
