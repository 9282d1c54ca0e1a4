/*
 * Maps each SBOOKINGMAS row to an object with four columns: the application-assigned key recKey, a
 * one-character status flag, an org code and a doc code. Every accessor passes its field through
 * unchanged, and identity, hash and text form depend only on recKey. findAll returns every row,
 * with no ordering.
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
@Table(name = "SBOOKINGMAS")
@NamedQueries({
    @NamedQuery(name = "Sbookingmas.findAll", query = "SELECT s FROM Sbookingmas s")})
public class Sbookingmas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Held as a nullable Character, so a NULL in the column loads as null; nothing here limits
    // which characters are allowed.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "DOC_ID")
    private String docId;

    public Sbookingmas() {
    }

    public Sbookingmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Equality ignores the status and codes and compares recKey with BigDecimal.equals, so keys 5
    // and 5.00 differ. Two instances whose keys are both null count as equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sbookingmas)) {
            return false;
        }
        Sbookingmas other = (Sbookingmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // For example, recKey 5 prints as "com.bririren.pst.entity.Sbookingmas[ recKey=5 ]".
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Sbookingmas[ recKey=" + recKey + " ]";
    }

}
