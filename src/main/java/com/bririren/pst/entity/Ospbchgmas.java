/*
 * Maps one row of table OSPBCHGMAS to a JPA entity keyed by the BigDecimal recKey. It holds
 * identifiers as Strings, three one-letter flags as Character and three date-time values as
 * java.util.Date. The accessors only store and return fields; nothing here checks a flag's letter
 * or the order of the dates. Identity for equals and hashCode comes from recKey alone.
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
@Table(name = "OSPBCHGMAS")
@NamedQueries({
    // Returns every row with no filter or ordering; callers that need a subset or a sort must
    // filter or sort after loading.
    @NamedQuery(name = "Ospbchgmas.findAll", query = "SELECT o FROM Ospbchgmas o")})
public class Ospbchgmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // With no generator declared, recKey must be set by the caller before the entity is persisted,
    // and it may not be null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Character maps a single-letter column and is null when the column is null, so unboxing it to
    // char throws NullPointerException in that case.
    @Column(name = "LOC_LIMIT")
    private Character locLimit;
    @Column(name = "PB_PRIORITY")
    private Character pbPriority;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // TIMESTAMP keeps both date and time; the getters return the stored Date object itself, so
    // changing it through the returned reference changes this entity's value.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    // No code compares startDate with endDate, so an end before the start is stored exactly as
    // given.
    @Column(name = "START_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date startDate;
    @Column(name = "END_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date endDate;

    public Ospbchgmas() {
    }

    // Only the key is set; the flags and dates stay null.
    public Ospbchgmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getLocLimit() {
        return locLimit;
    }

    public void setLocLimit(Character locLimit) {
        this.locLimit = locLimit;
    }

    public Character getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(Character pbPriority) {
        this.pbPriority = pbPriority;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash is 0 for a null key, otherwise the key's hash, which depends on its scale as well
        // as its value.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ospbchgmas)) {
            return false;
        }
        Ospbchgmas other = (Ospbchgmas) object;
        // Equal when both keys are null, or when BigDecimal.equals matches value and scale; 7 and
        // 7.00 do not match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so two rows with different dates or flags print the same when their
        // keys are equal.
        return "com.bririren.pst.entity.Ospbchgmas[ recKey=" + recKey + " ]";
    }

}
