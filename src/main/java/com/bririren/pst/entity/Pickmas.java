/*
 * Maps each row of the PICKMAS table to a JPA entity keyed by REC_KEY. Alongside the key it holds
 * mostly string identifier columns, two one-character flags and one BigInteger column. The
 * provider creates instances through the no-argument constructor and populates them field by
 * field; the accessors add no checks or conversions. Equality and hashing rest on recKey only, so
 * instances loaded separately with the same key count as the same object in collections.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "PICKMAS")
@NamedQueries({
    // Returns every PICKMAS row in one list; with no ORDER BY the sequence is whatever the
    // database yields.
    @NamedQuery(name = "Pickmas.findAll", query = "SELECT p FROM Pickmas p")})
public class Pickmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // The key is marked non-optional and NOT NULL, unlike the other columns, which keep the
    // nullable default.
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
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "BOOK_ID")
    private String bookId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // A second employee column mapped separately from EMP_ID. The two are independent, and nothing
    // here keeps them in step.
    @Column(name = "EMP_ID2")
    private String empId2;
    // Both flags map single-character columns. A NULL column yields a null Character, which throws
    // NullPointerException if unboxed to char.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    // BigInteger while recKey is BigDecimal, so BigDecimal.equals between the two types is always
    // false and code linking them must convert first.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    // Nothing in this class updates this field or CREATE_USER_ID on save; both hold whatever was
    // last set or loaded.
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;

    public Pickmas() {
    }

    // Only the key is set; all other fields start as null.
    public Pickmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Setting a new key changes hashCode, so do it before the instance goes into any hash-based
    // collection.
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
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
        // A null key hashes to 0, so all key-less instances share one bucket.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Rejects null and other types through instanceof alone; an instance of a subclass can
        // still compare equal.
        if (!(object instanceof Pickmas)) {
            return false;
        }
        Pickmas other = (Pickmas) object;
        // Two key-less instances are equal. Keys 10 and 10.00 differ, since BigDecimal equality
        // compares scale as well as value.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so logged instances never reveal the other column values.
        return "com.bririren.pst.entity.Pickmas[ recKey=" + recKey + " ]";
    }

}
