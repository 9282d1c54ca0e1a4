/*
 * Holds one line record: its own key, a second key from the MAS_REC_KEY column, an invNo, a shop
 * id and a site number. Each field is bound to a column with @Column and reached through plain
 * accessors.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class PosTaxinvLine implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * A separate field from recKey; nothing in this class checks that it refers to an existing
     * record.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "INV_NO")
    private String invNo;
    @Column(name = "SHOP_ID")
    private String shopId;
    /**
     * Integer rather than int, so a missing site number stays null; unboxing that null into an int
     * throws NullPointerException instead of giving 0.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public PosTaxinvLine() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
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

}
