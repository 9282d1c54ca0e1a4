/*
 * Maps each row of table DELIVERY_TIMESLOT to an entity with a REC_KEY key and four nullable
 * string columns: TIMESLOT_ID, TIMEFRAME, DLY_ZONE_ID and ORG_ID. The values pass through plain
 * getters and setters unchanged, and the identity methods use recKey only.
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
@Table(name = "DELIVERY_TIMESLOT")
@NamedQueries({
    // Loads all timeslot rows with no filter or ordering, across every ORG_ID and DLY_ZONE_ID
    // value.
    @NamedQuery(name = "DeliveryTimeslot.findAll", query = "SELECT d FROM DeliveryTimeslot d")})
public class DeliveryTimeslot implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TIMESLOT_ID")
    private String timeslotId;
    @Column(name = "TIMEFRAME")
    private String timeframe;
    @Column(name = "DLY_ZONE_ID")
    private String dlyZoneId;
    @Column(name = "ORG_ID")
    private String orgId;

    public DeliveryTimeslot() {
    }

    public DeliveryTimeslot(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        // Changing the key changes equals and hashCode, so an instance already held in a HashSet
        // or used as a HashMap key can no longer be found there.
        this.recKey = recKey;
    }

    public String getTimeslotId() {
        return timeslotId;
    }

    public void setTimeslotId(String timeslotId) {
        this.timeslotId = timeslotId;
    }

    public String getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(String timeframe) {
        this.timeframe = timeframe;
    }

    public String getDlyZoneId() {
        return dlyZoneId;
    }

    public void setDlyZoneId(String dlyZoneId) {
        this.dlyZoneId = dlyZoneId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DeliveryTimeslot)) {
            return false;
        }
        DeliveryTimeslot other = (DeliveryTimeslot) object;
        // Only recKey is compared, so two slots with the same key are equal even if their
        // TIMEFRAME or zone differ. BigDecimal scale counts, so 1.0 and 1.00 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.DeliveryTimeslot[ recKey=" + recKey + " ]";
    }

}
