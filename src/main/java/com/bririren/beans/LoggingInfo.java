/*
 * Holds one row's REC_KEY, CREATE_DATE, ORG_ID, APP_CODE, DOC_ID, SUBJECT, REMARK and
 * CREATE_USER_ID values in a Serializable bean. Getters and setters pass values through unchanged,
 * and nothing fills CREATE_DATE or CREATE_USER_ID automatically.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class LoggingInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * createDate stays null unless setCreateDate is called. The bean never stamps the current
     * time, and it keeps the given Date by reference.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "SUBJECT")
    private String subject;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;

    /**
     * Leaves all eight mapped fields null.
     */
    public LoggingInfo() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The remark is kept exactly as passed, with no trimming or length check; setSubject behaves
     * the same way.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

}
