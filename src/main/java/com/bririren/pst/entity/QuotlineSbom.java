/*
 * Maps one row of the QUOTLINE_SBOM table to a JPA entity keyed by the decimal REC_KEY, with
 * twenty numbered otherCost columns, descriptive strings, two single-character codes and two
 * BigInteger keys. Accessors only read or write one field each; nothing is computed, summed or
 * validated. equals, hashCode and toString depend on recKey alone, so the key must be set before
 * instances go into hash-based collections and must not change while they are there.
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
@Table(name = "QUOTLINE_SBOM")
@NamedQueries({
    // Loads every row, unfiltered and unordered.
    @NamedQuery(name = "QuotlineSbom.findAll", query = "SELECT q FROM QuotlineSbom q")})
public class QuotlineSbom implements Serializable {
    private static final long serialVersionUID = 1L;
    // Required key with no generator, so callers assign it before persisting; as a BigDecimal it
    // compares with scale, so 3 and 3.00 are different keys.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "UOM_ID")
    private String uomId;
    // Single-character columns held as Character; null for NULL columns, so unboxing one into a
    // char comparison throws NullPointerException.
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "OPTION_FLG")
    private Character optionFlg;
    @Column(name = "STK_ID_MAT")
    private String stkIdMat;
    @Column(name = "DESCRIPTION")
    private String description;
    @Column(name = "MODEL")
    private String model;
    // Twenty independently mapped cost columns; no total is computed here, so any sum across them
    // is the caller's to build, treating null entries as absent.
    @Column(name = "OTHER_COST1")
    private BigDecimal otherCost1;
    @Column(name = "OTHER_COST2")
    private BigDecimal otherCost2;
    @Column(name = "OTHER_COST3")
    private BigDecimal otherCost3;
    @Column(name = "OTHER_COST4")
    private BigDecimal otherCost4;
    @Column(name = "OTHER_COST5")
    private BigDecimal otherCost5;
    @Column(name = "OTHER_COST6")
    private BigDecimal otherCost6;
    @Column(name = "OTHER_COST7")
    private BigDecimal otherCost7;
    @Column(name = "OTHER_COST8")
    private BigDecimal otherCost8;
    @Column(name = "OTHER_COST9")
    private BigDecimal otherCost9;
    @Column(name = "OTHER_COST10")
    private BigDecimal otherCost10;
    @Column(name = "OTHER_COST11")
    private BigDecimal otherCost11;
    @Column(name = "OTHER_COST12")
    private BigDecimal otherCost12;
    @Column(name = "OTHER_COST13")
    private BigDecimal otherCost13;
    @Column(name = "OTHER_COST14")
    private BigDecimal otherCost14;
    @Column(name = "OTHER_COST15")
    private BigDecimal otherCost15;
    @Column(name = "OTHER_COST16")
    private BigDecimal otherCost16;
    @Column(name = "OTHER_COST17")
    private BigDecimal otherCost17;
    @Column(name = "OTHER_COST18")
    private BigDecimal otherCost18;
    @Column(name = "OTHER_COST19")
    private BigDecimal otherCost19;
    @Column(name = "OTHER_COST20")
    private BigDecimal otherCost20;
    // BigInteger keys, unlike the BigDecimal recKey; BigDecimal.equals returns false for a
    // BigInteger argument, so convert before comparing.
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    // Used by JPA to create instances before filling fields; on its own it leaves the key null.
    public QuotlineSbom() {
    }

    // Sets only the key; all cost columns stay null until set.
    public QuotlineSbom(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    // Changing the key of an instance held in a HashSet or as a HashMap key changes its hash,
    // stranding it there.
    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public Character getOptionFlg() {
        return optionFlg;
    }

    public void setOptionFlg(Character optionFlg) {
        this.optionFlg = optionFlg;
    }

    public String getStkIdMat() {
        return stkIdMat;
    }

    public void setStkIdMat(String stkIdMat) {
        this.stkIdMat = stkIdMat;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    // Getters return the stored BigDecimal, which may be null; BigDecimal is immutable, so a
    // returned value cannot be altered through the caller.
    public BigDecimal getOtherCost1() {
        return otherCost1;
    }

    public void setOtherCost1(BigDecimal otherCost1) {
        this.otherCost1 = otherCost1;
    }

    public BigDecimal getOtherCost2() {
        return otherCost2;
    }

    public void setOtherCost2(BigDecimal otherCost2) {
        this.otherCost2 = otherCost2;
    }

    public BigDecimal getOtherCost3() {
        return otherCost3;
    }

    public void setOtherCost3(BigDecimal otherCost3) {
        this.otherCost3 = otherCost3;
    }

    public BigDecimal getOtherCost4() {
        return otherCost4;
    }

    public void setOtherCost4(BigDecimal otherCost4) {
        this.otherCost4 = otherCost4;
    }

    public BigDecimal getOtherCost5() {
        return otherCost5;
    }

    public void setOtherCost5(BigDecimal otherCost5) {
        this.otherCost5 = otherCost5;
    }

    public BigDecimal getOtherCost6() {
        return otherCost6;
    }

    public void setOtherCost6(BigDecimal otherCost6) {
        this.otherCost6 = otherCost6;
    }

    public BigDecimal getOtherCost7() {
        return otherCost7;
    }

    public void setOtherCost7(BigDecimal otherCost7) {
        this.otherCost7 = otherCost7;
    }

    public BigDecimal getOtherCost8() {
        return otherCost8;
    }

    public void setOtherCost8(BigDecimal otherCost8) {
        this.otherCost8 = otherCost8;
    }

    public BigDecimal getOtherCost9() {
        return otherCost9;
    }

    public void setOtherCost9(BigDecimal otherCost9) {
        this.otherCost9 = otherCost9;
    }

    public BigDecimal getOtherCost10() {
        return otherCost10;
    }

    public void setOtherCost10(BigDecimal otherCost10) {
        this.otherCost10 = otherCost10;
    }

    public BigDecimal getOtherCost11() {
        return otherCost11;
    }

    public void setOtherCost11(BigDecimal otherCost11) {
        this.otherCost11 = otherCost11;
    }

    public BigDecimal getOtherCost12() {
        return otherCost12;
    }

    public void setOtherCost12(BigDecimal otherCost12) {
        this.otherCost12 = otherCost12;
    }

    public BigDecimal getOtherCost13() {
        return otherCost13;
    }

    public void setOtherCost13(BigDecimal otherCost13) {
        this.otherCost13 = otherCost13;
    }

    public BigDecimal getOtherCost14() {
        return otherCost14;
    }

    public void setOtherCost14(BigDecimal otherCost14) {
        this.otherCost14 = otherCost14;
    }

    public BigDecimal getOtherCost15() {
        return otherCost15;
    }

    public void setOtherCost15(BigDecimal otherCost15) {
        this.otherCost15 = otherCost15;
    }

    public BigDecimal getOtherCost16() {
        return otherCost16;
    }

    public void setOtherCost16(BigDecimal otherCost16) {
        this.otherCost16 = otherCost16;
    }

    public BigDecimal getOtherCost17() {
        return otherCost17;
    }

    public void setOtherCost17(BigDecimal otherCost17) {
        this.otherCost17 = otherCost17;
    }

    public BigDecimal getOtherCost18() {
        return otherCost18;
    }

    public void setOtherCost18(BigDecimal otherCost18) {
        this.otherCost18 = otherCost18;
    }

    public BigDecimal getOtherCost19() {
        return otherCost19;
    }

    public void setOtherCost19(BigDecimal otherCost19) {
        this.otherCost19 = otherCost19;
    }

    public BigDecimal getOtherCost20() {
        return otherCost20;
    }

    public void setOtherCost20(BigDecimal otherCost20) {
        this.otherCost20 = otherCost20;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }

    // The hash is recKey's hash, or 0 when the key is null, which keeps it consistent with equals.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    // Equal exactly when both keys are equal or both are null; other columns are ignored.
    @Override
    public boolean equals(Object object) {
        // Rejects null and other types, so a QuotlineKit with the same key is never equal to this.
        if (!(object instanceof QuotlineSbom)) {
            return false;
        }
        QuotlineSbom other = (QuotlineSbom) object;
        // Trace: keys 3 and 3 pass both tests and return true; 3 against 3.00 fails
        // BigDecimal.equals and returns false; null against 3 trips the first clause.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, for example com.bririren.pst.entity.QuotlineSbom[ recKey=3 ]; the
        // class name is a fixed literal.
        return "com.bririren.pst.entity.QuotlineSbom[ recKey=" + recKey + " ]";
    }

}
