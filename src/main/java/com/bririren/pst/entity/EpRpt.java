/*
 * Maps EP_RPT rows to JPA objects keyed by REC_KEY. Beside the key are a numeric copy count, four
 * single-character flags and six strings: a code, a name, an app code, an email subject, an email
 * message and a type. All non-key fields are nullable and are copied unchanged by their accessors.
 * Nothing here checks flag values or keeps the count non-negative. The findAll named query loads
 * every row, and equality, hashing and toString depend only on recKey.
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
@Table(name = "EP_RPT")
@NamedQueries({
    @NamedQuery(name = "EpRpt.findAll", query = "SELECT e FROM EpRpt e")})
public class EpRpt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // BigDecimal here, while EpRptCust holds its column of the same name as Integer. Copying
    // between them needs an explicit conversion, and a fractional value would be cut off by
    // intValue.
    @Column(name = "NOOFCOPY")
    private BigDecimal noofcopy;
    // Each of the four flags is a nullable Character. A null flag and a flag holding a space
    // character are different values.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LOC_FLG")
    private Character locFlg;
    @Column(name = "CUST_FLG")
    private Character custFlg;
    @Column(name = "USER_FLG")
    private Character userFlg;
    @Column(name = "RPT_CODE")
    private String rptCode;
    @Column(name = "NAME")
    private String name;
    @Column(name = "APP_CODE")
    private String appCode;
    // Stored text only; no template expansion or formatting of these email fields happens in this
    // class.
    @Column(name = "EMAIL_SUBJECT")
    private String emailSubject;
    @Column(name = "EMAIL_MSG")
    private String emailMsg;
    @Column(name = "RPT_TYPE")
    private String rptType;

    public EpRpt() {
    }

    // Leaves every field except the key null, including noofcopy, so callers reading the count
    // must allow for null.
    public EpRpt(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getNoofcopy() {
        return noofcopy;
    }

    public void setNoofcopy(BigDecimal noofcopy) {
        this.noofcopy = noofcopy;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getLocFlg() {
        return locFlg;
    }

    public void setLocFlg(Character locFlg) {
        this.locFlg = locFlg;
    }

    public Character getCustFlg() {
        return custFlg;
    }

    public void setCustFlg(Character custFlg) {
        this.custFlg = custFlg;
    }

    public Character getUserFlg() {
        return userFlg;
    }

    public void setUserFlg(Character userFlg) {
        this.userFlg = userFlg;
    }

    public String getRptCode() {
        return rptCode;
    }

    public void setRptCode(String rptCode) {
        this.rptCode = rptCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public String getEmailMsg() {
        return emailMsg;
    }

    public void setEmailMsg(String emailMsg) {
        this.emailMsg = emailMsg;
    }

    public String getRptType() {
        return rptType;
    }

    public void setRptType(String rptType) {
        this.rptType = rptType;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hashes only the key, so an update to the report's other fields keeps it in the same hash
        // bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EpRpt)) {
            return false;
        }
        EpRpt other = (EpRpt) object;
        // Two reports with keys 7 and 7.0 are unequal, because BigDecimal.equals compares scale as
        // well as value.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.EpRpt[ recKey=" + recKey + " ]";
    }

}
