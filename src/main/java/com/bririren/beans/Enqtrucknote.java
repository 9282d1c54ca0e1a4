/*
 * Holds one record of identifiers, a single-character status flag and a document date in private
 * fields. Each field is tagged with a javax.persistence @Column name. The bean only stores values
 * through setters and returns them through getters. It performs no computation, validation or
 * linking between fields. It starts all-null from the no-argument constructor and is filled field
 * by field.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * The class declares no equals or hashCode, so two instances holding the same recKey and docId are
 * unequal under Object identity.
 */
public class Enqtrucknote implements Serializable {
    /**
     * The constant version keeps serialized instances readable after compatible field changes.
     * Fields absent from the stream come back null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Character allows a null flag. Unboxing it into a char while it is null throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "DRIVER_ID")
    private String driverId;
    @Column(name = "TRUCK_ID")
    private String truckId;
    @Column(name = "ACC_ID")
    private String accId;
    /**
     * java.util.Date is mutable, and it is shared by reference through getDocDate and setDocDate.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;

    /**
     * The constructor leaves all fields null. Reflective bean creation relies on this public
     * no-argument form.
     */
    public Enqtrucknote() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns null if the flag was never set. Comparing the result with == to a char literal
     * auto-unboxes it, so a null value throws NullPointerException.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * Hands out the stored Date itself. A caller that changes it with setTime alters this bean's
     * date as well.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's Date without copying it, so later changes the caller makes to that
     * object are visible here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    /**
     * Stores the document id unchanged, with no trimming, length limit or null check.
     */
    public void setDocId(String docId) {
        this.docId = docId;
    }

}
