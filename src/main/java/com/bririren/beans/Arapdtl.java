/*
 * Holds one detail row as a serializable JavaBean: a decimal record key, an item reference and
 * description, block details (flag, reason, date, user), four free references, a remark, a text
 * time stamp, and the last-update date and user. Each field maps to a column through
 * javax.persistence @Column. Every accessor reads or writes its field with no validation or
 * copying.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class Arapdtl implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The key is a BigDecimal here, while ArdtlView keys are BigInteger, so moving a key between
     * the two needs toBigInteger or new BigDecimal. BigDecimal equals also treats 5 and 5.0 as
     * different, so compare keys with compareTo.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ITEM_REF")
    private String itemRef;
    @Column(name = "DESCRIPTION")
    private String description;
    /**
     * This is a nullable Character, and unboxing a null flag into a char throws
     * NullPointerException.
     */
    @Column(name = "BLOCK_FLG")
    private Character blockFlg;
    @Column(name = "BLOCK_REASON")
    private String blockReason;
    @Column(name = "BLOCK_DATE")
    private Date blockDate;
    @Column(name = "BLOCK_USER_ID")
    private String blockUserId;
    @Column(name = "REF1")
    private String ref1;
    @Column(name = "REF2")
    private String ref2;
    @Column(name = "REF3")
    private String ref3;
    @Column(name = "REF4")
    private String ref4;
    @Column(name = "REMARK")
    private String remark;
    /**
     * This is stored as a String, not a Date, so no parsing or format check happens when it is
     * set.
     */
    @Column(name = "TIME_STAMP")
    private String timeStamp;
    /**
     * The getter returns the same mutable Date the setter received, so changing that object
     * elsewhere also changes this bean.
     */
    @Column(name = "LASTUPDATE")
    private Date lastupdate;
    @Column(name = "LASTUPDATE_USER_ID")
    private String lastupdateUserId;

    /**
     * Leaves every field null until a setter is called.
     */
    public Arapdtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getItemRef() {
        return itemRef;
    }

    public void setItemRef(String itemRef) {
        this.itemRef = itemRef;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Character getBlockFlg() {
        return blockFlg;
    }

    public void setBlockFlg(Character blockFlg) {
        this.blockFlg = blockFlg;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public Date getBlockDate() {
        return blockDate;
    }

    public void setBlockDate(Date blockDate) {
        this.blockDate = blockDate;
    }

    public String getBlockUserId() {
        return blockUserId;
    }

    public void setBlockUserId(String blockUserId) {
        this.blockUserId = blockUserId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }
}
