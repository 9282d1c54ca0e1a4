/*
 * Maps one row of the SCRNMAS table to a JPA entity whose identity is the REC_KEY primary key
 * alone. Every other column is a nullable field behind a getter and setter pair that stores and
 * returns the value unchanged, with no validation, defaulting or derived arithmetic. A persistence
 * provider builds instances through the no-argument constructor and fills the fields from a row.
 * Application code can instead start from the key constructor and set the rest. Equality, hashing
 * and the string form all read recKey only, so two instances stand for the same row when their
 * keys are both null or equal by BigDecimal.equals.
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
 * The annotations sit on fields, so JPA uses field access: the provider reads and writes the
 * fields directly and does not call the accessors below, which means logic added to a setter will
 * not run when rows are loaded.
 */
@Entity
@Table(name = "SCRNMAS")
@NamedQueries({
    // Returns every row with no filter and no ORDER BY, so callers get rows in whatever order the
    // database yields and must filter or page large tables themselves.
    @NamedQuery(name = "Scrnmas.findAll", query = "SELECT s FROM Scrnmas s")})
public class Scrnmas implements Serializable {
    // Changing this value makes instances serialized under the old value fail to deserialize.
    private static final long serialVersionUID = 1L;
    // REC_KEY is the only identity column, and no generator annotation is present, so the caller
    // must assign recKey before persisting; optional=false and nullable=false mark the key as
    // required for this mapping.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DOC_ID")
    private String docId;
    // Flag columns use the Character wrapper rather than char so that a NULL column can load as
    // null; code that unboxes one of these to char throws NullPointerException on such rows.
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
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    @Column(name = "PURCAT1_ID")
    private String purcat1Id;
    @Column(name = "PURCAT2_ID")
    private String purcat2Id;
    @Column(name = "PURCAT3_ID")
    private String purcat3Id;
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
    // DCITY_ID through DZONE_ID are columns independent of CITY_ID through ZONE_ID; nothing here
    // copies one group into the other or keeps them in step.
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    // CONT_ACC_ID and CONT_ACC are two separate columns; setting one leaves the other as it was.
    @Column(name = "CONT_ACC_ID")
    private String contAccId;
    // The ten ANA_ID columns are separate String fields with no array or list view, so code that
    // treats them generically has to call each numbered accessor in turn.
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
    @Column(name = "CRN_TYPE")
    private Character crnType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TRANSACTION_FLG")
    private Character transactionFlg;
    @Column(name = "TAX_ONLY_FLG")
    private Character taxOnlyFlg;
    // SUPP_ID, TAX_ID and CURR_ID are plain strings with no relationship mapping, so the provider
    // loads only the identifier text and any related row needs its own lookup.
    @Column(name = "SUPP_ID")
    private String suppId;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    // DLY_ADDR_KEY, VOU_POST_KEY and BILL_ADDR_KEY are held as BigInteger while recKey is
    // BigDecimal; none is mapped as a relationship, so only the number loads, and comparing one
    // with a BigDecimal key needs an explicit conversion such as new BigDecimal(value) first.
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    // DISC_NUM, DISC_CHR and LUMPSUM_DISC are stored side by side and nothing in this class
    // combines them into a discount amount.
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "LUMPSUM_DISC")
    private BigDecimal lumpsumDisc;
    @Column(name = "CREATOR")
    private String creator;
    @Column(name = "VOU_POST_KEY")
    private BigInteger vouPostKey;
    // The total columns are stored values only: nothing here derives totalNet, totalTax or
    // grantTotal from quantities, discounts or taxRate, so whoever sets one of them must keep the
    // rest consistent.
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    // The HOME_ columns are not recomputed from totalNet, totalTax or currRate in this class;
    // updating a non-home total leaves them unchanged.
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    // TemporalType.TIMESTAMP keeps the time of day as well as the date; the getter returns and the
    // setter stores the same mutable Date object, so mutating it afterwards changes the entity's
    // value too.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    // The seven SCRNN_GROUP columns are independent strings with no grouping logic here.
    @Column(name = "SCRNN_GROUP1")
    private String scrnnGroup1;
    @Column(name = "SCRNN_GROUP2")
    private String scrnnGroup2;
    @Column(name = "SCRNN_GROUP3")
    private String scrnnGroup3;
    @Column(name = "SCRNN_GROUP4")
    private String scrnnGroup4;
    @Column(name = "SCRNN_GROUP5")
    private String scrnnGroup5;
    @Column(name = "SCRNN_GROUP6")
    private String scrnnGroup6;
    @Column(name = "SCRNN_GROUP7")
    private String scrnnGroup7;
    @Column(name = "NAME")
    private String name;
    @Column(name = "DADDR_NAME")
    private String daddrName;
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    @Column(name = "ADDR_NAME")
    private String addrName;

    // JPA needs a no-argument constructor so the provider can instantiate the entity before
    // filling it from a row; all fields start null.
    public Scrnmas() {
    }

    // Sets only the key and leaves every other field null, which is enough for equals and hashCode
    // because they read recKey alone.
    public Scrnmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key of an instance already stored in a HashSet, or used as a HashMap key, moves
    // its hash code, so later lookups in that collection miss it.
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

    // Setters here store the argument as given, including null, with no trimming or length check,
    // so any column length limit is enforced only when the database receives the value.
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

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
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

    public String getPurtypeId() {
        return purtypeId;
    }

    public void setPurtypeId(String purtypeId) {
        this.purtypeId = purtypeId;
    }

    public String getPurcat1Id() {
        return purcat1Id;
    }

    public void setPurcat1Id(String purcat1Id) {
        this.purcat1Id = purcat1Id;
    }

    public String getPurcat2Id() {
        return purcat2Id;
    }

    public void setPurcat2Id(String purcat2Id) {
        this.purcat2Id = purcat2Id;
    }

    public String getPurcat3Id() {
        return purcat3Id;
    }

    public void setPurcat3Id(String purcat3Id) {
        this.purcat3Id = purcat3Id;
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

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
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

    public Character getCrnType() {
        return crnType;
    }

    public void setCrnType(Character crnType) {
        this.crnType = crnType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getConsignmentFlg() {
        return consignmentFlg;
    }

    public void setConsignmentFlg(Character consignmentFlg) {
        this.consignmentFlg = consignmentFlg;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public Character getTransactionFlg() {
        return transactionFlg;
    }

    public void setTransactionFlg(Character transactionFlg) {
        this.transactionFlg = transactionFlg;
    }

    public Character getTaxOnlyFlg() {
        return taxOnlyFlg;
    }

    public void setTaxOnlyFlg(Character taxOnlyFlg) {
        this.taxOnlyFlg = taxOnlyFlg;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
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

    public BigInteger getDlyAddrKey() {
        return dlyAddrKey;
    }

    public void setDlyAddrKey(BigInteger dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public BigDecimal getLumpsumDisc() {
        return lumpsumDisc;
    }

    public void setLumpsumDisc(BigDecimal lumpsumDisc) {
        this.lumpsumDisc = lumpsumDisc;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public BigInteger getVouPostKey() {
        return vouPostKey;
    }

    public void setVouPostKey(BigInteger vouPostKey) {
        this.vouPostKey = vouPostKey;
    }

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
    }

    public BigDecimal getTotalVolumn() {
        return totalVolumn;
    }

    public void setTotalVolumn(BigDecimal totalVolumn) {
        this.totalVolumn = totalVolumn;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }

    public BigDecimal getTotalRetail() {
        return totalRetail;
    }

    public void setTotalRetail(BigDecimal totalRetail) {
        this.totalRetail = totalRetail;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigDecimal getTotalDisc() {
        return totalDisc;
    }

    public void setTotalDisc(BigDecimal totalDisc) {
        this.totalDisc = totalDisc;
    }

    public BigDecimal getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(BigDecimal totalNet) {
        this.totalNet = totalNet;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public BigDecimal getHomeTotalNet() {
        return homeTotalNet;
    }

    public void setHomeTotalNet(BigDecimal homeTotalNet) {
        this.homeTotalNet = homeTotalNet;
    }

    public BigDecimal getHomeTotalTax() {
        return homeTotalTax;
    }

    public void setHomeTotalTax(BigDecimal homeTotalTax) {
        this.homeTotalTax = homeTotalTax;
    }

    public BigDecimal getHomeGrandTotal() {
        return homeGrandTotal;
    }

    public void setHomeGrandTotal(BigDecimal homeGrandTotal) {
        this.homeGrandTotal = homeGrandTotal;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    // Returns the held Date itself rather than a copy.
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getScrnnGroup1() {
        return scrnnGroup1;
    }

    public void setScrnnGroup1(String scrnnGroup1) {
        this.scrnnGroup1 = scrnnGroup1;
    }

    public String getScrnnGroup2() {
        return scrnnGroup2;
    }

    public void setScrnnGroup2(String scrnnGroup2) {
        this.scrnnGroup2 = scrnnGroup2;
    }

    public String getScrnnGroup3() {
        return scrnnGroup3;
    }

    public void setScrnnGroup3(String scrnnGroup3) {
        this.scrnnGroup3 = scrnnGroup3;
    }

    public String getScrnnGroup4() {
        return scrnnGroup4;
    }

    public void setScrnnGroup4(String scrnnGroup4) {
        this.scrnnGroup4 = scrnnGroup4;
    }

    public String getScrnnGroup5() {
        return scrnnGroup5;
    }

    public void setScrnnGroup5(String scrnnGroup5) {
        this.scrnnGroup5 = scrnnGroup5;
    }

    public String getScrnnGroup6() {
        return scrnnGroup6;
    }

    public void setScrnnGroup6(String scrnnGroup6) {
        this.scrnnGroup6 = scrnnGroup6;
    }

    public String getScrnnGroup7() {
        return scrnnGroup7;
    }

    public void setScrnnGroup7(String scrnnGroup7) {
        this.scrnnGroup7 = scrnnGroup7;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    public BigInteger getBillAddrKey() {
        return billAddrKey;
    }

    public void setBillAddrKey(BigInteger billAddrKey) {
        this.billAddrKey = billAddrKey;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and adds the key's hash, so a null key hashes to 0; BigDecimal.hashCode
        // depends on scale, matching equals, so keys 5 and 5.0 usually land in different buckets.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false before recKey is read;
        // subclasses of Scrnmas pass this check.
        if (!(object instanceof Scrnmas)) {
            return false;
        }
        Scrnmas other = (Scrnmas) object;
        // Returns false when only this key is null, or when this key differs from the other's by
        // BigDecimal.equals; two instances whose keys are both null therefore compare equal, and
        // keys 5 and 5.00 compare unequal because equals checks scale even though compareTo
        // returns 0 for them.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The class name is a string literal, so a rename or package move leaves this text
        // unchanged; only recKey is shown, so two instances with null keys print identically.
        return "com.bririren.pst.entity.Scrnmas[ recKey=" + recKey + " ]";
    }

    // DOC_ID is mapped like the other string columns; its accessors just sit after the object
    // methods.
    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }
}
