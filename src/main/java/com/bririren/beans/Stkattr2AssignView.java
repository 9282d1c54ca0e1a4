/*
 * Serializable JavaBean for a STKATTR2 row, laid out in the same way as the STKATTR1 view: a key,
 * a code, a name, a sort number, twelve numbered string reference columns and four Character flag
 * columns. Each field carries its column name and is reached only through a getter and setter that
 * pass the reference through untouched. No value is derived or validated, so the bean holds
 * whatever the caller or loader sets, nulls included. All field types are Serializable, so
 * instances serialize whole.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Stkattr2AssignView implements Serializable {
    /**
     * Fixed serialization id; a stream written with a different id is rejected when read back, so
     * changing this value stops older serialized instances from loading.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Arbitrary-precision key, so large key values cannot overflow; it is null on a fresh
     * instance.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STKATTR2")
    private String stkattr2;
    @Column(name = "NAME")
    private String name;
    /**
     * Compare sort numbers with compareTo rather than equals: equals treats 2.0 and 2.00 as
     * different because their scales differ, whereas compareTo returns 0.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "STKATTR2_REF1")
    private String stkattr2Ref1;
    @Column(name = "STKATTR2_REF2")
    private String stkattr2Ref2;
    @Column(name = "STKATTR2_REF3")
    private String stkattr2Ref3;
    @Column(name = "STKATTR2_REF4")
    private String stkattr2Ref4;
    /**
     * Four boxed Character flags, each null until set; auto-unboxing a null flag to char throws
     * NullPointerException. The class does not link any flag to a REF column.
     */
    @Column(name = "STKATTR2_REF_FLG1")
    private Character stkattr2RefFlg1;
    @Column(name = "STKATTR2_REF_FLG2")
    private Character stkattr2RefFlg2;
    @Column(name = "STKATTR2_REF_FLG3")
    private Character stkattr2RefFlg3;
    @Column(name = "STKATTR2_REF_FLG4")
    private Character stkattr2RefFlg4;
    /**
     * REF5 to REF12 are declared after the flags but behave like REF1 to REF4: free strings, with
     * null and empty accepted as given.
     */
    @Column(name = "STKATTR2_REF5")
    private String stkattr2Ref5;
    @Column(name = "STKATTR2_REF6")
    private String stkattr2Ref6;
    @Column(name = "STKATTR2_REF7")
    private String stkattr2Ref7;
    @Column(name = "STKATTR2_REF8")
    private String stkattr2Ref8;
    @Column(name = "STKATTR2_REF9")
    private String stkattr2Ref9;
    @Column(name = "STKATTR2_REF10")
    private String stkattr2Ref10;
    @Column(name = "STKATTR2_REF11")
    private String stkattr2Ref11;
    @Column(name = "STKATTR2_REF12")
    private String stkattr2Ref12;

    /**
     * Creates an instance with all twenty instance fields null; the setters are the only way to
     * fill it.
     */
    public Stkattr2AssignView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkattr2() {
        return stkattr2;
    }

    public void setStkattr2(String stkattr2) {
        this.stkattr2 = stkattr2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    /**
     * Keeps the exact BigDecimal passed in, including its scale; nothing here rounds or normalises
     * it.
     */
    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getStkattr2Ref1() {
        return stkattr2Ref1;
    }

    public void setStkattr2Ref1(String stkattr2Ref1) {
        this.stkattr2Ref1 = stkattr2Ref1;
    }

    public String getStkattr2Ref2() {
        return stkattr2Ref2;
    }

    public void setStkattr2Ref2(String stkattr2Ref2) {
        this.stkattr2Ref2 = stkattr2Ref2;
    }

    public String getStkattr2Ref3() {
        return stkattr2Ref3;
    }

    public void setStkattr2Ref3(String stkattr2Ref3) {
        this.stkattr2Ref3 = stkattr2Ref3;
    }

    public String getStkattr2Ref4() {
        return stkattr2Ref4;
    }

    public void setStkattr2Ref4(String stkattr2Ref4) {
        this.stkattr2Ref4 = stkattr2Ref4;
    }

    public Character getStkattr2RefFlg1() {
        return stkattr2RefFlg1;
    }

    /**
     * Any Character, or null, is stored; this bean enforces no list of valid flag codes.
     */
    public void setStkattr2RefFlg1(Character stkattr2RefFlg1) {
        this.stkattr2RefFlg1 = stkattr2RefFlg1;
    }

    public Character getStkattr2RefFlg2() {
        return stkattr2RefFlg2;
    }

    public void setStkattr2RefFlg2(Character stkattr2RefFlg2) {
        this.stkattr2RefFlg2 = stkattr2RefFlg2;
    }

    public Character getStkattr2RefFlg3() {
        return stkattr2RefFlg3;
    }

    public void setStkattr2RefFlg3(Character stkattr2RefFlg3) {
        this.stkattr2RefFlg3 = stkattr2RefFlg3;
    }

    public Character getStkattr2RefFlg4() {
        return stkattr2RefFlg4;
    }

    public void setStkattr2RefFlg4(Character stkattr2RefFlg4) {
        this.stkattr2RefFlg4 = stkattr2RefFlg4;
    }

    public String getStkattr2Ref5() {
        return stkattr2Ref5;
    }

    public void setStkattr2Ref5(String stkattr2Ref5) {
        this.stkattr2Ref5 = stkattr2Ref5;
    }

    public String getStkattr2Ref6() {
        return stkattr2Ref6;
    }

    public void setStkattr2Ref6(String stkattr2Ref6) {
        this.stkattr2Ref6 = stkattr2Ref6;
    }

    public String getStkattr2Ref7() {
        return stkattr2Ref7;
    }

    public void setStkattr2Ref7(String stkattr2Ref7) {
        this.stkattr2Ref7 = stkattr2Ref7;
    }

    public String getStkattr2Ref8() {
        return stkattr2Ref8;
    }

    public void setStkattr2Ref8(String stkattr2Ref8) {
        this.stkattr2Ref8 = stkattr2Ref8;
    }

    public String getStkattr2Ref9() {
        return stkattr2Ref9;
    }

    public void setStkattr2Ref9(String stkattr2Ref9) {
        this.stkattr2Ref9 = stkattr2Ref9;
    }

    public String getStkattr2Ref10() {
        return stkattr2Ref10;
    }

    public void setStkattr2Ref10(String stkattr2Ref10) {
        this.stkattr2Ref10 = stkattr2Ref10;
    }

    public String getStkattr2Ref11() {
        return stkattr2Ref11;
    }

    public void setStkattr2Ref11(String stkattr2Ref11) {
        this.stkattr2Ref11 = stkattr2Ref11;
    }

    public String getStkattr2Ref12() {
        return stkattr2Ref12;
    }

    public void setStkattr2Ref12(String stkattr2Ref12) {
        this.stkattr2Ref12 = stkattr2Ref12;
    }

}
