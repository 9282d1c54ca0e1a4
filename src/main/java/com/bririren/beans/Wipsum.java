/*
 * Serializable bean for one summary row carrying organization, supplier, store, stock, project and
 * value area ids and the same six cost parts (MAT, LB, VOH, FOH, OPT, OS) in four groups of
 * BigDecimal columns, O_, C_, IN_ and OUT_, plus a cost adjustment and the FYEAR and FPERIOD
 * columns. Each field is tied by a Column annotation to its column name and changes only through
 * its getter and setter. No total or balance is computed here, so any relation between the groups
 * is kept by the code that fills the row.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Wipsum implements Serializable {
    /**
     * A fixed serial version lets serialized rows still be read after compatible changes to the
     * fields.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * Single-character flags are Character, so a missing value is null rather than a default
     * character.
     */
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "WO_STK_ID")
    private String woStkId;
    @Column(name = "PROJ_ID")
    private String projId;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    /**
     * Fields of the O_ and C_ groups begin with a capital letter so that they match the property
     * names of their getters. JavaBeans introspection leaves a name as it is when its first two
     * letters are capitals, so getOWipMatValue yields the property OWipMatValue, not oWipMatValue.
     * Code that looks properties up by name, such as BeanUtils or PropertyUtils, must use the
     * capitalized spelling.
     */
    @Column(name = "O_WIP_MAT_VALUE")
    private BigDecimal OWipMatValue;
    @Column(name = "O_WIP_LB_VALUE")
    private BigDecimal OWipLbValue;
    @Column(name = "O_WIP_VOH_VALUE")
    private BigDecimal OWipVohValue;
    @Column(name = "O_WIP_FOH_VALUE")
    private BigDecimal OWipFohValue;
    @Column(name = "O_WIP_OPT_VALUE")
    private BigDecimal OWipOptValue;
    @Column(name = "O_WIP_OS_VALUE")
    private BigDecimal OWipOsValue;
    /**
     * The C_ group mirrors the O_ group part for part, in the same order MAT, LB, VOH, FOH, OPT,
     * OS.
     */
    @Column(name = "C_WIP_MAT_VALUE")
    private BigDecimal CWipMatValue;
    @Column(name = "C_WIP_LB_VALUE")
    private BigDecimal CWipLbValue;
    @Column(name = "C_WIP_VOH_VALUE")
    private BigDecimal CWipVohValue;
    @Column(name = "C_WIP_FOH_VALUE")
    private BigDecimal CWipFohValue;
    @Column(name = "C_WIP_OPT_VALUE")
    private BigDecimal CWipOptValue;
    @Column(name = "C_WIP_OS_VALUE")
    private BigDecimal CWipOsValue;
    /**
     * The IN_ and OUT_ columns come in pairs for each cost part, IN_ before OUT_, in the same part
     * order as the O_ and C_ groups.
     */
    @Column(name = "IN_WIP_MAT_VALUE")
    private BigDecimal inWipMatValue;
    @Column(name = "OUT_WIP_MAT_VALUE")
    private BigDecimal outWipMatValue;
    @Column(name = "IN_WIP_LB_VALUE")
    private BigDecimal inWipLbValue;
    @Column(name = "OUT_WIP_LB_VALUE")
    private BigDecimal outWipLbValue;
    @Column(name = "IN_WIP_VOH_VALUE")
    private BigDecimal inWipVohValue;
    @Column(name = "OUT_WIP_VOH_VALUE")
    private BigDecimal outWipVohValue;
    @Column(name = "IN_WIP_FOH_VALUE")
    private BigDecimal inWipFohValue;
    @Column(name = "OUT_WIP_FOH_VALUE")
    private BigDecimal outWipFohValue;
    @Column(name = "IN_WIP_OPT_VALUE")
    private BigDecimal inWipOptValue;
    @Column(name = "OUT_WIP_OPT_VALUE")
    private BigDecimal outWipOptValue;
    @Column(name = "IN_WIP_OS_VALUE")
    private BigDecimal inWipOsValue;
    @Column(name = "OUT_WIP_OS_VALUE")
    private BigDecimal outWipOsValue;
    /**
     * The cost adjustment is a single BigDecimal, separate from the six cost parts.
     */
    @Column(name = "COSTADJ")
    private BigDecimal costadj;
    /**
     * The FYEAR and FPERIOD columns are boxed Short, so either can be null, and each holds only
     * values from -32768 to 32767.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;

    public Wipsum() {
    }

    /**
     * The record key passes through unchanged in both directions; BigInteger is immutable, so
     * sharing the reference is harmless.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getWoStkId() {
        return woStkId;
    }

    public void setWoStkId(String woStkId) {
        this.woStkId = woStkId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    /**
     * The getters follow a different order from the fields; member order has no effect on the
     * column mapping, which goes by each field's annotation.
     */
    public BigDecimal getInWipMatValue() {
        return inWipMatValue;
    }

    public void setInWipMatValue(BigDecimal inWipMatValue) {
        this.inWipMatValue = inWipMatValue;
    }

    public BigDecimal getOutWipMatValue() {
        return outWipMatValue;
    }

    public void setOutWipMatValue(BigDecimal outWipMatValue) {
        this.outWipMatValue = outWipMatValue;
    }

    public BigDecimal getInWipLbValue() {
        return inWipLbValue;
    }

    public void setInWipLbValue(BigDecimal inWipLbValue) {
        this.inWipLbValue = inWipLbValue;
    }

    public BigDecimal getOutWipLbValue() {
        return outWipLbValue;
    }

    public void setOutWipLbValue(BigDecimal outWipLbValue) {
        this.outWipLbValue = outWipLbValue;
    }

    public BigDecimal getInWipVohValue() {
        return inWipVohValue;
    }

    public void setInWipVohValue(BigDecimal inWipVohValue) {
        this.inWipVohValue = inWipVohValue;
    }

    public BigDecimal getOutWipVohValue() {
        return outWipVohValue;
    }

    public void setOutWipVohValue(BigDecimal outWipVohValue) {
        this.outWipVohValue = outWipVohValue;
    }

    public BigDecimal getInWipFohValue() {
        return inWipFohValue;
    }

    public void setInWipFohValue(BigDecimal inWipFohValue) {
        this.inWipFohValue = inWipFohValue;
    }

    public BigDecimal getOutWipFohValue() {
        return outWipFohValue;
    }

    public void setOutWipFohValue(BigDecimal outWipFohValue) {
        this.outWipFohValue = outWipFohValue;
    }

    public BigDecimal getInWipOptValue() {
        return inWipOptValue;
    }

    public void setInWipOptValue(BigDecimal inWipOptValue) {
        this.inWipOptValue = inWipOptValue;
    }

    public BigDecimal getOutWipOptValue() {
        return outWipOptValue;
    }

    public void setOutWipOptValue(BigDecimal outWipOptValue) {
        this.outWipOptValue = outWipOptValue;
    }

    public BigDecimal getInWipOsValue() {
        return inWipOsValue;
    }

    public void setInWipOsValue(BigDecimal inWipOsValue) {
        this.inWipOsValue = inWipOsValue;
    }

    public BigDecimal getOutWipOsValue() {
        return outWipOsValue;
    }

    public void setOutWipOsValue(BigDecimal outWipOsValue) {
        this.outWipOsValue = outWipOsValue;
    }

    public BigDecimal getCostadj() {
        return costadj;
    }

    public void setCostadj(BigDecimal costadj) {
        this.costadj = costadj;
    }

    /**
     * These return boxed Short values, so comparing two of them with == tests identity, not value,
     * outside the small range that Short.valueOf caches.
     */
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

    /**
     * Because the getter is named getOWipMatValue, the bean property is OWipMatValue, the field's
     * exact name, so a lookup by field name and one by property name agree.
     */
    public BigDecimal getOWipMatValue() {
        return OWipMatValue;
    }

    public void setOWipMatValue(BigDecimal OWipMatValue) {
        this.OWipMatValue = OWipMatValue;
    }

    public BigDecimal getOWipLbValue() {
        return OWipLbValue;
    }

    public void setOWipLbValue(BigDecimal OWipLbValue) {
        this.OWipLbValue = OWipLbValue;
    }

    public BigDecimal getOWipVohValue() {
        return OWipVohValue;
    }

    public void setOWipVohValue(BigDecimal OWipVohValue) {
        this.OWipVohValue = OWipVohValue;
    }

    public BigDecimal getOWipFohValue() {
        return OWipFohValue;
    }

    public void setOWipFohValue(BigDecimal OWipFohValue) {
        this.OWipFohValue = OWipFohValue;
    }

    public BigDecimal getOWipOptValue() {
        return OWipOptValue;
    }

    public void setOWipOptValue(BigDecimal OWipOptValue) {
        this.OWipOptValue = OWipOptValue;
    }

    public BigDecimal getOWipOsValue() {
        return OWipOsValue;
    }

    public void setOWipOsValue(BigDecimal OWipOsValue) {
        this.OWipOsValue = OWipOsValue;
    }

    public BigDecimal getCWipMatValue() {
        return CWipMatValue;
    }

    public void setCWipMatValue(BigDecimal CWipMatValue) {
        this.CWipMatValue = CWipMatValue;
    }

    public BigDecimal getCWipLbValue() {
        return CWipLbValue;
    }

    public void setCWipLbValue(BigDecimal CWipLbValue) {
        this.CWipLbValue = CWipLbValue;
    }

    public BigDecimal getCWipVohValue() {
        return CWipVohValue;
    }

    public void setCWipVohValue(BigDecimal CWipVohValue) {
        this.CWipVohValue = CWipVohValue;
    }

    public BigDecimal getCWipFohValue() {
        return CWipFohValue;
    }

    public void setCWipFohValue(BigDecimal CWipFohValue) {
        this.CWipFohValue = CWipFohValue;
    }

    public BigDecimal getCWipOptValue() {
        return CWipOptValue;
    }

    public void setCWipOptValue(BigDecimal CWipOptValue) {
        this.CWipOptValue = CWipOptValue;
    }

    public BigDecimal getCWipOsValue() {
        return CWipOsValue;
    }

    /**
     * No setter here recalculates any other column, so setting one cost part leaves every other
     * part as it was.
     */
    public void setCWipOsValue(BigDecimal CWipOsValue) {
        this.CWipOsValue = CWipOsValue;
    }
}
