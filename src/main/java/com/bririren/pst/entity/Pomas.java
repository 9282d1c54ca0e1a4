/*
 * Maps each row of table POMAS onto one JPA entity instance identified by REC_KEY, and declares
 * Pomas.findAll to load every row. The class holds many nullable columns: identifiers stored as
 * strings, single-character columns, address and contact text, currency amounts and totals in
 * BigDecimal, two counters, and four timestamps. Every getter returns the field itself and every
 * setter assigns its argument directly, with no validation, rounding, conversion or derived
 * values. Consistency between totals, rates and amounts is therefore left to the code that fills
 * the entity. equals and hashCode depend only on recKey, and no field is mapped as a relationship,
 * so reading one instance loads nothing else.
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
@Table(name = "POMAS")
@NamedQueries({
    // Unfiltered and unordered, so calling code that needs a particular order or a subset must
    // write its own query.
    @NamedQuery(name = "Pomas.findAll", query = "SELECT p FROM Pomas p")})
public class Pomas implements Serializable {
    // Pinned so that serialized instances stay compatible between builds while the fields stay
    // compatible.
    private static final long serialVersionUID = 1L;
    // No generation strategy is annotated, so the key comes from the caller through the
    // one-argument constructor or setRecKey. As a BigDecimal it is scale-sensitive in equals, so
    // 10 and 10.0 identify different instances here.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // Character columns such as this map to a single character and may be null. Comparing with ==
    // against a char literal unboxes the value, so a null value then throws NullPointerException.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    // The identifier columns from here down are plain strings with no association mapping, so no
    // lookup confirms that they name an existing row, and each is written back exactly as set.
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
    // The numbered purcat, anaId, ponGroup and address fields are each separate columns. Nothing
    // here treats them as a list, so adding another number needs both a new column and a new
    // field.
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
    // The d-prefixed city, country, state and zone fields are separate columns from cityId,
    // countryId, stateId and zoneId. Setting one group does not copy into the other.
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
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
    @Column(name = "HH_GOODS_IN_USER_ID")
    private String hhGoodsInUserId;
    // statusFlg, consignmentFlg, taxFlg, ttCompletFlg and hhGoodsInFlg are independent characters,
    // and nothing here restricts them to particular values.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CONSIGNMENT_FLG")
    private Character consignmentFlg;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "TT_COMPLET_FLG")
    private Character ttCompletFlg;
    @Column(name = "HH_GOODS_IN_FLG")
    private Character hhGoodsInFlg;
    @Column(name = "SUPPLIERCAT_ID")
    private String suppliercatId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "DLYTYPE_ID")
    private String dlytypeId;
    @Column(name = "DLYCODE_ID")
    private String dlycodeId;
    @Column(name = "DLYZONE_ID")
    private String dlyzoneId;
    @Column(name = "REASON_ID")
    private String reasonId;
    @Column(name = "SUPP_ID")
    private String suppId;
    // These two address keys are BigInteger values, not references. A matching row is not loaded
    // with this entity, and none is required to exist for the value to be stored.
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    @Column(name = "ATTN_TO")
    private String attnTo;
    @Column(name = "REASON_NAME")
    private String reasonName;
    @Column(name = "SHIP_TO_LOC_ID")
    private String shipToLocId;
    // The totals, discount and tax amounts from here to homeGrandTotal are stored exactly as set.
    // No method adds them up from line rows or relates totalNet, totalTax and grantTotal, so every
    // writer has to keep them consistent.
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    @Column(name = "TOTAL_VOLUMN")
    private BigDecimal totalVolumn;
    @Column(name = "TOTAL_WEIGHT")
    private BigDecimal totalWeight;
    @Column(name = "TOTAL_RETAIL")
    private BigDecimal totalRetail;
    @Column(name = "TOTAL_DISC")
    private BigDecimal totalDisc;
    @Column(name = "TOTAL_NET")
    private BigDecimal totalNet;
    @Column(name = "TOTAL_TAX")
    private BigDecimal totalTax;
    @Column(name = "BEFORE_DISC")
    private BigDecimal beforeDisc;
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    // The home totals sit beside currRate, but nothing here multiplies by the rate. Changing
    // currRate alone leaves these amounts unchanged.
    @Column(name = "HOME_TOTAL_NET")
    private BigDecimal homeTotalNet;
    @Column(name = "HOME_TOTAL_TAX")
    private BigDecimal homeTotalTax;
    @Column(name = "HOME_GRAND_TOTAL")
    private BigDecimal homeGrandTotal;
    // TemporalType.TIMESTAMP keeps both date and time of day. The getter hands back the same
    // mutable Date object, so changing it through the getter changes the entity's state.
    @Column(name = "TT_COMPLET_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date ttCompletDate;
    // completeSrcCode, completeDocId and completeDocDate are three independent columns, and none
    // is set automatically when ttCompletFlg or ttCompletDate change.
    @Column(name = "COMPLETE_SRC_CODE")
    private String completeSrcCode;
    @Column(name = "COMPLETE_DOC_ID")
    private String completeDocId;
    @Column(name = "COMPLETE_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date completeDocDate;
    @Column(name = "ACTIVE_FAX")
    private String activeFax;
    // Stored text that is not produced from any total here, so it stays as written when the
    // amounts it sits beside are updated.
    @Column(name = "AMT_SPELL")
    private String amtSpell;
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    // Counters are Integer wrappers, so a null column stays null. Code that increments one must
    // replace null first, because unboxing null, as in getPrintCount() + 1, throws
    // NullPointerException.
    @Column(name = "PRINT_COUNT")
    private Integer printCount;
    @Column(name = "EMAIL_COUNT")
    private Integer emailCount;
    @Column(name = "HH_GOODS_IN_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date hhGoodsInDate;
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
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
    // Stored with its time-of-day part, so comparing two doc dates for the same calendar day with
    // equals fails when their times differ.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    // Kept at the column's exact decimal value. Any rounding when it is applied happens outside
    // this class.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "PON_GROUP1")
    private String ponGroup1;
    @Column(name = "PON_GROUP2")
    private String ponGroup2;
    @Column(name = "PON_GROUP3")
    private String ponGroup3;
    @Column(name = "PON_GROUP4")
    private String ponGroup4;
    @Column(name = "PON_GROUP5")
    private String ponGroup5;
    @Column(name = "PON_GROUP6")
    private String ponGroup6;
    @Column(name = "PON_GROUP7")
    private String ponGroup7;
    // A text field stored alongside the numeric discNum. The two are not parsed into or derived
    // from each other here.
    @Column(name = "DISC_CHR")
    private String discChr;
    @Column(name = "NAME")
    private String name;
    @Column(name = "DOC_ID")
    private String docId;

    // Required by JPA, which creates the instance empty and then copies column values into it.
    public Pomas() {
    }

    // Gives only the key; all other fields remain null until set or loaded.
    public Pomas(BigDecimal recKey) {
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

    public String getHhGoodsInUserId() {
        return hhGoodsInUserId;
    }

    public void setHhGoodsInUserId(String hhGoodsInUserId) {
        this.hhGoodsInUserId = hhGoodsInUserId;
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

    public Character getTtCompletFlg() {
        return ttCompletFlg;
    }

    public void setTtCompletFlg(Character ttCompletFlg) {
        this.ttCompletFlg = ttCompletFlg;
    }

    public Character getHhGoodsInFlg() {
        return hhGoodsInFlg;
    }

    public void setHhGoodsInFlg(Character hhGoodsInFlg) {
        this.hhGoodsInFlg = hhGoodsInFlg;
    }

    public String getSuppliercatId() {
        return suppliercatId;
    }

    public void setSuppliercatId(String suppliercatId) {
        this.suppliercatId = suppliercatId;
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

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public String getDlycodeId() {
        return dlycodeId;
    }

    public void setDlycodeId(String dlycodeId) {
        this.dlycodeId = dlycodeId;
    }

    public String getDlyzoneId() {
        return dlyzoneId;
    }

    public void setDlyzoneId(String dlyzoneId) {
        this.dlyzoneId = dlyzoneId;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public BigInteger getBillAddrKey() {
        return billAddrKey;
    }

    public void setBillAddrKey(BigInteger billAddrKey) {
        this.billAddrKey = billAddrKey;
    }

    public BigInteger getDlyAddrKey() {
        return dlyAddrKey;
    }

    public void setDlyAddrKey(BigInteger dlyAddrKey) {
        this.dlyAddrKey = dlyAddrKey;
    }

    public String getAttnTo() {
        return attnTo;
    }

    public void setAttnTo(String attnTo) {
        this.attnTo = attnTo;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getShipToLocId() {
        return shipToLocId;
    }

    public void setShipToLocId(String shipToLocId) {
        this.shipToLocId = shipToLocId;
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

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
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

    // Returns the stored Date itself rather than a copy, so callers that need to adjust it should
    // work on their own instance.
    public Date getTtCompletDate() {
        return ttCompletDate;
    }

    // Keeps the caller's Date object, so changing that object afterwards also changes this entity.
    public void setTtCompletDate(Date ttCompletDate) {
        this.ttCompletDate = ttCompletDate;
    }

    public String getCompleteSrcCode() {
        return completeSrcCode;
    }

    public void setCompleteSrcCode(String completeSrcCode) {
        this.completeSrcCode = completeSrcCode;
    }

    public String getCompleteDocId() {
        return completeDocId;
    }

    public void setCompleteDocId(String completeDocId) {
        this.completeDocId = completeDocId;
    }

    public Date getCompleteDocDate() {
        return completeDocDate;
    }

    public void setCompleteDocDate(Date completeDocDate) {
        this.completeDocDate = completeDocDate;
    }

    public String getActiveFax() {
        return activeFax;
    }

    public void setActiveFax(String activeFax) {
        this.activeFax = activeFax;
    }

    public String getAmtSpell() {
        return amtSpell;
    }

    public void setAmtSpell(String amtSpell) {
        this.amtSpell = amtSpell;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    // May return null when the column is empty, so assign it to an Integer rather than an int.
    public Integer getPrintCount() {
        return printCount;
    }

    public void setPrintCount(Integer printCount) {
        this.printCount = printCount;
    }

    public Integer getEmailCount() {
        return emailCount;
    }

    public void setEmailCount(Integer emailCount) {
        this.emailCount = emailCount;
    }

    public Date getHhGoodsInDate() {
        return hhGoodsInDate;
    }

    public void setHhGoodsInDate(Date hhGoodsInDate) {
        this.hhGoodsInDate = hhGoodsInDate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    // Returns the same Date the entity holds. Modifying it in place changes the value the provider
    // may write back when the entity is managed.
    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    // Has no default, so an unset rate is null, and arithmetic on it must check for that first.
    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getPonGroup1() {
        return ponGroup1;
    }

    public void setPonGroup1(String ponGroup1) {
        this.ponGroup1 = ponGroup1;
    }

    public String getPonGroup2() {
        return ponGroup2;
    }

    public void setPonGroup2(String ponGroup2) {
        this.ponGroup2 = ponGroup2;
    }

    public String getPonGroup3() {
        return ponGroup3;
    }

    public void setPonGroup3(String ponGroup3) {
        this.ponGroup3 = ponGroup3;
    }

    public String getPonGroup4() {
        return ponGroup4;
    }

    public void setPonGroup4(String ponGroup4) {
        this.ponGroup4 = ponGroup4;
    }

    public String getPonGroup5() {
        return ponGroup5;
    }

    public void setPonGroup5(String ponGroup5) {
        this.ponGroup5 = ponGroup5;
    }

    public String getPonGroup6() {
        return ponGroup6;
    }

    public void setPonGroup6(String ponGroup6) {
        this.ponGroup6 = ponGroup6;
    }

    public String getPonGroup7() {
        return ponGroup7;
    }

    public void setPonGroup7(String ponGroup7) {
        this.ponGroup7 = ponGroup7;
    }

    public String getDiscChr() {
        return discChr;
    }

    public void setDiscChr(String discChr) {
        this.discChr = discChr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Built only from recKey. An instance kept in a hash-based collection must not have its
        // key changed while it is there, or lookups will miss it.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Returns false for null and for objects of other classes. A subclass such as a provider
        // proxy passes this check and is compared by key.
        if (!(object instanceof Pomas)) {
            return false;
        }
        Pomas other = (Pomas) object;
        // Traced: two null keys are equal, so every unsaved instance equals every other. One null
        // key gives unequal. Two non-null keys use BigDecimal.equals, so 10 and 10.0 are unequal
        // while compareTo would call them the same.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the key alone, so two instances with the same recKey print identically whatever
        // their other fields hold.
        return "com.bririren.pst.entity.Pomas[ recKey=" + recKey + " ]";
    }

}
