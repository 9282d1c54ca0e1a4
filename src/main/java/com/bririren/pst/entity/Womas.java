/*
 * JPA entity mapped to the WOMAS table, keyed by REC_KEY, with document id, description and date,
 * three single-character type and status columns, a group of id strings, and two BigInteger
 * record-key columns. The provider fills the fields from the mapped columns, and the accessors
 * store and return references unchanged, so the Date from getDocDate is the entity's own object.
 * equals and hashCode consider recKey only, so instances for the same row match whatever their
 * other fields hold.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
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
@Table(name = "WOMAS")
@NamedQueries({
    // Selects every row with no filter or ordering, so the full result is loaded at once.
    @NamedQuery(name = "Womas.findAll", query = "SELECT w FROM Womas w")})
public class Womas implements Serializable {
    // Fixed serial version; altering it makes previously serialized instances unreadable.
    private static final long serialVersionUID = 1L;
    // Assigned by the caller: without a generator a missing key is never filled in, and the column
    // forbids null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "STK_ID")
    private String stkId;
    // The TIMESTAMP mapping carries the time of day, so equality with a date-only value fails
    // unless the time parts match.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "WO_TYPE")
    private Character woType;
    // STATUS_FLG and SUB_STATUS are separate one-character columns; nothing here keeps them
    // consistent with each other, and either can be null.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SUB_STATUS")
    private Character subStatus;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    @Column(name = "SUPP_ID")
    private String suppId;
    // Both of these keys are BigInteger while recKey is BigDecimal, and equals across the two
    // types is false, so convert with new BigDecimal(value) and use compareTo before matching
    // them.
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "SRC_ITEM_REC_KEY")
    private BigInteger srcItemRecKey;

    // The public no-arg constructor the provider uses before filling columns.
    public Womas() {
    }

    // A key-only constructor; all other fields start null.
    public Womas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Reassigning the key of an instance held in a HashSet, or used as a HashMap key, leaves it in
    // the wrong bucket, since the hash follows recKey.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Date getDocDate() {
        return docDate;
    }

    // Keeps the given Date reference, so mutating it afterwards changes this entity.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getWoType() {
        return woType;
    }

    public void setWoType(Character woType) {
        this.woType = woType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Character subStatus) {
        this.subStatus = subStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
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

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigInteger getSrcItemRecKey() {
        return srcItemRecKey;
    }

    public void setSrcItemRecKey(BigInteger srcItemRecKey) {
        this.srcItemRecKey = srcItemRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is BigDecimal's, which includes scale: 12 and 12.0 hash differently.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Womas)) {
            return false;
        }
        Womas other = (Womas) object;
        // Equality follows BigDecimal.equals on recKey, so 12 and 12.0 are unequal, while two
        // unkeyed instances are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, so two keyless instances print identically.
        return "com.bririren.pst.entity.Womas[ recKey=" + recKey + " ]";
    }

}
