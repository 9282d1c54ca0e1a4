/*
 * Maps one APINVMAS row to a JPA entity made of a BigDecimal key, fifteen string columns, one
 * single-character STATUS_FLG and a DOC_DATE timestamp. Each column is reached through its own
 * getter and setter, nothing is computed, and identity, hashing and toString use recKey only.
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
import javax.persistence.TemporalType;
import javax.persistence.Temporal;

@Entity
@Table(name = "APINVMAS")
@NamedQueries({
    @NamedQuery(name = "Apinvmas.findAll", query = "SELECT a FROM Apinvmas a")})
public class Apinvmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    // USER_ID, CREATE_USER_ID and LASTUPDATE_USER_ID are three independent string columns; no
    // lifecycle callbacks are declared, so nothing in this class fills them in on create or
    // update.
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "VOU_TYPE")
    private String vouType;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    // STATUS_FLG holds one character or null, and the class puts no limit on which characters are
    // stored.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // CURR_ID is stored as a string with no link to any entity, so an unknown code is accepted
    // here.
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;
    // TIMESTAMP keeps both the date and the time of day, so two docDate values on the same day
    // differ if their times differ; comparing by day needs truncation first.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;

    public Apinvmas() {
    }

    // Key-only constructor; all fifteen string fields, statusFlg and docDate remain null.
    public Apinvmas(BigDecimal recKey) {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    // Returns the stored Date object itself, not a copy, so calling setTime on the result changes
    // this entity's docDate.
    public Date getDocDate() {
        return docDate;
    }

    // Stores the caller's reference, so later changes to that Date object also change docDate.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        // Only the key feeds the hash: docDate or statusFlg may change without moving the entity
        // in a hash set, but changing recKey would move it.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Apinvmas)) {
            return false;
        }
        Apinvmas other = (Apinvmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Output looks like "com.bririren.pst.entity.Apinvmas[ recKey=100 ]"; DOC_ID is not
        // included.
        return "com.bririren.pst.entity.Apinvmas[ recKey=" + recKey + " ]";
    }

}
