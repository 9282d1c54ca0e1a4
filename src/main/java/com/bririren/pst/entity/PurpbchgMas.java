/*
 * Maps PURPBCHG_MAS rows to a JPA entity with an APP_CODE, DOC_ID, ORG_ID, LOC_ID and a
 * single-character STATUS_FLG, keyed by REC_KEY. It declares no collection or relationship, so no
 * other entity is loaded with it. PurpbchgMas.findAll returns every row, and identity, hashing and
 * toString depend on recKey alone.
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
@Table(name = "PURPBCHG_MAS")
@NamedQueries({
    @NamedQuery(name = "PurpbchgMas.findAll", query = "SELECT p FROM PurpbchgMas p")})
public class PurpbchgMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // With @Id on the field the provider uses field access, and with no generator the application
    // must set recKey before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    // Held as a Character wrapper, so a NULL column loads as null; the code checks no allowed
    // values.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public PurpbchgMas() {
    }

    public PurpbchgMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0, so all unsaved instances share one hash bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PurpbchgMas)) {
            return false;
        }
        PurpbchgMas other = (PurpbchgMas) object;
        // Two instances with null keys are equal, and keys 1 and 1.00 are unequal because
        // BigDecimal equality includes scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.PurpbchgMas[ recKey=" + recKey + " ]";
    }

}
