/*
 * Maps each row of the REPLACEIMAS table to one JPA entity instance keyed by REC_KEY, and holds
 * every other column as a plain scalar: strings for codes, names and address lines, Character for
 * single-letter flags, BigDecimal for amounts, quantities and rates, BigInteger for the two
 * address keys and Date for the two timestamps. The class only stores values; no setter derives
 * one field from another or checks a range, so totals, flags and related columns stay consistent
 * only if callers set them together. Equality and hashing use recKey alone, which ties an
 * instance's identity to its key.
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
@Table(name = "REPLACEIMAS")
@NamedQueries({
    // findAll has no WHERE or ORDER BY, so it loads every row of REPLACEIMAS, in whatever order
    // the database returns them.
    @NamedQuery(name = "Replaceimas.findAll", query = "SELECT r FROM Replaceimas r")})
public class Replaceimas implements Serializable {
    private static final long serialVersionUID = 1L;
    // Primary key, marked non-null by both annotations; no generator is declared, so a value must
    // be set through the one-argument constructor or setRecKey before the entity is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Character columns such as this one hold a single character or null; nothing in this class
    // restricts which characters may be stored.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
    // A plain String column; no unique constraint is declared on this mapping, so any uniqueness
    // of the value comes from the database schema, not from here.
    @Column(name = "DOC_ID")
    private String docId;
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
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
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
    // The D-prefixed city, country, state and zone columns are separate from cityId, countryId,
    // stateId and zoneId; setting one group leaves the other unchanged.
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    @Column(name = "BOOK_ID")
    private String bookId;
    @Column(name = "EMP_ID2")
    private String empId2;
    // Ten string columns numbered 1 to 10, each with its own getter and setter; there is no
    // indexed access, so code that loops over them must call each accessor by name.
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
    // Three more single-character columns; as with printFlg, their values are not checked here.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    // A BigInteger scalar, not a JPA relationship, so no address row is loaded or cascaded through
    // it; BigInteger.equals returns false for any BigDecimal, so matching it against a BigDecimal
    // key needs a conversion first.
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    @Column(name = "ATTN_TO")
    private String attnTo;
    // These totals are independent columns: setting one, such as totalNet, leaves totalTax,
    // grantTotal and the rest unchanged, so any sum relation between them is kept by the code that
    // fills them. A null stays null; nothing defaults to zero.
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    // TemporalType.TIMESTAMP keeps both the date and the time of day, unlike TemporalType.DATE,
    // which would drop the time part.
    @Column(name = "COMPLETE_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date completeDocDate;
    // The three COMPLETE_ columns are set independently; nothing here requires completeDocDate to
    // be present when completeDocId is set, or the reverse.
    @Column(name = "COMPLETE_DOC_ID")
    private String completeDocId;
    @Column(name = "COMPLETE_SRC_CODE")
    private String completeSrcCode;
    // The HOME_ amounts are stored separately from the other totals, and no method in this class
    // computes them from those totals or from any rate.
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    // DISC_NUM is a BigDecimal and DISC_CHR a String; they are separate columns, and neither is
    // parsed from or written into the other here.
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    // Like dlyAddrKey, a BigInteger scalar rather than a relationship, so it is not checked
    // against any address row.
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    // No length is given on these @Column mappings, so JPA's default length of 255 applies if the
    // schema is generated from these annotations.
    @Column(name = "ADDR_NAME")
    private String addrName;
    @Column(name = "ADDRESS1")
    private String address1;
    @Column(name = "ADDRESS2")
    private String address2;
    @Column(name = "ADDRESS3")
    private String address3;
    @Column(name = "ADDRESS4")
    private String address4;
    @Column(name = "PHONE")
    private String phone;
    @Column(name = "POSTALCODE")
    private String postalcode;
    @Column(name = "FAX")
    private String fax;
    // Same TIMESTAMP mapping as completeDocDate, so time of day is kept.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    // BigDecimal keeps the rate's decimal digits exactly; no precision or scale is set on the
    // mapping, so those come from the column or provider defaults.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    // Seven numbered string columns with matching accessor pairs further down; like the ana
    // columns, they have no indexed access.
    @Column(name = "REPLACEIN_GROUP1")
    private String replaceinGroup1;
    @Column(name = "REPLACEIN_GROUP2")
    private String replaceinGroup2;
    @Column(name = "REPLACEIN_GROUP3")
    private String replaceinGroup3;
    @Column(name = "REPLACEIN_GROUP4")
    private String replaceinGroup4;
    @Column(name = "REPLACEIN_GROUP5")
    private String replaceinGroup5;
    @Column(name = "REPLACEIN_GROUP6")
    private String replaceinGroup6;
    @Column(name = "REPLACEIN_GROUP7")
    private String replaceinGroup7;
    // NAME, ADDR_NAME and DADDR_NAME are three independent string columns; none is filled from
    // another.
    @Column(name = "NAME")
    private String name;
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "DADDR_NAME")
    private String daddrName;

    // JPA needs this public no-argument constructor to create instances when reading rows; every
    // field, recKey included, starts null.
    public Replaceimas() {
    }

    // Sets only the key; all other fields stay null until set or loaded.
    public Replaceimas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key of an instance held in a HashSet or used as a HashMap key changes its hash,
    // so it can no longer be found there; JPA also does not allow changing the primary key of a
    // managed entity.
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

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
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

    public String getSaletypeId() {
        return saletypeId;
    }

    public void setSaletypeId(String saletypeId) {
        this.saletypeId = saletypeId;
    }

    public String getSalescat1Id() {
        return salescat1Id;
    }

    public void setSalescat1Id(String salescat1Id) {
        this.salescat1Id = salescat1Id;
    }

    public String getSalescat2Id() {
        return salescat2Id;
    }

    public void setSalescat2Id(String salescat2Id) {
        this.salescat2Id = salescat2Id;
    }

    public String getSalescat3Id() {
        return salescat3Id;
    }

    public void setSalescat3Id(String salescat3Id) {
        this.salescat3Id = salescat3Id;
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

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getEmpId2() {
        return empId2;
    }

    public void setEmpId2(String empId2) {
        this.empId2 = empId2;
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

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    // Accepts null, which leaves DLY_ADDR_KEY empty; the value is not checked against any other
    // row here.
    public void setDlyAddrKey(BigInteger dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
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

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    // Sets GRANT_TOTAL only; totalNet and totalTax are neither read nor changed, and
    // homeGrandTotal must be set separately.
    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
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

    public Date getCompleteDocDate() {
        return completeDocDate;
    }

    public void setCompleteDocDate(Date completeDocDate) {
        this.completeDocDate = completeDocDate;
    }

    public String getCompleteDocId() {
        return completeDocId;
    }

    public void setCompleteDocId(String completeDocId) {
        this.completeDocId = completeDocId;
    }

    public String getCompleteSrcCode() {
        return completeSrcCode;
    }

    public void setCompleteSrcCode(String completeSrcCode) {
        this.completeSrcCode = completeSrcCode;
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

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    // Replacing the rate leaves every stored amount as it was; no other field is recalculated.
    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getReplaceinGroup1() {
        return replaceinGroup1;
    }

    public void setReplaceinGroup1(String replaceinGroup1) {
        this.replaceinGroup1 = replaceinGroup1;
    }

    public String getReplaceinGroup2() {
        return replaceinGroup2;
    }

    public void setReplaceinGroup2(String replaceinGroup2) {
        this.replaceinGroup2 = replaceinGroup2;
    }

    public String getReplaceinGroup3() {
        return replaceinGroup3;
    }

    public void setReplaceinGroup3(String replaceinGroup3) {
        this.replaceinGroup3 = replaceinGroup3;
    }

    public String getReplaceinGroup4() {
        return replaceinGroup4;
    }

    public void setReplaceinGroup4(String replaceinGroup4) {
        this.replaceinGroup4 = replaceinGroup4;
    }

    public String getReplaceinGroup5() {
        return replaceinGroup5;
    }

    public void setReplaceinGroup5(String replaceinGroup5) {
        this.replaceinGroup5 = replaceinGroup5;
    }

    public String getReplaceinGroup6() {
        return replaceinGroup6;
    }

    public void setReplaceinGroup6(String replaceinGroup6) {
        this.replaceinGroup6 = replaceinGroup6;
    }

    public String getReplaceinGroup7() {
        return replaceinGroup7;
    }

    public void setReplaceinGroup7(String replaceinGroup7) {
        this.replaceinGroup7 = replaceinGroup7;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getDaddrName() {
        return daddrName;
    }

    public void setDaddrName(String daddrName) {
        this.daddrName = daddrName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash starts at 0 and adds recKey's hash, so the result is just recKey.hashCode(), or
        // 0 for a null key; because BigDecimal's hash depends on scale, 2.50 and 2.5 hash
        // differently, in line with equals.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // A null argument or an object of another type returns false here; instanceof also lets
        // subclasses of Replaceimas through to the key comparison.
        if (!(object instanceof Replaceimas)) {
            return false;
        }
        Replaceimas other = (Replaceimas) object;
        // Keys are compared with BigDecimal.equals, which counts scale: new BigDecimal("7") and
        // new BigDecimal("7.00") give unequal entities, though compareTo would find them equal.
        // When both keys are null, neither condition holds and the method returns true, so any two
        // instances without keys are equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The output shows the fully qualified class name and recKey only, for example
        // com.bririren.pst.entity.Replaceimas[ recKey=42 ]; no other field appears.
        return "com.bririren.pst.entity.Replaceimas[ recKey=" + recKey + " ]";
    }

}
