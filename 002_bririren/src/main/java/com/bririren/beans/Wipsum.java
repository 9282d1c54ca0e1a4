package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Wipsum implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SUPP_ID")
    private String suppId;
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
    @Column(name = "IN_WIP_MAT_VALUE")
    private String inWipMatValue;
    @Column(name = "OUT_WIP_MAT_VALUE")
    private String outWipMatValue;
    @Column(name = "IN_WIP_LB_VALUE")
    private String inWipLbValue;
    @Column(name = "OUT_WIP_LB_VALUE")
    private String outWipLbValue;
    @Column(name = "IN_WIP_VOH_VALUE")
    private String inWipVohValue;
    @Column(name = "OUT_WIP_VOH_VALUE")
    private String outWipVohValue;
    @Column(name = "IN_WIP_FOH_VALUE")
    private String inWipFohValue;
    @Column(name = "OUT_WIP_FOH_VALUE")
    private String outWipFohValue;
    @Column(name = "IN_WIP_OPT_VALUE")
    private String inWipOptValue;
    @Column(name = "OUT_WIP_OPT_VALUE")
    private String outWipOptValue;
    @Column(name = "IN_WIP_OS_VALUE")
    private String inWipOsValue;
    @Column(name = "OUT_WIP_OS_VALUE")
    private String outWipOsValue;
    @Column(name = "COSTADJ")
    private BigDecimal costadj;
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;

    public Wipsum() {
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

    public String getInWipMatValue() {
        return inWipMatValue;
    }

    public void setInWipMatValue(String inWipMatValue) {
        this.inWipMatValue = inWipMatValue;
    }

    public String getOutWipMatValue() {
        return outWipMatValue;
    }

    public void setOutWipMatValue(String outWipMatValue) {
        this.outWipMatValue = outWipMatValue;
    }

    public String getInWipLbValue() {
        return inWipLbValue;
    }

    public void setInWipLbValue(String inWipLbValue) {
        this.inWipLbValue = inWipLbValue;
    }

    public String getOutWipLbValue() {
        return outWipLbValue;
    }

    public void setOutWipLbValue(String outWipLbValue) {
        this.outWipLbValue = outWipLbValue;
    }

    public String getInWipVohValue() {
        return inWipVohValue;
    }

    public void setInWipVohValue(String inWipVohValue) {
        this.inWipVohValue = inWipVohValue;
    }

    public String getOutWipVohValue() {
        return outWipVohValue;
    }

    public void setOutWipVohValue(String outWipVohValue) {
        this.outWipVohValue = outWipVohValue;
    }

    public String getInWipFohValue() {
        return inWipFohValue;
    }

    public void setInWipFohValue(String inWipFohValue) {
        this.inWipFohValue = inWipFohValue;
    }

    public String getOutWipFohValue() {
        return outWipFohValue;
    }

    public void setOutWipFohValue(String outWipFohValue) {
        this.outWipFohValue = outWipFohValue;
    }

    public String getInWipOptValue() {
        return inWipOptValue;
    }

    public void setInWipOptValue(String inWipOptValue) {
        this.inWipOptValue = inWipOptValue;
    }

    public String getOutWipOptValue() {
        return outWipOptValue;
    }

    public void setOutWipOptValue(String outWipOptValue) {
        this.outWipOptValue = outWipOptValue;
    }

    public String getInWipOsValue() {
        return inWipOsValue;
    }

    public void setInWipOsValue(String inWipOsValue) {
        this.inWipOsValue = inWipOsValue;
    }

    public String getOutWipOsValue() {
        return outWipOsValue;
    }

    public void setOutWipOsValue(String outWipOsValue) {
        this.outWipOsValue = outWipOsValue;
    }

    public BigDecimal getCostadj() {
        return costadj;
    }

    public void setCostadj(BigDecimal costadj) {
        this.costadj = costadj;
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

}
