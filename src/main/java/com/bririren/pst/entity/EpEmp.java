/*
 * Maps EP_EMP rows to objects keyed by the REC_KEY decimal, with nine nullable columns. Eight are
 * strings, such as EMP_ID, DEPT_ID, ORG_ID, EMP_GROUP_ID and USER_ID, and one is the one-character
 * STATUS_FLG. The id strings are plain values, and no JPA relationship is declared, so nothing
 * here joins them to other tables. equals and hashCode use only recKey, so two loaded objects with
 * equal keys match even when every other field differs. toString prints only that key.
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
@Table(name = "EP_EMP")
@NamedQueries({
    @NamedQuery(name = "EpEmp.findAll", query = "SELECT e FROM EpEmp e")})
public class EpEmp implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "NAME")
    private String name;
    // Stored as a second string beside NAME; nothing in this class links it to name or keeps the
    // two in step.
    @Column(name = "NAME_LANG")
    private String nameLang;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "EMAIL_ADDR")
    private String emailAddr;
    @Column(name = "EMP_GROUP_ID")
    private String empGroupId;
    @Column(name = "USER_ID")
    private String userId;
    // A Character wrapper, so an absent flag reads as null. Comparing it with == against a char
    // unboxes it, which throws NullPointerException when it is null.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public EpEmp() {
    }

    // Sets only the key; the other nine fields stay null.
    public EpEmp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getEmpGroupId() {
        return empGroupId;
    }

    public void setEmpGroupId(String empGroupId) {
        this.empGroupId = empGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpEmp)) {
            return false;
        }
        EpEmp other = (EpEmp) object;
        // The first clause rejects a null key set against a non-null one. The second delegates to
        // BigDecimal.equals, which also compares scale. Two null keys fall through to true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpEmp[ recKey=" + recKey + " ]";
    }

}
