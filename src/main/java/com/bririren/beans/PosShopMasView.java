/*
 * Carries one row of shop data as a plain mutable bean: a record key, a shop id and name, a shop
 * type id and name, and eight numbered category levels, each with an id and a name. Every field is
 * a wrapper or String reference, so each starts as null and can be read back as null. The
 * no-argument constructor sets nothing; values arrive only through the setters. Each @Column
 * annotation names the database column a field pairs with, so renaming a Java field leaves that
 * column name unchanged, while editing the annotation changes it.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

/**
 * Implements Serializable but does not override equals or hashCode, so two instances holding the
 * same recKey still count as different objects in a HashSet or as map keys.
 */
public class PosShopMasView implements Serializable {
    /**
     * Fixed at 1, so serialized copies stay readable after compatible edits such as adding a
     * field; changing an existing field's type can still make previously serialized data fail to
     * load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger has no upper bound, so keys beyond the long range still fit; compare two keys
     * with equals or compareTo, because == compares object identity.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "SHOP_ID")
    private String shopId;
    @Column(name = "SHOP_NAME")
    private String shopName;
    /**
     * The shop type id and name are separate fields; nothing here checks that the name belongs to
     * the id.
     */
    @Column(name = "SHOPTYPE_ID")
    private String shoptypeId;
    @Column(name = "SHOPTYPE_NAME")
    private String shoptypeName;
    /**
     * Category levels 1 to 8 follow one pattern: an id column and a name column for each level,
     * all set independently, with no check that a lower level is filled only when the level above
     * it is.
     */
    @Column(name = "CAT1_ID")
    private String cat1Id;
    @Column(name = "CAT1_NAME")
    private String cat1Name;
    @Column(name = "CAT2_ID")
    private String cat2Id;
    @Column(name = "CAT2_NAME")
    private String cat2Name;
    @Column(name = "CAT3_ID")
    private String cat3Id;
    @Column(name = "CAT3_NAME")
    private String cat3Name;
    @Column(name = "CAT4_ID")
    private String cat4Id;
    @Column(name = "CAT4_NAME")
    private String cat4Name;
    @Column(name = "CAT5_ID")
    private String cat5Id;
    @Column(name = "CAT5_NAME")
    private String cat5Name;
    @Column(name = "CAT6_ID")
    private String cat6Id;
    @Column(name = "CAT6_NAME")
    private String cat6Name;
    @Column(name = "CAT7_ID")
    private String cat7Id;
    @Column(name = "CAT7_NAME")
    private String cat7Name;
    @Column(name = "CAT8_ID")
    private String cat8Id;
    @Column(name = "CAT8_NAME")
    private String cat8Name;

    /**
     * Leaves every field null; the public no-argument constructor lets reflective code create the
     * bean first and fill it through the setters afterwards.
     */
    public PosShopMasView() {
    }

    /**
     * Each getter returns the stored reference and each setter replaces it without validation, so
     * null, empty or duplicate values pass through unchanged.
     */
    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShoptypeId() {
        return shoptypeId;
    }

    public void setShoptypeId(String shoptypeId) {
        this.shoptypeId = shoptypeId;
    }

    public String getShoptypeName() {
        return shoptypeName;
    }

    public void setShoptypeName(String shoptypeName) {
        this.shoptypeName = shoptypeName;
    }

    public String getCat1Id() {
        return cat1Id;
    }

    public void setCat1Id(String cat1Id) {
        this.cat1Id = cat1Id;
    }

    public String getCat1Name() {
        return cat1Name;
    }

    public void setCat1Name(String cat1Name) {
        this.cat1Name = cat1Name;
    }

    public String getCat2Id() {
        return cat2Id;
    }

    public void setCat2Id(String cat2Id) {
        this.cat2Id = cat2Id;
    }

    public String getCat2Name() {
        return cat2Name;
    }

    public void setCat2Name(String cat2Name) {
        this.cat2Name = cat2Name;
    }

    public String getCat3Id() {
        return cat3Id;
    }

    public void setCat3Id(String cat3Id) {
        this.cat3Id = cat3Id;
    }

    public String getCat3Name() {
        return cat3Name;
    }

    public void setCat3Name(String cat3Name) {
        this.cat3Name = cat3Name;
    }

    public String getCat4Id() {
        return cat4Id;
    }

    public void setCat4Id(String cat4Id) {
        this.cat4Id = cat4Id;
    }

    public String getCat4Name() {
        return cat4Name;
    }

    public void setCat4Name(String cat4Name) {
        this.cat4Name = cat4Name;
    }

    public String getCat5Id() {
        return cat5Id;
    }

    public void setCat5Id(String cat5Id) {
        this.cat5Id = cat5Id;
    }

    public String getCat5Name() {
        return cat5Name;
    }

    public void setCat5Name(String cat5Name) {
        this.cat5Name = cat5Name;
    }

    public String getCat6Id() {
        return cat6Id;
    }

    public void setCat6Id(String cat6Id) {
        this.cat6Id = cat6Id;
    }

    public String getCat6Name() {
        return cat6Name;
    }

    public void setCat6Name(String cat6Name) {
        this.cat6Name = cat6Name;
    }

    public String getCat7Id() {
        return cat7Id;
    }

    public void setCat7Id(String cat7Id) {
        this.cat7Id = cat7Id;
    }

    public String getCat7Name() {
        return cat7Name;
    }

    public void setCat7Name(String cat7Name) {
        this.cat7Name = cat7Name;
    }

    public String getCat8Id() {
        return cat8Id;
    }

    public void setCat8Id(String cat8Id) {
        this.cat8Id = cat8Id;
    }

    public String getCat8Name() {
        return cat8Name;
    }

    public void setCat8Name(String cat8Name) {
        this.cat8Name = cat8Name;
    }

}
