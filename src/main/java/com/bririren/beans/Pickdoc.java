/*
 * Holds one row of fourteen @Column-annotated fields as a JavaBean, each with a getter that
 * returns the stored reference and a setter that replaces it, with no validation or derived
 * values. Besides its code strings it keeps two Character fields, statusFlg and printFlg, a Date,
 * a recKey, and createUserId and lastupdateUserId, which no method here fills in automatically.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Pickdoc implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BigDecimal here, while the other beans hold REC_KEY as BigInteger; BigDecimal.equals never
     * matches a BigInteger, and 12 and 12.0 differ under equals as well, so convert first, for
     * example with toBigIntegerExact, which throws ArithmeticException on a fractional part.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * A boxed Character like statusFlg: null until set, and unboxing null to char throws
     * NullPointerException.
     */
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "DOC_DATE")
    private Date docDate;

    public Pickdoc() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    /**
     * Only stores the value; no other setter here updates it, so code that changes the bean must
     * set it itself.
     */
    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to that object show through
     * getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

}
