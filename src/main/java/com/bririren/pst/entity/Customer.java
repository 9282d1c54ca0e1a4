/*
 * Maps CUSTOMER rows to objects keyed by REC_KEY and carries twelve nullable columns: several text
 * fields and a one-character status flag. The provider creates instances through the empty
 * constructor and sets each field from the column named on it. Related data such as the category,
 * the org and the payment term is kept only as text ids with no mapped relationship, so loading a
 * customer loads nothing else. Equality, hashing and the text form look only at recKey, so editing
 * the name or the contact fields never changes how a customer behaves in a set or as a map key.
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
@Table(name = "CUSTOMER")
@NamedQueries({
    // This reads the entire table with no filter and no ordering, which can be large for a main
    // table.
    @NamedQuery(name = "Customer.findAll", query = "SELECT c FROM Customer c")})
public class Customer implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "NAME_LANG")
    private String nameLang;
    // Held as text only, so it has to be matched against Customercat.customercatId in a query to
    // reach the category row.
    @Column(name = "CUSTOMERCAT_ID")
    private String customercatId;
    @Column(name = "PHONE")
    private String phone;
    @Column(name = "SMS_PHONE")
    private String smsPhone;
    @Column(name = "ORG_ID")
    private String orgId;
    // This is a separate column from emailAddr, and each has its own getter and setter, so writing
    // one leaves the other unchanged.
    @Column(name = "EMAIL_ADDR_ACC")
    private String emailAddrAcc;
    @Column(name = "EMAIL_ADDR")
    private String emailAddr;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "ATTN_TO")
    private String attnTo;
    // A Character wrapper and not a char, so the column may be null and callers must check for
    // null before unboxing.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Customer() {
    }

    // Sets only the key; every other field, the flag included, starts as null.
    public Customer(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getCustomercatId() {
        return customercatId;
    }

    public void setCustomercatId(String customercatId) {
        this.customercatId = customercatId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public void setSmsPhone(String smsPhone) {
        this.smsPhone = smsPhone;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEmailAddrAcc() {
        return emailAddrAcc;
    }

    public void setEmailAddrAcc(String emailAddrAcc) {
        this.emailAddrAcc = emailAddrAcc;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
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
        // This hash uses only the key, so it stays stable while other fields change, and a null
        // key maps to 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Customer)) {
            return false;
        }
        Customer other = (Customer) object;
        // Two customers are equal when their keys are both null or match by BigDecimal.equals,
        // which counts scale, so 10 and 10.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text holds the fully qualified class name and only the key, so no personal fields
        // such as phone or email appear in it.
        return "com.bririren.pst.entity.Customer[ recKey=" + recKey + " ]";
    }

}
