/*
 * Holds one valuation record keyed by a BigInteger. It names an organisation, a valuation area and
 * an inventory move, and carries two single-character codes and eight value columns. Accessors
 * copy fields in and out with no checks or conversion, so every field may be null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Storevalio implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after fields are added or
     * removed. Fields absent from the stream come back null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    /**
     * TYPE and RPT_TYPE are single-character codes held as Character, so either can be null,
     * unlike a char field.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "RPT_TYPE")
    private Character rptType;
    /**
     * All eight value columns, from TOTAL_VALUE to OTHER_VALUE, are held as text, not numbers. Any
     * parsing or arithmetic is left to the caller.
     */
    @Column(name = "TOTAL_VALUE")
    private String totalValue;
    @Column(name = "FINISH_VALUE")
    private String finishValue;
    @Column(name = "SEM_VALUE")
    private String semValue;
    @Column(name = "MAT_VALUE")
    private String matValue;
    @Column(name = "MER_VALUE")
    private String merValue;
    @Column(name = "CON_VALUE")
    private String conValue;
    @Column(name = "CUST_VALUE")
    private String custValue;
    @Column(name = "OTHER_VALUE")
    private String otherValue;

    public Storevalio() {
    }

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

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getRptType() {
        return rptType;
    }

    public void setRptType(Character rptType) {
        this.rptType = rptType;
    }

    public String getTotalValue() {
        return totalValue;
    }

    /**
     * The value is stored exactly as given. Nothing checks that the text is numeric or relates it
     * to the other value fields.
     */
    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getFinishValue() {
        return finishValue;
    }

    public void setFinishValue(String finishValue) {
        this.finishValue = finishValue;
    }

    public String getSemValue() {
        return semValue;
    }

    public void setSemValue(String semValue) {
        this.semValue = semValue;
    }

    public String getMatValue() {
        return matValue;
    }

    public void setMatValue(String matValue) {
        this.matValue = matValue;
    }

    public String getMerValue() {
        return merValue;
    }

    public void setMerValue(String merValue) {
        this.merValue = merValue;
    }

    public String getConValue() {
        return conValue;
    }

    public void setConValue(String conValue) {
        this.conValue = conValue;
    }

    public String getCustValue() {
        return custValue;
    }

    public void setCustValue(String custValue) {
        this.custValue = custValue;
    }

    public String getOtherValue() {
        return otherValue;
    }

    public void setOtherValue(String otherValue) {
        this.otherValue = otherValue;
    }

}
