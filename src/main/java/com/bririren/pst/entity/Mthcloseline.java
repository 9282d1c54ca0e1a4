/*
 * Maps rows of MTHCLOSELINE to a JPA entity with PROJ_ID, DEPT_ID, CS_ID and EMP_ID strings, a
 * one-character DRCR_FLG, and MAS_REC_KEY and LINE_NO held as decimals. Every column other than
 * REC_KEY may be null, so each field uses a reference type. Instances are told apart only by
 * recKey: equals and hashCode ignore all other fields, so two objects with the same key but
 * different line numbers compare equal.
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
@Table(name = "MTHCLOSELINE")
@NamedQueries({
    @NamedQuery(name = "Mthcloseline.findAll", query = "SELECT m FROM Mthcloseline m")})
public class Mthcloseline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "CS_ID")
    private String csId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "DRCR_FLG")
    private Character drcrFlg;
    // Stored as a BigDecimal, the same type as recKey. Matching values of different scale, such as
    // 2 and 2.0, needs compareTo, because equals treats them as different.
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;
    // LINE_NO is a decimal rather than an int, so sorting lines by it should use
    // BigDecimal.compareTo, and a null line number must be handled before comparing.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Mthcloseline() {
    }

    public Mthcloseline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key changes hashCode. An instance already held in a HashSet or used as a
    // HashMap key must be removed before the change and added again after it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Character getDrcrFlg() {
        return drcrFlg;
    }

    public void setDrcrFlg(Character drcrFlg) {
        this.drcrFlg = drcrFlg;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check; subclass instances pass this test.
        if (!(object instanceof Mthcloseline)) {
            return false;
        }
        Mthcloseline other = (Mthcloseline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Mthcloseline[ recKey=" + recKey + " ]";
    }

}
