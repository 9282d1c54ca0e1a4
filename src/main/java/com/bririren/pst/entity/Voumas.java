/*
 * Maps one row of the VOUMAS table to a mutable JPA entity, with one field per column and the
 * REC_KEY decimal as its identity. Values pass through the getters and setters unchanged, and no
 * setter validates its input or relates one field to another. Equality, hashing and the string
 * form all depend only on recKey. The persistence provider fills the other fields by column name
 * when it loads a row. The findAll named query is the only query the class declares.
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
@Table(name = "VOUMAS")
@NamedQueries({
    // The query has no WHERE or ORDER BY, so it loads every row at once, in whatever order the
    // database returns them.
    @NamedQuery(name = "Voumas.findAll", query = "SELECT v FROM Voumas v")})
public class Voumas implements Serializable {
    // The version is fixed at 1, so Java serialization treats streams written before a field
    // change as compatible and leaves any new field null when it reads them.
    private static final long serialVersionUID = 1L;
    // No generator annotation is present, so the application must assign recKey before persisting;
    // the column is also non-nullable. BigDecimal compares with scale, so 5 and 5.0 are different
    // keys to equals.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The single-character columns use the Character wrapper, so a NULL column stays null instead
    // of becoming a default char.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "CHECK_USER_ID")
    private String checkUserId;
    @Column(name = "POST_USER_ID")
    private String postUserId;
    @Column(name = "VOU_TYPE")
    private String vouType;
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // The ten columns from ANA_ID1 to ANA_ID10 are separate scalar fields; nothing here groups
    // them, orders them or checks them against each other.
    @Column(name = "ANA_ID1")
    private String anaId1;
    @Column(name = "ANA_ID2")
    private String anaId2;
    @Column(name = "ANA_ID3")
    private String anaId3;
    @Column(name = "ANA_ID4")
    private String anaId4;
    @Column(name = "ANA_ID5")
    private String anaId5;
    @Column(name = "ANA_ID6")
    private String anaId6;
    @Column(name = "ANA_ID7")
    private String anaId7;
    @Column(name = "ANA_ID8")
    private String anaId8;
    @Column(name = "ANA_ID9")
    private String anaId9;
    @Column(name = "ANA_ID10")
    private String anaId10;
    @Column(name = "SRC_FLG")
    private Character srcFlg;
    @Column(name = "DESCRIPTION")
    private String description;
    // A Short holds only -32768 to 32767, so a stored value outside that range cannot be loaded
    // into this field.
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    // The two totals are stored independently; the entity neither computes one from the other nor
    // checks that they match.
    @Column(name = "TOTAL_DR")
    private BigDecimal totalDr;
    @Column(name = "TOTAL_CR")
    private BigDecimal totalCr;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    // SRC_REC_KEY is a plain whole-number column, not a mapped relationship, so loading this
    // entity loads no other row through it; it is BigInteger while recKey is BigDecimal.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SEQ_ID")
    private String seqId;
    // TIMESTAMP keeps the time of day as well as the date, so two values on the same day can still
    // differ.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "VOUN_GROUP1")
    private String vounGroup1;
    @Column(name = "VOUN_GROUP2")
    private String vounGroup2;
    @Column(name = "VOUN_GROUP3")
    private String vounGroup3;
    @Column(name = "VOUN_GROUP4")
    private String vounGroup4;
    @Column(name = "DOC_ID")
    private String docId;
    // TIME_STAMP is mapped as text, so no date parsing or conversion happens on load or save.
    @Column(name = "TIME_STAMP")
    private String timeStamp;

    // JPA instantiates the entity through this no-argument constructor before it fills the fields
    // from a row.
    public Voumas() {
    }

    // Only the key is set here; every other field starts as null until a setter assigns it.
    public Voumas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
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

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCheckUserId() {
        return checkUserId;
    }

    public void setCheckUserId(String checkUserId) {
        this.checkUserId = checkUserId;
    }

    public String getPostUserId() {
        return postUserId;
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    public String getVouType() {
        return vouType;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getAnaId1() {
        return anaId1;
    }

    public void setAnaId1(String anaId1) {
        this.anaId1 = anaId1;
    }

    public String getAnaId2() {
        return anaId2;
    }

    public void setAnaId2(String anaId2) {
        this.anaId2 = anaId2;
    }

    public String getAnaId3() {
        return anaId3;
    }

    public void setAnaId3(String anaId3) {
        this.anaId3 = anaId3;
    }

    public String getAnaId4() {
        return anaId4;
    }

    public void setAnaId4(String anaId4) {
        this.anaId4 = anaId4;
    }

    public String getAnaId5() {
        return anaId5;
    }

    public void setAnaId5(String anaId5) {
        this.anaId5 = anaId5;
    }

    public String getAnaId6() {
        return anaId6;
    }

    public void setAnaId6(String anaId6) {
        this.anaId6 = anaId6;
    }

    public String getAnaId7() {
        return anaId7;
    }

    public void setAnaId7(String anaId7) {
        this.anaId7 = anaId7;
    }

    public String getAnaId8() {
        return anaId8;
    }

    public void setAnaId8(String anaId8) {
        this.anaId8 = anaId8;
    }

    public String getAnaId9() {
        return anaId9;
    }

    public void setAnaId9(String anaId9) {
        this.anaId9 = anaId9;
    }

    public String getAnaId10() {
        return anaId10;
    }

    public void setAnaId10(String anaId10) {
        this.anaId10 = anaId10;
    }

    public Character getSrcFlg() {
        return srcFlg;
    }

    public void setSrcFlg(Character srcFlg) {
        this.srcFlg = srcFlg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public BigDecimal getTotalDr() {
        return totalDr;
    }

    public void setTotalDr(BigDecimal totalDr) {
        this.totalDr = totalDr;
    }

    public BigDecimal getTotalCr() {
        return totalCr;
    }

    public void setTotalCr(BigDecimal totalCr) {
        this.totalCr = totalCr;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    // The same mutable Date object is returned, so changing it through the caller also changes
    // this entity's docDate.
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getVounGroup1() {
        return vounGroup1;
    }

    public void setVounGroup1(String vounGroup1) {
        this.vounGroup1 = vounGroup1;
    }

    public String getVounGroup2() {
        return vounGroup2;
    }

    public void setVounGroup2(String vounGroup2) {
        this.vounGroup2 = vounGroup2;
    }

    public String getVounGroup3() {
        return vounGroup3;
    }

    public void setVounGroup3(String vounGroup3) {
        this.vounGroup3 = vounGroup3;
    }

    public String getVounGroup4() {
        return vounGroup4;
    }

    public void setVounGroup4(String vounGroup4) {
        this.vounGroup4 = vounGroup4;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    // The hash comes from recKey alone, and a null key hashes to 0. Changing recKey while the
    // entity sits in a HashSet or a HashMap key leaves it filed under the old hash.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false. Subclass instances pass the
        // check.
        if (!(object instanceof Voumas)) {
            return false;
        }
        Voumas other = (Voumas) object;
        // Two entities that both have a null recKey fall through both tests and compare equal.
        // Keys new BigDecimal("1") and new BigDecimal("1.0") fail the second test because
        // BigDecimal.equals compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears in the text, so two instances that differ in any other field print
        // the same way.
        return "com.bririren.pst.entity.Voumas[ recKey=" + recKey + " ]";
    }

}
