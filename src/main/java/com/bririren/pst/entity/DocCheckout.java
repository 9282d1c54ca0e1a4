/*
 * Maps one row of DOC_CHECKOUT to a JPA entity holding check-out and check-in times and a
 * reference to a document by key, id and date. It also holds the application code, location,
 * status, remark and user fields of that entry. Only recKey takes part in equals, hashCode and
 * toString. Every other field is plain state that callers set through setters and the persistence
 * provider writes back. Rows come from the DocCheckout.findAll named query or from the persistence
 * context.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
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
@Table(name = "DOC_CHECKOUT")
@NamedQueries({
    // Returns all rows, unfiltered and in no set order.
    @NamedQuery(name = "DocCheckout.findAll", query = "SELECT d FROM DocCheckout d")})
public class DocCheckout implements Serializable {
    private static final long serialVersionUID = 1L;
    // Non-nullable primary key with no generation strategy declared, so it must be assigned before
    // persist.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // checkOut and checkIn are both TIMESTAMP columns that keep the time of day. Either may be
    // null, since neither column is marked non-nullable.
    @Column(name = "CHECK_OUT")
    @Temporal(TemporalType.TIMESTAMP)
    private Date checkOut;
    @Column(name = "CHECK_IN")
    @Temporal(TemporalType.TIMESTAMP)
    private Date checkIn;
    // Held as a BigInteger whole number, while recKey here is a BigDecimal. Comparing the two
    // needs a conversion such as new BigDecimal(docRecKey).
    @Column(name = "DOC_REC_KEY")
    private BigInteger docRecKey;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "POD_ID")
    private String podId;
    @Column(name = "REMARK")
    private String remark;
    // Mapped to its own column, apart from userId. Nothing in this class keeps the two in step.
    @Column(name = "CHECK_IN_USER_ID")
    private String checkInUserId;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "USER_ID")
    private String userId;
    // Another TIMESTAMP. Nothing in this class fills it, so it holds whatever the caller sets or
    // the row loads.
    @Column(name = "CREATE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;

    // Required by the persistence provider to instantiate loaded rows.
    public DocCheckout() {
    }

    // Builds an instance with only the key set and all other fields null.
    public DocCheckout(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Date getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(Date checkOut) {
        this.checkOut = checkOut;
    }

    public Date getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(Date checkIn) {
        this.checkIn = checkIn;
    }

    public BigInteger getDocRecKey() {
        return docRecKey;
    }

    public void setDocRecKey(BigInteger docRecKey) {
        this.docRecKey = docRecKey;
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

    public String getPodId() {
        return podId;
    }

    public void setPodId(String podId) {
        this.podId = podId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCheckInUserId() {
        return checkInUserId;
    }

    public void setCheckInUserId(String checkInUserId) {
        this.checkInUserId = checkInUserId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    // Equal to the key's hash, or 0 when recKey is null.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DocCheckout)) {
            return false;
        }
        DocCheckout other = (DocCheckout) object;
        // Matching is by key only. instanceof rejects null and other types, two null keys count as
        // equal, and BigDecimal.equals compares scale, so keys 7 and 7.00 do not match.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // For example "com.bririren.pst.entity.DocCheckout[ recKey=7 ]"; a null key prints as
    // recKey=null.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.DocCheckout[ recKey=" + recKey + " ]";
    }

}
