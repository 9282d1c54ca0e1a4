/*
 * Maps one row of the SINVCLR table to a JPA entity keyed by REC_KEY, carrying text identifiers
 * such as ACC_ID, REF_ID and ten ANA_ID columns, several BigInteger links to other record keys, a
 * timestamp, currency fields and a set of BigDecimal amounts. The persistence provider creates
 * instances through the no-argument constructor and fills the fields directly, while application
 * code uses the plain getters and setters; the class computes nothing and validates no value.
 * Equality, hashing and toString all rest on recKey alone, and the single named query
 * Sinvclr.findAll returns every row of the table.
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
@Table(name = "SINVCLR")
@NamedQueries({
    // The query text names the entity, not the table, so renaming the class without changing this
    // string breaks the query; it has no WHERE or ORDER BY, so it loads the whole table in no
    // guaranteed order.
    @NamedQuery(name = "Sinvclr.findAll", query = "SELECT s FROM Sinvclr s")})
public class Sinvclr implements Serializable {
    // Kept fixed so that instances serialized before a field is added or removed can still be read
    // back, with fields absent from the stream left null.
    private static final long serialVersionUID = 1L;
    // No generator is declared, so the caller must set recKey before persisting; because it is a
    // BigDecimal, a key of 5 and one of 5.0 are different values to equals and hashCode.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "REF_ID")
    private String refId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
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
    @Column(name = "SRC_CODE")
    private String srcCode;
    // The linked keys are BigInteger while recKey is BigDecimal, so matching one against a recKey
    // needs a conversion such as toBigInteger(); BigDecimal.equals given a BigInteger always
    // returns false.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "DTL_REC_KEY")
    private BigInteger dtlRecKey;
    // TIMESTAMP keeps both the date and the time of day from the java.util.Date; the setter stores
    // the object it is given, so mutating that Date afterwards changes the entity's state.
    @Column(name = "ITEM_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date itemDate;
    @Column(name = "ITEM_REF")
    private String itemRef;
    @Column(name = "CURR_ID")
    private String currId;
    // Rates and amounts are BigDecimal to avoid binary rounding; compare them with compareTo,
    // since equals also compares scale and treats 0 and 0.00 as different.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "OPEN_AMT")
    private BigDecimal openAmt;
    @Column(name = "CLR_OPEN_AMT")
    private BigDecimal clrOpenAmt;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_DOC_ID")
    private String srcDocId;
    @Column(name = "GAINLOSS_AMT")
    private BigDecimal gainlossAmt;
    @Column(name = "CLR_CURR_OPEN_AMT")
    private BigDecimal clrCurrOpenAmt;
    @Column(name = "CURR_OPEN_AMT")
    private BigDecimal currOpenAmt;

    // Required by JPA so the provider can instantiate the entity before populating its fields;
    // every field starts null.
    public Sinvclr() {
    }

    // Sets only the key; all other columns stay null until set, so persisting right away writes a
    // row with just REC_KEY filled.
    public Sinvclr(BigDecimal recKey) {
        this.recKey = recKey;
    }

    // Because @Id sits on a field, JPA uses field access, so the provider reads and writes the
    // fields directly and bypasses these accessors; logic added to them runs only for application
    // callers.
    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getDtlRecKey() {
        return dtlRecKey;
    }

    public void setDtlRecKey(BigInteger dtlRecKey) {
        this.dtlRecKey = dtlRecKey;
    }

    public Date getItemDate() {
        return itemDate;
    }

    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getCr() {
        return cr;
    }

    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public BigDecimal getOpenAmt() {
        return openAmt;
    }

    public void setOpenAmt(BigDecimal openAmt) {
        this.openAmt = openAmt;
    }

    public BigDecimal getClrOpenAmt() {
        return clrOpenAmt;
    }

    public void setClrOpenAmt(BigDecimal clrOpenAmt) {
        this.clrOpenAmt = clrOpenAmt;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcDocId() {
        return srcDocId;
    }

    public void setSrcDocId(String srcDocId) {
        this.srcDocId = srcDocId;
    }

    public BigDecimal getGainlossAmt() {
        return gainlossAmt;
    }

    public void setGainlossAmt(BigDecimal gainlossAmt) {
        this.gainlossAmt = gainlossAmt;
    }

    public BigDecimal getClrCurrOpenAmt() {
        return clrCurrOpenAmt;
    }

    public void setClrCurrOpenAmt(BigDecimal clrCurrOpenAmt) {
        this.clrCurrOpenAmt = clrCurrOpenAmt;
    }

    public BigDecimal getCurrOpenAmt() {
        return currOpenAmt;
    }

    public void setCurrOpenAmt(BigDecimal currOpenAmt) {
        this.currOpenAmt = currOpenAmt;
    }

    // Uses only recKey so the hash matches equals; an entity without a key hashes to 0, and
    // assigning the key after putting it in a HashSet moves it to a different bucket where lookups
    // miss it.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Any Sinvclr or subclass with an equal recKey counts as equal, whatever its other fields
    // hold; null and other types give false, and two instances that both lack a key compare equal.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Sinvclr)) {
            return false;
        }
        Sinvclr other = (Sinvclr) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Prints only the fully qualified class name and the key, for example
    // com.bririren.pst.entity.Sinvclr[ recKey=42 ], so no other field is read.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Sinvclr[ recKey=" + recKey + " ]";
    }

}
