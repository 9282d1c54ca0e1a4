/*
 * Carries one row of VIP data: identifiers, a card number, names, two phone numbers, organisation
 * and location ids, and birth details. The birth details are held both as separate year, month and
 * day fields and as one Date. All fields are nullable references mapped by @Column, and the
 * accessors store and return them unchanged, so no field is ever derived from another.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

public class PosVipMasOrgView implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "CARD_NO")
    private String cardNo;
    /**
     * refVipId and refOrgId are stored next to vipId and orgId with no check that they point at
     * existing records or differ from them.
     */
    @Column(name = "REF_VIP_ID")
    private String refVipId;
    /**
     * CHRISTAIN_NAME and CHRISTIAN_NAME are two different columns held in two independent fields;
     * setting christainName leaves christianName untouched, and the reverse is also true.
     */
    @Column(name = "CHRISTAIN_NAME")
    private String christainName;
    @Column(name = "VIP_PHONE1")
    private String vipPhone1;
    @Column(name = "VIP_PHONE2")
    private String vipPhone2;
    /**
     * dobYear and dobMonth are Short while dobDay is a String, and birthDate is separate again;
     * nothing here keeps the four in step, so a dobYear of 1990 alongside a birthDate in some
     * other year is stored as given.
     */
    @Column(name = "DOB_YEAR")
    private Short dobYear;
    @Column(name = "DOB_MONTH")
    private Short dobMonth;
    @Column(name = "DOB_DAY")
    private String dobDay;
    @Column(name = "BIRTH_DATE")
    private Date birthDate;
    @Column(name = "CHRISTIAN_NAME")
    private String christianName;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "REF_ORG_ID")
    private String refOrgId;
    @Column(name = "LOC_ID")
    private String locId;

    public PosVipMasOrgView() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getRefVipId() {
        return refVipId;
    }

    public void setRefVipId(String refVipId) {
        this.refVipId = refVipId;
    }

    public String getChristainName() {
        return christainName;
    }

    public void setChristainName(String christainName) {
        this.christainName = christainName;
    }

    public String getVipPhone1() {
        return vipPhone1;
    }

    public void setVipPhone1(String vipPhone1) {
        this.vipPhone1 = vipPhone1;
    }

    public String getVipPhone2() {
        return vipPhone2;
    }

    public void setVipPhone2(String vipPhone2) {
        this.vipPhone2 = vipPhone2;
    }

    /**
     * Returns a Short that may be null; assigning it to a short primitive then throws
     * NullPointerException.
     */
    public Short getDobYear() {
        return dobYear;
    }

    public void setDobYear(Short dobYear) {
        this.dobYear = dobYear;
    }

    public Short getDobMonth() {
        return dobMonth;
    }

    public void setDobMonth(Short dobMonth) {
        this.dobMonth = dobMonth;
    }

    public String getDobDay() {
        return dobDay;
    }

    public void setDobDay(String dobDay) {
        this.dobDay = dobDay;
    }

    /**
     * Returns the stored Date, not a copy, so mutating the result changes this bean.
     */
    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getChristianName() {
        return christianName;
    }

    public void setChristianName(String christianName) {
        this.christianName = christianName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getRefOrgId() {
        return refOrgId;
    }

    public void setRefOrgId(String refOrgId) {
        this.refOrgId = refOrgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

}
