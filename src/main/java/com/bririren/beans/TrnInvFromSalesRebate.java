/*
 * Holds one record's column values as a mutable, serializable JavaBean with the same fields,
 * column names and types as TrnInvFromOinvmas. With no constructor declared, the implicit
 * no-argument one creates an instance whose fields are all null until their setters run. Every
 * accessor passes the reference straight through, with no checks, defaults or conversion.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class TrnInvFromSalesRebate implements Serializable {
    /**
     * Explicit so deserialization compatibility is not tied to a hash computed from the class's
     * members.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Use equals to compare keys; two BigInteger objects with the same value are generally
     * distinct references.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "DOC_ID")
    private String docId;
    /**
     * The getter hands back the same Date object this setter stored, so edits made through either
     * reference affect the bean.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "NAME")
    private String name;
    /**
     * Kept boxed so an absent status is null rather than a default char; unboxing that null throws
     * NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "REMARK")
    private String remark;

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
