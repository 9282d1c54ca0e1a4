/*
 * Maps one row of the CARDNEWMAS table onto a JPA entity keyed by REC_KEY. It carries a long run
 * of String code columns, eight numbered SELF columns, three single-character columns, free-text
 * remark and name columns, a card number and one timestamp. Each field is a nullable value that
 * passes straight through its getter and setter, with no checks, trimming or cross-field rules.
 * Identity, hashing and toString depend only on recKey, so all other columns can change freely
 * without affecting how instances compare or where they sit in a hash set.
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

/**
 * findAll loads the whole table with no filter or ordering. Its name must stay unique across the
 * persistence unit, and the JPQL depends on the entity name staying Cardnewmas.
 */
@Entity
@Table(name = "CARDNEWMAS")
@NamedQueries({
    @NamedQuery(name = "Cardnewmas.findAll", query = "SELECT c FROM Cardnewmas c")})
public class Cardnewmas implements Serializable {
    // Kept at 1 by hand; adding or removing columns does not change it, so older serialized
    // instances are still accepted and missing fields come back as null.
    private static final long serialVersionUID = 1L;
    // Without a generator annotation the application supplies the key value, and the column is
    // declared non-null, so persisting an instance whose recKey was never set fails at the
    // database.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    // These code columns are only stored and returned; nothing in this class checks them against
    // other tables or against each other.
    @Column(name = "CLASS_ID")
    private String classId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "TITLE_ID")
    private String titleId;
    @Column(name = "EDUCATION_ID")
    private String educationId;
    @Column(name = "INCOME_ID")
    private String incomeId;
    @Column(name = "MARRIAGE_ID")
    private String marriageId;
    @Column(name = "PROFESSION_ID")
    private String professionId;
    @Column(name = "OCCUPATION_ID")
    private String occupationId;
    @Column(name = "SOURCE_ID")
    private String sourceId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    // Eight parallel SELF columns share one String mapping. Each has its own getter and setter,
    // and nothing here links or orders them.
    @Column(name = "SELF1_ID")
    private String self1Id;
    @Column(name = "SELF2_ID")
    private String self2Id;
    @Column(name = "SELF3_ID")
    private String self3Id;
    @Column(name = "SELF4_ID")
    private String self4Id;
    @Column(name = "SELF5_ID")
    private String self5Id;
    @Column(name = "SELF6_ID")
    private String self6Id;
    @Column(name = "SELF7_ID")
    private String self7Id;
    @Column(name = "SELF8_ID")
    private String self8Id;
    // STATUS_FLG, GENDER and ENCRYPT_FLG each hold one boxed Character, so a null column stays
    // null rather than failing the load, and no allowed values are enforced.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "GENDER")
    private Character gender;
    // The entity only stores ENCRYPT_FLG; no method in this class encrypts, decrypts or otherwise
    // reacts to its value.
    @Column(name = "ENCRYPT_FLG")
    private Character encryptFlg;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "REF_VIP_ID")
    private String refVipId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "DOC_ID")
    private String docId;
    // CARD_NO is a plain String column with no format or uniqueness check here.
    @Column(name = "CARD_NO")
    private String cardNo;
    @Column(name = "REMARK1")
    private String remark1;
    @Column(name = "NAME")
    private String name;
    @Column(name = "REMARK2")
    private String remark2;
    @Column(name = "REMARK3")
    private String remark3;
    @Column(name = "REMARK4")
    private String remark4;
    // TIMESTAMP keeps both the date and the time of day. Switching to DATE would drop the time
    // portion on every write.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;

    // Required by JPA to build instances when loading rows, so it must remain accessible to the
    // provider.
    public Cardnewmas() {
    }

    // Sets only the key; every other column starts as null until a setter assigns it.
    public Cardnewmas(BigDecimal recKey) {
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

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getEducationId() {
        return educationId;
    }

    public void setEducationId(String educationId) {
        this.educationId = educationId;
    }

    public String getIncomeId() {
        return incomeId;
    }

    public void setIncomeId(String incomeId) {
        this.incomeId = incomeId;
    }

    public String getMarriageId() {
        return marriageId;
    }

    public void setMarriageId(String marriageId) {
        this.marriageId = marriageId;
    }

    public String getProfessionId() {
        return professionId;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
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

    public String getSelf1Id() {
        return self1Id;
    }

    public void setSelf1Id(String self1Id) {
        this.self1Id = self1Id;
    }

    public String getSelf2Id() {
        return self2Id;
    }

    public void setSelf2Id(String self2Id) {
        this.self2Id = self2Id;
    }

    public String getSelf3Id() {
        return self3Id;
    }

    public void setSelf3Id(String self3Id) {
        this.self3Id = self3Id;
    }

    public String getSelf4Id() {
        return self4Id;
    }

    public void setSelf4Id(String self4Id) {
        this.self4Id = self4Id;
    }

    public String getSelf5Id() {
        return self5Id;
    }

    public void setSelf5Id(String self5Id) {
        this.self5Id = self5Id;
    }

    public String getSelf6Id() {
        return self6Id;
    }

    public void setSelf6Id(String self6Id) {
        this.self6Id = self6Id;
    }

    public String getSelf7Id() {
        return self7Id;
    }

    public void setSelf7Id(String self7Id) {
        this.self7Id = self7Id;
    }

    public String getSelf8Id() {
        return self8Id;
    }

    public void setSelf8Id(String self8Id) {
        this.self8Id = self8Id;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    public Character getEncryptFlg() {
        return encryptFlg;
    }

    public void setEncryptFlg(Character encryptFlg) {
        this.encryptFlg = encryptFlg;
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

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getRefVipId() {
        return refVipId;
    }

    public void setRefVipId(String refVipId) {
        this.refVipId = refVipId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public String getRemark4() {
        return remark4;
    }

    public void setRemark4(String remark4) {
        this.remark4 = remark4;
    }

    // Returns the stored Date object itself, so a caller who mutates it changes this entity's
    // docDate as well.
    public Date getDocDate() {
        return docDate;
    }

    // Keeps the caller's Date reference; later changes the caller makes to that object show up
    // here too.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    @Override
    public int hashCode() {
        // The hash comes from recKey alone, so it is 0 before the key is set and changes when
        // setRecKey runs; do not re-key an instance while it sits in a hash-based collection.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Cardnewmas)) {
            return false;
        }
        Cardnewmas other = (Cardnewmas) object;
        // Two instances with null keys are equal. Keys differing only in BigDecimal scale, such as
        // 10 and 10.00, are not equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, so log lines built from this string show nothing of the other
        // columns.
        return "com.bririren.pst.entity.Cardnewmas[ recKey=" + recKey + " ]";
    }

}
