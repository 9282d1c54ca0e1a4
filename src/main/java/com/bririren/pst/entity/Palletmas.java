/*
 * Maps each row of the PALLETMAS table to one object through JPA, one field per column with
 * getters and setters that pass values through unchanged. REC_KEY is the application-assigned
 * primary key and the only field that equals, hashCode and toString read. The total and address
 * key columns are stored values: the class computes no total and follows no key to another row.
 * DOC_DATE keeps both date and time of day.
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

/**
 * Every non-static field below is persisted under the column named in its Column annotation; a new
 * field without one would still be persisted under a default column name.
 */
@Entity
@Table(name = "PALLETMAS")
@NamedQueries({
    // Returns all rows, unfiltered and unordered; nothing in the query limits the size of the
    // result.
    @NamedQuery(name = "Palletmas.findAll", query = "SELECT p FROM Palletmas p")})
public class Palletmas implements Serializable {
    // Kept at 1 so that adding or removing fields does not break deserializing older instances;
    // fields absent from the stream come back null.
    private static final long serialVersionUID = 1L;
    // With no generator declared the caller must assign recKey before persisting, and the
    // non-nullable, non-optional mapping rejects a null key.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // PRINT_FLG, PALLET_TYPE and STATUS_FLG each hold one character and read back as null when the
    // column is NULL; the setters accept any character without checking it.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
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
    // DCITY_ID, DCOUNTRY_ID, DSTATE_ID and DZONE_ID are separate from CITY_ID, COUNTRY_ID,
    // STATE_ID and ZONE_ID; setting one group never copies into the other.
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    // Shares its column name with Pallettype.palletType but is held as a bare Character; no JPA
    // relationship joins the two entities, so any match is made by callers.
    @Column(name = "PALLET_TYPE")
    private Character palletType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CUST_ID")
    private String custId;
    // DLY_ADDR_KEY and BILL_ADDR_KEY are plain numbers with no association mapping, so loading
    // this row does not load either address, and DADDR_NAME and ADDR_NAME are not filled from them
    // here.
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    @Column(name = "NAME")
    private String name;
    // Stored, not derived: nothing in this class sums Palletline quantities, weights or volumes
    // into TOTAL_QTY, TOTAL_NET_WT or TOTAL_VOLUMN, so they change only through their setters.
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_NET_WT")
    private BigDecimal totalNetWt;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    // TIMESTAMP keeps the time of day as well as the date. The getter returns the same mutable
    // Date instance it holds, so changing that object in place changes this entity's state.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    // The five PALLETN_GROUP columns are independent strings; none is checked against or filled
    // from another.
    @Column(name = "PALLETN_GROUP1")
    private String palletnGroup1;
    @Column(name = "PALLETN_GROUP2")
    private String palletnGroup2;
    @Column(name = "PALLETN_GROUP3")
    private String palletnGroup3;
    @Column(name = "PALLETN_GROUP4")
    private String palletnGroup4;
    @Column(name = "PALLETN_GROUP5")
    private String palletnGroup5;
    @Column(name = "DADDR_NAME")
    private String daddrName;
    @Column(name = "ADDR_NAME")
    private String addrName;
    @Column(name = "DOC_ID")
    private String docId;

    // No-argument constructor the JPA provider needs to build loaded rows; every field starts
    // null.
    public Palletmas() {
    }

    // Sets only the key, which is enough for equals to match a loaded row with an equal recKey.
    public Palletmas(BigDecimal recKey) {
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

    public Character getPalletType() {
        return palletType;
    }

    public void setPalletType(Character palletType) {
        this.palletType = palletType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public BigInteger getDlyAddrKey() {
        return dlyAddrKey;
    }

    public void setDlyAddrKey(BigInteger dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public BigInteger getBillAddrKey() {
        return billAddrKey;
    }

    public void setBillAddrKey(BigInteger billAddrKey) {
        this.billAddrKey = billAddrKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalNetWt() {
        return totalNetWt;
    }

    public void setTotalNetWt(BigDecimal totalNetWt) {
        this.totalNetWt = totalNetWt;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getPalletnGroup1() {
        return palletnGroup1;
    }

    public void setPalletnGroup1(String palletnGroup1) {
        this.palletnGroup1 = palletnGroup1;
    }

    public String getPalletnGroup2() {
        return palletnGroup2;
    }

    public void setPalletnGroup2(String palletnGroup2) {
        this.palletnGroup2 = palletnGroup2;
    }

    public String getPalletnGroup3() {
        return palletnGroup3;
    }

    public void setPalletnGroup3(String palletnGroup3) {
        this.palletnGroup3 = palletnGroup3;
    }

    public String getPalletnGroup4() {
        return palletnGroup4;
    }

    public void setPalletnGroup4(String palletnGroup4) {
        this.palletnGroup4 = palletnGroup4;
    }

    public String getPalletnGroup5() {
        return palletnGroup5;
    }

    public void setPalletnGroup5(String palletnGroup5) {
        this.palletnGroup5 = palletnGroup5;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        // Depends only on recKey, so it stays consistent with equals; a null key gives 0, and
        // changing the key while the object is in a hash-based collection moves it to a different
        // bucket.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument or an object of another type gives false; subclasses pass this check.
        if (!(object instanceof Palletmas)) {
            return false;
        }
        Palletmas other = (Palletmas) object;
        // Keys are compared with BigDecimal.equals, which counts scale: recKey 12 and recKey 12.00
        // make two headers unequal. Two objects with null keys count as equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, for example com.bririren.pst.entity.Palletmas[ recKey=3 ].
        return "com.bririren.pst.entity.Palletmas[ recKey=" + recKey + " ]";
    }

}
