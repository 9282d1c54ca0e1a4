/*
 * Maps one row of the PRECOST_MAS table onto a JPA entity of plain column values, with no
 * relationship annotations and no logic beyond accessors. Identity is the REC_KEY column alone,
 * and equals, hashCode and toString all use it. This key has the same BigDecimal type as the
 * MAS_REC_KEY field of PrecostLine, but neither class maps one to the other, so any matching
 * between them is done outside these entities.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PRECOST_MAS")
@NamedQueries({
    // findAll applies no filter or ordering and returns every row of the table.
    @NamedQuery(name = "PrecostMas.findAll", query = "SELECT p FROM PrecostMas p")})
public class PrecostMas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No key generator is declared, so the caller sets recKey before persisting, and the column
    // rejects null.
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
    // STATUS_FLG is a Character wrapper, so an empty column reads as null, and unboxing that null
    // into a char throws NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;
    // The getter returns the field's own mutable Date and the setter stores the reference it is
    // given. Changing that Date object therefore changes this entity's state without any setter
    // call.
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;

    // JPA creates instances through this no-argument constructor when it reads rows, and every
    // field starts null.
    public PrecostMas() {
    }

    public PrecostMas(BigDecimal recKey) {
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from recKey alone and is 0 when the key is null, which keeps it
        // consistent with equals. recKey must not change while the object is a key in a hash-based
        // collection.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PrecostMas)) {
            return false;
        }
        PrecostMas other = (PrecostMas) object;
        // Keys are compared with BigDecimal.equals, so 10 and 10.0 are different keys, and two
        // instances with null keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed, after a class name written into the string. Moving or renaming
        // the class leaves the old name in the output.
        return "com.bririren.pst.entity.PrecostMas[ recKey=" + recKey + " ]";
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
