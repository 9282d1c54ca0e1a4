/*
 * Maps one row of the STATMAS table to a JPA entity whose identity is the REC_KEY column, held as
 * a BigDecimal. Every other column is a plain nullable field with a getter and setter and no
 * checks, so values pass to and from the database as they are. Because the annotations sit on the
 * fields, the persistence provider reads and writes the fields directly. equals and hashCode look
 * only at recKey, so two instances match whenever their keys match, whatever their other fields
 * hold.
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
@Table(name = "STATMAS")
@NamedQueries({
    // Statmas.findAll loads every row with no WHERE or ORDER BY clause, so callers get the whole
    // table in whatever order the database returns it.
    @NamedQuery(name = "Statmas.findAll", query = "SELECT s FROM Statmas s")})
public class Statmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the primary key and the only input to equals and hashCode. No generator is
    // declared, so callers must assign it, through the one-argument constructor or setRecKey,
    // before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // None of the columns from here down sets nullable or length, so the mapping accepts null in
    // each and leaves size limits to the database.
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
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "CR_ACC_ID")
    private String crAccId;
    @Column(name = "CR_ACC_ID2")
    private String crAccId2;
    @Column(name = "CR_ACC_ID3")
    private String crAccId3;
    @Column(name = "DR_ACC_ID")
    private String drAccId;
    @Column(name = "DR_ACC_ID2")
    private String drAccId2;
    @Column(name = "DR_ACC_ID3")
    private String drAccId3;
    // Each Character column holds one character, or null when the column is empty. Unboxing a null
    // into a char throws NullPointerException.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "DR_ACC_TYPE")
    private Character drAccType;
    @Column(name = "CR_ACC_TYPE")
    private Character crAccType;
    @Column(name = "CR_ACC_TYPE2")
    private Character crAccType2;
    @Column(name = "CR_ACC_TYPE3")
    private Character crAccType3;
    @Column(name = "DR_ACC_TYPE2")
    private Character drAccType2;
    @Column(name = "DR_ACC_TYPE3")
    private Character drAccType3;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    // TOTAL_INV, TOTAL_DRN, TOTAL_CRN and TOTAL_COMM are mapped as String, while TOTAL_NET below
    // is a BigDecimal. Arithmetic on the String totals therefore needs parsing first, and new
    // BigDecimal on non-numeric text throws NumberFormatException.
    @Column(name = "TOTAL_INV")
    private String totalInv;
    @Column(name = "TOTAL_DRN")
    private String totalDrn;
    @Column(name = "TOTAL_CRN")
    private String totalCrn;
    // TOTAL_NET keeps its scale as read, and BigDecimal.equals counts scale, so 5.0 and 5.00 are
    // unequal. Use compareTo when only the amount matters.
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_COMM")
    private String totalComm;
    @Column(name = "DOC_ID")
    private String docId;

    // JPA requires this no-argument constructor to build instances when loading rows. It leaves
    // every field null, including recKey.
    public Statmas() {
    }

    // Sets only the key. All other fields stay null until their setters are called.
    public Statmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key of an instance already held in a HashSet, or used as a HashMap key, changes
    // its hashCode. The collection may then fail to find it.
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCrAccId() {
        return crAccId;
    }

    public void setCrAccId(String crAccId) {
        this.crAccId = crAccId;
    }

    public String getCrAccId2() {
        return crAccId2;
    }

    public void setCrAccId2(String crAccId2) {
        this.crAccId2 = crAccId2;
    }

    public String getCrAccId3() {
        return crAccId3;
    }

    public void setCrAccId3(String crAccId3) {
        this.crAccId3 = crAccId3;
    }

    public String getDrAccId() {
        return drAccId;
    }

    public void setDrAccId(String drAccId) {
        this.drAccId = drAccId;
    }

    public String getDrAccId2() {
        return drAccId2;
    }

    public void setDrAccId2(String drAccId2) {
        this.drAccId2 = drAccId2;
    }

    public String getDrAccId3() {
        return drAccId3;
    }

    public void setDrAccId3(String drAccId3) {
        this.drAccId3 = drAccId3;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getDrAccType() {
        return drAccType;
    }

    public void setDrAccType(Character drAccType) {
        this.drAccType = drAccType;
    }

    public Character getCrAccType() {
        return crAccType;
    }

    public void setCrAccType(Character crAccType) {
        this.crAccType = crAccType;
    }

    public Character getCrAccType2() {
        return crAccType2;
    }

    public void setCrAccType2(Character crAccType2) {
        this.crAccType2 = crAccType2;
    }

    public Character getCrAccType3() {
        return crAccType3;
    }

    public void setCrAccType3(Character crAccType3) {
        this.crAccType3 = crAccType3;
    }

    public Character getDrAccType2() {
        return drAccType2;
    }

    public void setDrAccType2(Character drAccType2) {
        this.drAccType2 = drAccType2;
    }

    public Character getDrAccType3() {
        return drAccType3;
    }

    public void setDrAccType3(Character drAccType3) {
        this.drAccType3 = drAccType3;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getTotalInv() {
        return totalInv;
    }

    public void setTotalInv(String totalInv) {
        this.totalInv = totalInv;
    }

    public String getTotalDrn() {
        return totalDrn;
    }

    public void setTotalDrn(String totalDrn) {
        this.totalDrn = totalDrn;
    }

    public String getTotalCrn() {
        return totalCrn;
    }

    public void setTotalCrn(String totalCrn) {
        this.totalCrn = totalCrn;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public String getTotalComm() {
        return totalComm;
    }

    public void setTotalComm(String totalComm) {
        this.totalComm = totalComm;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        // Adding the key's hash to 0 yields the key's own hashCode, or 0 for a null key.
        // BigDecimal's hash includes scale, so keys 1.0 and 1.00 hash differently.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        // Subclasses of Statmas also pass this test.
        if (!(object instanceof Statmas)) {
            return false;
        }
        Statmas other = (Statmas) object;
        // Keys are compared with BigDecimal.equals, which also checks scale, so recKey 7 against
        // 7.0 gives false. When both keys are null, neither condition holds and the method returns
        // true, so two instances with no key count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the class name and recKey. Two instances with the same key print the same,
        // whatever their other columns hold.
        return "com.bririren.pst.entity.Statmas[ recKey=" + recKey + " ]";
    }

}
