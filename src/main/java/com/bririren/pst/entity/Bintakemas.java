/*
 * Maps one row of the BINTAKEMAS table to a JPA entity keyed by REC_KEY. It carries locId, orgId,
 * userId, empId and whId, a status character, four BigDecimal quantity totals, a document id and
 * timestamp, ourRef and a remark. Instances are built by the provider or by a caller through the
 * constructors and setters, and Bintakemas.findAll loads them. Equality, hashing and toString read
 * only recKey, so every other field can change without moving an instance inside a HashSet or
 * HashMap.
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
import javax.persistence.TemporalType;
import javax.persistence.Temporal;

@Entity
@Table(name = "BINTAKEMAS")
@NamedQueries({
    // The JPQL has no WHERE and no ORDER BY, so it returns every row of the table in whatever
    // order the database yields; callers needing filtering or a stable order must use their own
    // query.
    @NamedQuery(name = "Bintakemas.findAll", query = "SELECT b FROM Bintakemas b")})
public class Bintakemas implements Serializable {
    // Java serialization checks this value, so changing it makes previously serialized instances
    // fail to deserialize.
    private static final long serialVersionUID = 1L;
    // There is no @GeneratedValue, so the caller must assign recKey before persisting; a null key
    // conflicts with optional=false and nullable=false.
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
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "WH_ID")
    private String whId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // The four totals are independent columns; nothing in this class derives TOTAL_DIFF_QTY or any
    // other total from the rest, so whoever sets one must keep the others consistent.
    @Column(name = "TOTAL_BIN_QTY")
    private BigDecimal totalBinQty;
    @Column(name = "TOTAL_ACT_BIN_QTY")
    private BigDecimal totalActBinQty;
    @Column(name = "TOTAL_PICK_QTY")
    private BigDecimal totalPickQty;
    @Column(name = "TOTAL_DIFF_QTY")
    private BigDecimal totalDiffQty;
    @Column(name = "DOC_ID")
    private String docId;
    // TIMESTAMP keeps the time of day as well as the date, so two Dates on the same day but at
    // different times stay distinct in the column.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "OUR_REF")
    private String ourRef;
    @Column(name = "REMARK")
    private String remark;

    // JPA needs this no-argument constructor to build instances when loading rows; all fields
    // start null.
    public Bintakemas() {
    }

    // Sets only the key; every other field stays null until its setter runs.
    public Bintakemas(BigDecimal recKey) {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigDecimal getTotalBinQty() {
        return totalBinQty;
    }

    public void setTotalBinQty(BigDecimal totalBinQty) {
        this.totalBinQty = totalBinQty;
    }

    public BigDecimal getTotalActBinQty() {
        return totalActBinQty;
    }

    public void setTotalActBinQty(BigDecimal totalActBinQty) {
        this.totalActBinQty = totalActBinQty;
    }

    public BigDecimal getTotalPickQty() {
        return totalPickQty;
    }

    public void setTotalPickQty(BigDecimal totalPickQty) {
        this.totalPickQty = totalPickQty;
    }

    public BigDecimal getTotalDiffQty() {
        return totalDiffQty;
    }

    public void setTotalDiffQty(BigDecimal totalDiffQty) {
        this.totalDiffQty = totalDiffQty;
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

    // Uses only recKey: a null key hashes to 0, otherwise BigDecimal.hashCode applies, which
    // depends on scale, so keys 5 and 5.00 hash differently.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Returns false for null or any non-Bintakemas argument, true when both keys are null, and
    // otherwise BigDecimal.equals, which compares scale too: keys 5 and 5.00 are unequal, matching
    // the hashCode split.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Bintakemas)) {
            return false;
        }
        Bintakemas other = (Bintakemas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Only the key is printed, so two instances with the same recKey but different data look
    // identical in logs.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Bintakemas[ recKey=" + recKey + " ]";
    }

}
