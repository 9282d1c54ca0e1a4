/*
 * Maps one row of the CINVMAS table onto a JPA entity keyed by REC_KEY. Each row carries a
 * document id and date, four text references, four reference dates, eight reference prices, a
 * remark, and last-update fields. Every field passes straight through its getter and setter; the
 * class stores what callers set and fills in no values itself. Equality, hashing and toString
 * depend only on recKey.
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
@Table(name = "CINVMAS")
@NamedQueries({
    // Unfiltered, unordered select of the whole table, registered under the entity name Cinvmas.
    @NamedQuery(name = "Cinvmas.findAll", query = "SELECT c FROM Cinvmas c")})
public class Cinvmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The application assigns the key, since no generator is declared; it must be non-null before
    // the row is inserted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    // TIME_STAMP is mapped as a plain String, so the provider applies no date conversion; callers
    // read and write whatever text the column holds.
    @Column(name = "TIME_STAMP")
    private String timeStamp;
    // All Date columns here use TIMESTAMP, so both date and time of day are kept on each write and
    // read.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DOC_ID")
    private String docId;
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "REMARK")
    private String remark;
    @Column(name = "REF_DATE1")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate1;
    @Column(name = "REF_DATE2")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate2;
    @Column(name = "REF_DATE3")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate3;
    @Column(name = "REF_DATE4")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate4;
    // The reference prices are BigDecimal, so the column's scale is preserved and no
    // floating-point rounding occurs in the entity. A null column stays null rather than becoming
    // zero.
    @Column(name = "REF_PRICE1")
    private BigDecimal refPrice1;
    @Column(name = "REF_PRICE2")
    private BigDecimal refPrice2;
    @Column(name = "REF_PRICE3")
    private BigDecimal refPrice3;
    @Column(name = "REF_PRICE4")
    private BigDecimal refPrice4;
    @Column(name = "REF_PRICE5")
    private BigDecimal refPrice5;
    @Column(name = "REF_PRICE6")
    private BigDecimal refPrice6;
    @Column(name = "REF_PRICE7")
    private BigDecimal refPrice7;
    @Column(name = "REF_PRICE8")
    private BigDecimal refPrice8;
    // lastupdate and lastupdateUserId change only when a caller sets them; no lifecycle callback
    // in this class touches them.
    @Column(name = "LASTUPDATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;

    // The JPA provider needs this no-argument constructor to build instances from rows.
    public Cinvmas() {
    }

    public Cinvmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // The Date getters return the stored object itself, so mutating a returned date changes the
    // entity.
    public Date getRefDate1() {
        return refDate1;
    }

    public void setRefDate1(Date refDate1) {
        this.refDate1 = refDate1;
    }

    public Date getRefDate2() {
        return refDate2;
    }

    public void setRefDate2(Date refDate2) {
        this.refDate2 = refDate2;
    }

    public Date getRefDate3() {
        return refDate3;
    }

    public void setRefDate3(Date refDate3) {
        this.refDate3 = refDate3;
    }

    public Date getRefDate4() {
        return refDate4;
    }

    public void setRefDate4(Date refDate4) {
        this.refDate4 = refDate4;
    }

    public BigDecimal getRefPrice1() {
        return refPrice1;
    }

    public void setRefPrice1(BigDecimal refPrice1) {
        this.refPrice1 = refPrice1;
    }

    public BigDecimal getRefPrice2() {
        return refPrice2;
    }

    public void setRefPrice2(BigDecimal refPrice2) {
        this.refPrice2 = refPrice2;
    }

    public BigDecimal getRefPrice3() {
        return refPrice3;
    }

    public void setRefPrice3(BigDecimal refPrice3) {
        this.refPrice3 = refPrice3;
    }

    public BigDecimal getRefPrice4() {
        return refPrice4;
    }

    public void setRefPrice4(BigDecimal refPrice4) {
        this.refPrice4 = refPrice4;
    }

    public BigDecimal getRefPrice5() {
        return refPrice5;
    }

    public void setRefPrice5(BigDecimal refPrice5) {
        this.refPrice5 = refPrice5;
    }

    public BigDecimal getRefPrice6() {
        return refPrice6;
    }

    public void setRefPrice6(BigDecimal refPrice6) {
        this.refPrice6 = refPrice6;
    }

    public BigDecimal getRefPrice7() {
        return refPrice7;
    }

    public void setRefPrice7(BigDecimal refPrice7) {
        this.refPrice7 = refPrice7;
    }

    public BigDecimal getRefPrice8() {
        return refPrice8;
    }

    public void setRefPrice8(BigDecimal refPrice8) {
        this.refPrice8 = refPrice8;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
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
        // Hashes on recKey alone, giving 0 while the key is null, so changing the key moves the
        // instance to a different hash bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Cinvmas)) {
            return false;
        }
        Cinvmas other = (Cinvmas) object;
        // Instances with equal keys are equal regardless of their other columns. Two null keys
        // also match, and keys differing only in scale, such as 2 and 2.0, do not.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is shown, under a hard-coded class name.
        return "com.bririren.pst.entity.Cinvmas[ recKey=" + recKey + " ]";
    }

    // These accessors map ORG_ID like the others, even though they come after toString.
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
