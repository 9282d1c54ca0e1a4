/*
 * Maps each STKMAS row to one object with a numeric key and fifty other columns holding text,
 * single-character and BigDecimal values. Several columns share names with the id columns of other
 * entities here, such as BRAND_ID, CAT1_ID to CAT8_ID and HS_ID. All of them are plain fields with
 * no JPA relationship, so loading a Stkmas reads only this table. Stkmas.findAll returns every
 * row, and equals and hashCode depend on recKey alone. Every accessor is a direct get or set, with
 * no validation or conversion.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "STKMAS")
@NamedQueries({
    // Each returned instance carries all fifty-one mapped columns, since the query has no filter
    // or projection.
    @NamedQuery(name = "Stkmas.findAll", query = "SELECT s FROM Stkmas s")})
public class Stkmas implements Serializable {
    private static final long serialVersionUID = 1L;
    // No generation strategy is declared, so the key must be set before persisting; it is the only
    // column here declared not nullable.
    @Id
    @Basic(optional = false)
    @Column(name = "REC_KEY", nullable = false)
    private BigDecimal recKey;
    // STK_ID is separate from recKey and takes no part in equals, so two instances with the same
    // STK_ID but different keys are unequal.
    @Column(name = "STK_ID")
    private String stkId;
    // The two bar code columns are independent; nothing here requires either to be set or the two
    // to differ.
    @Column(name = "BAR_CODE1")
    private String barCode1;
    @Column(name = "BAR_CODE2")
    private String barCode2;
    // BRAND_ID matches the column name Stkbrand uses for its id, but here it is stored as text
    // only.
    @Column(name = "BRAND_ID")
    private String brandId;
    // CAT1_ID to CAT8_ID repeat the id column names of Stkcat1 to Stkcat8, which also hold the
    // next-lower-numbered id (Stkcat2 has CAT1_ID, and so on). This class stores all eight
    // independently, so nothing keeps them consistent with one another.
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
    // NAME, MODEL and NAME_LANG are independent strings; setting one never fills another.
    @Column(name = "NAME")
    private String name;
    @Column(name = "MODEL")
    private String model;
    @Column(name = "NAME_LANG")
    private String nameLang;
    // UOM_ID, SUOM_ID, PUOM_ID and UNIT_WEIGHT_UOM are four separate text columns with no link
    // between them in this class.
    @Column(name = "UOM_ID")
    private String uomId;
    // REF1 to REF4 are free text columns, read and written unchanged.
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    // Stored as a String, not a number, so a non-numeric value is accepted here and no conversion
    // happens on load.
    @Column(name = "VIP_POINT_COEF")
    private String vipPointCoef;
    // Character fields hold null when the column is null; unboxing that null into a char, as in
    // char c = getRefFlg4(), throws a NullPointerException.
    @Column(name = "REF_FLG4")
    private Character refFlg4;
    @Column(name = "REF_FLG2")
    private Character refFlg2;
    @Column(name = "LINE_TYPE")
    private Character lineType;
    @Column(name = "UNIT_WEIGHT_UOM")
    private String unitWeightUom;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    // TYPE and SOURCE are single characters like the flags; the class defines no allowed values
    // for them.
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "SOURCE")
    private Character source;
    @Column(name = "ABC_TYPE")
    private Character abcType;
    // Only the first two of the five STKATTR*_ID columns have a flag column beside them, and
    // nothing here makes an id depend on its flag.
    @Column(name = "STKATTR1_FLG")
    private Character stkattr1Flg;
    @Column(name = "STKATTR2_FLG")
    private Character stkattr2Flg;
    @Column(name = "STKATTR1_ID")
    private String stkattr1Id;
    @Column(name = "STKATTR2_ID")
    private String stkattr2Id;
    @Column(name = "STKATTR3_ID")
    private String stkattr3Id;
    @Column(name = "STKATTR4_ID")
    private String stkattr4Id;
    // STKATTR5_ID is a different column name from the STKATTR5 column of Stkattr5Dtl, and no
    // mapping connects the two.
    @Column(name = "STKATTR5_ID")
    private String stkattr5Id;
    @Column(name = "SUOM_ID")
    private String suomId;
    @Column(name = "PUOM_ID")
    private String puomId;
    // NET_PRICE and the other BigDecimal amounts keep whatever scale they are given, so it is
    // compareTo, not equals, that treats 10.0 and 10.00 as the same amount.
    @Column(name = "NET_PRICE")
    private BigDecimal netPrice;
    @Column(name = "COST_TYPE")
    private Character costType;
    // The weight and its unit in UNIT_WEIGHT_UOM are separate fields; changing one leaves the
    // other as it was.
    @Column(name = "UNIT_WEIGHT")
    private BigDecimal unitWeight;
    @Column(name = "VOLUMN")
    private BigDecimal volumn;
    @Column(name = "B2B_FLG")
    private Character b2bFlg;
    // HS_ID and HS_NAME have the same names as the two text columns of StkhsDescription, but they
    // are values held in this row, not a join, so they change only when set here.
    @Column(name = "HS_ID")
    private String hsId;
    @Column(name = "HS_NAME")
    private String hsName;
    // ORG_ID is plain text here too; findAll does not narrow results by it.
    @Column(name = "ORG_ID")
    private String orgId;
    // STD_COST, LIST_PRICE and MIN_PRICE follow no ordering rule here; a MIN_PRICE above
    // LIST_PRICE, a negative value or null is stored as given.
    @Column(name = "STD_COST")
    private BigDecimal stdCost;
    @Column(name = "LIST_PRICE")
    private BigDecimal listPrice;
    @Column(name = "MIN_PRICE")
    private BigDecimal minPrice;
    @Column(name = "BULK_FLG")
    private Character bulkFlg;

    // Leaves all fifty-one fields null, including recKey, which must be set before saving.
    public Stkmas() {
    }

    // Fills only recKey, which is enough for equals and hashCode to treat the instance like a
    // loaded row with that key.
    public Stkmas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getBarCode1() {
        return barCode1;
    }

    public void setBarCode1(String barCode1) {
        this.barCode1 = barCode1;
    }

    public String getBarCode2() {
        return barCode2;
    }

    public void setBarCode2(String barCode2) {
        this.barCode2 = barCode2;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public String getRef1() {
        return ref1;
    }

    public void setRef1(String ref1) {
        this.ref1 = ref1;
    }

    public String getRef2() {
        return ref2;
    }

    public void setRef2(String ref2) {
        this.ref2 = ref2;
    }

    public String getRef3() {
        return ref3;
    }

    public void setRef3(String ref3) {
        this.ref3 = ref3;
    }

    public String getRef4() {
        return ref4;
    }

    public void setRef4(String ref4) {
        this.ref4 = ref4;
    }

    public String getVipPointCoef() {
        return vipPointCoef;
    }

    public void setVipPointCoef(String vipPointCoef) {
        this.vipPointCoef = vipPointCoef;
    }

    public Character getRefFlg4() {
        return refFlg4;
    }

    public void setRefFlg4(Character refFlg4) {
        this.refFlg4 = refFlg4;
    }

    public Character getRefFlg2() {
        return refFlg2;
    }

    public void setRefFlg2(Character refFlg2) {
        this.refFlg2 = refFlg2;
    }

    public Character getLineType() {
        return lineType;
    }

    public void setLineType(Character lineType) {
        this.lineType = lineType;
    }

    public String getUnitWeightUom() {
        return unitWeightUom;
    }

    public void setUnitWeightUom(String unitWeightUom) {
        this.unitWeightUom = unitWeightUom;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public Character getSource() {
        return source;
    }

    public void setSource(Character source) {
        this.source = source;
    }

    public Character getAbcType() {
        return abcType;
    }

    public void setAbcType(Character abcType) {
        this.abcType = abcType;
    }

    public Character getStkattr1Flg() {
        return stkattr1Flg;
    }

    public void setStkattr1Flg(Character stkattr1Flg) {
        this.stkattr1Flg = stkattr1Flg;
    }

    public Character getStkattr2Flg() {
        return stkattr2Flg;
    }

    public void setStkattr2Flg(Character stkattr2Flg) {
        this.stkattr2Flg = stkattr2Flg;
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

    // BigDecimal is immutable, so returning the stored reference lets no caller alter this field's
    // value.
    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public Character getCostType() {
        return costType;
    }

    public void setCostType(Character costType) {
        this.costType = costType;
    }

    public BigDecimal getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(BigDecimal unitWeight) {
        this.unitWeight = unitWeight;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public Character getBulkFlg() {
        return bulkFlg;
    }

    public void setBulkFlg(Character bulkFlg) {
        this.bulkFlg = bulkFlg;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the key feeds the hash, so a Stkmas with every other column changed still hashes
        // the same as before.
        hash += (recKey != null ? recKey.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Stkmas)) {
            return false;
        }
        Stkmas other = (Stkmas) object;
        // An instance with a null key equals only another with a null key; a keyed instance never
        // equals an unkeyed one.
        if ((this.recKey == null && other.recKey != null) || (this.recKey != null && !this.recKey.equals(other.recKey))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the fully qualified class name and the key only, for example
        // com.bririren.pst.entity.Stkmas[ recKey=7 ], and none of the other columns.
        return "com.bririren.pst.entity.Stkmas[ recKey=" + recKey + " ]";
    }

}
