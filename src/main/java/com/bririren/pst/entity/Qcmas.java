/*
 * Maps each row of the QCMAS table to a JPA entity that holds a record key and a set of string,
 * single-character and BigInteger columns. Every column is a plain mapping with no relationship
 * annotations. As a result, the BigInteger fields named like record keys are loaded as numbers,
 * and no linked rows are fetched with them. The class only stores values: no method derives one
 * field from another or checks the characters held in the status fields. Identity comes from
 * recKey alone, through equals, hashCode and toString.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "QCMAS")
@NamedQueries({
    // Loads every QCMAS row with no filter and in no guaranteed order.
    @NamedQuery(name = "Qcmas.findAll", query = "SELECT q FROM Qcmas q")})
public class Qcmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is a BigDecimal with no generator, so it must be assigned before persist; 3 and 3.00
    // are unequal keys because their scales differ.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // USER_ID, DEPT_ID, EMP_ID, PROJ_ID and QC_ID are plain strings without joins, so loading this
    // row never loads an entity for any of them.
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "QC_ID")
    private String qcId;
    // UOM and UOM_ID are two separate columns, and neither is filled from the other.
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "STK_ID")
    private String stkId;
    // Character maps a single-character column and, being boxed, can be null; unboxing a null
    // result of getQcStatus into a char throws NullPointerException. No set of allowed values is
    // enforced here.
    @Column(name = "QC_STATUS")
    private Character qcStatus;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // These keys are BigInteger while recKey is BigDecimal, so comparing one with another entity's
    // recKey needs a conversion; BigDecimal.equals given a BigInteger returns false even when the
    // numbers match.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    // SRC_REC_KEY is held as a bare number next to SRC_CODE and SRC_LOC_ID, and no source record
    // is looked up from it.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    public Qcmas() {
    }

    // Sets only the key; every other column stays null until set.
    public Qcmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getQcId() {
        return qcId;
    }

    public void setQcId(String qcId) {
        this.qcId = qcId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Character getQcStatus() {
        return qcStatus;
    }

    // Accepts null or any character unchanged.
    public void setQcStatus(Character qcStatus) {
        this.qcStatus = qcStatus;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Returns false for null or for any non-Qcmas type, and accepts subclasses because the
        // test uses instanceof.
        if (!(object instanceof Qcmas)) {
            return false;
        }
        Qcmas other = (Qcmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Qcmas[ recKey=" + recKey + " ]";
    }

}
