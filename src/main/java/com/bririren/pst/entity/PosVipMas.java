/*
 * Maps rows of POS_VIP_MAS through JPA as member records. Each holds ids for the member, card,
 * organisation, shop, class and employee, plus name, christian name, gender and number of
 * children. It also holds three one-character flags, valid and expiry date-times, and eight
 * numbered self id columns. The class only carries values and computes or checks nothing: no check
 * ties validDate to expireDate. Identity, hashing and toString rely on recKey alone.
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
@Table(name = "POS_VIP_MAS")
@NamedQueries({
    @NamedQuery(name = "PosVipMas.findAll", query = "SELECT p FROM PosVipMas p")})
public class PosVipMas implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Short, null for a NULL column; reading it into a primitive short without a null check throws
    // NullPointerException.
    @Column(name = "CHILDNUM")
    private Short childnum;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "NAME")
    private String name;
    // Single character, null when unset; the class does not limit which characters are accepted.
    @Column(name = "GENDER")
    private Character gender;
    @Column(name = "CARD_NO")
    private String cardNo;
    @Column(name = "ORG_ID")
    private String orgId;
    // statusFlg, encryptFlg and smsFlg are each a single nullable character column, and nothing in
    // this class interprets their values.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ENCRYPT_FLG")
    private Character encryptFlg;
    @Column(name = "SMS_FLG")
    private Character smsFlg;
    // Both validDate and expireDate use TIMESTAMP, so the time of day is kept as well as the date.
    // The getters return the stored Date objects themselves, so changing a returned Date changes
    // this entity.
    @Column(name = "VALID_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date validDate;
    // Plain string column with no declared association, so no other entity is joined when this row
    // loads.
    @Column(name = "CLASS_ID")
    private String classId;
    @Column(name = "EXPIRE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date expireDate;
    @Column(name = "SHOP_ID")
    private String shopId;
    // The eight self id columns are handled identically. Each has its own field and accessor pair,
    // so adding or removing one means changing the field, getter and setter.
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
    @Column(name = "EMP_ID")
    private String empId;
    // Stored apart from name; nothing in the class combines the two or derives one from the other.
    @Column(name = "CHRISTIAN_NAME")
    private String christianName;

    public PosVipMas() {
    }

    public PosVipMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Short getChildnum() {
        return childnum;
    }

    public void setChildnum(Short childnum) {
        this.childnum = childnum;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Character getGender() {
        return gender;
    }

    public void setGender(Character gender) {
        this.gender = gender;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getEncryptFlg() {
        return encryptFlg;
    }

    public void setEncryptFlg(Character encryptFlg) {
        this.encryptFlg = encryptFlg;
    }

    public Character getSmsFlg() {
        return smsFlg;
    }

    public void setSmsFlg(Character smsFlg) {
        this.smsFlg = smsFlg;
    }

    public Date getValidDate() {
        return validDate;
    }

    public void setValidDate(Date validDate) {
        this.validDate = validDate;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getChristianName() {
        return christianName;
    }

    public void setChristianName(String christianName) {
        this.christianName = christianName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Uses the key only, so an entity edited after being put into a hash-based collection can
        // still be found as long as recKey is unchanged.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PosVipMas)) {
            return false;
        }
        PosVipMas other = (PosVipMas) object;
        // Matches any object that passes instanceof, subclasses included, when the keys are equal.
        // Two objects with null keys also compare as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so logging a member shows none of the personal fields.
        return "com.bririren.pst.entity.PosVipMas[ recKey=" + recKey + " ]";
    }

}
