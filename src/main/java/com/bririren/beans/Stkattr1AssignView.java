/*
 * Serializable JavaBean for a STKATTR1 row: a key, a code, a name, a sort number, twelve numbered
 * string reference columns and four one-character flag columns. Every field is annotated with its
 * column name and is exposed only through a getter and setter that store or return the reference
 * unchanged. The class computes nothing and enforces no relation between fields, so any
 * combination of values, including all nulls, is accepted. Every field type is itself
 * Serializable, so a whole instance can be serialized.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Stkattr1AssignView implements Serializable {
    /**
     * Fixed serialization id that Java serialization compares with the id recorded in a stream;
     * changing it makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger has no fixed width, so any key value fits without overflow; it is null until set.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "STKATTR1")
    private String stkattr1;
    @Column(name = "NAME")
    private String name;
    /**
     * BigDecimal.equals also compares scale, so 1.0 and 1.00 are unequal by equals, while
     * compareTo returns 0 for them; ordering by this value should use compareTo.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;
    @Column(name = "STKATTR1_REF1")
    private String stkattr1Ref1;
    @Column(name = "STKATTR1_REF2")
    private String stkattr1Ref2;
    @Column(name = "STKATTR1_REF3")
    private String stkattr1Ref3;
    @Column(name = "STKATTR1_REF4")
    private String stkattr1Ref4;
    /**
     * Four boxed Character flags, each null until set; unboxing a null one to char throws
     * NullPointerException. Nothing in this class ties a flag to any REF field.
     */
    @Column(name = "STKATTR1_REF_FLG1")
    private Character stkattr1RefFlg1;
    @Column(name = "STKATTR1_REF_FLG2")
    private Character stkattr1RefFlg2;
    @Column(name = "STKATTR1_REF_FLG3")
    private Character stkattr1RefFlg3;
    @Column(name = "STKATTR1_REF_FLG4")
    private Character stkattr1RefFlg4;
    /**
     * REF5 to REF12 continue the numbered string columns after the flags; like REF1 to REF4, they
     * accept any string, including null or empty, unchecked.
     */
    @Column(name = "STKATTR1_REF5")
    private String stkattr1Ref5;
    @Column(name = "STKATTR1_REF6")
    private String stkattr1Ref6;
    @Column(name = "STKATTR1_REF7")
    private String stkattr1Ref7;
    @Column(name = "STKATTR1_REF8")
    private String stkattr1Ref8;
    @Column(name = "STKATTR1_REF9")
    private String stkattr1Ref9;
    @Column(name = "STKATTR1_REF10")
    private String stkattr1Ref10;
    @Column(name = "STKATTR1_REF11")
    private String stkattr1Ref11;
    @Column(name = "STKATTR1_REF12")
    private String stkattr1Ref12;

    /**
     * Leaves all twenty instance fields null, which lets code create an empty instance first and
     * fill it through the setters.
     */
    public Stkattr1AssignView() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getStkattr1() {
        return stkattr1;
    }

    public void setStkattr1(String stkattr1) {
        this.stkattr1 = stkattr1;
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
     * Stores the caller's BigDecimal as is, with no rounding or rescaling, so getSortNum returns
     * the same scale that was passed in.
     */
    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getStkattr1Ref1() {
        return stkattr1Ref1;
    }

    public void setStkattr1Ref1(String stkattr1Ref1) {
        this.stkattr1Ref1 = stkattr1Ref1;
    }

    public String getStkattr1Ref2() {
        return stkattr1Ref2;
    }

    public void setStkattr1Ref2(String stkattr1Ref2) {
        this.stkattr1Ref2 = stkattr1Ref2;
    }

    public String getStkattr1Ref3() {
        return stkattr1Ref3;
    }

    public void setStkattr1Ref3(String stkattr1Ref3) {
        this.stkattr1Ref3 = stkattr1Ref3;
    }

    public String getStkattr1Ref4() {
        return stkattr1Ref4;
    }

    public void setStkattr1Ref4(String stkattr1Ref4) {
        this.stkattr1Ref4 = stkattr1Ref4;
    }

    public Character getStkattr1RefFlg1() {
        return stkattr1RefFlg1;
    }

    /**
     * Accepts any Character or null; no set of allowed flag values is enforced here.
     */
    public void setStkattr1RefFlg1(Character stkattr1RefFlg1) {
        this.stkattr1RefFlg1 = stkattr1RefFlg1;
    }

    public Character getStkattr1RefFlg2() {
        return stkattr1RefFlg2;
    }

    public void setStkattr1RefFlg2(Character stkattr1RefFlg2) {
        this.stkattr1RefFlg2 = stkattr1RefFlg2;
    }

    public Character getStkattr1RefFlg3() {
        return stkattr1RefFlg3;
    }

    public void setStkattr1RefFlg3(Character stkattr1RefFlg3) {
        this.stkattr1RefFlg3 = stkattr1RefFlg3;
    }

    public Character getStkattr1RefFlg4() {
        return stkattr1RefFlg4;
    }

    public void setStkattr1RefFlg4(Character stkattr1RefFlg4) {
        this.stkattr1RefFlg4 = stkattr1RefFlg4;
    }

    public String getStkattr1Ref5() {
        return stkattr1Ref5;
    }

    public void setStkattr1Ref5(String stkattr1Ref5) {
        this.stkattr1Ref5 = stkattr1Ref5;
    }

    public String getStkattr1Ref6() {
        return stkattr1Ref6;
    }

    public void setStkattr1Ref6(String stkattr1Ref6) {
        this.stkattr1Ref6 = stkattr1Ref6;
    }

    public String getStkattr1Ref7() {
        return stkattr1Ref7;
    }

    public void setStkattr1Ref7(String stkattr1Ref7) {
        this.stkattr1Ref7 = stkattr1Ref7;
    }

    public String getStkattr1Ref8() {
        return stkattr1Ref8;
    }

    public void setStkattr1Ref8(String stkattr1Ref8) {
        this.stkattr1Ref8 = stkattr1Ref8;
    }

    public String getStkattr1Ref9() {
        return stkattr1Ref9;
    }

    public void setStkattr1Ref9(String stkattr1Ref9) {
        this.stkattr1Ref9 = stkattr1Ref9;
    }

    public String getStkattr1Ref10() {
        return stkattr1Ref10;
    }

    public void setStkattr1Ref10(String stkattr1Ref10) {
        this.stkattr1Ref10 = stkattr1Ref10;
    }

    public String getStkattr1Ref11() {
        return stkattr1Ref11;
    }

    public void setStkattr1Ref11(String stkattr1Ref11) {
        this.stkattr1Ref11 = stkattr1Ref11;
    }

    public String getStkattr1Ref12() {
        return stkattr1Ref12;
    }

    public void setStkattr1Ref12(String stkattr1Ref12) {
        this.stkattr1Ref12 = stkattr1Ref12;
    }

}
