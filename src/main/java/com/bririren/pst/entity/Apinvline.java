/*
 * Represents one APINVLINE row as a JPA entity: a BigDecimal key, seven string id columns, ten
 * parallel ANA_ID1 to ANA_ID10 strings, a BigInteger MAS_REC_KEY and a BigDecimal LINE_NO. Every
 * field is a flat column with no mapped relationship, and identity, hashing and toString depend on
 * recKey alone.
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
@Table(name = "APINVLINE")
@NamedQueries({
    @NamedQuery(name = "Apinvline.findAll", query = "SELECT a FROM Apinvline a")})
public class Apinvline implements Serializable {
    private static final long serialVersionUID = 1L;
    // With no generated-value strategy, each new line needs a caller-assigned recKey before
    // persist, and the NOT NULL column rejects a null key.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // The id columns from TERM_ID to TAX_ACC_ID are plain strings with no format checks in this
    // class; whatever text is set is written as-is.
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
    @Column(name = "PUR_ACC_ID2")
    private String purAccId2;
    @Column(name = "TAX_ACC_ID")
    private String taxAccId;
    // ANA_ID1 through ANA_ID10 are ten separate fields rather than an array or collection, so code
    // that works over all of them must name each getter or setter. An eleventh would need a new
    // column, field and accessor pair.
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
    // As a wrapper type, masRecKey is null whenever the column is NULL, so callers that unbox it
    // with intValue() must check for null first.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    // LINE_NO is a BigDecimal, so 1 and 1.0 are distinct under equals; compareTo returns 0 for
    // them and suits ordering lines.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Apinvline() {
    }

    // Sets only the key; the other nineteen fields start null.
    public Apinvline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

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

    public String getPurAccId2() {
        return purAccId2;
    }

    public void setPurAccId2(String purAccId2) {
        this.purAccId2 = purAccId2;
    }

    public String getTaxAccId() {
        return taxAccId;
    }

    public void setTaxAccId(String taxAccId) {
        this.taxAccId = taxAccId;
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
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Returns false for null or another type. After that, a null key on this side equals only
        // a null key on the other, and a non-null key must match by BigDecimal.equals.
        if (!(object instanceof Apinvline)) {
            return false;
        }
        Apinvline other = (Apinvline) object;
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only recKey, so two lines with the same key but different LINE_NO values look
        // identical in logs.
        return "com.bririren.pst.entity.Apinvline[ recKey=" + recKey + " ]";
    }

}
