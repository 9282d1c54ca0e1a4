/*
 * Holds one row of item data: LINE_TYPE, STK_ID, MODEL, PLU_ID and NEW_PLU_ID, five attribute
 * values alongside five attribute IDs, NAME, the UOM_ID, SUOM_ID and PUOM_ID strings, a decimal
 * weight with its own unit string, a decimal VOLUMN, a one-character B2B_FLG and an HS_ID/HS_NAME
 * pair. @Column gives each field its column name. Accessors only read or write one field apiece,
 * so keeping paired fields in step is left to whoever fills the bean.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class PluBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    /**
     * LINE_TYPE is a String here, not a Character as in PoBacklog, so values longer than one
     * character are accepted.
     */
    @Column(name = "LINE_TYPE")
    private String lineType;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "MODEL")
    private String model;
    /**
     * NEW_PLU_ID and PLU_ID are separate fields; setting one never changes the other.
     */
    @Column(name = "NEW_PLU_ID")
    private String newPluId;
    @Column(name = "PLU_ID")
    private String pluId;
    /**
     * Each STKATTRn_ID field is independent of the matching STKATTRn value below; a bean can hold
     * an ID with no value, or the reverse.
     */
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID")
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID")
    private String stkattr4Id;
    @Column(name = "STKATTR5_ID")
    private String stkattr5Id;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "STKATTR3")
    private String stkattr3;
    @Column(name = "STKATTR4")
    private String stkattr4;
    @Column(name = "STKATTR5")
    private String stkattr5;
    @Column(name = "NAME")
    private String name;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * BigDecimal keeps the exact scale it was given, so equals treats 1.0 and 1.00 as different;
     * compare weights with compareTo, which returns 0 for that pair.
     */
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    /**
     * The weight's unit is a separate String and is not tied to UOM_ID, SUOM_ID or PUOM_ID.
     */
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    /**
     * VOLUMN has no unit field of its own, unlike the weight above.
     */
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    /**
     * Character rather than char, so an absent B2B_FLG can be held as null; unboxing such a null
     * into a char throws NullPointerException.
     */
    @Column(name = "B2B_FLG")
    private Character b2bFlg;
    @Column(name = "HS_ID")
    private String hsId;
    @Column(name = "HS_NAME")
    private String hsName;
    /**
     * SUOM_ID and PUOM_ID sit beside UOM_ID as three unrelated strings; no conversion factor
     * between them is stored in this bean.
     */
    @Column(name = "SUOM_ID")
    private String suomId;
    @Column(name = "PUOM_ID")
    private String puomId;

    /**
     * The public no-argument constructor lets reflection-based code create an empty bean and then
     * fill it through the setters.
     */
    public PluBean() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNewPluId() {
        return newPluId;
    }

    public void setNewPluId(String newPluId) {
        this.newPluId = newPluId;
    }

    public String getPluId() {
        return pluId;
    }

    public void setPluId(String pluId) {
        this.pluId = pluId;
    }

    public String getStkattr1Id() {
        return stkattr1Id;
    }

    public void setStkattr1Id(String stkattr1Id) {
        this.stkattr1Id = stkattr1Id;
    }

    public String getStkattr2Id() {
        return stkattr2Id;
    }

    public void setStkattr2Id(String stkattr2Id) {
        this.stkattr2Id = stkattr2Id;
    }

    public String getStkattr3Id() {
        return stkattr3Id;
    }

    public void setStkattr3Id(String stkattr3Id) {
        this.stkattr3Id = stkattr3Id;
    }

    public String getStkattr4Id() {
        return stkattr4Id;
    }

    public void setStkattr4Id(String stkattr4Id) {
        this.stkattr4Id = stkattr4Id;
    }

    public String getStkattr5Id() {
        return stkattr5Id;
    }

    public void setStkattr5Id(String stkattr5Id) {
        this.stkattr5Id = stkattr5Id;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getStkattr3() {
        return stkattr3;
    }

    public void setStkattr3(String stkattr3) {
        this.stkattr3 = stkattr3;
    }

    public String getStkattr4() {
        return stkattr4;
    }

    public void setStkattr4(String stkattr4) {
        this.stkattr4 = stkattr4;
    }

    public String getStkattr5() {
        return stkattr5;
    }

    public void setStkattr5(String stkattr5) {
        this.stkattr5 = stkattr5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public BigDecimal getVolumn() {
        return volumn;
    }

    public void setVolumn(BigDecimal volumn) {
        this.volumn = volumn;
    }

    public Character getB2bFlg() {
        return b2bFlg;
    }

    public void setB2bFlg(Character b2bFlg) {
        this.b2bFlg = b2bFlg;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getHsName() {
        return hsName;
    }

    public void setHsName(String hsName) {
        this.hsName = hsName;
    }

    public String getSuomId() {
        return suomId;
    }

    public void setSuomId(String suomId) {
        this.suomId = suomId;
    }

    public String getPuomId() {
        return puomId;
    }

    public void setPuomId(String puomId) {
        this.puomId = puomId;
    }

}
