/*
 * Maps rows of WGRLINE to a JPA entity keyed by a numeric recKey, with further text, Character,
 * BigInteger and BigDecimal columns, and a Wgrline.findAll query over the whole table. Values that
 * name other records, such as masRecKey and srcRecKey, are plain number columns rather than JPA
 * relationships. Loading a line therefore never loads another entity, and nothing here checks that
 * a named row exists. equals, hashCode and toString use recKey only; every other member just reads
 * or replaces one field.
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
@Table(name = "WGRLINE")
@NamedQueries({
    @NamedQuery(name = "Wgrline.findAll", query = "SELECT w FROM Wgrline w")})
public class Wgrline implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    @Column(name = "SRC_CODE")
    private String srcCode;
    // srcRecKey is a BigInteger, while recKey and masRecKey are BigDecimal, so comparing it with
    // those needs a conversion such as new BigDecimal(BigInteger); BigDecimal.equals returns false
    // for any BigInteger argument.
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "DLYTYPE_ID")
    private String dlytypeId;
    @Column(name = "DLYCODE_ID")
    private String dlycodeId;
    @Column(name = "DLYZONE_ID")
    private String dlyzoneId;
    @Column(name = "DEPT_ID")
    private String deptId;
    @Column(name = "PROJ_ID")
    private String projId;
    // uom and uomId map to two different columns, UOM and UOM_ID, and nothing here keeps them in
    // step.
    @Column(name = "UOM")
    private String uom;
    @Column(name = "UOM_ID")
    private String uomId;
    // Character so a NULL column reads as null; a primitive char could not hold that.
    @Column(name = "COMPLETE_FLG")
    private Character completeFlg;
    // Held as a plain BigDecimal column with no relationship annotation, so JPA does no join or
    // cascade on it.
    @Column(name = "MAS_REC_KEY")
    private BigDecimal masRecKey;
    // Nothing here enforces uniqueness or ordering of lineNo, so several lines can share a number;
    // sort explicitly if order matters, since findAll has no ORDER BY.
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;

    public Wgrline() {
    }

    public Wgrline(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Character getCompleteFlg() {
        return completeFlg;
    }

    public void setCompleteFlg(Character completeFlg) {
        this.completeFlg = completeFlg;
    }

    public BigDecimal getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigDecimal masRecKey) {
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
        if (!(object instanceof Wgrline)) {
            return false;
        }
        Wgrline other = (Wgrline) object;
        // Returns false when this key is null but the other's is not, or when the keys differ by
        // BigDecimal.equals; otherwise true, including when both keys are null.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "com.bririren.pst.entity.Wgrline[ recKey=" + recKey + " ]";
    }

}
