/*
 * Maps each ASSETDEPMAS row to one object through JPA, with one field per column and REC_KEY as
 * the primary key. The persistence provider reads and writes the fields through the mapping
 * annotations, and the named query Assetdepmas.findAll loads every row. Its columns match those of
 * Assetdelmas apart from DEL_TYPE, which this class lacks. Like that class, it bases equals and
 * hashCode on recKey alone.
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

/**
 * findAll carries no filter or ORDER BY, so it returns the whole table in database order.
 */
@Entity
@Table(name = "ASSETDEPMAS")
@NamedQueries({
    @NamedQuery(name = "Assetdepmas.findAll", query = "SELECT a FROM Assetdepmas a")})
public class Assetdepmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required primary key: optional = false and nullable = false mean the provider expects a
    // value before insert. equals, hashCode and toString read nothing else.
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
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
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
    // Uses the Character wrapper, so a NULL column reads back as null, and unboxing it to char
    // without a check throws NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // CREATE_USER_ID and LASTUPDATE_USER_ID are plain strings. Nothing in this class fills them,
    // so whoever saves the entity must set them.
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "DOC_ID")
    private String docId;
    // TIMESTAMP stores both the date and the time of day. The setter keeps the caller's Date
    // reference and the getter hands it back, so mutating that Date later changes this entity's
    // value.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "REMARK")
    private String remark;

    // No-argument constructor that JPA uses when materialising rows; every field starts null.
    public Assetdepmas() {
    }

    // Builds a key-only instance, with all other columns null, useful for comparisons through
    // equals.
    public Assetdepmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key alters hashCode, so do not call this on an instance already stored in a
    // HashSet or used as a HashMap key.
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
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

    // Uses only recKey so that it stays consistent with equals. A null key hashes to 0, and
    // because BigDecimal hashes include scale, 2 and 2.0 hash differently.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Trace: this.recKey 2 and other.recKey 2.0 makes BigDecimal.equals false, so the method
    // returns false. When both keys are null, both clauses are skipped and it returns true. A null
    // or non-Assetdepmas argument fails instanceof and returns false.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Assetdepmas)) {
            return false;
        }
        Assetdepmas other = (Assetdepmas) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints only the class name and key, so other columns do not show up in logs.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Assetdepmas[ recKey=" + recKey + " ]";
    }

}
