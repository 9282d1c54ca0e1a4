/*
 * Holds one department record as a serializable, mutable JavaBean: JPA @Column annotations map
 * each private field to a column, and a plain getter and setter pair reads or writes each field
 * with no checks or derived values.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;

public class Dept implements Serializable {

    /**
     * A fixed version ID keeps previously serialized instances readable after recompiling, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * BigInteger lets the key hold integers of any size; since this field is not marked
     * non-optional, it may stay null.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * Only orgId, deptId and name carry optional = false, which marks their columns as required
     * for the persistence layer.
     */
    @Basic(optional = false)
    @Column(name = "ORG_ID")
    private String orgId;
    @Basic(optional = false)
    @Column(name = "DEPT_ID")
    private String deptId;
    /**
     * The boxed Character type lets the flag be null, which a primitive char could not.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DEPT_TYPE")
    private Character deptType;
    @Basic(optional = false)
    @Column(name = "NAME")
    private String name;
    @Column(name = "DEPT_NAME")
    private String deptName;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "REF_DEPT_ID")
    private String refDeptId;
    @Column(name = "REF_NAME")
    private String refName;
    @Column(name = "REF_DEPT_NAME")
    private String refDeptName;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "STKGL_ID")
    private String stkglId;

    /**
     * The public no-argument constructor lets frameworks create an empty instance and then fill it
     * through the setters.
     */
    public Dept() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDeptId() {
        return deptId;
    }

    /**
     * Setters store values as given, so a null is accepted here even for fields marked
     * non-optional.
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getDeptType() {
        return deptType;
    }

    public void setDeptType(Character deptType) {
        this.deptType = deptType;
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

    public String getRefName() {
        return refName;
    }

    public void setRefName(String refName) {
        this.refName = refName;
    }

    public String getRefDeptName() {
        return refDeptName;
    }

    public void setRefDeptName(String refDeptName) {
        this.refDeptName = refDeptName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStkglId() {
        return stkglId;
    }

    public void setStkglId(String stkglId) {
        this.stkglId = stkglId;
    }

}
