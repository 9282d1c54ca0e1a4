/*
 * Maps each CRMOPPCHG_MSG row to a JPA entity keyed by REC_KEY, holding subject, activity and
 * employee ids, a masRecKey value and a line number. The provider creates instances through the
 * no-argument constructor and writes the fields directly. Identity rests only on recKey, so the
 * other columns have no effect on equals or hashCode.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CRMOPPCHG_MSG")
@NamedQueries({
    // Loads every message row, unfiltered and unordered.
    @NamedQuery(name = "CrmoppchgMsg.findAll", query = "SELECT c FROM CrmoppchgMsg c")})
public class CrmoppchgMsg implements Serializable {
    private static final long serialVersionUID = 1L;
    // Scale matters in BigDecimal.equals, so 1 and 1.0 are different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "SUBJECT_ID")
    private String subjectId;
    @Column(name = "ACTIVITY_ID")
    private String activityId;
    @Column(name = "EMP_ID")
    private String empId;
    // BigInteger while recKey is BigDecimal, and equals between them is always false without a
    // conversion.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // BigDecimal, so its scale takes part in equals: 3 and 3.0 differ.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public CrmoppchgMsg() {
    }

    public CrmoppchgMsg(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Yields recKey.hashCode(), or 0 for a null key.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CrmoppchgMsg)) {
            return false;
        }
        CrmoppchgMsg other = (CrmoppchgMsg) object;
        // Two null keys pass both tests, so unsaved messages compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, under a class name written as a literal.
        return "com.bririren.pst.entity.CrmoppchgMsg[ recKey=" + recKey + " ]";
    }

}
