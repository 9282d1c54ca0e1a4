/*
 * Maps one row of the DNMAS table to a JPA entity carrying a document id and date, location,
 * organisation, user and customer codes, a name, two references, a remark and a one-character
 * status. Identity rests on recKey alone. equals, hashCode and toString read only that field, so
 * every other column can change without altering how an instance compares or hashes. Rows are
 * loaded through the Dnmas.findAll named query or the persistence context, and fields are filled
 * and read through plain getters and setters.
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Dnmas.findAll selects every row with no filter or ordering, so callers that need a subset or a
 * stable order must write their own query.
 */
@Entity
@Table(name = "DNMAS")
@NamedQueries({
    @NamedQuery(name = "Dnmas.findAll", query = "SELECT d FROM Dnmas d")})
public class Dnmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key on a non-nullable column. No @GeneratedValue is declared, so the caller must set
    // recKey before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DOC_ID")
    private String docId;
    // TIMESTAMP keeps both the date and the time of day when the value is written and read back.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CUST_REF")
    private String custRef;
    @Column(name = "OUR_REF")
    private String ourRef;
    @Column(name = "REMARK")
    private String remark;
    // Wrapper Character rather than char, so a NULL column loads as null instead of failing.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    // No-argument constructor that the persistence provider calls when it builds instances from
    // rows.
    public Dnmas() {
    }

    // Sets only the key; every other field starts as null.
    public Dnmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCustRef() {
        return custRef;
    }

    public void setCustRef(String custRef) {
        this.custRef = custRef;
    }

    public String getOurRef() {
        return ourRef;
    }

    public void setOurRef(String ourRef) {
        this.ourRef = ourRef;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    // Reduces to recKey.hashCode(), or 0 for a null key, which keeps it consistent with equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Dnmas)) {
            return false;
        }
        Dnmas other = (Dnmas) object;
        // Two instances whose keys are both null count as equal. BigDecimal.equals also compares
        // scale, so keys 5 and 5.0 make the instances unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints only the qualified class name and key, for example "com.bririren.pst.entity.Dnmas[
    // recKey=42 ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Dnmas[ recKey=" + recKey + " ]";
    }

}
