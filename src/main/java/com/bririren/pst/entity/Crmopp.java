/*
 * Maps each CRMOPP row to a JPA entity keyed by REC_KEY, carrying document id and date, subject,
 * customer id and name, product, org id, name and a one-character status. Instances are created by
 * the provider and filled field by field, and the accessors add no logic. Equality and hashing
 * depend on recKey alone, so two objects with the same docId but different keys are never equal.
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

@Entity
@Table(name = "CRMOPP")
@NamedQueries({
    // Loads all rows with no filtering or ORDER BY.
    @NamedQuery(name = "Crmopp.findAll", query = "SELECT c FROM Crmopp c")})
public class Crmopp implements Serializable {
    private static final long serialVersionUID = 1L;
    // Keys are compared with BigDecimal.equals, where scale matters, so 10 and 10.0 differ.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "SUBJECT")
    private String subject;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CUST_NAME")
    private String custName;
    @Column(name = "PROD_ID")
    private String prodId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "ORG_ID")
    private String orgId;
    // Character rather than char, so a NULL column maps to null, and unboxing a null value into a
    // char throws NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // TIMESTAMP keeps the time of day as well as the date.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;

    public Crmopp() {
    }

    // Sets only the key, and all other fields start out null.
    public Crmopp(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key changes hashCode, so an instance stored earlier in a HashSet or as a
    // HashMap key cannot be found afterwards.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    // Hands out the stored Date object itself, so mutating it changes this entity's document date.
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Equals recKey.hashCode() when the key is set and 0 when it is null.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Crmopp)) {
            return false;
        }
        Crmopp other = (Crmopp) object;
        // A null key matches only another null key, so two unsaved instances compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Crmopp[ recKey=" + recKey + " ]";
    }

}
