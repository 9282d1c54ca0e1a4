/*
 * Maps one row of table OUTR3PLMAS to a JPA entity keyed by the BigDecimal recKey. It holds String
 * identifiers and a remark, a single-letter statusFlg and a date-time docDate. Accessors only
 * store and return fields, and recKey alone decides equality and hashing.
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
@Table(name = "OUTR3PLMAS")
@NamedQueries({
    // Returns the full table unfiltered and unordered.
    @NamedQuery(name = "Outr3plmas.findAll", query = "SELECT o FROM Outr3plmas o")})
public class Outr3plmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator is declared, so recKey must be set before persisting and cannot be null.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DOC_ID")
    private String docId;
    // Stored with time of day; getDocDate returns the same Date object the entity holds, so
    // changing that object changes the entity's value.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    // One character or null; no set of allowed letters is checked here.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "REMARK")
    private String remark;

    public Outr3plmas() {
    }

    // Only the key is set; docDate, statusFlg and the Strings stay null.
    public Outr3plmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hash is 0 when the key is null, otherwise the key's hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Outr3plmas)) {
            return false;
        }
        Outr3plmas other = (Outr3plmas) object;
        // Equal only for matching value and scale, so 6 and 6.0 differ; two null keys are treated
        // as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Gives the same text for any two instances with equal keys.
        return "com.bririren.pst.entity.Outr3plmas[ recKey=" + recKey + " ]";
    }
}
