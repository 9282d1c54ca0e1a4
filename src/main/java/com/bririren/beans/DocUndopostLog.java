/*
 * Holds six column values for one record as a serializable JavaBean with getter and setter pairs
 * and no logic of its own. Every field is a reference type and stays null until its setter is
 * called.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class DocUndopostLog implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * BigDecimal's equals also compares scale, so 1.0 and 1.00 count as unequal; use compareTo to
     * compare line numbers by value.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "APP_CODE")
    private String appCode;

    public DocUndopostLog() {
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

    /**
     * Hands back the stored Date itself, so a caller that modifies it alters this bean as well.
     */
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

}
