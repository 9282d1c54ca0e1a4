/*
 * Maps the CLAIMBH table as a JPA entity, with one field per column and REC_KEY as the identifier.
 * equals, hashCode and toString all read recKey and ignore ORG_ID, USER_ID, DOC_ID and STATUS_FLG.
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
@Table(name = "CLAIMBH")
@NamedQueries({
    // Reads every row with no WHERE or ORDER BY, so the database decides the order of the results.
    @NamedQuery(name = "Claimbh.findAll", query = "SELECT c FROM Claimbh c")})
public class Claimbh implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generator annotation is present, so the caller sets recKey before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DOC_ID")
    private String docId;
    // Held as a boxed Character so that a null column reads back as null; unboxing that null to
    // char throws NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Claimbh() {
    }

    public Claimbh(BigDecimal recKey) {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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
        // A null key hashes to 0. If recKey changes while the object is in a HashSet or HashMap,
        // the object stays filed under its old hash.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Claimbh)) {
            return false;
        }
        Claimbh other = (Claimbh) object;
        // Two objects whose keys are both null pass this test and compare equal. BigDecimal.equals
        // also compares scale, so keys 5 and 5.0 differ.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Claimbh[ recKey=" + recKey + " ]";
    }

}
