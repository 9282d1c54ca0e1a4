/*
 * Maps each row of the PB3PL_MAS table to one object through JPA, holding location, organization,
 * user, priority, status, currency and document id columns with getters and setters that pass
 * values through unchanged. REC_KEY is the application-assigned primary key and the only field
 * equals, hashCode and toString read; no collection of Pb3plItem rows is mapped here.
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
@Table(name = "PB3PL_MAS")
@NamedQueries({
    // Returns every row unfiltered, with order left to the database.
    @NamedQuery(name = "Pb3plMas.findAll", query = "SELECT p FROM Pb3plMas p")})
public class Pb3plMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // With no generator declared, recKey must be assigned before persisting, and a null key is
    // rejected.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    // PB_PRIORITY and STATUS_FLG hold one character each and read back as null for a NULL column;
    // the setters accept any character unchecked.
    @Column(name = "PB_PRIORITY")
    private Character pbPriority;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CURR_ID")
    private String currId;
    // Named CREATE_USER_ID here, while Pb3plItem uses CREATOR_USER_ID for its matching column.
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;

    public Pb3plMas() {
    }

    public Pb3plMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public Character getPbPriority() {
        return pbPriority;
    }

    public void setPbPriority(Character pbPriority) {
        this.pbPriority = pbPriority;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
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
        // Depends only on recKey to match equals; a null key gives 0.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pb3plMas)) {
            return false;
        }
        Pb3plMas other = (Pb3plMas) object;
        // Compares keys with BigDecimal.equals, so 6 and 6.00 are unequal, and two null keys count
        // as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, for example com.bririren.pst.entity.Pb3plMas[ recKey=6 ].
        return "com.bririren.pst.entity.Pb3plMas[ recKey=" + recKey + " ]";
    }

}
