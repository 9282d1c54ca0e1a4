/*
 * Maps one row of the SALESMAS table to a JPA entity whose identity is the BigDecimal recKey, with
 * every other column carried as a plain nullable field. The mapping annotations sit on fields, so
 * the persistence provider reads and writes the fields directly and the getters and setters serve
 * only application code. The findAll named query loads rows, and equals, hashCode and toString all
 * look at recKey alone. Two instances with the same key therefore count as the same row whatever
 * their other fields hold.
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

@Entity
@Table(name = "SALESMAS")
@NamedQueries({
    // The JPQL has no WHERE or ORDER BY, so it returns every row of the table in whatever order
    // the database yields. Narrowing by orgId, custId or any other column needs a separate query.
    @NamedQuery(name = "Salesmas.findAll", query = "SELECT s FROM Salesmas s")})
public class Salesmas implements Serializable {
    // The UID is fixed at 1, so Java serialization keeps reading older streams after compatible
    // field changes. Fields added since a stream was written come back as null.
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the caller must assign recKey before persisting. The
    // column is declared non-null, so a key has to be set for every stored row.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // This flag, STATUS_FLG and VAT_FLG use the Character wrapper rather than char so that a NULL
    // column reads back as null. Compare them with equals, not ==, because two Character objects
    // holding the same letter need not be the same object.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "FROM_EPB_ID")
    private String fromEpbId;
    @Column(name = "TO_EPB_ID")
    private String toEpbId;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "APP_CODE")
    private String appCode;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "VAT_FLG")
    private Character vatFlg;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "ATTN_TO")
    private String attnTo;
    @Column(name = "NAME")
    private String name;
    // Amount and rate columns are BigDecimal, whose equals also compares scale. For example, 10.0
    // and 10.00 are unequal by equals, but compareTo returns 0 for them. Compare amounts with
    // compareTo, and check for null first, since an empty column leaves the field null.
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "VAT_RATE")
    private BigDecimal vatRate;
    @Column(name = "ITEM_NET_TOTAL")
    private BigDecimal itemNetTotal;
    @Column(name = "FREIGHT_AMT")
    private BigDecimal freightAmt;
    // These two keys are BigInteger while recKey is BigDecimal, so matching one against a recKey
    // needs a conversion such as new BigDecimal(sipmasRecKey). BigInteger.equals is never true for
    // a BigDecimal argument.
    @Column(name = "SIPMAS_REC_KEY")
    private BigInteger sipmasRecKey;
    @Column(name = "SIPLINE_REC_KEY")
    private BigInteger siplineRecKey;
    @Column(name = "LESCONNECTN_GROUP1")
    private String lesconnectnGroup1;
    @Column(name = "LESCONNECTN_GROUP2")
    private String lesconnectnGroup2;
    @Column(name = "LESCONNECTN_GROUP3")
    private String lesconnectnGroup3;
    @Column(name = "LESCONNECTN_GROUP4")
    private String lesconnectnGroup4;
    @Column(name = "LESCONNECTN_GROUP5")
    private String lesconnectnGroup5;
    @Column(name = "DOC_ID")
    private String docId;
    // java.util.Date is mutable, and the setter keeps the caller's object rather than a copy.
    // Later changes to that Date object therefore show up in this entity, and the getter hands the
    // same object out again.
    @Column(name = "DOC_DATE")
    private Date docDate;

    // JPA uses this no-argument constructor when it builds an instance from a row. Every field,
    // recKey included, starts as null until the provider fills it.
    public Salesmas() {
    }

    // Sets only the key, which is enough to build an instance that equals a loaded row, because
    // equality looks at recKey alone.
    public Salesmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing recKey changes hashCode. An instance must not be rekeyed while it sits in a HashSet
    // or serves as a HashMap key, or lookups will no longer find it.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getPrintFlg() {
        return printFlg;
    }

    public void setPrintFlg(Character printFlg) {
        this.printFlg = printFlg;
    }

    public String getFromEpbId() {
        return fromEpbId;
    }

    public void setFromEpbId(String fromEpbId) {
        this.fromEpbId = fromEpbId;
    }

    public String getToEpbId() {
        return toEpbId;
    }

    public void setToEpbId(String toEpbId) {
        this.toEpbId = toEpbId;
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

    public String getDcityId() {
        return dcityId;
    }

    public void setDcityId(String dcityId) {
        this.dcityId = dcityId;
    }

    public String getDcountryId() {
        return dcountryId;
    }

    public void setDcountryId(String dcountryId) {
        this.dcountryId = dcountryId;
    }

    public String getDstateId() {
        return dstateId;
    }

    public void setDstateId(String dstateId) {
        this.dstateId = dstateId;
    }

    public String getDzoneId() {
        return dzoneId;
    }

    public void setDzoneId(String dzoneId) {
        this.dzoneId = dzoneId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getVatFlg() {
        return vatFlg;
    }

    public void setVatFlg(Character vatFlg) {
        this.vatFlg = vatFlg;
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

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getVatRate() {
        return vatRate;
    }

    public void setVatRate(BigDecimal vatRate) {
        this.vatRate = vatRate;
    }

    public BigDecimal getItemNetTotal() {
        return itemNetTotal;
    }

    public void setItemNetTotal(BigDecimal itemNetTotal) {
        this.itemNetTotal = itemNetTotal;
    }

    public BigDecimal getFreightAmt() {
        return freightAmt;
    }

    public void setFreightAmt(BigDecimal freightAmt) {
        this.freightAmt = freightAmt;
    }

    public BigInteger getSipmasRecKey() {
        return sipmasRecKey;
    }

    public void setSipmasRecKey(BigInteger sipmasRecKey) {
        this.sipmasRecKey = sipmasRecKey;
    }

    public BigInteger getSiplineRecKey() {
        return siplineRecKey;
    }

    public void setSiplineRecKey(BigInteger siplineRecKey) {
        this.siplineRecKey = siplineRecKey;
    }

    public String getLesconnectnGroup1() {
        return lesconnectnGroup1;
    }

    public void setLesconnectnGroup1(String lesconnectnGroup1) {
        this.lesconnectnGroup1 = lesconnectnGroup1;
    }

    public String getLesconnectnGroup2() {
        return lesconnectnGroup2;
    }

    public void setLesconnectnGroup2(String lesconnectnGroup2) {
        this.lesconnectnGroup2 = lesconnectnGroup2;
    }

    public String getLesconnectnGroup3() {
        return lesconnectnGroup3;
    }

    public void setLesconnectnGroup3(String lesconnectnGroup3) {
        this.lesconnectnGroup3 = lesconnectnGroup3;
    }

    public String getLesconnectnGroup4() {
        return lesconnectnGroup4;
    }

    public void setLesconnectnGroup4(String lesconnectnGroup4) {
        this.lesconnectnGroup4 = lesconnectnGroup4;
    }

    public String getLesconnectnGroup5() {
        return lesconnectnGroup5;
    }

    public void setLesconnectnGroup5(String lesconnectnGroup5) {
        this.lesconnectnGroup5 = lesconnectnGroup5;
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

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from recKey only, matching equals, and a null key gives 0. BigDecimal's
        // hash depends on scale, so keys 5 and 5.0 hash differently, just as they compare unequal
        // below.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without an explicit null
        // check. Subclass instances also pass this test.
        if (!(object instanceof Salesmas)) {
            return false;
        }
        Salesmas other = (Salesmas) object;
        // Returns false when this key is null but the other is not, or when this key is set and
        // differs by BigDecimal.equals. Two instances with null keys fall through to true, so new
        // Salesmas().equals(new Salesmas()) is true. A recKey of 1 against 1.0 gives false because
        // scale differs.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is written out as literal text, so it won't follow a rename or package
        // move. A null key prints as recKey=null.
        return "com.bririren.pst.entity.Salesmas[ recKey=" + recKey + " ]";
    }

}
