/*
 * Carries one row of seven @Column-annotated fields as a JavaBean: a BigInteger recKey, fileName,
 * a single fileLine string, userId, shopId, orgId and docDate, each with a getter returning the
 * stored reference and a setter replacing it. Nothing here splits, trims or checks fileLine; it is
 * kept exactly as set.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class Mallftpfile implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "FILE_NAME")
    private String fileName;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * A mutable Date stored and returned by reference, so changes made through the object that
     * getDocDate returns reach this bean.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "FILE_LINE")
    private String fileLine;

    public Mallftpfile() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getFileLine() {
        return fileLine;
    }

    public void setFileLine(String fileLine) {
        this.fileLine = fileLine;
    }

}
