/*
 * Maps each FOMAS row to an object with the REC_KEY identifier, the String columns locId, userId,
 * deptId, empId, projId, custId, stkId and uomId, a Character statusFlg and a docDate. The getters
 * and setters only copy references, and the field annotations let the provider fill the fields
 * directly. Equality and hashing use recKey alone, so two objects with the same key count as one
 * entity whatever the other fields hold.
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

@Entity
@Table(name = "FOMAS")
@NamedQueries({
    @NamedQuery(name = "Fomas.findAll", query = "SELECT f FROM Fomas f")})
public class Fomas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required key assigned by the caller, since no generator is declared. It must be set before
    // persisting because the column is marked non-nullable.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    // A single-character column mapped to the Character wrapper, so a null column value stays null
    // instead of failing to unbox.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "UOM_ID")
    private String uomId;
    // The getter and setter pass the same mutable Date object through, so changing a returned Date
    // also changes this entity's state.
    @Column(name = "DOC_DATE")
    private Date docDate;

    public Fomas() {
    }

    public Fomas(BigDecimal recKey) {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    // Follows the same rule as equals: it returns recKey's hash, or 0 when there is no key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Null or foreign-type arguments give false. Keys are compared with BigDecimal.equals, so 1
    // and 1.00 differ, and two keyless instances are equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fomas)) {
            return false;
        }
        Fomas other = (Fomas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Fomas[ recKey=" + recKey + " ]";
    }

}
