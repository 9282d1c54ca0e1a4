/*
 * Maps one row of the glsum_ana table to a JPA entity whose state is a flat set of nullable
 * columns with plain getters and setters and no logic between them. Identity rests on recKey
 * alone: the @Id field, hashCode, equals and toString read it and no other field, so two loaded
 * rows with the same key are interchangeable in sets and maps. The findAll named query loads every
 * row, and the other fields simply carry column values in and out.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The entity name defaults to the simple class name, which is why the JPQL below says GlsumAna
 * rather than the table name glsum_ana.
 */
@Entity
@Table(name = "glsum_ana")
@NamedQueries({
    // No WHERE or ORDER BY, so the result holds every row of the table in whatever order the
    // database returns them.
    @NamedQuery(name = "GlsumAna.findAll", query = "SELECT g FROM GlsumAna g")})
public class GlsumAna implements Serializable {

    // A fixed value keeps serialized instances readable after the class is recompiled, as long as
    // the field changes stay serialization-compatible.
    private static final long serialVersionUID = 1L;
    // Sole primary key; no generation strategy is declared, so it has to be assigned by the caller
    // or through the one-argument constructor before persisting.
    @Id
    @Basic(optional = false)
    @Column(name = "rec_key")
    private BigDecimal recKey;
    @Column(name = "org_id")
    private String orgId;
    // Wrapper types such as Short and Character are used so a NULL column reads back as null
    // rather than zero; unboxing a getter result without a null check throws NullPointerException.
    @Column(name = "fyear")
    private Short fyear;
    @Column(name = "fperiod")
    private Short fperiod;
    @Column(name = "trans_type")
    private Character transType;
    @Column(name = "acc_id")
    private String accId;
    @Column(name = "curr_id")
    private String currId;
    @Column(name = "cnt")
    private BigDecimal cnt;
    // recCnt, dr_Cnt and cr_Cnt are spelled in mixed case, unlike the other column names; keep the
    // spelling here in step with the table when editing.
    @Column(name = "recCnt")
    private BigDecimal recCnt;
    @Column(name = "curr_dr")
    private BigDecimal currDr;
    @Column(name = "curr_cr")
    private BigDecimal currCr;
    @Column(name = "dr")
    private BigDecimal dr;
    @Column(name = "cr")
    private BigDecimal cr;
    @Column(name = "curr_dr_cnt")
    private BigDecimal currDrCnt;
    @Column(name = "curr_cr_cnt")
    private BigDecimal currCrCnt;
    @Column(name = "dr_Cnt")
    private BigDecimal drCnt;
    @Column(name = "cr_Cnt")
    private BigDecimal crCnt;
    @Column(name = "emp_id")
    private String empId;
    @Column(name = "proj_id")
    private String projId;
    @Column(name = "dept_id")
    private String deptId;
    @Column(name = "ana_id1")
    private String anaId1;
    @Column(name = "ana_id2")
    private String anaId2;
    @Column(name = "ana_id3")
    private String anaId3;
    @Column(name = "ana_id4")
    private String anaId4;
    @Column(name = "ana_id5")
    private String anaId5;
    @Column(name = "ana_id6")
    private String anaId6;
    @Column(name = "ana_id7")
    private String anaId7;
    @Column(name = "ana_id8")
    private String anaId8;
    @Column(name = "ana_id9")
    private String anaId9;
    @Column(name = "ana_id10")
    private String anaId10;
    @Column(name = "budget_flg")
    private Character budgetFlg;
    @Column(name = "cs_id")
    private String csId;
    @Column(name = "cost_id")
    private String costId;

    // Constructor JPA calls to create instances for the rows it loads; every field starts null.
    public GlsumAna() {
    }

    // Sets only the key and leaves every other column null, which is all equals, hashCode and
    // toString look at.
    public GlsumAna(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Short getFyear() {
        return fyear;
    }

    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Character getTransType() {
        return transType;
    }

    public void setTransType(Character transType) {
        this.transType = transType;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public BigDecimal getCurrDr() {
        return currDr;
    }

    public void setCurrDr(BigDecimal currDr) {
        this.currDr = currDr;
    }

    public BigDecimal getCurrCr() {
        return currCr;
    }

    public void setCurrCr(BigDecimal currCr) {
        this.currCr = currCr;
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

    public Character getBudgetFlg() {
        return budgetFlg;
    }

    public void setBudgetFlg(Character budgetFlg) {
        this.budgetFlg = budgetFlg;
    }

    public BigDecimal getCnt() {
        return cnt;
    }

    public void setCnt(BigDecimal cnt) {
        this.cnt = cnt;
    }

    public BigDecimal getRecCnt() {
        return recCnt;
    }

    public void setRecCnt(BigDecimal recCnt) {
        this.recCnt = recCnt;
    }

    public BigDecimal getCurrDrCnt() {
        return currDrCnt;
    }

    public void setCurrDrCnt(BigDecimal currDrCnt) {
        this.currDrCnt = currDrCnt;
    }

    public BigDecimal getCurrCrCnt() {
        return currCrCnt;
    }

    public void setCurrCrCnt(BigDecimal currCrCnt) {
        this.currCrCnt = currCrCnt;
    }

    public BigDecimal getDrCnt() {
        return drCnt;
    }

    public void setDrCnt(BigDecimal drCnt) {
        this.drCnt = drCnt;
    }

    public BigDecimal getCrCnt() {
        return crCnt;
    }

    public void setCrCnt(BigDecimal crCnt) {
        this.crCnt = crCnt;
    }

    public String getCsId() {
        return csId;
    }

    public void setCsId(String csId) {
        this.csId = csId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    @Override
    public int hashCode() {
        // Hash depends only on recKey, matching equals, and a null key gives 0.
        // BigDecimal.hashCode reflects scale, so keys 1 and 1.00 hash differently, consistent with
        // equals treating them as unequal.
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof GlsumAna)) {
            // Reached for null and for objects of any other class, since instanceof is false for
            // null; subclasses pass the test.
            return false;
        }
        GlsumAna other = (GlsumAna) object;
        // Unequal when only this key is null, or when this key is non-null and differs by
        // BigDecimal.equals, which also compares scale, so 5 and 5.0 are unequal. When both keys
        // are null the check falls through and two such instances compare equal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the fully qualified class name and the key only, so any two instances without a
        // key print the same recKey=null text.
        return "com.bririren.pst.entity.GlsumAna[ recKey=" + recKey + " ]";
    }
    
}
