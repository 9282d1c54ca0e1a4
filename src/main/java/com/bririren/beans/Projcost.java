/*
 * Holds the values of ten columns as a plain serializable bean. Each field carries a
 * javax.persistence @Column that names its column, and each getter and setter pair reads or
 * replaces that one field with no checks or conversion. An instance starts empty and is filled
 * through the setters, so any field not yet set reads as null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Projcost implements Serializable {
    /**
     * Fixed at 1 so that Java serialization accepts streams written by any build with this same
     * value; changing it makes instances serialized earlier fail to read back.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    @Column(name = "PROJ_ID")
    private String projId;
    /**
     * Character rather than char, so a missing value can stay null; the same holds for lineType.
     * Unboxing a null one into a char throws NullPointerException.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;

    public Projcost() {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProjId() {
        return projId;
    }

    public void setProjId(String projId) {
        this.projId = projId;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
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

}
