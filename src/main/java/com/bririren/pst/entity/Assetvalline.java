/*
 * Maps each ASSETVALLINE row to an entity keyed by REC_KEY, with nullable string id columns, ten
 * ANA_ID columns and the numeric MAS_REC_KEY and LINE_NO. The accessors store and return values
 * unchanged, and the provider fills fields by the @Column names. Only recKey takes part in equals,
 * hashCode and toString. Assetvalline.findAll returns the full table with no filter and no ORDER
 * BY.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "ASSETVALLINE")
@NamedQueries({
    @NamedQuery(name = "Assetvalline.findAll", query = "SELECT a FROM Assetvalline a")})
public class Assetvalline implements Serializable {
    // Fixed serial version for Serializable; Java serialization reads fields absent from an older
    // stream as null.
    private static final long serialVersionUID = 1L;
    // Assigned by the application, as no generator is declared, and declared non-null in the
    // column; 5 and 5.00 count as distinct keys because BigDecimal.equals compares scale.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "EMP_ID")
    private String empId;
    // The four *_ACC_ID columns and STK_ID, COST_ID and UOM are independent nullable strings with
    // no length or format checks in this mapping.
    @Column(name = "ASSET_ACC_ID")
    private String assetAccId;
    @Column(name = "DEPR_ACC_ID")
    private String deprAccId;
    @Column(name = "REDUCE_ACC_ID")
    private String reduceAccId;
    @Column(name = "FEE_ACC_ID")
    private String feeAccId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "COST_ID")
    private String costId;
    @Column(name = "UOM")
    private String uom;
    // ANA_ID1 to ANA_ID10 are ten identical nullable string mappings.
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
    // Numeric column with no @ManyToOne or @JoinColumn, so JPA treats it as a bare value and never
    // fetches or checks a row for it.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // BigDecimal, unlike MAS_REC_KEY, so it can carry a scale; no uniqueness over MAS_REC_KEY with
    // LINE_NO is declared here.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    // JPA needs this no-argument constructor to create instances; fields start null.
    public Assetvalline() {
    }

    // Fills only the key; other columns stay null.
    public Assetvalline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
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

    public String getAssetAccId() {
        return assetAccId;
    }

    public void setAssetAccId(String assetAccId) {
        this.assetAccId = assetAccId;
    }

    public String getDeprAccId() {
        return deprAccId;
    }

    public void setDeprAccId(String deprAccId) {
        this.deprAccId = deprAccId;
    }

    public String getReduceAccId() {
        return reduceAccId;
    }

    public void setReduceAccId(String reduceAccId) {
        this.reduceAccId = reduceAccId;
    }

    public String getFeeAccId() {
        return feeAccId;
    }

    public void setFeeAccId(String feeAccId) {
        this.feeAccId = feeAccId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The sum starts at 0, so the hash is exactly recKey.hashCode(), or 0 when the key is
        // null.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Rejects null and unrelated types; subclasses pass.
        if (!(object instanceof Assetvalline)) {
            return false;
        }
        Assetvalline other = (Assetvalline) object;
        // If both keys are null, the result is true, and if one is null, it is false; otherwise
        // BigDecimal.equals decides, so 2.5 and 2.50 are unequal.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is shown, printed as null for an unkeyed instance.
        return "com.bririren.pst.entity.Assetvalline[ recKey=" + recKey + " ]";
    }

}
