/*
 * Maps each row of ARINVLINE to an object carrying term, customer, employee, project and
 * department ids and ANA_ID1 to ANA_ID10. It also holds account and tax codes, a tax rate, CURR_
 * and HOME_ amount columns, two BigInteger reference keys, a description and two timestamps. Every
 * field is filled and read through its getter and setter pair with no checking or calculation, so
 * totals and tax figures stay exactly as set. Equality, hashing and toString depend on REC_KEY
 * only.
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
import javax.persistence.TemporalType;
import javax.persistence.Temporal;

@Entity
@Table(name = "ARINVLINE")
@NamedQueries({
    // The named query "Arinvline.findAll" returns every row with no filter or ordering, so callers
    // that need a stable order must sort the result themselves.
    @NamedQuery(name = "Arinvline.findAll", query = "SELECT a FROM Arinvline a")})
public class Arinvline implements Serializable {
    private static final long serialVersionUID = 1L;
    // REC_KEY is the primary key and is mapped as non-optional and non-nullable. No generator is
    // declared, so whoever builds the object must set the value before it is persisted.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "TERM_ID")
    private String termId;
    @Column(name = "CONT_ACC_ID")
    private String contAccId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "DEPT_ID")
    private String deptId;
    // ANA_ID1 through ANA_ID10 are ten separate String columns rather than a collection, so a
    // query or copy routine must name each field on its own.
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
    @Column(name = "TAX_ACC_ID")
    private String taxAccId;
    @Column(name = "SALES_ACC")
    private String salesAcc;
    @Column(name = "CONT_ACC")
    private String contAcc;
    @Column(name = "TAX_ACC")
    private String taxAcc;
    @Column(name = "TAX_ID")
    private String taxId;
    @Column(name = "CUST_ID")
    private String custId;
    // The amounts are BigDecimal and keep the scale they arrive with. This class never rounds them
    // and never checks that a total matches the other amounts.
    @Column(name = "CURR_TOT_AMT")
    private BigDecimal currTotAmt;
    @Column(name = "HOME_INV_AMT")
    private BigDecimal homeInvAmt;
    @Column(name = "HOME_TAX_AMT")
    private BigDecimal homeTaxAmt;
    @Column(name = "HOME_TOT_AMT")
    private BigDecimal homeTotAmt;
    // MAIN_REC_KEY and MAS_REC_KEY are plain BigInteger columns, not JPA associations, while
    // REC_KEY keys are BigDecimal. Matching one against a key needs a conversion: new
    // BigDecimal(BigInteger.valueOf(7)) equals BigDecimal.valueOf(7) because both have scale 0.
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // TAX_RATE is held as given; no code here applies it to any amount.
    @Column(name = "TAX_RATE")
    private BigDecimal taxRate;
    @Column(name = "DESCRIPTION")
    private String description;
    // TemporalType.TIMESTAMP keeps the time of day as well as the date, so two lines on the same
    // calendar day with different times hold unequal Date values.
    @Column(name = "ITEM_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date itemDate;
    @Column(name = "DUE_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    @Column(name = "CURR_INV_AMT")
    private BigDecimal currInvAmt;
    @Column(name = "CURR_TAX_AMT")
    private BigDecimal currTaxAmt;

    // JPA builds instances through this no-argument constructor before filling fields from a row;
    // every field starts null.
    public Arinvline() {
    }

    // Sets only the key; all other columns stay null until their setters run.
    public Arinvline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // hashCode is derived from this value, so changing the key of an object already stored in a
    // hashed collection strands it there.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getContAccId() {
        return contAccId;
    }

    public void setContAccId(String contAccId) {
        this.contAccId = contAccId;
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

    public String getTaxAccId() {
        return taxAccId;
    }

    public void setTaxAccId(String taxAccId) {
        this.taxAccId = taxAccId;
    }

    public String getSalesAcc() {
        return salesAcc;
    }

    public void setSalesAcc(String salesAcc) {
        this.salesAcc = salesAcc;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getTaxAcc() {
        return taxAcc;
    }

    public void setTaxAcc(String taxAcc) {
        this.taxAcc = taxAcc;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public BigDecimal getCurrTotAmt() {
        return currTotAmt;
    }

    public void setCurrTotAmt(BigDecimal currTotAmt) {
        this.currTotAmt = currTotAmt;
    }

    public BigDecimal getHomeInvAmt() {
        return homeInvAmt;
    }

    public void setHomeInvAmt(BigDecimal homeInvAmt) {
        this.homeInvAmt = homeInvAmt;
    }

    public BigDecimal getHomeTaxAmt() {
        return homeTaxAmt;
    }

    public void setHomeTaxAmt(BigDecimal homeTaxAmt) {
        this.homeTaxAmt = homeTaxAmt;
    }

    public BigDecimal getHomeTotAmt() {
        return homeTotAmt;
    }

    public void setHomeTotAmt(BigDecimal homeTotAmt) {
        this.homeTotAmt = homeTotAmt;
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

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getItemDate() {
        return itemDate;
    }

    public void setItemDate(Date itemDate) {
        this.itemDate = itemDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public BigDecimal getCurrInvAmt() {
        return currInvAmt;
    }

    public void setCurrInvAmt(BigDecimal currInvAmt) {
        this.currInvAmt = currInvAmt;
    }

    public BigDecimal getCurrTaxAmt() {
        return currTaxAmt;
    }

    public void setCurrTaxAmt(BigDecimal currTaxAmt) {
        this.currTaxAmt = currTaxAmt;
    }

    // The hash is recKey's own hash, or 0 when the key is null. BigDecimal hashing includes scale,
    // so keys 5 and 5.0 give different hashes, which stays in line with equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Any argument that is not an Arinvline, null included, makes this return false. Two instances
    // with null keys compare equal, and so do two with equal keys whatever their other fields
    // hold. BigDecimal.equals counts scale, so keys 5 and 5.0 differ.
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Arinvline)) {
            return false;
        }
        Arinvline other = (Arinvline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    // Shows only the fully qualified class name and the key, for example
    // com.bririren.pst.entity.Arinvline[ recKey=42 ]; no other field appears.
    @Override
    public String toString() {
        return "com.bririren.pst.entity.Arinvline[ recKey=" + recKey + " ]";
    }

}
