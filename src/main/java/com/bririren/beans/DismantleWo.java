/*
 * Carries eight column values for one record as a serializable JavaBean whose accessors only store
 * and return references. It has the same eight columns, names and Java types as DismantleItem in
 * this package, but the two classes share no supertype and no conversion between them. Moving data
 * from one to the other therefore means copying each field by hand.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class DismantleWo implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * Held as a BigInteger like recKey, so compare values with equals or compareTo, since == only
     * tests whether both are the same object.
     */
    @Column(name = "DISMANTLE_KEY")
    private BigInteger dismantleKey;

    public DismantleWo() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public BigInteger getDismantleKey() {
        return dismantleKey;
    }

    public void setDismantleKey(BigInteger dismantleKey) {
        this.dismantleKey = dismantleKey;
    }

}
