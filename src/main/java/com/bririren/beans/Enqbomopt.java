/*
 * Holds sixteen column values for one record as a serializable JavaBean whose getters and setters
 * do nothing but store and return. The fields mix identifier strings, single-character codes, a
 * decimal quantity and an integer count. No field is checked against another, so any consistency
 * between them is up to the caller.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Enqbomopt implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ROUTE_ID")
    private String routeId;
    @Column(name = "ROOT_STK_ID")
    private String rootStkId;
    @Column(name = "UOM_ID")
    private String uomId;
    @Column(name = "ORG_ID")
    private String orgId;
    /**
     * Unlike uomId, which is a String, this field and optUom are single Characters, so a code
     * longer than one character cannot be stored here.
     */
    @Column(name = "SETUP_UOM")
    private Character setupUom;
    @Column(name = "OPT_UOM")
    private Character optUom;
    @Column(name = "OPT_TIME_FLG")
    private Character optTimeFlg;
    @Column(name = "OPT_TYPE")
    private Character optType;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "SUPP_ID")
    private String suppId;
    /**
     * This field and setupTime are stored as text, not numbers. Nothing here parses them, so any
     * arithmetic needs the caller to convert them and to handle values that do not parse.
     */
    @Column(name = "TOTAL_OPT_TIME")
    private String totalOptTime;
    @Column(name = "SETUP_TIME")
    private String setupTime;
    /**
     * BigDecimal keeps exact decimal digits; compare quantities with compareTo, because equals
     * treats 2.0 and 2.00 as different.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * Integer rather than int, so the value may be null; assigning getSiteNum() to an int unboxes
     * it and throws NullPointerException when unset.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    /**
     * Leaves all sixteen fields null, including qty and siteNum, which get no zero default.
     */
    public Enqbomopt() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRootStkId() {
        return rootStkId;
    }

    public void setRootStkId(String rootStkId) {
        this.rootStkId = rootStkId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Character getSetupUom() {
        return setupUom;
    }

    public void setSetupUom(Character setupUom) {
        this.setupUom = setupUom;
    }

    public Character getOptUom() {
        return optUom;
    }

    public void setOptUom(Character optUom) {
        this.optUom = optUom;
    }

    public Character getOptTimeFlg() {
        return optTimeFlg;
    }

    public void setOptTimeFlg(Character optTimeFlg) {
        this.optTimeFlg = optTimeFlg;
    }

    public Character getOptType() {
        return optType;
    }

    public void setOptType(Character optType) {
        this.optType = optType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }

    public String getTotalOptTime() {
        return totalOptTime;
    }

    public void setTotalOptTime(String totalOptTime) {
        this.totalOptTime = totalOptTime;
    }

    public String getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }

    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

}
