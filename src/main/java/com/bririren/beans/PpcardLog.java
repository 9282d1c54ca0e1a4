/*
 * Holds one record of ids (pptypeId, vipId, shopId, empId, orgId, srcCode) plus two
 * single-character codes, each field tagged with @Column giving its column name. It has no logic:
 * the no-argument constructor leaves every field null, and each accessor pair just stores or
 * returns one field.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class PpcardLog implements Serializable {
    /**
     * Kept at 1 so that Java serialization accepts streams across field changes instead of failing
     * on a computed id mismatch.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "PPTYPE_ID")
    private String pptypeId;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "EMP_ID")
    private String empId;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "SRC_CODE")
    private String srcCode;
    /**
     * ppType and statusFlg are boxed Characters, so null means not set. Unboxing either to char
     * while it is null throws NullPointerException, and no set of allowed codes is enforced.
     */
    @Column(name = "PP_TYPE")
    private Character ppType;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public PpcardLog() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getPptypeId() {
        return pptypeId;
    }

    public void setPptypeId(String pptypeId) {
        this.pptypeId = pptypeId;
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

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public Character getPpType() {
        return ppType;
    }

    public void setPpType(Character ppType) {
        this.ppType = ppType;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

}
