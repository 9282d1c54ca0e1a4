/*
 * Holds a REC_KEY, VIP_ID, SHOP_ID, PLU_ID and ORG_ID with a one-character SIMULATOR_TYPE, a
 * DOC_DATE and three MC_ fields (MC_APP_CODE, MC_REC_KEY, MC_LOC_ID), each named to its column by
 * @Column. Accessors read or write single fields with no checks. Which fields a given
 * SIMULATOR_TYPE needs is not enforced here.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class PosCamPriceSimulator implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "SHOP_ID")
    private String shopId;
    /**
     * Character, so a missing type is null; switching on it after unboxing throws
     * NullPointerException for that null.
     */
    @Column(name = "SIMULATOR_TYPE")
    private Character simulatorType;
    @Column(name = "PLU_ID")
    private String pluId;
    /**
     * The three MC_ fields are set independently; a bean may hold MC_REC_KEY without MC_APP_CODE
     * or MC_LOC_ID.
     */
    @Column(name = "MC_APP_CODE")
    private String mcAppCode;
    @Column(name = "MC_REC_KEY")
    private BigInteger mcRecKey;
    @Column(name = "MC_LOC_ID")
    private String mcLocId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "ORG_ID")
    private String orgId;

    public PosCamPriceSimulator() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Character getSimulatorType() {
        return simulatorType;
    }

    public void setSimulatorType(Character simulatorType) {
        this.simulatorType = simulatorType;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getMcAppCode() {
        return mcAppCode;
    }

    public void setMcAppCode(String mcAppCode) {
        this.mcAppCode = mcAppCode;
    }

    public BigInteger getMcRecKey() {
        return mcRecKey;
    }

    public void setMcRecKey(BigInteger mcRecKey) {
        this.mcRecKey = mcRecKey;
    }

    public String getMcLocId() {
        return mcLocId;
    }

    public void setMcLocId(String mcLocId) {
        this.mcLocId = mcLocId;
    }

    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the caller's Date object, so later changes to that object show up in getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

}
