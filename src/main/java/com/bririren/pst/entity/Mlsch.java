/*
 * Maps each MLSCH row to an Mlsch object through JPA, keyed by REC_KEY. Beyond the key it holds an
 * Integer trip, six one-character flag columns, three timestamp columns and many nullable strings,
 * none of them linked to another entity by a JPA relationship. ETA and ETD each have a timestamp
 * column and a separate string time column, and nothing here keeps the two in agreement. equals,
 * hashCode and toString depend on recKey only.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "MLSCH")
@NamedQueries({
    // Returns all rows without filter or ordering; callers that need a sequence must sort the
    // result themselves.
    @NamedQuery(name = "Mlsch.findAll", query = "SELECT m FROM Mlsch m")})
public class Mlsch implements Serializable {
    // Java serialization compares this value; a stream written with a different value fails with
    // InvalidClassException.
    private static final long serialVersionUID = 1L;
    // No @GeneratedValue, so recKey must be assigned before persisting and must not change once
    // the entity is managed.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Integer rather than int so a NULL TRIP can load as null; unboxing it without a check throws
    // NullPointerException.
    @Column(name = "TRIP")
    private Integer trip;
    @Column(name = "VEHICLE_NUM")
    private String vehicleNum;
    // PORT_ID is a plain string; looking up the Mlport with the same PORT_ID value takes a
    // separate query.
    @Column(name = "PORT_ID")
    private String portId;
    // These six columns are each one character held as Character, so each may be null; the mapping
    // defines no allowed values.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "BOAT_TYPE")
    private Character boatType;
    @Column(name = "TRANSPORT_TYPE")
    private Character transportType;
    @Column(name = "FOLLOW_UP")
    private Character followUp;
    @Column(name = "BONDED")
    private Character bonded;
    @Column(name = "PERMIT_FLG")
    private Character permitFlg;
    // VSL_ID and MARKING are stored alongside VSL_NAME and MARKING_NAME; the mapping does not keep
    // each name in step with its id.
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "VSL_NAME")
    private String vslName;
    @Column(name = "MARKING_NAME")
    private String markingName;
    // TIMESTAMP keeps both date and time in the Date, even though ETA_TIME holds a time separately
    // as a string.
    @Column(name = "ETA_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date etaDate;
    // Free-form string; the mapping enforces no format.
    @Column(name = "ETA_TIME")
    private String etaTime;
    @Column(name = "PORT_LOCATION")
    private String portLocation;
    @Column(name = "LOADING_OFFICE")
    private String loadingOffice;
    @Column(name = "LOADING_PIER")
    private String loadingPier;
    @Column(name = "BOARDING")
    private String boarding;
    @Column(name = "TECH_NO_PALLET")
    private String techNoPallet;
    @Column(name = "PROV_NO_PALLET")
    private String provNoPallet;
    @Column(name = "SPARES")
    private String spares;
    // REF1 to REF4 are four untyped string columns; the mapping gives them no distinct rules.
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "SPECIAL_INSTRUCTION")
    private String specialInstruction;
    @Column(name = "REMARK")
    private String remark;
    // Mapped like ETA_DATE, as a full timestamp, with ETD_TIME kept separately as a string.
    @Column(name = "ETD_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date etdDate;
    @Column(name = "ETD_TIME")
    private String etdTime;
    @Column(name = "TECH_PURCHASER")
    private String techPurchaser;
    @Column(name = "PROV_PURCHASER")
    private String provPurchaser;
    @Column(name = "AGENT")
    private String agent;
    // LASTUPDATE and LASTUPDATE_USER_ID are ordinary columns; nothing in this class fills them, so
    // whoever saves the entity must set both.
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;

    // Required by JPA to instantiate the entity when loading rows; every field starts null.
    public Mlsch() {
    }

    // Sets only the key; all other fields remain null.
    public Mlsch(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // hashCode uses recKey, so changing it while the instance is in a HashSet or HashMap leaves it
    // unreachable there.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getTrip() {
        return trip;
    }

    public void setTrip(Integer trip) {
        this.trip = trip;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getPortId() {
        return portId;
    }

    public void setPortId(String portId) {
        this.portId = portId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getBoatType() {
        return boatType;
    }

    public void setBoatType(Character boatType) {
        this.boatType = boatType;
    }

    public Character getTransportType() {
        return transportType;
    }

    public void setTransportType(Character transportType) {
        this.transportType = transportType;
    }

    public Character getFollowUp() {
        return followUp;
    }

    public void setFollowUp(Character followUp) {
        this.followUp = followUp;
    }

    public Character getBonded() {
        return bonded;
    }

    public void setBonded(Character bonded) {
        this.bonded = bonded;
    }

    public Character getPermitFlg() {
        return permitFlg;
    }

    public void setPermitFlg(Character permitFlg) {
        this.permitFlg = permitFlg;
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

    public String getVslName() {
        return vslName;
    }

    public void setVslName(String vslName) {
        this.vslName = vslName;
    }

    public String getMarkingName() {
        return markingName;
    }

    public void setMarkingName(String markingName) {
        this.markingName = markingName;
    }

    public Date getEtaDate() {
        return etaDate;
    }

    // Stores the caller's Date reference as is, so mutating that Date later also changes this
    // entity's value.
    public void setEtaDate(Date etaDate) {
        this.etaDate = etaDate;
    }

    public String getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(String etaTime) {
        this.etaTime = etaTime;
    }

    public String getPortLocation() {
        return portLocation;
    }

    public void setPortLocation(String portLocation) {
        this.portLocation = portLocation;
    }

    public String getLoadingOffice() {
        return loadingOffice;
    }

    public void setLoadingOffice(String loadingOffice) {
        this.loadingOffice = loadingOffice;
    }

    public String getLoadingPier() {
        return loadingPier;
    }

    public void setLoadingPier(String loadingPier) {
        this.loadingPier = loadingPier;
    }

    public String getBoarding() {
        return boarding;
    }

    public void setBoarding(String boarding) {
        this.boarding = boarding;
    }

    public String getTechNoPallet() {
        return techNoPallet;
    }

    public void setTechNoPallet(String techNoPallet) {
        this.techNoPallet = techNoPallet;
    }

    public String getProvNoPallet() {
        return provNoPallet;
    }

    public void setProvNoPallet(String provNoPallet) {
        this.provNoPallet = provNoPallet;
    }

    public String getSpares() {
        return spares;
    }

    public void setSpares(String spares) {
        this.spares = spares;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getEtdDate() {
        return etdDate;
    }

    public void setEtdDate(Date etdDate) {
        this.etdDate = etdDate;
    }

    public String getEtdTime() {
        return etdTime;
    }

    public void setEtdTime(String etdTime) {
        this.etdTime = etdTime;
    }

    public String getTechPurchaser() {
        return techPurchaser;
    }

    public void setTechPurchaser(String techPurchaser) {
        this.techPurchaser = techPurchaser;
    }

    public String getProvPurchaser() {
        return provPurchaser;
    }

    public void setProvPurchaser(String provPurchaser) {
        this.provPurchaser = provPurchaser;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    @Override
    public int hashCode() {
        // Only recKey contributes, with 0 for null, consistent with equals.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof rejects null and other classes but accepts subclasses of Mlsch.
        if (!(object instanceof Mlsch)) {
            return false;
        }
        Mlsch other = (Mlsch) object;
        // False only when exactly one key is null or the keys differ, so two instances with null
        // keys compare equal. BigDecimal.equals counts scale: 100 equals 100 but not 100.00.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, e.g. com.bririren.pst.entity.Mlsch[ recKey=7 ], keeping output
        // short whatever the row holds.
        return "com.bririren.pst.entity.Mlsch[ recKey=" + recKey + " ]";
    }

}
