/*
 * Maps table OJOBMAS to a JPA entity keyed by the decimal REC_KEY. It holds descriptive Strings,
 * single-character flags, BigDecimal totals and rates, BigInteger reference keys and four
 * timestamp columns. The accessors only store and return values: no total, margin or rate is
 * computed here, and no relationship annotation links this entity to any other, so loading it
 * loads no related rows. equals and hashCode use recKey alone, which must be assigned before
 * persisting because no generator is declared. The findAll named query returns every row in
 * database order.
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
@Table(name = "OJOBMAS")
@NamedQueries({
    @NamedQuery(name = "Ojobmas.findAll", query = "SELECT o FROM Ojobmas o")})
public class Ojobmas implements Serializable {
    // Held at 1 so that serialized instances remain readable after compatible field additions,
    // which arrive as null.
    private static final long serialVersionUID = 1L;
    // Non-optional NOT NULL key stored as BigDecimal. Scale counts in equality, so 8 and 8.00 are
    // different identities.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // This and the other Character fields are boxed, so an unset or NULL column is null rather
    // than a zero char. No enum or range check limits which char may be stored.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    // These identifier columns are plain Strings copied without trimming or validation, so a blank
    // value and null remain distinct.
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
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "CITY_ID")
    private String cityId;
    @Column(name = "STATE_ID")
    private String stateId;
    @Column(name = "COUNTRY_ID")
    private String countryId;
    @Column(name = "ZONE_ID")
    private String zoneId;
    // dcityId, dcountryId, dstateId and dzoneId are stored in addition to cityId, countryId,
    // stateId and zoneId. Setting one group never changes the other.
    @Column(name = "DCITY_ID")
    private String dcityId;
    @Column(name = "DCOUNTRY_ID")
    private String dcountryId;
    @Column(name = "DSTATE_ID")
    private String dstateId;
    @Column(name = "DZONE_ID")
    private String dzoneId;
    // anaId1 to anaId10 are ten independent String columns with identical mapping; each accessor
    // affects only its own column.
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
    // These three user-id columns are separate from the matching date columns further down.
    // Setting a user id does not stamp frameReceiveDate, lensReceiveDate or ojobCompleteDate, so
    // callers must set both if both are wanted.
    @Column(name = "FRAME_RECEIVE_USER_ID")
    private String frameReceiveUserId;
    @Column(name = "LENS_RECEIVE_USER_ID")
    private String lensReceiveUserId;
    @Column(name = "OJOB_COMPLETE_USER_ID")
    private String ojobCompleteUserId;
    // saletypeId and salescat1Id to salescat3Id are independent Strings; nothing here checks them
    // against one another.
    @Column(name = "SALETYPE_ID")
    private String saletypeId;
    @Column(name = "SALESCAT1_ID")
    private String salescat1Id;
    @Column(name = "SALESCAT2_ID")
    private String salescat2Id;
    @Column(name = "SALESCAT3_ID")
    private String salescat3Id;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "ORDER_TYPE")
    private Character orderType;
    @Column(name = "FRAME_TYPE")
    private Character frameType;
    @Column(name = "LENS_TYPE")
    private Character lensType;
    @Column(name = "TAX_FLG")
    private Character taxFlg;
    @Column(name = "CUST_SUPPLY_FRAME")
    private Character custSupplyFrame;
    @Column(name = "CUST_SUPPLY_LENS")
    private Character custSupplyLens;
    // The four prism direction fields and the two shift direction fields are single chars per
    // side. The left and right values are stored separately and are never mirrored or derived from
    // each other.
    @Column(name = "LEFT_PRISM1_DIR")
    private Character leftPrism1Dir;
    @Column(name = "LEFT_PRISM2_DIR")
    private Character leftPrism2Dir;
    @Column(name = "RIGHT_PRISM1_DIR")
    private Character rightPrism1Dir;
    @Column(name = "RIGHT_PRISM2_DIR")
    private Character rightPrism2Dir;
    @Column(name = "LEFT_SHIFT_DIRECTION")
    private Character leftShiftDirection;
    @Column(name = "RIGHT_SHIFT_DIRECTION")
    private Character rightShiftDirection;
    @Column(name = "DOMINANT_EYE")
    private Character dominantEye;
    @Column(name = "BOX_TYPE")
    private Character boxType;
    @Column(name = "FRAME_MATERIAL")
    private Character frameMaterial;
    @Column(name = "FRAME_SHAPE")
    private Character frameShape;
    // frameStatus, lensStatus and ojobStatus are separate from statusFlg. No method here updates
    // one when another changes.
    @Column(name = "FRAME_STATUS")
    private Character frameStatus;
    @Column(name = "LENS_STATUS")
    private Character lensStatus;
    @Column(name = "OJOB_STATUS")
    private Character ojobStatus;
    // createUserId and lastupdateUserId are plain columns. Nothing in this entity fills them
    // automatically on persist or update.
    @Column(name = "CUST_ID")
    private String custId;
    @Column(name = "CREATE_USER_ID")
    private String createUserId;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CURR_ID")
    private String currId;
    // totalQty is stored as given and is not summed from line rows, because this entity has no
    // mapped link to them.
    @Column(name = "TOTAL_QTY")
    private BigDecimal totalQty;
    // dlyAddrKey and billAddrKey are BigInteger, so comparing them with a BigDecimal key needs new
    // BigDecimal(dlyAddrKey).compareTo(key) == 0. BigInteger.equals against a BigDecimal is always
    // false.
    @Column(name = "DLY_ADDR_KEY")
    private BigInteger dlyAddrKey;
    @Column(name = "BILL_ADDR_KEY")
    private BigInteger billAddrKey;
    // totalDisc, totalNet, totalTax, grantTotal, beforeDisc, totalCost, totalProfit and
    // grossMargin are eight independent BigDecimal columns. Setting totalNet to 90 and totalTax to
    // 10 leaves grantTotal unchanged until it is set itself.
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
    @Column(name = "TOTAL_COST")
    private BigDecimal totalCost;
    @Column(name = "TOTAL_PROFIT")
    private BigDecimal totalProfit;
    @Column(name = "GROSS_MARGIN")
    private BigDecimal grossMargin;
    // discNum is numeric while discChr below is a String; they are separate columns, and neither
    // is parsed from the other.
    @Column(name = "DISC_NUM")
    private BigDecimal discNum;
    // @Temporal(TIMESTAMP) keeps the time of day as well as the date, here and on lensReceiveDate,
    // ojobCompleteDate and docDate. Two values on the same day but at different times are not
    // equal.
    @Column(name = "FRAME_RECEIVE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date frameReceiveDate;
    @Column(name = "LENS_RECEIVE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date lensReceiveDate;
    // invtrnRecKey and dnRecKey are BigInteger reference keys stored as plain numbers. No join is
    // mapped, so reading them loads nothing else.
    @Column(name = "INVTRN_REC_KEY")
    private BigInteger invtrnRecKey;
    @Column(name = "DN_REC_KEY")
    private BigInteger dnRecKey;
    @Column(name = "OJOB_COMPLETE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date ojobCompleteDate;
    // taxRate and currRate are stored only. No amount in this entity is multiplied or converted by
    // them here.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    // docDate also maps as a timestamp. To match a date-only value, truncate both sides to the day
    // before comparing.
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    // ojobnGroup1 to ojobnGroup9 continue with ojobnGroupA and ojobnGroupB, giving eleven String
    // columns in all. Any loop over them must include the two lettered ones.
    @Column(name = "OJOBN_GROUP1")
    private String ojobnGroup1;
    @Column(name = "OJOBN_GROUP2")
    private String ojobnGroup2;
    @Column(name = "OJOBN_GROUP3")
    private String ojobnGroup3;
    @Column(name = "OJOBN_GROUP4")
    private String ojobnGroup4;
    @Column(name = "OJOBN_GROUP5")
    private String ojobnGroup5;
    @Column(name = "OJOBN_GROUP6")
    private String ojobnGroup6;
    @Column(name = "OJOBN_GROUP7")
    private String ojobnGroup7;
    @Column(name = "OJOBN_GROUP8")
    private String ojobnGroup8;
    @Column(name = "OJOBN_GROUP9")
    private String ojobnGroup9;
    @Column(name = "OJOBN_GROUP_A")
    private String ojobnGroupA;
    @Column(name = "OJOBN_GROUP_B")
    private String ojobnGroupB;
    @Column(name = "NAME")
    private String name;
    // A String column kept apart from the numeric discNum. It is never converted to or from that
    // number.
    @Column(name = "DISC_CHR")
    private String discChr;
    // daddrName and addrName are stored as text independently of the dlyAddrKey and billAddrKey
    // numbers. Changing a key does not refresh these names.
    @Column(name = "DADDR_NAME")
    private String daddrName;
    @Column(name = "ADDR_NAME")
    private String addrName;
    @Column(name = "DOC_ID")
    private String docId;

    // JPA needs this no-argument constructor to create loaded rows. Every field, including the
    // key, starts null.
    public Ojobmas() {
    }

    public Ojobmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key alters hashCode and equals. Take the instance out of any hashed collection
    // before calling this and put it back afterwards.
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

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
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

    public String getFrameReceiveUserId() {
        return frameReceiveUserId;
    }

    public void setFrameReceiveUserId(String frameReceiveUserId) {
        this.frameReceiveUserId = frameReceiveUserId;
    }

    public String getLensReceiveUserId() {
        return lensReceiveUserId;
    }

    public void setLensReceiveUserId(String lensReceiveUserId) {
        this.lensReceiveUserId = lensReceiveUserId;
    }

    public String getOjobCompleteUserId() {
        return ojobCompleteUserId;
    }

    public void setOjobCompleteUserId(String ojobCompleteUserId) {
        this.ojobCompleteUserId = ojobCompleteUserId;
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

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getOrderType() {
        return orderType;
    }

    public void setOrderType(Character orderType) {
        this.orderType = orderType;
    }

    public Character getFrameType() {
        return frameType;
    }

    public void setFrameType(Character frameType) {
        this.frameType = frameType;
    }

    public Character getLensType() {
        return lensType;
    }

    public void setLensType(Character lensType) {
        this.lensType = lensType;
    }

    public Character getTaxFlg() {
        return taxFlg;
    }

    public void setTaxFlg(Character taxFlg) {
        this.taxFlg = taxFlg;
    }

    public Character getCustSupplyFrame() {
        return custSupplyFrame;
    }

    public void setCustSupplyFrame(Character custSupplyFrame) {
        this.custSupplyFrame = custSupplyFrame;
    }

    public Character getCustSupplyLens() {
        return custSupplyLens;
    }

    public void setCustSupplyLens(Character custSupplyLens) {
        this.custSupplyLens = custSupplyLens;
    }

    public Character getLeftPrism1Dir() {
        return leftPrism1Dir;
    }

    public void setLeftPrism1Dir(Character leftPrism1Dir) {
        this.leftPrism1Dir = leftPrism1Dir;
    }

    public Character getLeftPrism2Dir() {
        return leftPrism2Dir;
    }

    public void setLeftPrism2Dir(Character leftPrism2Dir) {
        this.leftPrism2Dir = leftPrism2Dir;
    }

    public Character getRightPrism1Dir() {
        return rightPrism1Dir;
    }

    public void setRightPrism1Dir(Character rightPrism1Dir) {
        this.rightPrism1Dir = rightPrism1Dir;
    }

    public Character getRightPrism2Dir() {
        return rightPrism2Dir;
    }

    public void setRightPrism2Dir(Character rightPrism2Dir) {
        this.rightPrism2Dir = rightPrism2Dir;
    }

    public Character getLeftShiftDirection() {
        return leftShiftDirection;
    }

    public void setLeftShiftDirection(Character leftShiftDirection) {
        this.leftShiftDirection = leftShiftDirection;
    }

    public Character getRightShiftDirection() {
        return rightShiftDirection;
    }

    public void setRightShiftDirection(Character rightShiftDirection) {
        this.rightShiftDirection = rightShiftDirection;
    }

    public Character getDominantEye() {
        return dominantEye;
    }

    public void setDominantEye(Character dominantEye) {
        this.dominantEye = dominantEye;
    }

    public Character getBoxType() {
        return boxType;
    }

    public void setBoxType(Character boxType) {
        this.boxType = boxType;
    }

    public Character getFrameMaterial() {
        return frameMaterial;
    }

    public void setFrameMaterial(Character frameMaterial) {
        this.frameMaterial = frameMaterial;
    }

    public Character getFrameShape() {
        return frameShape;
    }

    public void setFrameShape(Character frameShape) {
        this.frameShape = frameShape;
    }

    public Character getFrameStatus() {
        return frameStatus;
    }

    public void setFrameStatus(Character frameStatus) {
        this.frameStatus = frameStatus;
    }

    public Character getLensStatus() {
        return lensStatus;
    }

    public void setLensStatus(Character lensStatus) {
        this.lensStatus = lensStatus;
    }

    public Character getOjobStatus() {
        return ojobStatus;
    }

    public void setOjobStatus(Character ojobStatus) {
        this.ojobStatus = ojobStatus;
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

    public BigDecimal getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigDecimal totalQty) {
        this.totalQty = totalQty;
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

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public BigDecimal getBeforeDisc() {
        return beforeDisc;
    }

    public void setBeforeDisc(BigDecimal beforeDisc) {
        this.beforeDisc = beforeDisc;
    }

    public BigDecimal getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(BigDecimal totalCost) {
        this.totalCost = totalCost;
    }

    public BigDecimal getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(BigDecimal totalProfit) {
        this.totalProfit = totalProfit;
    }

    public BigDecimal getGrossMargin() {
        return grossMargin;
    }

    public void setGrossMargin(BigDecimal grossMargin) {
        this.grossMargin = grossMargin;
    }

    public BigDecimal getDiscNum() {
        return discNum;
    }

    public void setDiscNum(BigDecimal discNum) {
        this.discNum = discNum;
    }

    // Returns the stored Date itself, not a copy. Calling setTime on the result changes this
    // entity's field too; the same holds for the other Date getters.
    public Date getFrameReceiveDate() {
        return frameReceiveDate;
    }

    // Keeps the caller's Date reference. Later mutation of that object by the caller changes this
    // entity's value as well; pass a copy to avoid sharing.
    public void setFrameReceiveDate(Date frameReceiveDate) {
        this.frameReceiveDate = frameReceiveDate;
    }

    public Date getLensReceiveDate() {
        return lensReceiveDate;
    }

    public void setLensReceiveDate(Date lensReceiveDate) {
        this.lensReceiveDate = lensReceiveDate;
    }

    public BigInteger getInvtrnRecKey() {
        return invtrnRecKey;
    }

    public void setInvtrnRecKey(BigInteger invtrnRecKey) {
        this.invtrnRecKey = invtrnRecKey;
    }

    public BigInteger getDnRecKey() {
        return dnRecKey;
    }

    public void setDnRecKey(BigInteger dnRecKey) {
        this.dnRecKey = dnRecKey;
    }

    public Date getOjobCompleteDate() {
        return ojobCompleteDate;
    }

    public void setOjobCompleteDate(Date ojobCompleteDate) {
        this.ojobCompleteDate = ojobCompleteDate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public Date getDocDate() {
        return docDate;
    }

    // Stores the reference as given, so the shared-mutation rule of the other Date setters applies
    // here too. Null clears the column.
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public String getOjobnGroup1() {
        return ojobnGroup1;
    }

    public void setOjobnGroup1(String ojobnGroup1) {
        this.ojobnGroup1 = ojobnGroup1;
    }

    public String getOjobnGroup2() {
        return ojobnGroup2;
    }

    public void setOjobnGroup2(String ojobnGroup2) {
        this.ojobnGroup2 = ojobnGroup2;
    }

    public String getOjobnGroup3() {
        return ojobnGroup3;
    }

    public void setOjobnGroup3(String ojobnGroup3) {
        this.ojobnGroup3 = ojobnGroup3;
    }

    public String getOjobnGroup4() {
        return ojobnGroup4;
    }

    public void setOjobnGroup4(String ojobnGroup4) {
        this.ojobnGroup4 = ojobnGroup4;
    }

    public String getOjobnGroup5() {
        return ojobnGroup5;
    }

    public void setOjobnGroup5(String ojobnGroup5) {
        this.ojobnGroup5 = ojobnGroup5;
    }

    public String getOjobnGroup6() {
        return ojobnGroup6;
    }

    public void setOjobnGroup6(String ojobnGroup6) {
        this.ojobnGroup6 = ojobnGroup6;
    }

    public String getOjobnGroup7() {
        return ojobnGroup7;
    }

    public void setOjobnGroup7(String ojobnGroup7) {
        this.ojobnGroup7 = ojobnGroup7;
    }

    public String getOjobnGroup8() {
        return ojobnGroup8;
    }

    public void setOjobnGroup8(String ojobnGroup8) {
        this.ojobnGroup8 = ojobnGroup8;
    }

    public String getOjobnGroup9() {
        return ojobnGroup9;
    }

    public void setOjobnGroup9(String ojobnGroup9) {
        this.ojobnGroup9 = ojobnGroup9;
    }

    public String getOjobnGroupA() {
        return ojobnGroupA;
    }

    public void setOjobnGroupA(String ojobnGroupA) {
        this.ojobnGroupA = ojobnGroupA;
    }

    public String getOjobnGroupB() {
        return ojobnGroupB;
    }

    public void setOjobnGroupB(String ojobnGroupB) {
        this.ojobnGroupB = ojobnGroupB;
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

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key contributes 0. Otherwise the BigDecimal hash is used, so keys 5 and 5.0 hash
        // differently, matching equals below.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Null and non-matching types fail here, which keeps the following cast from throwing.
        if (!(object instanceof Ojobmas)) {
            return false;
        }
        Ojobmas other = (Ojobmas) object;
        // Returns false when only one key is null or when the keys differ, with scale counted. Two
        // unsaved instances with null keys are equal to each other.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, for example com.bririren.pst.entity.Ojobmas[ recKey=101 ] for key
        // 101.
        return "com.bririren.pst.entity.Ojobmas[ recKey=" + recKey + " ]";
    }

    // Maps DOC_ID like the other columns even though its accessors come last in the class.
    public String getDocId() {
        return docId;
    }

    // Stores the String without checks; null writes NULL to the column.
    public void setDocId(String docId) {
        this.docId = docId;
    }
}
