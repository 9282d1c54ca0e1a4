package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class PosTaxinvLine implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public PosTaxinvLine() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

}
