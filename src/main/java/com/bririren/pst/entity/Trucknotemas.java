/*
 * Maps each row of TRUCKNOTEMAS to an object identified by the numeric REC_KEY, carrying thirteen
 * string columns and four single-character columns. Every non-key field is an independent nullable
 * value reached through a plain getter and setter. No associations are mapped, so loading a row
 * reads only this table's columns. equals and hashCode depend on recKey alone, so editing any
 * other field never changes how an instance behaves in a set or map.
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
@Table(name = "TRUCKNOTEMAS")
@NamedQueries({
    // Loads every row with no filter or ordering, so the whole table comes back in one list.
    @NamedQuery(name = "Trucknotemas.findAll", query = "SELECT t FROM Trucknotemas t")})
public class Trucknotemas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Nothing here generates the key, so the caller must assign it before persist; the column is
    // declared not-null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // These ID columns are plain strings rather than mapped associations, so no related entity is
    // fetched when a row loads.
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    // The single-character columns use the Character wrapper so a NULL column value can be held as
    // null.
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "TRUCK_STATUS")
    private Character truckStatus;
    @Column(name = "DOC_ID")
    private String docId;

    // Required by JPA to create instances when reading rows.
    public Trucknotemas() {
    }

    // Sets only the key; every other field stays null until its setter runs.
    public Trucknotemas(BigDecimal recKey) {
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    // May return null when the column is NULL or was never set, so callers should compare with
    // equals rather than unbox to char.
    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public Character getTruckStatus() {
        return truckStatus;
    }

    public void setTruckStatus(Character truckStatus) {
        this.truckStatus = truckStatus;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise BigDecimal's hash is used, which includes scale, so 1
        // and 1.00 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Trucknotemas)) {
            return false;
        }
        Trucknotemas other = (Trucknotemas) object;
        // Equal only when both keys are null or BigDecimal.equals agrees, which also requires the
        // same scale, so 12 and 12.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so no flag or ID values appear in log output.
        return "com.bririren.pst.entity.Trucknotemas[ recKey=" + recKey + " ]";
    }

}
