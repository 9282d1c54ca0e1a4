/*
 * Carries one record's column values as a mutable, serializable bean, with no logic between
 * fields. Each private field has a @Column annotation giving the column name it corresponds to,
 * and a getter/setter pair that returns or replaces it. The no-argument constructor leaves every
 * field null, and callers fill fields through the setters in any order. Keys, category and
 * attribute codes, quantities, text values, dates and thirty-two reference slots sit side by side,
 * so one instance holds a whole record.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * The class implements Serializable, and every field type (BigInteger, String, Character,
 * BigDecimal, Integer, Date) is itself serializable. Default Java serialization therefore writes
 * the complete state without custom hooks.
 */
public class InvMoveDtl implements Serializable {
    /**
     * The serialVersionUID is pinned at 1L, so adding a field keeps old streams readable, and the
     * new field comes back null. Changing an existing field's type makes deserialization fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger gives the key arbitrary precision, so values past Long.MAX_VALUE
     * (9223372036854775807) are stored without overflow. The field is null until setRecKey is
     * called.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SRC_APP_CODE")
    private String srcAppCode;
    /**
     * The five stkattr fields are independent text slots mapped one-to-one to STKATTR1 through
     * STKATTR5. Nothing here requires any of them to be filled.
     */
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
    @Column(name = "STORE_ID")
    private String storeId;
    @Column(name = "BRAND_ID")
    private String brandId;
    /**
     * The eight category codes are stored separately, and this class does not check that a lower
     * level agrees with a higher one. For example, cat2Id can be set while cat1Id is null.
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
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "STK_ID")
    private String stkId;
    /**
     * The field name invmoveId maps to INVMOVE_ID. If the field is renamed, the column name in the
     * annotation stays as written.
     */
    @Column(name = "INVMOVE_ID")
    private String invmoveId;
    /**
     * A boxed Character lets this flag be null. Assigning getStatusFlg() to a primitive char while
     * it is unset throws NullPointerException.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "SOURCE")
    private Character source;
    /**
     * Like source, this one-character code is stored as given, and no set of allowed values is
     * checked here.
     */
    @Column(name = "TYPE")
    private Character type;
    @Column(name = "SRC_LOC_ID")
    private String srcLocId;
    /**
     * BigDecimal equality includes scale: new BigDecimal("5.0").equals(new BigDecimal("5.00")) is
     * false, while compareTo returns 0. Compare quantities with compareTo.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    /**
     * The stock value is held as text, not as a number. Arithmetic needs parsing first, for
     * example new BigDecimal(getStkValue()), which throws NumberFormatException for an empty or
     * non-numeric string and NullPointerException when the field is unset.
     */
    @Column(name = "STK_VALUE")
    private String stkValue;
    /**
     * This value is also text, so the parsing caveat on stkValue applies here too.
     */
    @Column(name = "LAST_CAL_STK_VALUE")
    private String lastCalStkValue;
    /**
     * The balance quantity is numeric, while its paired balValue is a String. Code that combines
     * the two must convert one of them.
     */
    @Column(name = "BAL_QTY")
    private BigDecimal balQty;
    @Column(name = "BAL_VALUE")
    private String balValue;
    /**
     * This key has the same BigInteger type as recKey, but nothing in this class ties the two keys
     * together.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;
    /**
     * Boxed Integer, so the site number can be null. Unboxing an unset value throws
     * NullPointerException.
     */
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * java.util.Date is mutable, and this field keeps whatever reference it was given.
     */
    @Column(name = "DOC_DATE")
    private Date docDate;
    /**
     * The age in days is stored as supplied; it is not computed from docDate or inDate here, so it
     * can disagree with them.
     */
    @Column(name = "AGE_DAY")
    private Integer ageDay;
    @Column(name = "IN_DATE")
    private Date inDate;
    /**
     * qty, stkQty and balQty are three separate BigDecimal columns, and no sum or ordering between
     * them is enforced.
     */
    @Column(name = "QTY")
    private BigDecimal qty;
    /**
     * ref1 through ref32 are free-text slots, each mapped to the REF column with the same number.
     * All start null.
     */
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "REF5")
    private String ref5;
    @Column(name = "REF6")
    private String ref6;
    @Column(name = "REF7")
    private String ref7;
    @Column(name = "REF8")
    private String ref8;
    @Column(name = "REF9")
    private String ref9;
    @Column(name = "REF10")
    private String ref10;
    @Column(name = "REF11")
    private String ref11;
    @Column(name = "REF12")
    private String ref12;
    @Column(name = "REF13")
    private String ref13;
    @Column(name = "REF14")
    private String ref14;
    @Column(name = "REF15")
    private String ref15;
    @Column(name = "REF16")
    private String ref16;
    @Column(name = "REF17")
    private String ref17;
    @Column(name = "REF18")
    private String ref18;
    @Column(name = "REF19")
    private String ref19;
    @Column(name = "REF20")
    private String ref20;
    @Column(name = "REF21")
    private String ref21;
    @Column(name = "REF22")
    private String ref22;
    @Column(name = "REF23")
    private String ref23;
    @Column(name = "REF24")
    private String ref24;
    @Column(name = "REF25")
    private String ref25;
    @Column(name = "REF26")
    private String ref26;
    @Column(name = "REF27")
    private String ref27;
    @Column(name = "REF28")
    private String ref28;
    @Column(name = "REF29")
    private String ref29;
    @Column(name = "REF30")
    private String ref30;
    @Column(name = "REF31")
    private String ref31;
    @Column(name = "REF32")
    private String ref32;

    /**
     * Every field starts null, so a getter returns null until its setter runs.
     */
    public InvMoveDtl() {
    }

    /**
     * Returns the stored reference. Because BigInteger is immutable, callers cannot change the
     * bean through it.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    /**
     * Any value is accepted, including null and negative numbers. No validation is applied.
     */
    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getSrcAppCode() {
        return srcAppCode;
    }

    public void setSrcAppCode(String srcAppCode) {
        this.srcAppCode = srcAppCode;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getInvmoveId() {
        return invmoveId;
    }

    public void setInvmoveId(String invmoveId) {
        this.invmoveId = invmoveId;
    }

    /**
     * Returns the boxed flag or null, so callers comparing it with a char literal should check for
     * null first.
     */
    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getSource() {
        return source;
    }

    public void setSource(Character source) {
        this.source = source;
    }

    public Character getType() {
        return type;
    }

    public void setType(Character type) {
        this.type = type;
    }

    public String getSrcLocId() {
        return srcLocId;
    }

    public void setSrcLocId(String srcLocId) {
        this.srcLocId = srcLocId;
    }

    /**
     * Returns null when unset, so calls like getStkQty().add(x) throw NullPointerException on a
     * fresh instance.
     */
    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    /**
     * Returns the raw text exactly as stored, with no trimming or numeric formatting.
     */
    public String getStkValue() {
        return stkValue;
    }

    public void setStkValue(String stkValue) {
        this.stkValue = stkValue;
    }

    public String getLastCalStkValue() {
        return lastCalStkValue;
    }

    public void setLastCalStkValue(String lastCalStkValue) {
        this.lastCalStkValue = lastCalStkValue;
    }

    public BigDecimal getBalQty() {
        return balQty;
    }

    public void setBalQty(BigDecimal balQty) {
        this.balQty = balQty;
    }

    public String getBalValue() {
        return balValue;
    }

    public void setBalValue(String balValue) {
        this.balValue = balValue;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    /**
     * Returns the bean's own Date object, not a copy. Calling setTime on the result changes this
     * bean's docDate.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Stores the caller's reference, so later changes to that Date object through the caller's
     * variable show up here.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public Integer getAgeDay() {
        return ageDay;
    }

    public void setAgeDay(Integer ageDay) {
        this.ageDay = ageDay;
    }

    /**
     * Like getDocDate, this returns the stored Date itself, so mutations by the caller change the
     * bean.
     */
    public Date getInDate() {
        return inDate;
    }

    public void setInDate(Date inDate) {
        this.inDate = inDate;
    }

    /**
     * Returns the qty column value, which is independent of getStkQty and getBalQty.
     */
    public BigDecimal getQty() {
        return qty;
    }

    public void setQty(BigDecimal qty) {
        this.qty = qty;
    }

    /**
     * Returns the REF1 text or null, unchanged.
     */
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

    public String getRef5() {
        return ref5;
    }

    public void setRef5(String ref5) {
        this.ref5 = ref5;
    }

    public String getRef6() {
        return ref6;
    }

    public void setRef6(String ref6) {
        this.ref6 = ref6;
    }

    public String getRef7() {
        return ref7;
    }

    public void setRef7(String ref7) {
        this.ref7 = ref7;
    }

    public String getRef8() {
        return ref8;
    }

    public void setRef8(String ref8) {
        this.ref8 = ref8;
    }

    public String getRef9() {
        return ref9;
    }

    public void setRef9(String ref9) {
        this.ref9 = ref9;
    }

    public String getRef10() {
        return ref10;
    }

    public void setRef10(String ref10) {
        this.ref10 = ref10;
    }

    public String getRef11() {
        return ref11;
    }

    public void setRef11(String ref11) {
        this.ref11 = ref11;
    }

    public String getRef12() {
        return ref12;
    }

    public void setRef12(String ref12) {
        this.ref12 = ref12;
    }

    public String getRef13() {
        return ref13;
    }

    public void setRef13(String ref13) {
        this.ref13 = ref13;
    }

    public String getRef14() {
        return ref14;
    }

    public void setRef14(String ref14) {
        this.ref14 = ref14;
    }

    public String getRef15() {
        return ref15;
    }

    public void setRef15(String ref15) {
        this.ref15 = ref15;
    }

    public String getRef16() {
        return ref16;
    }

    public void setRef16(String ref16) {
        this.ref16 = ref16;
    }

    public String getRef17() {
        return ref17;
    }

    public void setRef17(String ref17) {
        this.ref17 = ref17;
    }

    public String getRef18() {
        return ref18;
    }

    public void setRef18(String ref18) {
        this.ref18 = ref18;
    }

    public String getRef19() {
        return ref19;
    }

    public void setRef19(String ref19) {
        this.ref19 = ref19;
    }

    public String getRef20() {
        return ref20;
    }

    public void setRef20(String ref20) {
        this.ref20 = ref20;
    }

    public String getRef21() {
        return ref21;
    }

    public void setRef21(String ref21) {
        this.ref21 = ref21;
    }

    public String getRef22() {
        return ref22;
    }

    public void setRef22(String ref22) {
        this.ref22 = ref22;
    }

    public String getRef23() {
        return ref23;
    }

    public void setRef23(String ref23) {
        this.ref23 = ref23;
    }

    public String getRef24() {
        return ref24;
    }

    public void setRef24(String ref24) {
        this.ref24 = ref24;
    }

    public String getRef25() {
        return ref25;
    }

    public void setRef25(String ref25) {
        this.ref25 = ref25;
    }

    public String getRef26() {
        return ref26;
    }

    public void setRef26(String ref26) {
        this.ref26 = ref26;
    }

    public String getRef27() {
        return ref27;
    }

    public void setRef27(String ref27) {
        this.ref27 = ref27;
    }

    public String getRef28() {
        return ref28;
    }

    public void setRef28(String ref28) {
        this.ref28 = ref28;
    }

    public String getRef29() {
        return ref29;
    }

    public void setRef29(String ref29) {
        this.ref29 = ref29;
    }

    public String getRef30() {
        return ref30;
    }

    public void setRef30(String ref30) {
        this.ref30 = ref30;
    }

    public String getRef31() {
        return ref31;
    }

    public void setRef31(String ref31) {
        this.ref31 = ref31;
    }

    public String getRef32() {
        return ref32;
    }

    /**
     * Assigns the last of the thirty-two reference slots, with no length check applied.
     */
    public void setRef32(String ref32) {
        this.ref32 = ref32;
    }

}
