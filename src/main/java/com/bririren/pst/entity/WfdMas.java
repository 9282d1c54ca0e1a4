/*
 * Maps one row of the WFD_MAS table to a JPA entity that holds identifiers for location,
 * organisation, workflow, type, user and employee, along with two single-character flags, a
 * document identifier and a document date. Every field is a plain column with a getter and setter
 * that store values as given. Identity, hashing and toString use only the REC_KEY decimal, which
 * the caller assigns because no generator is declared.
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
@Table(name = "WFD_MAS")
@NamedQueries({
    // Returns every row, unfiltered and unordered.
    @NamedQuery(name = "WfdMas.findAll", query = "SELECT w FROM WfdMas w")})
public class WfdMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Must be set before persisting because the column is non-nullable and nothing generates it.
    // BigDecimal equality counts scale, so 7 and 7.0 are distinct keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "WF_ID")
    private String wfId;
    @Column(name = "TYPE_ID")
    private String typeId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    // Character wrappers let NULL columns stay null; neither flag is checked against a set of
    // allowed values.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LEAD_TIME_UOM")
    private Character leadTimeUom;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "SRC_ORG_ID")
    private String srcOrgId;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    // Stores date and time of day. The getter hands out the same mutable Date, so edits made by
    // the caller reach this entity.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;

    public WfdMas() {
    }

    // Only recKey is set; all other fields start as null.
    public WfdMas(BigDecimal recKey) {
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

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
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

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getLeadTimeUom() {
        return leadTimeUom;
    }

    public void setLeadTimeUom(Character leadTimeUom) {
        this.leadTimeUom = leadTimeUom;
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

    public String getSrcOrgId() {
        return srcOrgId;
    }

    public void setSrcOrgId(String srcOrgId) {
        this.srcOrgId = srcOrgId;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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
        // The key alone drives the hash, with 0 for a null key, so recKey should not change while
        // the entity is a HashMap key or in a HashSet.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof WfdMas)) {
            return false;
        }
        WfdMas other = (WfdMas) object;
        // Two null keys compare equal; a null or a non-WfdMas argument gives false at the
        // instanceof check.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.WfdMas[ recKey=" + recKey + " ]";
    }

}
