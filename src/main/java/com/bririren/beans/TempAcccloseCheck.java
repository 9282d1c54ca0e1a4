/*
 * Holds one check record: key, source code, organisation and user ids, two single-character codes,
 * brand and stock ids, a fiscal year and period, and a site number. Fields start null, and the
 * accessors store and return values without validation or conversion.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class TempAcccloseCheck implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SRC_CODE")
    private String srcCode;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "USER_ID")
    private String userId;
    /**
     * CAT and TYPE are Character codes, and any character or null is accepted.
     */
    @Column(name = "CAT")
    private Character cat;
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "BRAND_ID")
    private String brandId;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * FYEAR and FPERIOD are Short, so each holds -32768 to 32767, and a value such as 40000 cannot
     * be stored.
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    /**
     * SITE_NUM uses Integer, the same type as the site number in SysTransSendTaskBuf.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public TempAcccloseCheck() {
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

    public Character getCat() {
        return cat;
    }

    public void setCat(Character cat) {
        this.cat = cat;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public Short getFyear() {
        return fyear;
    }

    /**
     * setFyear(5) does not compile, because an int literal is not narrowed and boxed to Short in a
     * method call. Pass (short) 5 instead.
     */
    public void setFyear(Short fyear) {
        this.fyear = fyear;
    }

    public Short getFperiod() {
        return fperiod;
    }

    /**
     * Accepts any Short, including zero, negatives or null; no period range is checked.
     */
    public void setFperiod(Short fperiod) {
        this.fperiod = fperiod;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

}
