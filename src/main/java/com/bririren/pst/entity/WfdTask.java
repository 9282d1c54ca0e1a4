/*
 * Maps one row of the WFD_TASK table to a JPA entity with workflow, node, function, user and task
 * identifiers, three single-character flags, a WFD_MAS_REC_KEY number and a document date. Every
 * field is an independent column with a getter and setter that store values unchanged. Identity,
 * hashing and toString rest only on the REC_KEY decimal, which the caller assigns before
 * persisting.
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
@Table(name = "WFD_TASK")
@NamedQueries({
    @NamedQuery(name = "WfdTask.findAll", query = "SELECT w FROM WfdTask w")})
public class WfdTask implements Serializable {
    private static final long serialVersionUID = 1L;
    // Non-nullable and not generated, so the key must be set before persist. Scale counts in
    // equality, so 8 and 8.0 are different identities.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "WF_ID")
    private String wfId;
    @Column(name = "NODE_ID")
    private String nodeId;
    @Column(name = "FUNC_ID")
    private String funcId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "TASK_ID")
    private String taskId;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    // The nullable Character flags keep NULL columns as null; no allowed values are enforced here.
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    @Column(name = "LEAD_TIME_UOM")
    private Character leadTimeUom;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // A plain whole-number column, not a mapped relationship, so no other row loads with a task.
    @Column(name = "WFD_MAS_REC_KEY")
    private BigInteger wfdMasRecKey;
    // Keeps the time of day as well as the date; the getter returns the same mutable Date object.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;

    public WfdTask() {
    }

    public WfdTask(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getWfId() {
        return wfId;
    }

    public void setWfId(String wfId) {
        this.wfId = wfId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public Character getLeadTimeUom() {
        return leadTimeUom;
    }

    public void setLeadTimeUom(Character leadTimeUom) {
        this.leadTimeUom = leadTimeUom;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getWfdMasRecKey() {
        return wfdMasRecKey;
    }

    public void setWfdMasRecKey(BigInteger wfdMasRecKey) {
        this.wfdMasRecKey = wfdMasRecKey;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0. Changing recKey after adding the entity to a HashSet leaves it
        // under its old hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof WfdTask)) {
            return false;
        }
        WfdTask other = (WfdTask) object;
        // Equal when both keys are null or when BigDecimal.equals holds; a null or foreign-type
        // argument gives false at the instanceof check.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.WfdTask[ recKey=" + recKey + " ]";
    }

}
