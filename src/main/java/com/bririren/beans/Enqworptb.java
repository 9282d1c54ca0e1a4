/*
 * Holds one row of values as a serializable bean. Each field carries a javax.persistence @Column
 * annotation naming the column it stands for, and a public getter and setter pair reads or
 * replaces it. No method validates, converts or derives anything, so a getter returns exactly what
 * was last set, including null. Every field is an object type, so a new instance reports null
 * everywhere until its setters run.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.persistence.Column;

/**
 * Inherits Object's equals and hashCode, so two instances holding the same recKey are still
 * unequal and count as separate keys in a HashMap or HashSet.
 */
public class Enqworptb implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps reading streams written before fields were added or
     * removed; a field missing from the stream comes back null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BigInteger has no fixed width, so key values cannot overflow; compare keys with equals,
     * since == only matches the same object.
     */
    @Column(name = "REC_KEY")
    private BigInteger recKey;
    @Column(name = "ORG_ID")
    private String orgId;
    @Column(name = "DOC_DATE")
    private Date docDate;
    @Column(name = "WO_DOC_ID")
    private String woDocId;
    /**
     * Stored independently of recKey; nothing in this class links or checks the two keys against
     * each other.
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "OPT_NO")
    private String optNo;
    @Column(name = "OPT_ID")
    private String optId;
    @Column(name = "LINE_REF1")
    private String lineRef1;
    @Column(name = "LINE_REF2")
    private String lineRef2;
    @Column(name = "LINE_REF3")
    private String lineRef3;
    @Column(name = "LINE_REF4")
    private String lineRef4;
    @Column(name = "LINE_REMARK")
    private String lineRemark;
    /**
     * These amounts are BigDecimal, whose equals also compares scale, so 1.0 and 1.00 are unequal;
     * compareTo returns 0 for that pair.
     */
    @Column(name = "HRS_USED")
    private BigDecimal hrsUsed;
    @Column(name = "GOOD_QTY")
    private BigDecimal goodQty;
    @Column(name = "BAD_QTY")
    private BigDecimal badQty;
    @Column(name = "CREW_ID")
    private String crewId;
    @Column(name = "RESOURCE_ID")
    private String resourceId;
    @Column(name = "ACTION_DATE")
    private Date actionDate;

    /**
     * Leaves every field null; there is no other constructor, so values arrive only through the
     * setters.
     */
    public Enqworptb() {
    }

    public BigInteger getRecKey() {
        return recKey;
    }

    public void setRecKey(BigInteger recKey) {
        this.recKey = recKey;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this bean as
     * well.
     */
    public Date getDocDate() {
        return docDate;
    }

    /**
     * Keeps the passed reference, not a copy; later changes to that Date show through getDocDate.
     */
    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getWoDocId() {
        return woDocId;
    }

    public void setWoDocId(String woDocId) {
        this.woDocId = woDocId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public String getOptNo() {
        return optNo;
    }

    public void setOptNo(String optNo) {
        this.optNo = optNo;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getLineRef1() {
        return lineRef1;
    }

    public void setLineRef1(String lineRef1) {
        this.lineRef1 = lineRef1;
    }

    public String getLineRef2() {
        return lineRef2;
    }

    public void setLineRef2(String lineRef2) {
        this.lineRef2 = lineRef2;
    }

    public String getLineRef3() {
        return lineRef3;
    }

    public void setLineRef3(String lineRef3) {
        this.lineRef3 = lineRef3;
    }

    public String getLineRef4() {
        return lineRef4;
    }

    public void setLineRef4(String lineRef4) {
        this.lineRef4 = lineRef4;
    }

    public String getLineRemark() {
        return lineRemark;
    }

    public void setLineRemark(String lineRemark) {
        this.lineRemark = lineRemark;
    }

    public BigDecimal getHrsUsed() {
        return hrsUsed;
    }

    public void setHrsUsed(BigDecimal hrsUsed) {
        this.hrsUsed = hrsUsed;
    }

    public BigDecimal getGoodQty() {
        return goodQty;
    }

    public void setGoodQty(BigDecimal goodQty) {
        this.goodQty = goodQty;
    }

    public BigDecimal getBadQty() {
        return badQty;
    }

    public void setBadQty(BigDecimal badQty) {
        this.badQty = badQty;
    }

    public String getCrewId() {
        return crewId;
    }

    public void setCrewId(String crewId) {
        this.crewId = crewId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Date getActionDate() {
        return actionDate;
    }

    public void setActionDate(Date actionDate) {
        this.actionDate = actionDate;
    }
}
