/*
 * Holds one record's values as plain fields, each tagged with a javax.persistence @Column that
 * names its database column; the class itself carries no @Entity or @Id annotation. Callers build
 * it with the no-argument constructor, fill it through the setters and read it back through the
 * getters, and no method checks, converts or relates any value.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class Pospay implements Serializable {
    /**
     * Fixed at 1, so Java serialization does not reject a stream written before fields were added
     * or removed: fields in the stream that the class lacks are dropped, and class fields missing
     * from the stream stay null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "LOC_ID")
    private String locId;
    /**
     * Character, not char, so an unset flag is null, and unboxing it to char throws
     * NullPointerException.
     */
    @Column(name = "PTS_FLG")
    private Character ptsFlg;
    @Column(name = "REF_FLG")
    private Character refFlg;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "PM_ID")
    private String pmId;
    @Column(name = "PAY_CURR_ID")
    private String payCurrId;
    @Column(name = "DEPT_ID")
    private String deptId;

    public Pospay() {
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

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getPtsFlg() {
        return ptsFlg;
    }

    public void setPtsFlg(Character ptsFlg) {
        this.ptsFlg = ptsFlg;
    }

    public Character getRefFlg() {
        return refFlg;
    }

    public void setRefFlg(Character refFlg) {
        this.refFlg = refFlg;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public String getPayCurrId() {
        return payCurrId;
    }

    public void setPayCurrId(String payCurrId) {
        this.payCurrId = payCurrId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

}
