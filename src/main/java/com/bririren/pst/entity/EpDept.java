/*
 * Maps EP_DEPT rows onto objects with a decimal REC_KEY primary key and seven nullable columns:
 * six strings and a one-character STATUS_FLG. empId, orgId and refDeptId are plain strings. No JPA
 * relationship is declared, so nothing here loads other entities. The key alone decides equality
 * and the hash.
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
@Table(name = "EP_DEPT")
@NamedQueries({
    @NamedQuery(name = "EpDept.findAll", query = "SELECT e FROM EpDept e")})
public class EpDept implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "DEPT_NAME")
    private String deptName;
    @Column(name = "ORG_ID")
    private String orgId;
    // A boxed Character rather than char, so a null STATUS_FLG column can be held as null.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "EMP_ID")
    private String empId;
    // A string, not a reference to another EpDept, so reading refDeptId never triggers a database
    // fetch.
    @Column(name = "REF_DEPT_ID")
    private String refDeptId;

    public EpDept() {
    }

    // Sets only the key, leaving the seven other fields null.
    public EpDept(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getRefDeptId() {
        return refDeptId;
    }

    public void setRefDeptId(String refDeptId) {
        this.refDeptId = refDeptId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Starts from 0 and adds the key's hash, so the result equals recKey.hashCode(), or 0 when
        // the key is null.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without touching recKey.
        if (!(object instanceof EpDept)) {
            return false;
        }
        EpDept other = (EpDept) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpDept[ recKey=" + recKey + " ]";
    }

}
