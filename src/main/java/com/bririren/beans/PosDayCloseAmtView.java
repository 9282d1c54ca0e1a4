/*
 * Holds five identifying values of one row, a BigInteger REC_KEY plus SHOP_ID, EMP_ID, ORG_ID and
 * LOC_ID strings, with each column named by @Column and no numeric fields besides the key.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class PosDayCloseAmtView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;

    /**
     * Leaves all five fields null; since equals is not overridden, two beans filled from the same
     * row compare unequal.
     */
    public PosDayCloseAmtView() {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

}
