/*
 * Maps one row of the PRMAS table to a JPA entity identified only by REC_KEY. The class only holds
 * data: several dozen columns cover id strings for location, organisation, document, user,
 * project, trade and the PURTYPE and PURCAT codes. There are also ten ANA_ID columns, two
 * Character flags, nine BigDecimal totals, completion references, two timestamps and five
 * PRNN_GROUP columns. Every getter and setter passes its value through unchanged, and no method
 * computes or checks anything. Equality, hashing and toString read recKey alone.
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
@Table(name = "PRMAS")
@NamedQueries({
    // findAll has no WHERE or ORDER BY, so it returns every row as a full entity with all of these
    // columns, in whatever order the database gives.
    @NamedQuery(name = "Prmas.findAll", query = "SELECT p FROM Prmas p")})
public class Prmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // recKey has no generator, so callers must set it before persisting. The column is declared
    // non-null, and recKey is the only field that equals and hashCode look at.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // This field is a Character rather than a char so that a NULL column maps to null. Code that
    // unboxes it into a char throws NullPointerException when the column is empty.
    @Column(name = "PRINT_FLG")
    private Character printFlg;
    @Column(name = "LOC_ID")
    private String locId;
    @Column(name = "ORG_ID")
    private String orgId;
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
    @Column(name = "TRADE_ID")
    private String tradeId;
    @Column(name = "TRANSPORT_ID")
    private String transportId;
    @Column(name = "PURTYPE_ID")
    private String purtypeId;
    // PURCAT1_ID to PURCAT3_ID are three separate fields rather than a list, so each one is read
    // and written through its own accessor.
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
    @Column(name = "CUST_ID")
    private String custId;
    // ANA_ID1 to ANA_ID10 are ten separate fields, not an array, so code that walks them must call
    // each getter by name. Adding an eleventh means adding a new field, a @Column mapping and a
    // getter/setter pair.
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
    // statusFlg also holds a nullable Character. The entity accepts any character here; nothing
    // checks it against a set of allowed values.
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "REASON_ID")
    private String reasonId;
    @Column(name = "REASON_NAME")
    private String reasonName;
    // The totals are BigDecimal so they keep exact decimal digits. Compare them with compareTo,
    // because equals also counts scale: 10.5 and 10.50 are not equal under equals.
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
    // grantTotal is stored exactly as given. No code here derives it from totalNet, totalTax,
    // totalDisc or beforeDisc, so whoever sets the totals must keep them consistent with each
    // other.
    @Column(name = "GRANT_TOTAL")
    private BigDecimal grantTotal;
    @Column(name = "COMPLETE_SRC_CODE")
    private String completeSrcCode;
    @Column(name = "COMPLETE_DOC_ID")
    private String completeDocId;
    // TemporalType.TIMESTAMP keeps the time of day as well as the date; a DATE mapping would drop
    // the time.
    @Column(name = "COMPLETE_DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date completeDocDate;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    // PRNN_GROUP1 to PRNN_GROUP5 are another run of separate string columns, each with its own
    // accessor pair and no shared handling.
    @Column(name = "PRNN_GROUP1")
    private String prnnGroup1;
    @Column(name = "PRNN_GROUP2")
    private String prnnGroup2;
    @Column(name = "PRNN_GROUP3")
    private String prnnGroup3;
    @Column(name = "PRNN_GROUP4")
    private String prnnGroup4;
    @Column(name = "PRNN_GROUP5")
    private String prnnGroup5;

    // JPA uses this no-argument constructor to instantiate the entity when it loads rows.
    public Prmas() {
    }

    // This constructor sets only recKey, so every other field starts as null, including the totals
    // and both dates.
    public Prmas(BigDecimal recKey) {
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

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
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

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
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

    // Returns the stored Date object itself, not a copy, so mutating the result changes this
    // entity's value.
    public Date getCompleteDocDate() {
        return completeDocDate;
    }

    // Keeps the caller's Date reference, so later changes the caller makes to that object show up
    // in the entity.
    public void setCompleteDocDate(Date completeDocDate) {
        this.completeDocDate = completeDocDate;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getPrnnGroup1() {
        return prnnGroup1;
    }

    public void setPrnnGroup1(String prnnGroup1) {
        this.prnnGroup1 = prnnGroup1;
    }

    public String getPrnnGroup2() {
        return prnnGroup2;
    }

    public void setPrnnGroup2(String prnnGroup2) {
        this.prnnGroup2 = prnnGroup2;
    }

    public String getPrnnGroup3() {
        return prnnGroup3;
    }

    public void setPrnnGroup3(String prnnGroup3) {
        this.prnnGroup3 = prnnGroup3;
    }

    public String getPrnnGroup4() {
        return prnnGroup4;
    }

    public void setPrnnGroup4(String prnnGroup4) {
        this.prnnGroup4 = prnnGroup4;
    }

    public String getPrnnGroup5() {
        return prnnGroup5;
    }

    public void setPrnnGroup5(String prnnGroup5) {
        this.prnnGroup5 = prnnGroup5;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is recKey's hash, or 0 when it is null, so it changes if setRecKey is called
        // while the object is held in a hash-based collection.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Prmas)) {
            return false;
        }
        Prmas other = (Prmas) object;
        // Two instances whose keys are both null count as equal, and passing null returns false
        // through the instanceof test. Keys 3 and 3.00 are unequal because BigDecimal.equals
        // compares scale.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the class name and recKey appear here, so log lines show no document ids or totals.
        return "com.bririren.pst.entity.Prmas[ recKey=" + recKey + " ]";
    }

}
