/*
 * Maps one row of VOULINE to an object with a REC_KEY primary key and forty-six further columns:
 * string id columns, ten ANA_ID columns, BigInteger record keys, BigDecimal amount and rate
 * columns, three timestamps and one-character flags. JPA reads and writes all of them through
 * field annotations. The class keeps no relationships and computes nothing, because each setter
 * stores only its own argument. setCr, for example, leaves lineTotal and currCr unchanged.
 * MAIN_REC_KEY, MAS_REC_KEY and REF_REC_KEY link to other rows only as values matched in queries.
 * Vouline.findAll returns every row, and equals and hashCode compare recKey only.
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
@Table(name = "VOULINE")
@NamedQueries({
    @NamedQuery(name = "Vouline.findAll", query = "SELECT v FROM Vouline v")})
public class Vouline implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required primary key with no generator, so each new line needs a key supplied before
    // persisting. Lines are told apart only by this value.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // One-character column held as Character, so a NULL column loads as null. Compare with equals
    // instead of unboxing to char, which would throw NullPointerException.
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "COST_ID")
    private String costId;
    @Column(name = "ACC_ID")
    private String accId;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "PAY_ID")
    private String payId;
    // CONT_ACC_ID here and CONT_ACC further down are two separate string columns, and setting one
    // leaves the other unchanged.
    @Column(name = "CONT_ACC_ID")
    private String contAccId;
    @Column(name = "CS_ID")
    private String csId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "STK_ID")
    private String stkId;
    // ANA_ID1 through ANA_ID10 are ten independent string columns with no list or array view. Code
    // that handles all of them must call each getter and setter by name.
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
    @Column(name = "VSL_ID")
    private String vslId;
    @Column(name = "MARKING")
    private String marking;
    // BLOCK_FLG and SYS_FLG, like ACC_TYPE, are single characters that the class accepts without
    // checking which character is stored.
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    @Column(name = "SYS_FLG")
    private Character sysFlg;
    @Column(name = "CURR_ID")
    private String currId;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "TAX_ID")
    private String taxId;
    // These three keys are BigInteger while recKey is BigDecimal, so BigInteger.valueOf(10) never
    // equals new BigDecimal(10). Convert one side, for example with toBigIntegerExact, before
    // comparing.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "REF_REC_KEY")
    private BigInteger refRecKey;
    // Amounts are exact BigDecimal values, and equals also compares scale, so 1.5 and 1.50 are
    // unequal. Sums and value checks should use add and compareTo.
    @Column(name = "CR")
    private BigDecimal cr;
    @Column(name = "DR")
    private BigDecimal dr;
    @Column(name = "LINE_TOTAL")
    private BigDecimal lineTotal;
    @Column(name = "REF_SRC")
    private String refSrc;
    @Column(name = "SRC_AMT")
    private BigDecimal srcAmt;
    // TAX_RATE is stored as given; the class neither scales it nor uses it to work out any amount.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    // TIMESTAMP keeps time of day as well as date, so an equality test against a midnight date
    // fails for any row whose stored time is later.
    @Column(name = "REF_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date refDate;
    @Column(name = "DESCRIPTION")
    private String description;
    // CURR_RATE, CURR_CR, CURR_DR and CURR_SRC_AMT are stored apart from CR, DR and SRC_AMT.
    // Nothing here multiplies by the rate, so each value is set on its own.
    @Column(name = "CURR_RATE")
    private BigDecimal currRate;
    @Column(name = "CURR_CR")
    private BigDecimal currCr;
    @Column(name = "CURR_DR")
    private BigDecimal currDr;
    @Column(name = "CURR_SRC_AMT")
    private BigDecimal currSrcAmt;
    // Like REF_DATE, BASELINE_DATE and DUE_DATE carry full timestamps, and the class keeps no rule
    // that one comes before the other.
    @Column(name = "BASELINE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date baselineDate;
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;

    // JPA uses this no-argument constructor when it loads rows, then fills the fields from the
    // columns.
    public Vouline() {
    }

    public Vouline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public Character getSysFlg() {
        return sysFlg;
    }

    public void setSysFlg(Character sysFlg) {
        this.sysFlg = sysFlg;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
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

    public BigInteger getRefRecKey() {
        return refRecKey;
    }

    public void setRefRecKey(BigInteger refRecKey) {
        this.refRecKey = refRecKey;
    }

    public BigDecimal getCr() {
        return cr;
    }

    // Changing cr here does not touch dr, lineTotal or currCr, so any value held in those fields
    // is not recomputed.
    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    public BigDecimal getDr() {
        return dr;
    }

    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    public BigDecimal getLineTotal() {
        return lineTotal;
    }

    public void setLineTotal(BigDecimal lineTotal) {
        this.lineTotal = lineTotal;
    }

    public String getRefSrc() {
        return refSrc;
    }

    public void setRefSrc(String refSrc) {
        this.refSrc = refSrc;
    }

    public BigDecimal getSrcAmt() {
        return srcAmt;
    }

    public void setSrcAmt(BigDecimal srcAmt) {
        this.srcAmt = srcAmt;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    // Returns the held Date itself, so mutating the returned object changes this entity's state as
    // well.
    public Date getRefDate() {
        return refDate;
    }

    public void setRefDate(Date refDate) {
        this.refDate = refDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getCurrRate() {
        return currRate;
    }

    public void setCurrRate(BigDecimal currRate) {
        this.currRate = currRate;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public BigDecimal getCurrSrcAmt() {
        return currSrcAmt;
    }

    public void setCurrSrcAmt(BigDecimal currSrcAmt) {
        this.currSrcAmt = currSrcAmt;
    }

    public Date getBaselineDate() {
        return baselineDate;
    }

    public void setBaselineDate(Date baselineDate) {
        this.baselineDate = baselineDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public int hashCode() {
        // The hash comes only from recKey, or 0 when the key is unset. Changing the key of an
        // instance held in a HashSet makes later lookups miss it.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Vouline)) {
            return false;
        }
        Vouline other = (Vouline) object;
        // True when both keys are null; otherwise BigDecimal.equals decides, so keys 12 and 12.0
        // count as different lines.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so logs show none of the line's amounts or ids.
        return "com.bririren.pst.entity.Vouline[ recKey=" + recKey + " ]";
    }

}
