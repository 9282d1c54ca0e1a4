/*
 * Holds one record as a plain serializable bean, with identifiers for organization, campaign,
 * store, stock item, brand, eight category levels, stock type and valuation area, plus fiscal
 * year, period and site number. Most column groups come as a BigDecimal quantity paired with a
 * String value, from the O_STK pair through the C_STK pair, while ADJ_VALUE has no quantity
 * partner. The class computes nothing: the closing quantity is not derived from the opening
 * quantity and the others, so the caller must set any total. Every getter and setter returns or
 * stores its field unchanged, and all fields are null after construction.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TempInvSump3 implements Serializable {
    /**
     * Kept fixed so that serialized records still load after compatible field changes; changing it
     * makes older serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "CAMPAIGN_ID")
    private String campaignId;
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * The eight category fields are independent Strings with no array or hierarchy behind them.
     * Code that walks them must call getCat1Id through getCat8Id one by one, and setting one never
     * changes another.
     */
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    /**
     * Boxed Character, so null is possible, and unboxing it into a char throws
     * NullPointerException.
     */
    @Column(name = "STK_TYPE")
    private Character stkType;
    @Column(name = "VALAREA_ID")
    private String valareaId;
    /**
     * Quantities are BigDecimal and keep whatever scale they are given, so 5 and 5.000 differ
     * under equals even though compareTo treats them as equal.
     */
    @Column(name = "O_STK_QTY")
    private BigDecimal oStkQty;
    /**
     * Value columns are held as String, so arithmetic needs parsing first: new
     * BigDecimal(getoStkValue()) throws NumberFormatException for non-numeric text and
     * NullPointerException when the field is still null.
     */
    @Column(name = "O_STK_VALUE")
    private String oStkValue;
    @Column(name = "GR_QTY")
    private BigDecimal grQty;
    @Column(name = "GR_VALUE")
    private String grValue;
    @Column(name = "RNS_QTY")
    private BigDecimal rnsQty;
    @Column(name = "RNS_VALUE")
    private String rnsValue;
    @Column(name = "DO_QTY")
    private BigDecimal doQty;
    @Column(name = "DO_VALUE")
    private String doValue;
    @Column(name = "RNC_QTY")
    private BigDecimal rncQty;
    @Column(name = "RNC_VALUE")
    private String rncValue;
    @Column(name = "TAKE_QTY")
    private BigDecimal takeQty;
    @Column(name = "TAKE_VALUE")
    private String takeValue;
    @Column(name = "INVOUT_QTY")
    private BigDecimal invoutQty;
    @Column(name = "INVOUT_VALUE")
    private String invoutValue;
    @Column(name = "INVIN_QTY")
    private BigDecimal invinQty;
    @Column(name = "INVIN_VALUE")
    private String invinValue;
    @Column(name = "INVTOUT_QTY")
    private BigDecimal invtoutQty;
    @Column(name = "INVTOUT_VALUE")
    private String invtoutValue;
    @Column(name = "INVTIN_QTY")
    private BigDecimal invtinQty;
    /**
     * This pair breaks the naming pattern of the others: invtinQty goes with iinvtinValue and
     * getIinvtinValue. Code that derives a value accessor name from a quantity name must treat
     * this pair separately.
     */
    @Column(name = "IINVTIN_VALUE")
    private String iinvtinValue;
    @Column(name = "POSOUT_QTY")
    private BigDecimal posoutQty;
    @Column(name = "POSOUT_VALUE")
    private String posoutValue;
    @Column(name = "POSIN_QTY")
    private BigDecimal posinQty;
    @Column(name = "POSIN_VALUE")
    private String posinValue;
    /**
     * This is the only value column here without a quantity column beside it.
     */
    @Column(name = "ADJ_VALUE")
    private String adjValue;
    @Column(name = "C_STK_QTY")
    private BigDecimal cStkQty;
    @Column(name = "C_STK_VALUE")
    private String cStkValue;
    /**
     * Year and period are Short here, so setters need a cast from int, as in setFperiod((short)
     * 12).
     */
    @Column(name = "FYEAR")
    private Short fyear;
    @Column(name = "FPERIOD")
    private Short fperiod;
    @Column(name = "SITE_NUM")
    private Integer siteNum;

    public TempInvSump3() {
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

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public Character getStkType() {
        return stkType;
    }

    public void setStkType(Character stkType) {
        this.stkType = stkType;
    }

    public String getValareaId() {
        return valareaId;
    }

    public void setValareaId(String valareaId) {
        this.valareaId = valareaId;
    }

    /**
     * The lowercase o after get keeps the JavaBeans property name equal to the field: Introspector
     * decapitalizes oStkQty to itself. A getter named getOStkQty would instead give the property
     * OStkQty, because two leading capitals are left unchanged.
     */
    public BigDecimal getoStkQty() {
        return oStkQty;
    }

    public void setoStkQty(BigDecimal oStkQty) {
        this.oStkQty = oStkQty;
    }

    public String getoStkValue() {
        return oStkValue;
    }

    public void setoStkValue(String oStkValue) {
        this.oStkValue = oStkValue;
    }

    public BigDecimal getGrQty() {
        return grQty;
    }

    public void setGrQty(BigDecimal grQty) {
        this.grQty = grQty;
    }

    public String getGrValue() {
        return grValue;
    }

    public void setGrValue(String grValue) {
        this.grValue = grValue;
    }

    public BigDecimal getRnsQty() {
        return rnsQty;
    }

    public void setRnsQty(BigDecimal rnsQty) {
        this.rnsQty = rnsQty;
    }

    public String getRnsValue() {
        return rnsValue;
    }

    public void setRnsValue(String rnsValue) {
        this.rnsValue = rnsValue;
    }

    public BigDecimal getDoQty() {
        return doQty;
    }

    public void setDoQty(BigDecimal doQty) {
        this.doQty = doQty;
    }

    public String getDoValue() {
        return doValue;
    }

    public void setDoValue(String doValue) {
        this.doValue = doValue;
    }

    public BigDecimal getRncQty() {
        return rncQty;
    }

    public void setRncQty(BigDecimal rncQty) {
        this.rncQty = rncQty;
    }

    public String getRncValue() {
        return rncValue;
    }

    public void setRncValue(String rncValue) {
        this.rncValue = rncValue;
    }

    public BigDecimal getTakeQty() {
        return takeQty;
    }

    public void setTakeQty(BigDecimal takeQty) {
        this.takeQty = takeQty;
    }

    public String getTakeValue() {
        return takeValue;
    }

    public void setTakeValue(String takeValue) {
        this.takeValue = takeValue;
    }

    public BigDecimal getInvoutQty() {
        return invoutQty;
    }

    public void setInvoutQty(BigDecimal invoutQty) {
        this.invoutQty = invoutQty;
    }

    public String getInvoutValue() {
        return invoutValue;
    }

    public void setInvoutValue(String invoutValue) {
        this.invoutValue = invoutValue;
    }

    public BigDecimal getInvinQty() {
        return invinQty;
    }

    public void setInvinQty(BigDecimal invinQty) {
        this.invinQty = invinQty;
    }

    public String getInvinValue() {
        return invinValue;
    }

    public void setInvinValue(String invinValue) {
        this.invinValue = invinValue;
    }

    public BigDecimal getInvtoutQty() {
        return invtoutQty;
    }

    public void setInvtoutQty(BigDecimal invtoutQty) {
        this.invtoutQty = invtoutQty;
    }

    public String getInvtoutValue() {
        return invtoutValue;
    }

    public void setInvtoutValue(String invtoutValue) {
        this.invtoutValue = invtoutValue;
    }

    public BigDecimal getInvtinQty() {
        return invtinQty;
    }

    public void setInvtinQty(BigDecimal invtinQty) {
        this.invtinQty = invtinQty;
    }

    public String getIinvtinValue() {
        return iinvtinValue;
    }

    public void setIinvtinValue(String iinvtinValue) {
        this.iinvtinValue = iinvtinValue;
    }

    public BigDecimal getPosoutQty() {
        return posoutQty;
    }

    public void setPosoutQty(BigDecimal posoutQty) {
        this.posoutQty = posoutQty;
    }

    public String getPosoutValue() {
        return posoutValue;
    }

    public void setPosoutValue(String posoutValue) {
        this.posoutValue = posoutValue;
    }

    public BigDecimal getPosinQty() {
        return posinQty;
    }

    public void setPosinQty(BigDecimal posinQty) {
        this.posinQty = posinQty;
    }

    public String getPosinValue() {
        return posinValue;
    }

    public void setPosinValue(String posinValue) {
        this.posinValue = posinValue;
    }

    public String getAdjValue() {
        return adjValue;
    }

    public void setAdjValue(String adjValue) {
        this.adjValue = adjValue;
    }

    /**
     * The same naming rule as getoStkQty applies: getcStkQty maps to the property cStkQty, so the
     * property name matches the field name.
     */
    public BigDecimal getcStkQty() {
        return cStkQty;
    }

    public void setcStkQty(BigDecimal cStkQty) {
        this.cStkQty = cStkQty;
    }

    public String getcStkValue() {
        return cStkValue;
    }

    public void setcStkValue(String cStkValue) {
        this.cStkValue = cStkValue;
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

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

}
