/*
 * Maps each row of the INVTAKESLIPMAS table to a mutable, serializable JPA entity with
 * organisation, location, user, employee, store and document columns, a status and type flag, and
 * a document timestamp. Each field is exposed through a plain getter and setter with no
 * validation. Identity, hashing and the toString text depend on recKey only. The named query
 * Invtakeslipmas.findAll fetches all rows without filtering or ordering.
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
@Table(name = "INVTAKESLIPMAS")
@NamedQueries({
    @NamedQuery(name = "Invtakeslipmas.findAll", query = "SELECT i FROM Invtakeslipmas i")})
public class Invtakeslipmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key the caller must set before persisting, as nothing in this class generates it;
    // scale is part of BigDecimal equality.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    // statusFlg and type are boxed Character values that are null when their columns are NULL, so
    // unboxing either without a check throws NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // TIMESTAMP keeps both date and time of day, so two docDate values on the same calendar day
    // can still differ.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "WH_ID")
    private String whId;

    public Invtakeslipmas() {
    }

    public Invtakeslipmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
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

    // Returns the stored Date object itself, so calling setTime on the result changes this
    // entity's docDate as well.
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    // Hash equals recKey.hashCode(), or 0 for a null key; reassigning recKey after adding the
    // object to a HashMap leaves it under the old hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null or foreign-typed argument is unequal; subclasses are compared only by key.
        if (!(object instanceof Invtakeslipmas)) {
            return false;
        }
        Invtakeslipmas other = (Invtakeslipmas) object;
        // False when exactly one key is null or the keys differ; when both are null the method
        // returns true.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is fixed text and does not follow a rename or package move.
        return "com.bririren.pst.entity.Invtakeslipmas[ recKey=" + recKey + " ]";
    }

}
