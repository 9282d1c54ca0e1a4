/*
 * Maps one row of the CARDACTMAS table onto a JPA entity whose identity is the REC_KEY column.
 * Every other column is a nullable String or Character that passes straight through plain getters
 * and setters, with no validation or defaults. Equality, hashing and toString all use recKey
 * alone, so two instances with the same key compare equal whatever their other fields hold.
 * Instances therefore behave well in hash-based collections only while their key stays unchanged.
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

/**
 * The findAll JPQL names the entity Cardactmas, which defaults to the simple class name, so
 * renaming the class without editing this string leaves the query pointing at an entity that no
 * longer exists. The query applies no filter or ordering, so it returns every row in whatever
 * order the database yields.
 */
@Entity
@Table(name = "CARDACTMAS")
@NamedQueries({
    @NamedQuery(name = "Cardactmas.findAll", query = "SELECT c FROM Cardactmas c")})
public class Cardactmas implements Serializable {
    // Fixed at 1, so serialized instances are treated as compatible across field changes unless
    // this number is raised by hand.
    private static final long serialVersionUID = 1L;
    // No generator annotation sits with @Id, so the caller must assign recKey before persisting,
    // for example through the one-argument constructor; nullable = false makes the column reject a
    // null key.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "ADJTYPE_ID")
    private String adjtypeId;
    @Column(name = "CLASS_ID")
    private String classId;
    @Column(name = "TO_CLASS_ID")
    private String toClassId;
    // Boxed Character rather than char, so a null STATUS_FLG column loads as null instead of
    // failing or turning into a zero character.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "DOC_ID")
    private String docId;

    // JPA instantiates loaded rows through this no-argument constructor, so it has to stay public
    // or protected.
    public Cardactmas() {
    }

    public Cardactmas(BigDecimal recKey) {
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAdjtypeId() {
        return adjtypeId;
    }

    public void setAdjtypeId(String adjtypeId) {
        this.adjtypeId = adjtypeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getToClassId() {
        return toClassId;
    }

    public void setToClassId(String toClassId) {
        this.toClassId = toClassId;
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

    @Override
    public int hashCode() {
        // The result is just recKey's hash, or 0 while the key is null. An instance put into a
        // HashSet before setRecKey runs sits in the bucket for 0 and is not found by a later
        // contains once the key is set.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(object instanceof Cardactmas)) {
            return false;
        }
        Cardactmas other = (Cardactmas) object;
        // Two null keys pass both checks, so two unsaved instances count as equal.
        // BigDecimal.equals also compares scale, so keys 5 and 5.0 are unequal here and usually
        // hash differently.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is a literal, so it does not follow a rename or package move.
        return "com.bririren.pst.entity.Cardactmas[ recKey=" + recKey + " ]";
    }

}
