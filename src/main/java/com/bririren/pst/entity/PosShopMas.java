/*
 * Maps each row of the POS_SHOP_MAS table to a mutable JPA entity with one field per column.
 * Fields are read and written only through plain getters and setters that do no checking or
 * conversion. The numeric key recKey is the only column marked required and the only field that
 * identity depends on; every other column may be null. Numbers are typed as BigDecimal,
 * one-character columns as Character and the rest as String. The findAll named query loads every
 * row without filtering.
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
 * JPA builds its SQL from the table and column names in these annotations, so each name must match
 * the database schema exactly. A renamed column breaks loading for every row.
 */
@Entity
@Table(name = "POS_SHOP_MAS")
@NamedQueries({
    // findAll has no WHERE or ORDER BY clause, so it returns every shop row in whatever order the
    // database chooses.
    @NamedQuery(name = "PosShopMas.findAll", query = "SELECT p FROM PosShopMas p")})
public class PosShopMas implements Serializable {
    // With this fixed id, copies serialized before fields are added still deserialize, and the
    // added fields come back null.
    private static final long serialVersionUID = 1L;
    // This is the primary key, marked required by both @Basic and @Column. equals, hashCode and
    // toString read no other field.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Stored as BigDecimal with whatever scale the database returns; nothing in this class
    // interprets the number.
    @Column(name = "HEAD_ROUND_TYPE")
    private BigDecimal headRoundType;
    @Column(name = "DETAIL_ROUND_TYPE")
    private BigDecimal detailRoundType;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "SHOP_NAME")
    private String shopName;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "SHOPTYPE_ID")
    private String shoptypeId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "OPEN_PLU_CODE")
    private String openPluCode;
    @Column(name = "OPEN_PLU_NAME")
    private String openPluName;
    // Character fields such as this one hold one character or null. This class never checks which
    // characters are allowed.
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "CMBPLU_FLG")
    private Character cmbpluFlg;
    // The three point columns use BigDecimal, so fractional values keep their exact decimal
    // digits.
    @Column(name = "HEAD_POINT")
    private BigDecimal headPoint;
    @Column(name = "DETAIL_POINT")
    private BigDecimal detailPoint;
    @Column(name = "QTY_POINT")
    private BigDecimal qtyPoint;
    @Column(name = "INV_CTL_FLG")
    private Character invCtlFlg;
    @Column(name = "DOC_ID_TYPE")
    private Character docIdType;
    // The four address lines are kept as separate columns and are never joined, trimmed or checked
    // here.
    @Column(name = "ADDRESS1")
    private String address1;
    @Column(name = "ADDRESS2")
    private String address2;
    @Column(name = "ADDRESS3")
    private String address3;
    @Column(name = "ADDRESS4")
    private String address4;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "POSTALCODE")
    private String postalcode;
    @Column(name = "PHONE")
    private String phone;
    @Column(name = "FAX")
    private String fax;
    @Column(name = "EMAIL_ADDR")
    private String emailAddr;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "PIC")
    private String pic;
    // BigDecimal equals counts scale, so 5.0 and 5.00 differ under equals. Compare amounts with
    // compareTo, which treats them as the same value.
    @Column(name = "FLOAT_AMOUNT")
    private BigDecimal floatAmount;
    @Column(name = "TAX_REG_NO")
    private String taxRegNo;
    @Column(name = "VERIFY_FLOAT_FLG")
    private Character verifyFloatFlg;
    @Column(name = "LUMPSUM_DISC_PWD_FLG")
    private Character lumpsumDiscPwdFlg;
    @Column(name = "LUMPSUM_DISC_PWD")
    private String lumpsumDiscPwd;
    @Column(name = "VIP_PTS_FLG")
    private Character vipPtsFlg;
    @Column(name = "MINPRICE_CTL_FLG")
    private Character minpriceCtlFlg;
    @Column(name = "SALUTATORY1")
    private String salutatory1;
    @Column(name = "SALUTATORY2")
    private String salutatory2;
    // refCurrId1 and refCurrId2 are independent columns, and either may be null without the other.
    @Column(name = "REF_CURR_ID1")
    private String refCurrId1;
    @Column(name = "REF_CURR_ID2")
    private String refCurrId2;
    // The four mall FTP columns are separate strings, and nothing here requires them to be filled
    // in together.
    @Column(name = "MALL_FTP_ADDR")
    private String mallFtpAddr;
    @Column(name = "MALL_FTP_USER")
    private String mallFtpUser;
    @Column(name = "MALL_FTP_PWD")
    private String mallFtpPwd;
    @Column(name = "MALL_FTP_ID")
    private String mallFtpId;
    @Column(name = "TYPE")
    private Character type;

    // JPA calls this no-argument constructor when it loads a row, then fills each field from its
    // column. Until then every field is null.
    public PosShopMas() {
    }

    // Sets only the key and leaves every other column null until its setter runs.
    public PosShopMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key changes the results of equals and hashCode. Set it before the entity goes
    // into a hash-based set or map, or it can no longer be found there.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    // Returns the stored BigDecimal itself. BigDecimal is immutable, so a caller cannot change
    // this entity through it.
    public BigDecimal getHeadRoundType() {
        return headRoundType;
    }

    public void setHeadRoundType(BigDecimal headRoundType) {
        this.headRoundType = headRoundType;
    }

    public BigDecimal getDetailRoundType() {
        return detailRoundType;
    }

    public void setDetailRoundType(BigDecimal detailRoundType) {
        this.detailRoundType = detailRoundType;
    }

    // shopId is an ordinary optional column, not the key. Two entities with the same shopId but
    // different recKey values are not equal.
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOpenPluCode() {
        return openPluCode;
    }

    public void setOpenPluCode(String openPluCode) {
        this.openPluCode = openPluCode;
    }

    public String getOpenPluName() {
        return openPluName;
    }

    public void setOpenPluName(String openPluName) {
        this.openPluName = openPluName;
    }

    // Returns null for a null column, so unboxing straight to char throws NullPointerException.
    // Check for null first.
    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public Character getCmbpluFlg() {
        return cmbpluFlg;
    }

    public void setCmbpluFlg(Character cmbpluFlg) {
        this.cmbpluFlg = cmbpluFlg;
    }

    // This is null when the column is empty, so arithmetic such as headPoint.add(x) needs a null
    // check first.
    public BigDecimal getHeadPoint() {
        return headPoint;
    }

    public void setHeadPoint(BigDecimal headPoint) {
        this.headPoint = headPoint;
    }

    public BigDecimal getDetailPoint() {
        return detailPoint;
    }

    public void setDetailPoint(BigDecimal detailPoint) {
        this.detailPoint = detailPoint;
    }

    public BigDecimal getQtyPoint() {
        return qtyPoint;
    }

    public void setQtyPoint(BigDecimal qtyPoint) {
        this.qtyPoint = qtyPoint;
    }

    public Character getInvCtlFlg() {
        return invCtlFlg;
    }

    public void setInvCtlFlg(Character invCtlFlg) {
        this.invCtlFlg = invCtlFlg;
    }

    public Character getDocIdType() {
        return docIdType;
    }

    public void setDocIdType(Character docIdType) {
        this.docIdType = docIdType;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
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

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public BigDecimal getFloatAmount() {
        return floatAmount;
    }

    // Stores the given value as is; this setter applies no scale or rounding.
    public void setFloatAmount(BigDecimal floatAmount) {
        this.floatAmount = floatAmount;
    }

    public String getTaxRegNo() {
        return taxRegNo;
    }

    public void setTaxRegNo(String taxRegNo) {
        this.taxRegNo = taxRegNo;
    }

    public Character getVerifyFloatFlg() {
        return verifyFloatFlg;
    }

    public void setVerifyFloatFlg(Character verifyFloatFlg) {
        this.verifyFloatFlg = verifyFloatFlg;
    }

    public Character getLumpsumDiscPwdFlg() {
        return lumpsumDiscPwdFlg;
    }

    public void setLumpsumDiscPwdFlg(Character lumpsumDiscPwdFlg) {
        this.lumpsumDiscPwdFlg = lumpsumDiscPwdFlg;
    }

    public String getLumpsumDiscPwd() {
        return lumpsumDiscPwd;
    }

    public void setLumpsumDiscPwd(String lumpsumDiscPwd) {
        this.lumpsumDiscPwd = lumpsumDiscPwd;
    }

    // Flags like this one are returned as stored, and this class defines no meaning for each
    // character.
    public Character getVipPtsFlg() {
        return vipPtsFlg;
    }

    public void setVipPtsFlg(Character vipPtsFlg) {
        this.vipPtsFlg = vipPtsFlg;
    }

    public Character getMinpriceCtlFlg() {
        return minpriceCtlFlg;
    }

    public void setMinpriceCtlFlg(Character minpriceCtlFlg) {
        this.minpriceCtlFlg = minpriceCtlFlg;
    }

    public String getSalutatory1() {
        return salutatory1;
    }

    public void setSalutatory1(String salutatory1) {
        this.salutatory1 = salutatory1;
    }

    public String getSalutatory2() {
        return salutatory2;
    }

    public void setSalutatory2(String salutatory2) {
        this.salutatory2 = salutatory2;
    }

    public String getRefCurrId1() {
        return refCurrId1;
    }

    public void setRefCurrId1(String refCurrId1) {
        this.refCurrId1 = refCurrId1;
    }

    public String getRefCurrId2() {
        return refCurrId2;
    }

    public void setRefCurrId2(String refCurrId2) {
        this.refCurrId2 = refCurrId2;
    }

    // Returned exactly as loaded; this class does no parsing of the address string.
    public String getMallFtpAddr() {
        return mallFtpAddr;
    }

    public void setMallFtpAddr(String mallFtpAddr) {
        this.mallFtpAddr = mallFtpAddr;
    }

    public String getMallFtpUser() {
        return mallFtpUser;
    }

    public void setMallFtpUser(String mallFtpUser) {
        this.mallFtpUser = mallFtpUser;
    }

    public String getMallFtpPwd() {
        return mallFtpPwd;
    }

    public void setMallFtpPwd(String mallFtpPwd) {
        this.mallFtpPwd = mallFtpPwd;
    }

    public String getMallFtpId() {
        return mallFtpId;
    }

    public void setMallFtpId(String mallFtpId) {
        this.mallFtpId = mallFtpId;
    }

    // Returns the single-character TYPE column or null, with no check or default.
    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    // Only recKey feeds the hash, matching equals, and a null key gives 0. Keys 7 and 7.00 give
    // different hashes because BigDecimal hashes scale too.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument, or an object of another class, fails instanceof and yields false. A
        // subclass instance passes this test.
        if (!(object instanceof PosShopMas)) {
            return false;
        }
        PosShopMas other = (PosShopMas) object;
        // Returns false when exactly one key is null or when BigDecimal.equals finds the keys
        // different. Two null keys count as equal, and no other field is compared.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the class name and key; key 12 prints com.bririren.pst.entity.PosShopMas[
        // recKey=12 ].
        return "com.bririren.pst.entity.PosShopMas[ recKey=" + recKey + " ]";
    }

}
